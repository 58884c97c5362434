/*
 * A held item that flips the static AllReturnTransformer.allReturnEnabled flag on the server. It
 * broadcasts the new value in an AllReturnPacket through NetworkHandler and reports it to the user
 * with a translatable component. Two static helpers map the flag to enabled or disabled message
 * keys.
 */
package net.pririnor.finalmod.items;

import net.pririnor.finalmod.agent.AllReturnTransformer;
import net.pririnor.finalmod.network.AllReturnPacket;
import net.pririnor.finalmod.network.NetworkHandler;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class AllReturnSwitcherItem extends Item {
    public AllReturnSwitcherItem() {
        super(new Item.Properties().setNoRepair().m_41486_().m_41487_(1).m_41497_(Rarity.RARE));
    }

    @Override
    public int getMaxStackSize(ItemStack stack) {
        return 1;
    }

    @Override
    public @NotNull InteractionResultHolder<ItemStack> m_7203_(@NotNull Level world, @NotNull Player player, @NotNull InteractionHand hand) {
        // Only the server side toggles, so a client-side call leaves the flag alone; the flip
        // happens before the send and the message, so both carry the new value.
        if (world instanceof ServerLevel) {
            // Toggle the global flag and sync it to every client
            AllReturnTransformer.allReturnEnabled = !AllReturnTransformer.allReturnEnabled;
            NetworkHandler.sendToAll(new AllReturnPacket(AllReturnTransformer.allReturnEnabled));
            player.m_213846_(getAllReturn());
        }
        return super.m_7203_(world, player, hand);
    }


    public static Component getAllReturn() {
        if (AllReturnTransformer.allReturnEnabled) {
            return Component.m_237115_("command.all_return.enabled");
        }
        return Component.m_237115_("command.all_return.disabled");
    }

    /**
     * Uses the same flag test as getAllReturn but picks the status_enabled or status_disabled
     * keys, so it reports the current state without changing it.
     */
    public static Component getAllReturnStatus() {
        if (AllReturnTransformer.allReturnEnabled) {
            return Component.m_237115_("command.all_return.status_enabled");
        }
        return Component.m_237115_("command.all_return.status_disabled");

    }
}
