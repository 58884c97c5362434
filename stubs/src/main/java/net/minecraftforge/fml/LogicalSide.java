// Stand-in for Forge's net.minecraftforge.fml.LogicalSide (plain, for the finalmod tests).
package net.minecraftforge.fml;

public enum LogicalSide {
    CLIENT, SERVER;

    public boolean isClient() {
        return this == CLIENT;
    }

    public boolean isServer() {
        return this == SERVER;
    }
}
