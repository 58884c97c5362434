// Stand-in for Minecraft's net.minecraft.world.item.ItemStack (plain, for the finalmod tests).
package net.minecraft.world.item;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import javax.annotation.Nullable;
import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.ToolAction;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack((ItemLike) null);

    @Nullable
    private final Item item;
    private int count;
    // raw damage value; read and written through the item's Forge getDamage/setDamage
    int damage;
    @Nullable
    private CompoundTag tag;

    public ItemStack(@Nullable ItemLike item) {
        this(item, 1);
    }

    public ItemStack(@Nullable ItemLike item, int count) {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
    }

    public boolean m_41619_() {
        return this == f_41583_ || item == null || item == Items.AIR || count <= 0;
    }

    public Item m_41720_() {
        return m_41619_() ? Items.AIR : item;
    }

    public boolean m_150930_(Item other) {
        return m_41720_() == other;
    }

    public int m_41613_() {
        return m_41619_() ? 0 : count;
    }

    public void m_41764_(int count) {
        this.count = count;
    }

    public void m_41769_(int n) {
        m_41764_(count + n);
    }

    public void m_41774_(int n) {
        m_41769_(-n);
    }

    public ItemStack m_41777_() {
        if (m_41619_()) return f_41583_;
        ItemStack copy = new ItemStack(item, count);
        copy.damage = damage;
        copy.tag = tag == null ? null : tag.m_6426_();
        return copy;
    }

    public int m_41741_() {
        return m_41720_().getMaxStackSize(this);
    }

    public boolean m_41753_() {
        return m_41741_() > 1 && (!m_41763_() || !m_41768_());
    }

    public boolean m_41763_() {
        return !m_41619_() && m_41720_().isDamageable(this);
    }

    public boolean m_41768_() {
        return m_41763_() && m_41720_().isDamaged(this);
    }

    public int m_41773_() {
        return m_41720_().getDamage(this);
    }

    public void m_41721_(int damage) {
        m_41720_().setDamage(this, damage);
    }

    public int m_41776_() {
        return m_41720_().getMaxDamage(this);
    }

    public Rarity m_41791_() {
        return m_41720_().m_41460_(this);
    }

    public boolean m_41790_() {
        return m_41720_().m_5812_(this);
    }

    public Component m_41786_() {
        return m_41720_().m_7626_(this);
    }

    @Nullable
    public CompoundTag m_41783_() {
        return tag;
    }

    public boolean m_41782_() {
        return tag != null && !tag.m_128456_();
    }

    public CompoundTag m_41784_() {
        if (tag == null) tag = new CompoundTag();
        return tag;
    }

    public void m_41751_(@Nullable CompoundTag tag) {
        this.tag = tag;
    }

    public static boolean m_41656_(ItemStack a, ItemStack b) {
        return a.m_41720_() == b.m_41720_();
    }

    public static boolean m_150942_(ItemStack a, ItemStack b) {
        // Damage is compared separately because this stub keeps it outside the tag; in the game it
        // is part of the tag being compared.
        return m_41656_(a, b) && Objects.equals(a.tag, b.tag) && a.damage == b.damage;
    }

    // name line; for items with main-hand attack modifiers, the modifier block
    public List<Component> m_41651_(@Nullable Player player, TooltipFlag flag) {
        // The game's tooltip also lists enchantments, and with advanced tooltips the durability
        // and item id, plus modifiers for any item; this one ignores both the player and the flag.
        List<Component> lines = new ArrayList<>();
        lines.add(Component.m_237119_().m_7220_(m_41786_()).m_130940_(m_41791_().color));
        if (m_41720_() instanceof SwordItem sword) {
            DecimalFormat format = new DecimalFormat("#.##");
            lines.add(Component.m_237119_());
            lines.add(Component.m_237115_("item.modifiers.mainhand").m_130940_(ChatFormatting.GRAY));
            lines.add(modifierLine(format.format(1.0D + sword.attackDamage), "attribute.name.generic.attack_damage"));
            lines.add(modifierLine(format.format(4.0D + sword.attackSpeed), "attribute.name.generic.attack_speed"));
        }
        return lines;
    }

    private static MutableComponent modifierLine(String value, String attributeKey) {
        return Component.m_237113_(" ")
                .m_7220_(Component.m_237110_("attribute.modifier.equals.0", value, Component.m_237115_(attributeKey)))
                .m_130940_(ChatFormatting.DARK_GREEN);
    }

    // Forge (IForgeItemStack) members

    public AABB getSweepHitBox(Player player, Entity target) {
        return m_41720_().getSweepHitBox(this, player, target);
    }

    public boolean canPerformAction(ToolAction action) {
        return m_41720_().canPerformAction(this, action);
    }

    @Override
    public String toString() {
        return m_41613_() + " " + m_41720_();
    }
}
