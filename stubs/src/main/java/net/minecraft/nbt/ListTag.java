// Stand-in for Minecraft's net.minecraft.nbt.ListTag (plain, for the finalmod tests).
package net.minecraft.nbt;

import java.util.ArrayList;

/**
 * Takes mixed element types; the game's list rejects them.
 */
public class ListTag extends ArrayList<Tag> implements Tag {
    @Override
    public byte m_7060_() {
        return TAG_LIST;
    }

    @Override
    public ListTag m_6426_() {
        ListTag copy = new ListTag();
        for (Tag t : this) copy.add(t.m_6426_());
        return copy;
    }

    public CompoundTag m_128728_(int index) {
        return index >= 0 && index < size() && get(index) instanceof CompoundTag c ? c : new CompoundTag();
    }
}
