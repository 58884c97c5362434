// Stand-in for Forge's net.minecraftforge.common.ForgeSpawnEggItem (plain, for the finalmod tests).
package net.minecraftforge.common;

import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SpawnEggItem;

/** The entity type is read from the supplier when asked, so the egg can be built before the type. */
public class ForgeSpawnEggItem extends SpawnEggItem {
    private final Supplier<? extends EntityType<? extends Mob>> typeSupplier;

    public ForgeSpawnEggItem(Supplier<? extends EntityType<? extends Mob>> type, int backgroundColor, int highlightColor, Item.Properties props) {
        super(null, backgroundColor, highlightColor, props);
        this.typeSupplier = type;
    }

    protected EntityType<?> getDefaultType() {
        return typeSupplier.get();
    }

    @Override
    public EntityType<?> m_43228_(CompoundTag tag) {
        return getDefaultType();
    }
}
