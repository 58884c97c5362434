// Stand-in for Minecraft's net.minecraft.world.level.block.Block (plain, for the finalmod tests).
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class Block extends BlockBehaviour implements ItemLike {
    private final String name;
    private final boolean solid;
    private final boolean dropsItself;
    private final boolean hasBlockEntity;
    private boolean air;
    private boolean liquid;
    private boolean noItem;
    private final BlockState defaultState;
    private Item item;

    public Block(String name, float explosionResistance, boolean solid, boolean dropsItself, boolean hasBlockEntity) {
        super(explosionResistance);
        this.name = name;
        this.solid = solid;
        this.dropsItself = dropsItself;
        this.hasBlockEntity = hasBlockEntity;
        this.defaultState = new BlockState(this);
    }

    Block air() {
        this.air = true;
        return noItem();
    }

    Block liquid() {
        this.liquid = true;
        return noItem();
    }

    Block noItem() {
        this.noItem = true;
        return this;
    }

    public BlockState m_49966_() {
        return defaultState;
    }

    /** The block's item, made on first use; blocks without an item (air, fire, lava) give Items.AIR. */
    @Override
    public Item m_5456_() {
        // Builds a new Item on first call; Minecraft looks up the item registered for the block
        // instead.
        if (item == null) {
            item = noItem ? Items.AIR : new Item(new Item.Properties());
            if (!noItem) {
                item.setRegistryName(new ResourceLocation("minecraft", name));
            }
        }
        return item;
    }

    public float getExplosionResistance() {
        return explosionResistance;
    }

    public boolean isAir() {
        return air;
    }

    public boolean isLiquid() {
        return liquid;
    }

    public boolean isSolid() {
        return solid;
    }

    public boolean dropsItself() {
        return dropsItself;
    }

    public boolean hasBlockEntity() {
        return hasBlockEntity;
    }

    @Override
    public String toString() {
        return "Block{" + name + "}";
    }
}
