package net.pririnor.finalmod.commands;

import com.mojang.brigadier.CommandDispatcher;

import net.pririnor.finalmod.items.AllReturnSwitcherItem;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;

public class FinalModCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.literal("finalmod")
                .then(Commands.literal("all_return")
                        .executes(context -> {
                            context.getSource().sendSuccess(AllReturnSwitcherItem::getAllReturnStatus, false);
                            return 1;
                        })));
    }
}
