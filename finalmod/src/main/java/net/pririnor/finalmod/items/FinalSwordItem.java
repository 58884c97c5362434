/*
 * A sword with unbounded stats that never takes damage and treats every block and every tool
 * action as allowed. When m_7203_ runs with the player sneaking, the server toggles that player's
 * entry in Checker.destructionModePlayers. Otherwise the server passes each entity from
 * Core.getEntities to EntityKiller.kill and makes 100 lightning calls around the player. The name
 * and hover text are drawn with ColorText.rainbow, and the bar colour cycles with Util.m_137550_.
 */
package net.pririnor.finalmod.items;

import java.awt.Color;

import net.pririnor.finalmod.Registries;
import net.pririnor.finalmod.misc.FinalTier;
import net.pririnor.finalmod.utils.ColorText;
import net.pririnor.finalmod.utils.Core;
import net.pririnor.finalmod.utils.entities.Checker;
import net.pririnor.finalmod.utils.entities.EntityKiller;
import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.ToolAction;

import org.jetbrains.annotations.NotNull;

public class FinalSwordItem extends SwordItem {
    public FinalSwordItem() {
        // Attack bonus Integer.MAX_VALUE and speed positive infinity are passed to SwordItem
        // together with FinalTier.DEFAULT, which m_43314_ also returns.
        super(FinalTier.DEFAULT, Integer.MAX_VALUE, Float.POSITIVE_INFINITY, new Item.Properties().setNoRepair().m_41486_());
    }

    @Override
    public boolean m_8096_(@NotNull BlockState block) {
        return true;
    }

    @Override
    public @NotNull InteractionResultHolder<ItemStack> m_7203_(@NotNull Level world, @NotNull Player player, @NotNull InteractionHand hand) {
        super.m_7203_(world, player, hand);
        // The sneaking branch returns early, so a sneak never reaches the entity and lightning
        // loops below.
        if (player.m_6144_()) {
            // Sneak-use toggles destruction mode for this player
            if (world instanceof ServerLevel) {
                // The set is keyed by player.m_20149_(): a present key means the mode is on, so it
                // is removed, otherwise it is added; in each branch the message is sent before the
                // set changes.
                if (Checker.destructionModePlayers.contains(player.m_20149_())) {
                    player.m_213846_(Component.m_237115_("command.destruction_mode.disabled"));
                    Checker.destructionModePlayers.remove(player.m_20149_());
                } else {
                    player.m_213846_(Component.m_237115_("command.destruction_mode.enabled"));
                    Checker.destructionModePlayers.add(player.m_20149_());
                }
            } else {
                // Off the server, nothing touches the shared set; the client instead hands a new
                // default stack of this sword to m_109113_.
                Minecraft.m_91087_().f_91063_.m_109113_(Registries.FINAL_SWORD.get().m_7968_());
            }
            return InteractionResultHolder.m_19090_(player.m_21120_(hand));
        }

        if (world instanceof ServerLevel serverLevel) {
            for (Entity entity : Core.getEntities(world)) {
                EntityKiller.kill(entity, player);
            }

            for (int i = 0; i < 100; i++) {
                // Each of the 100 calls uses x and z offsets of nextInt(129) - 64, giving -64 to
                // 64 inclusive, and a fixed -10 on y from player.f_19826_; for example, a draw of
                // 0 gives an offset of -64.
                Registries.FINAL_LIGHTNING_BOLT.get().m_262496_(serverLevel, player.f_19826_.m_7918_(Core.random.nextInt(129) - 64, -10, Core.random.nextInt(129) - 64), MobSpawnType.EVENT);
            }
        }
        return InteractionResultHolder.m_19090_(player.m_21120_(hand));
    }


    @Override
    public boolean isDamageable(ItemStack stack) {
        return false;
    }

    @Override
    public boolean m_5812_(@NotNull ItemStack stack) {
        return true;
    }

    @Override
    public @NotNull Rarity m_41460_(@NotNull ItemStack stack) {
        return Rarity.EPIC;
    }

    @Override
    public float m_43299_() {
        return Float.POSITIVE_INFINITY;
    }

    @Override
    public float m_8102_(@NotNull ItemStack stack, @NotNull BlockState block) {
        return Float.POSITIVE_INFINITY;
    }

    @Override
    public boolean canPerformAction(@NotNull ItemStack stack, @NotNull ToolAction toolAction) {
        return true;
    }

    @Override
    public @NotNull Tier m_43314_() {
        return FinalTier.DEFAULT;
    }

    @Override
    public int m_6473_() {
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean m_6832_(@NotNull ItemStack first, @NotNull ItemStack second) {
        return false;
    }

    @Override
    public @NotNull Component m_41466_() {
        return ColorText.rainbow(I18n.m_118938_("item.finalmod.final_sword"), 0.67f, 1f);
    }

    @Override
    public boolean m_8120_(@NotNull ItemStack stack) {
        return true;
    }

    @Override
    public @NotNull Component m_7626_(@NotNull ItemStack stack) {
        return ColorText.rainbow(super.m_7626_(stack).getString(), 0.67f, 1f);
    }

    @Override
    public boolean m_142522_(@NotNull ItemStack stack) {
        return true;
    }

    // Bar colour cycles through the hue wheel over time
    @Override
    public int m_142159_(@NotNull ItemStack stack) {
        // The hue is the time value divided by 800, modulo 1, so it wraps every 800 units: 1200
        // gives 1.5, fraction 0.5, which is the opposite side of the wheel.
        return Color.HSBtoRGB((float) (Util.m_137550_() / 800d % 1), 0.8F, 1.0F);
    }

    @Override
    public int m_142158_(@NotNull ItemStack stack) {
        return 13;
    }

    @Override
    public int getDamage(ItemStack stack) {
        return 0;
    }

    @Override
    public int getMaxDamage(ItemStack stack) {
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isDamaged(ItemStack stack) {
        return false;
    }

    @Override
    public void setDamage(ItemStack stack, int damage) {
        // Any requested damage is replaced with 0, so together with getDamage and isDamaged the
        // stack always reads as undamaged.
        super.setDamage(stack, 0);
    }
}
