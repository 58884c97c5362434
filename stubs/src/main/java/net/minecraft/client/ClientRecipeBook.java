// Stand-in for Minecraft's net.minecraft.client.ClientRecipeBook (plain, for the finalmod tests).
package net.minecraft.client;

public class ClientRecipeBook {
    public ClientRecipeBook() {
    }
}
