// Stand-in for Minecraft's net.minecraft.world.item.SwordItem (plain, for the finalmod tests).
package net.minecraft.world.item;

import net.minecraftforge.common.ToolAction;

public class SwordItem extends TieredItem {
    // the main-hand modifiers, fixed at construction: damage added to the player's base 1, speed added to base 4
    final float attackDamage;
    final float attackSpeed;

    public SwordItem(Tier tier, int attackDamage, float attackSpeed, Item.Properties properties) {
        super(tier, properties);
        this.attackDamage = attackDamage + tier.m_6631_();
        this.attackSpeed = attackSpeed;
    }

    public float m_43299_() {
        return attackDamage;
    }

    @Override
    public boolean canPerformAction(ItemStack stack, ToolAction action) {
        return action == ToolAction.get("sword_dig") || action == ToolAction.get("sword_sweep");
    }
}
