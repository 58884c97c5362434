// Stand-in for Minecraft's net.minecraft.client.Minecraft (plain, for the finalmod tests): no window, no sound.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.LogicalSide;

public class Minecraft {
    @Nullable private static Minecraft instance;

    @Nullable public LocalPlayer f_91074_;
    @Nullable public MultiPlayerGameMode gameMode;
    @Nullable public ClientLevel f_91073_;
    public final GameRenderer f_91063_;
    public final Font font;
    public final EntityRenderDispatcher entityRenderDispatcher;
    @Nullable public Screen screen;
    public final List<Screen> screensShown = new ArrayList<>();
    @Nullable public Entity cameraEntity;
    public int width = 854;
    public int height = 480;

    public Minecraft() {
        instance = this;
        this.font = new Font();
        this.entityRenderDispatcher = new EntityRenderDispatcher(font);
        this.f_91063_ = new GameRenderer(this);
    }

    @Nullable
    public static Minecraft m_91087_() {
        return instance;
    }

    public void close() {
        if (instance == this) instance = null;
    }

    public void joinLevel(ClientLevel level, LocalPlayer player) {
        this.f_91073_ = level;
        this.f_91074_ = player;
        this.gameMode = new MultiPlayerGameMode(player);
        this.cameraEntity = player;
        level.addEntity(player);
    }

    public void m_91152_(@Nullable Screen newScreen) {
        // Just swaps screens, whereas Minecraft turns a null screen into the title or death screen
        // and Forge fires a screen-opening event.
        if (screen != null) screen.removed();
        screen = newScreen;
        if (newScreen != null) {
            screensShown.add(newScreen);
            newScreen.init(this, width, height);
        }
    }

    @Nullable
    public Entity m_91288_() {
        // Falls back to the local player when no camera entity is set, whereas Minecraft returns
        // the camera field as it is.
        return cameraEntity != null ? cameraEntity : f_91074_;
    }

    // One client tick: Forge's level tick START, the level's entities, END.
    public void tick() {
        ClientLevel level = f_91073_;
        if (level == null) return;
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(LogicalSide.CLIENT, TickEvent.Phase.START, level));
        level.tickEntities();
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(LogicalSide.CLIENT, TickEvent.Phase.END, level));
    }
}
