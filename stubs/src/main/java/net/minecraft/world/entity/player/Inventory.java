// Stand-in for Minecraft's net.minecraft.world.entity.player.Inventory (plain, for the finalmod tests).
package net.minecraft.world.entity.player;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

// Slots 0-35 are the main items (0-8 the hotbar), 36-39 the armour, 40 the offhand.
public class Inventory implements Container {
    public final List<ItemStack> f_35974_ = emptyList(36);
    public final List<ItemStack> f_35975_ = emptyList(4);
    public final List<ItemStack> f_35976_ = emptyList(1);
    private final List<List<ItemStack>> compartments = List.of(f_35974_, f_35975_, f_35976_);
    public int f_35977_;
    public final Player f_35978_;

    public Inventory(Player player) {
        this.f_35978_ = player;
    }

    private static List<ItemStack> emptyList(int size) {
        ItemStack[] stacks = new ItemStack[size];
        Arrays.fill(stacks, ItemStack.f_41583_);
        return Arrays.asList(stacks);
    }

    public static boolean isHotbarSlot(int slot) {
        return slot >= 0 && slot < 9;
    }

    public ItemStack m_36056_() {
        return isHotbarSlot(f_35977_) ? f_35974_.get(f_35977_) : ItemStack.f_41583_;
    }

    @Override
    public int getContainerSize() {
        return f_35974_.size() + f_35975_.size() + f_35976_.size();
    }

    @Override
    public ItemStack getItem(int slot) {
        for (List<ItemStack> list : compartments) {
            if (slot < list.size()) {
                return list.get(slot);
            }
            slot -= list.size();
        }
        return ItemStack.f_41583_;
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        for (List<ItemStack> list : compartments) {
            if (slot < list.size()) {
                list.set(slot, stack);
                return;
            }
            slot -= list.size();
        }
    }

    @Override
    public ItemStack m_7407_(int slot, int count) {
        ItemStack stack = getItem(slot);
        if (stack.m_41619_() || count <= 0) {
            return ItemStack.f_41583_;
        }
        ItemStack taken = stack.m_41777_();
        taken.m_41764_(Math.min(count, stack.m_41613_()));
        stack.m_41774_(taken.m_41613_());
        if (stack.m_41619_()) {
            m_6836_(slot, ItemStack.f_41583_);
        }
        return taken;
    }

    public void m_36057_(ItemStack stack) {
        for (List<ItemStack> list : compartments) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) == stack) {
                    list.set(i, ItemStack.f_41583_);
                    return;
                }
            }
        }
    }

    @Override
    public ItemStack m_8016_(int slot) {
        ItemStack stack = getItem(slot);
        m_6836_(slot, ItemStack.f_41583_);
        return stack;
    }

    public void m_36038_(int slot) {
        if (isHotbarSlot(slot)) {
            this.f_35977_ = slot;
        }
    }

    public ItemStack m_182403_(boolean entireStack) {
        ItemStack selected = m_36056_();
        if (selected.m_41619_()) {
            return ItemStack.f_41583_;
        }
        return m_7407_(f_35977_, entireStack ? selected.m_41613_() : 1);
    }

    // Puts the stack into matching stacks first, then into free main slots; the stack shrinks by
    // what went in. True when all of it went in.
    public boolean m_36054_(ItemStack stack) {
        if (stack.m_41619_()) {
            return false;
        }
        // The game's inventory first tries the selected hotbar slot and then the offhand before
        // the other slots; this code fills main slots 0-35 in order and never uses the offhand.
        for (ItemStack existing : f_35974_) {
            if (!existing.m_41619_() && ItemStack.m_150942_(existing, stack) && existing.m_41613_() < existing.m_41741_()) {
                int moved = Math.min(stack.m_41613_(), existing.m_41741_() - existing.m_41613_());
                existing.m_41769_(moved);
                stack.m_41774_(moved);
                if (stack.m_41619_()) {
                    return true;
                }
            }
        }
        for (int i = 0; i < f_35974_.size(); i++) {
            if (f_35974_.get(i).m_41619_()) {
                ItemStack placed = stack.m_41777_();
                placed.m_41764_(Math.min(stack.m_41613_(), stack.m_41741_()));
                f_35974_.set(i, placed);
                stack.m_41774_(placed.m_41613_());
                if (stack.m_41619_()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean m_7983_() {
        for (List<ItemStack> list : compartments) {
            for (ItemStack stack : list) {
                if (!stack.m_41619_()) {
                    return false;
                }
            }
        }
        return true;
    }

    // Counts matching items; with maxCount > 0 removes up to that many, with maxCount < 0 removes all.
    public int m_36022_(Predicate<ItemStack> predicate, int maxCount, Container craftSlots) {
        int counted = 0;
        // The game also counts or clears the stack held on the cursor of the player's open menu;
        // this loop only looks at the two containers.
        for (Container container : List.of(this, craftSlots)) {
            for (int slot = 0; slot < container.getContainerSize(); slot++) {
                ItemStack stack = container.getItem(slot);
                if (stack.m_41619_() || !predicate.test(stack)) {
                    continue;
                }
                if (maxCount == 0) {
                    counted += stack.m_41613_();
                    continue;
                }
                int take = maxCount < 0 ? stack.m_41613_() : Math.min(maxCount - counted, stack.m_41613_());
                if (take <= 0) {
                    return counted;
                }
                stack.m_41774_(take);
                counted += take;
                if (stack.m_41619_()) {
                    container.m_6836_(slot, ItemStack.f_41583_);
                }
            }
        }
        return counted;
    }

    public void m_36006_(Inventory other) {
        for (int slot = 0; slot < getContainerSize(); slot++) {
            m_6836_(slot, other.getItem(slot));
        }
        this.f_35977_ = other.f_35977_;
    }

    public void m_36071_() {
        for (List<ItemStack> list : compartments) {
            for (int i = 0; i < list.size(); i++) {
                ItemStack stack = list.get(i);
                if (!stack.m_41619_()) {
                    f_35978_.m_36176_(stack, true);
                    list.set(i, ItemStack.f_41583_);
                }
            }
        }
    }

    @Override
    public void m_6211_() {
        for (List<ItemStack> list : compartments) {
            for (int i = 0; i < list.size(); i++) {
                list.set(i, ItemStack.f_41583_);
            }
        }
    }

    // Reads the "id", "Count" and optional "tag" entries of a saved stack.
    private static ItemStack readStack(CompoundTag compound) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(compound.m_128461_("id")));
        if (item == null) {
            return ItemStack.f_41583_;
        }
        ItemStack stack = new ItemStack(item, compound.m_128441_("Count") ? compound.m_128451_("Count") : 1);
        if (compound.m_128441_("tag")) {
            stack.m_41751_(compound.m_128469_("tag"));
        }
        return stack;
    }

    // Each entry is a compound with a "Slot" number (0-35 main, 100-103 armour, 150 offhand) and the stack.
    public void m_36035_(ListTag tags) {
        m_6211_();
        for (int i = 0; i < tags.size(); i++) {
            Tag tag = tags.get(i);
            if (!(tag instanceof CompoundTag compound)) {
                continue;
            }
            int slot = compound.m_128451_("Slot") & 255;
            ItemStack stack = readStack(compound);
            if (stack.m_41619_()) {
                continue;
            }
            if (slot < f_35974_.size()) {
                f_35974_.set(slot, stack);
            } else if (slot >= 100 && slot < 100 + f_35975_.size()) {
                f_35975_.set(slot - 100, stack);
            } else if (slot >= 150 && slot < 150 + f_35976_.size()) {
                f_35976_.set(slot - 150, stack);
            }
        }
    }
}
