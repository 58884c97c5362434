// Stand-in for Minecraft's net.minecraft.world.item.Items (plain, for the finalmod tests).
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;

public class Items {
    public static final Item AIR = named(new Item(new Item.Properties()), "air");

    private static Item named(Item item, String path) {
        item.registryName = new ResourceLocation("minecraft", path);
        return item;
    }
}
