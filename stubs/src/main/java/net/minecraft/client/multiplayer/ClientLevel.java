// Stand-in for Minecraft's net.minecraft.client.multiplayer.ClientLevel (plain, for the finalmod tests).
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.entity.LevelCallback;
import net.minecraft.world.level.entity.LevelEntityGetter;
import net.minecraft.world.level.entity.TransientEntitySectionManager;

public class ClientLevel extends Level {
    public final ClientPacketListener connection;
    private final TransientEntitySectionManager<Entity> entityStorage;
    public final List<Entity> tickingEntities = new ArrayList<>();
    public final List<AbstractClientPlayer> players = new ArrayList<>();

    public ClientLevel(ClientPacketListener connection) {
        super(true);
        this.connection = connection;
        this.entityStorage = new TransientEntitySectionManager<>(Entity.class, new EntityCallbacks());
    }

    @Override
    public LevelEntityGetter<Entity> m_142646_() {
        return entityStorage.getEntityGetter();
    }

    public void addEntity(Entity entity) {
        entityStorage.m_157653_(entity);
    }

    public int getEntityCount() {
        return entityStorage.count();
    }

    @Override
    public boolean m_7967_(Entity entity) {
        addEntity(entity);
        return true;
    }

    public void removeEntity(int id, Entity.RemovalReason reason) {
        Entity entity = m_6815_(id);
        // The entity is only marked removed; Minecraft's client level also calls its
        // client-removal hook here.
        if (entity != null) entity.m_142467_(reason);
    }

    // Ticks every ticking entity that is not removed and may update (Entity.tick counts tickCount).
    public void tickEntities() {
        // Passengers are ticked here too and no crash is caught, while Minecraft's client level
        // skips passengers and guards each tick.
        for (Entity entity : new ArrayList<>(tickingEntities)) {
            if (entity.m_213877_() || !entity.canUpdate()) continue;
            entity.m_8119_();
        }
    }

    final class EntityCallbacks implements LevelCallback<Entity> {
        @Override
        public void m_141989_(Entity entity) {
        }

        @Override
        public void m_141986_(Entity entity) {
        }

        @Override
        public void m_141987_(Entity entity) {
            tickingEntities.add(entity);
        }

        @Override
        public void m_141983_(Entity entity) {
            tickingEntities.remove(entity);
        }

        @Override
        public void m_141985_(Entity entity) {
            if (entity instanceof AbstractClientPlayer player) players.add(player);
            entity.onAddedToWorld();
        }

        @Override
        public void m_141981_(Entity entity) {
            players.remove(entity);
            entity.onRemovedFromWorld();
        }
    }
}
