// Stand-in for Forge's net.minecraftforge.server.ServerLifecycleHooks (plain, for the finalmod tests).
package net.minecraftforge.server;

import net.minecraft.server.MinecraftServer;

public class ServerLifecycleHooks {
    private static MinecraftServer currentServer;

    public static MinecraftServer getCurrentServer() {
        return currentServer;
    }

    /** Called by the server stand-in when it starts (the server) and stops (null). */
    public static void setCurrentServer(MinecraftServer server) {
        currentServer = server;
    }
}
