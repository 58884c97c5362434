// Stand-in for Forge's net.minecraftforge.registries.ForgeRegistries (plain, for the finalmod tests).
package net.minecraftforge.registries;

import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;

public class ForgeRegistries {
    public static final IForgeRegistry<Item> ITEMS =
            new ForgeRegistry<>("item", Registries.ITEM, (name, item) -> item.setRegistryName(name));
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES =
            new ForgeRegistry<>("entity_type", Registries.f_256939_, (name, type) -> type.setRegistryName(name));
    public static final IForgeRegistry<CreativeModeTab> CREATIVE_MODE_TABS =
            new ForgeRegistry<>("creative_mode_tab", Registries.f_279569_, (name, tab) -> tab.setRegistryName(name));

    /**
     * Forge has many more registries, but only these three exist here, so byKey throws
     * IllegalArgumentException for any other key.
     */
    private static final List<IForgeRegistry<?>> ALL = List.of(ITEMS, ENTITY_TYPES, CREATIVE_MODE_TABS);

    @SuppressWarnings("unchecked")
    public static <T> IForgeRegistry<T> byKey(ResourceKey<? extends Registry<T>> key) {
        for (IForgeRegistry<?> registry : ALL) {
            if (key.equals(registry.getRegistryKey())) {
                return (IForgeRegistry<T>) registry;
            }
        }
        throw new IllegalArgumentException("No registry for " + key);
    }
}
