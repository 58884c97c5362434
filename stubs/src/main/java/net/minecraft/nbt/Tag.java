// Stand-in for Minecraft's net.minecraft.nbt.Tag (plain, for the finalmod tests).
package net.minecraft.nbt;

public interface Tag {
    byte TAG_COMPOUND = 10;
    byte TAG_LIST = 9;

    byte m_7060_();

    Tag m_6426_();
}
