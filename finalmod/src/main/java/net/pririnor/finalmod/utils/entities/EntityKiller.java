package net.pririnor.finalmod.utils.entities;

import net.pririnor.finalmod.mc.entities.DeathEntity;
import net.pririnor.finalmod.mc.entities.DeathLivingEntity;
import net.pririnor.finalmod.mc.entities.DeathLocalPlayer;
import net.pririnor.finalmod.mc.entities.DeathRemotePlayer;
import net.pririnor.finalmod.mc.entities.DeathServerPlayer;
import net.pririnor.finalmod.network.NetworkHandler;
import net.pririnor.finalmod.network.SimplePacket;
import net.pririnor.finalmod.network.SimplePacketType;
import net.pririnor.finalmod.utils.Unsafe;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.player.RemotePlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class EntityKiller {
    /**
     * A player in destruction mode also takes its victims out of the level.
     */
    public static void kill(@Nullable Entity entity, @Nullable Entity source) {
        kill(entity, source, source instanceof Player player && Checker.destructionModePlayers.contains(player.m_20149_()));
    }

    public static void kill(@Nullable Entity entity, @Nullable Entity source, boolean remove) {
        if (entity == null || Checker.isFinalEntity(entity)) {
            return;
        }
        if (!Checker.isDeathEntity(entity)) {
            if (entity instanceof LivingEntity living) {
                living.m_21153_(0);
                living.m_6667_(getDamageSource(living, source));
                if (living instanceof ServerPlayer serverPlayer) {
                    NetworkHandler.sendToClient(serverPlayer, new SimplePacket(SimplePacketType.KILL));
                }
            }
            // Exact classes, as Events does for the final classes; other players keep theirs.
            if (entity.getClass() == ServerPlayer.class) {
                Unsafe.replaceClass(entity, DeathServerPlayer.class);
            } else if (entity.getClass() == LocalPlayer.class) {
                Unsafe.replaceClass(entity, DeathLocalPlayer.class);
            } else if (entity.getClass() == RemotePlayer.class) {
                Unsafe.replaceClass(entity, DeathRemotePlayer.class);
            } else if (entity instanceof LivingEntity) {
                if (!(entity instanceof Player)) {
                    Unsafe.replaceClass(entity, DeathLivingEntity.class);
                }
            } else {
                Unsafe.replaceClass(entity, DeathEntity.class);
            }
        }
        if (remove) {
            EntityRemover.forceRemove(entity, Entity.RemovalReason.KILLED);
        }
    }

    private static DamageSource getDamageSource(LivingEntity victim, @Nullable Entity source) {
        if (source instanceof Player player) {
            return victim.m_269291_().m_269075_(player);
        } else if (source instanceof LivingEntity living) {
            return victim.m_269291_().m_269333_(living);
        }
        return victim.m_269291_().m_269264_();
    }

    /**
     * Writes the position and the box directly, past every movement gate.
     */
    public static void forceSetPos(Entity entity, Vec3 pos) {
        entity.m_20011_(entity.m_20191_().m_82383_(pos.m_82546_(entity.f_19825_)));
        entity.f_19825_ = pos;
        entity.f_19826_ = BlockPos.m_274446_(pos);
    }
}
