// Stand-in for Minecraft's net.minecraft.server.level.ServerLevel (plain, for the finalmod tests).
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.entity.LevelCallback;
import net.minecraft.world.level.entity.LevelEntityGetter;
import net.minecraft.world.level.entity.PersistentEntitySectionManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.LogicalSide;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final PersistentEntitySectionManager<Entity> entityManager;
    final Set<Entity> tickingEntities = new LinkedHashSet<>();
    final List<ServerPlayer> players = new ArrayList<>();
    public final List<LevelChunk> chunks = new ArrayList<>();
    public long gameTime;
    public long dayTime;
    public int clearWeatherTime;
    public int weatherTime;
    public boolean raining;
    public boolean thundering;
    public int sentParticles;
    public int chunkTicks;

    public ServerLevel(MinecraftServer server) {
        super(false);
        this.server = server;
        this.entityManager = new PersistentEntitySectionManager<>(Entity.class, new EntityCallbacks());
        this.chunks.add(new LevelChunk(this, new ChunkPos(0, 0)));
    }

    @Override
    public MinecraftServer m_7654_() {
        return server;
    }

    public PersistentEntitySectionManager<Entity> getEntityManager() {
        return entityManager;
    }

    @Override
    public LevelEntityGetter<Entity> m_142646_() {
        return entityManager.getEntityGetter();
    }

    @Override
    public List<ServerPlayer> players() {
        return players;
    }

    public Set<Entity> getTickingEntities() {
        return tickingEntities;
    }

    @Override
    public boolean m_7967_(Entity entity) {
        if (entity.m_213877_()) {
            return false;
        }
        return entityManager.addNewEntity(entity);
    }

    public void addNewPlayer(ServerPlayer player) {
        entityManager.addNewEntity(player);
    }

    /** START event, chunk ticks, entity ticks (Entity.tick counts tickCount), END event. */
    public void m_8793_(BooleanSupplier hasTimeLeft) {
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(LogicalSide.SERVER, TickEvent.Phase.START, this));
        // Both times always step by one and the weather fields never change during a tick;
        // Minecraft steps day time only while the daylight-cycle game rule is on and runs the
        // weather cycle in its tick.
        gameTime++;
        dayTime++;
        for (LevelChunk chunk : new ArrayList<>(chunks)) {
            m_8714_(chunk, 3);
        }
        for (Entity entity : new ArrayList<>(tickingEntities)) {
            if (!entity.m_213877_() && entity.canUpdate()) {
                entity.m_8119_();
            }
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(LogicalSide.SERVER, TickEvent.Phase.END, this));
    }

    /** Random ticks, snow and vanilla lightning are left out; only counted. */
    public void m_8714_(LevelChunk chunk, int randomTickSpeed) {
        chunkTicks++;
    }

    public void m_8615_(long time) {
        this.dayTime = time;
    }

    public long getDayTime() {
        return dayTime;
    }

    public void m_8606_(int clearTime, int weatherTime, boolean raining, boolean thundering) {
        this.clearWeatherTime = clearTime;
        this.weatherTime = weatherTime;
        this.raining = raining;
        this.thundering = thundering;
    }

    public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        // Returns the count of all players and sends nothing; Minecraft sends a packet only to
        // players within range and returns how many got it.
        sentParticles += count;
        particles.add(particle);
        return players.size();
    }

    @Override
    public void m_269196_(Entity entity, DamageSource source) {
        super.m_269196_(entity, source);
    }

    @Override
    public void m_7605_(Entity entity, byte event) {
        super.m_7605_(entity, event);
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
            if (entity instanceof ServerPlayer player && !players.contains(player)) {
                players.add(player);
            }
            entity.onAddedToWorld();
        }

        /**
         * Forge also posts EntityLeaveLevelEvent when tracking ends; this stub does not.
         */
        @Override
        public void m_141981_(Entity entity) {
            players.remove(entity);
            entity.onRemovedFromWorld();
        }
    }
}
