package net.pririnor.finalmod.utils;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import net.pririnor.finalmod.Registries;
import net.pririnor.finalmod.mc.FinalLevelEntityGetterAdapter;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.entity.LevelEntityGetter;
import net.minecraftforge.registries.RegistryObject;

public class Core {
    public static final Random random = new Random();

    public static ResourceLocation getResourceLocation(String path) {
        return new ResourceLocation("finalmod", path);
    }

    /**
     * Every entity of the level, death entities included, in a new set the caller may change.
     */
    public static Set<Entity> getEntities(Level level) {
        Set<Entity> entities = new LinkedHashSet<>();
        LevelEntityGetter<Entity> getter = level.m_142646_();
        Iterable<Entity> all = getter instanceof FinalLevelEntityGetterAdapter<Entity> adapter ? adapter.getAllInternal() : getter.m_142273_();
        all.forEach(entities::add);
        return entities;
    }

    public static boolean isCallIn(String method) {
        return StackWalker.getInstance().walk(frames -> frames.anyMatch(frame -> method.equals(frame.getClassName() + "." + frame.getMethodName())));
    }

    /**
     * Writes the slot lists directly: the inventory's own setters are hooked and would call back here.
     */
    public static void keepFinalSword(Inventory inventory) {
        if (hasItem(inventory, Registries.FINAL_SWORD)) {
            return;
        }
        ItemStack sword = Registries.FINAL_SWORD.get().m_7968_();
        List<ItemStack> items = inventory.f_35974_;
        int slot = inventory.f_35977_;
        if (!items.get(slot).m_41619_()) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).m_41619_()) {
                    slot = i;
                    break;
                }
            }
        }
        items.set(slot, sword);
    }

    public static void fill(Inventory inventory, ItemStack stack) {
        for (List<ItemStack> slots : List.of(inventory.f_35974_, inventory.f_35975_, inventory.f_35976_)) {
            for (int i = 0; i < slots.size(); i++) {
                slots.set(i, stack.m_41777_());
            }
        }
    }

    public static void giveItemStack(Player player, ItemStack stack) {
        if (!player.m_150109_().m_36054_(stack)) {
            player.m_36176_(stack, false);
        }
    }

    public static boolean hasItem(Inventory inventory, RegistryObject<Item> item) {
        if (!item.isPresent()) {
            return false;
        }
        for (List<ItemStack> slots : List.of(inventory.f_35974_, inventory.f_35975_, inventory.f_35976_)) {
            for (ItemStack stack : slots) {
                if (stack.m_150930_(item.get())) {
                    return true;
                }
            }
        }
        return false;
    }
}
