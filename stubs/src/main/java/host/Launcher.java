// Stand-in for the game's launcher: starts the integrated server and a client joined to it (plain, for the finalmod tests).
package host;

import com.mojang.authlib.GameProfile;
import java.util.UUID;
import net.minecraft.client.ClientRecipeBook;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.StatsCounter;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

// One game: the server with its level, the client with its level, and the player on both sides.
public class Launcher {
    public final MinecraftServer server;
    public final Minecraft minecraft;
    public final ServerPlayer player;
    public final LocalPlayer localPlayer;

    private Launcher() {
        ModLoader.load(true);
        server = new MinecraftServer();
        ModLoader.serverStarting(server);
        minecraft = new Minecraft();
        GameProfile profile = new GameProfile(UUID.randomUUID(), "Player");
        ClientPacketListener connection = new ClientPacketListener(profile);
        ClientLevel clientLevel = new ClientLevel(connection);
        localPlayer = new LocalPlayer(minecraft, clientLevel, connection, new StatsCounter(), new ClientRecipeBook(), false, false);
        minecraft.joinLevel(clientLevel, localPlayer);
        player = new ServerPlayer(server, server.m_129783_(), profile);
        server.getPlayerList().placeNewPlayer(player);
    }

    public static Launcher start() {
        return new Launcher();
    }

    public ServerLevel level() {
        return server.m_129783_();
    }

    // One game tick on both sides: the server first, then the client.
    public void tick(int ticks) {
        // Unlike the game, where the integrated server ticks on its own thread, both sides tick
        // here one after the other on the calling thread.
        for (int i = 0; i < ticks; i++) {
            server.tickServer();
            minecraft.tick();
        }
    }

    public static void main(String[] args) {
        Launcher game = start();
        game.tick(20);
        System.out.println("Items:");
        for (Item item : ForgeRegistries.ITEMS.getValues()) {
            System.out.println("  " + ForgeRegistries.ITEMS.getKey(item) + " (" + item.getClass().getSimpleName() + ")");
        }
        System.out.println("Entity types:");
        for (EntityType<?> type : ForgeRegistries.ENTITY_TYPES.getValues()) {
            System.out.println("  " + ForgeRegistries.ENTITY_TYPES.getKey(type) + " " + type.getWidth() + "x" + type.getHeight());
        }
        System.out.println("Creative tabs:");
        for (CreativeModeTab tab : ForgeRegistries.CREATIVE_MODE_TABS.getValues()) {
            System.out.print("  " + tab.m_40786_().getString() + ":");
            for (ItemStack stack : tab.getDisplayItems()) {
                System.out.print(" " + ForgeRegistries.ITEMS.getKey(stack.m_41720_()));
            }
            System.out.println();
        }
        System.out.println("Players: server " + game.player.m_7755_().getString() + " (" + game.player.getClass().getSimpleName()
                + "), client " + game.localPlayer.m_7755_().getString() + " (" + game.localPlayer.getClass().getSimpleName() + ")");
        System.out.println("Server level entities after " + game.server.getTickCount() + " ticks:");
        for (Entity entity : game.level().m_142646_().m_142273_()) {
            System.out.println("  " + entity.getClass().getSimpleName() + " at " + entity.m_20182_() + ", ticked " + entity.f_19797_ + " times");
        }
        System.out.println("Client level entities:");
        for (Entity entity : game.minecraft.f_91073_.m_142646_().m_142273_()) {
            System.out.println("  " + entity.getClass().getSimpleName() + " at " + entity.m_20182_() + ", ticked " + entity.f_19797_ + " times");
        }
        System.out.println("Mixin errors: " + MixinAgent.ERRORS.size());
    }
}
