// Stand-in for Forge's net.minecraftforge.common.ForgeMod (plain, for the finalmod tests).
package net.minecraftforge.common;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraftforge.registries.RegistryObject;

public class ForgeMod {
    /**
     * These have no bounds here; Forge's reach attributes are ranged and synced.
     */
    public static final RegistryObject<Attribute> BLOCK_REACH =
            RegistryObject.of(new ResourceLocation("forge", "block_reach"), new Attribute("forge.block_reach", 4.5D) {});
    public static final RegistryObject<Attribute> ENTITY_REACH =
            RegistryObject.of(new ResourceLocation("forge", "entity_reach"), new Attribute("forge.entity_reach", 3.0D) {});
}
