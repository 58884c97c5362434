package net.pririnor.finalmod.utils.entities;

import java.util.HashSet;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;

import net.pririnor.finalmod.Registries;
import net.pririnor.finalmod.mc.entities.DeathEntity;
import net.pririnor.finalmod.mc.entities.DeathLivingEntity;
import net.pririnor.finalmod.mc.entities.DeathLocalPlayer;
import net.pririnor.finalmod.mc.entities.DeathRemotePlayer;
import net.pririnor.finalmod.mc.entities.DeathServerPlayer;
import net.pririnor.finalmod.mc.entities.FinalLocalPlayer;
import net.pririnor.finalmod.mc.entities.FinalPathfinderMob;
import net.pririnor.finalmod.mc.entities.FinalRemotePlayer;
import net.pririnor.finalmod.mc.entities.FinalServerPlayer;
import net.pririnor.finalmod.utils.Core;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class Checker {
    /**
     * String UUIDs of the players made final, and of those in destruction mode.
     */
    public static final Set<String> finalPlayers = new HashSet<>();
    public static final Set<String> destructionModePlayers = new HashSet<>();

    private static final String[] ALLOWED_CALLERS = {"net.minecraft.", "com.mojang.", "net.minecraftforge.", "net.pririnor.finalmod."};

    /**
     * Also asked from the host's constructors through the mixins, so a half-built player (no
     * inventory yet) is answered as not final.
     */
    public static boolean isFinalEntity(Object object) {
        if (object == null) {
            return false;
        }
        if (object instanceof FinalPathfinderMob || object instanceof FinalLocalPlayer || object instanceof FinalRemotePlayer || object instanceof FinalServerPlayer) {
            return true;
        }
        if (object instanceof Player player) {
            return finalPlayers.contains(player.m_20149_()) || player.m_150109_() != null && Core.hasItem(player.m_150109_(), Registries.FINAL_SWORD);
        }
        return false;
    }

    public static boolean isDeathEntity(Object object) {
        return object instanceof DeathEntity || object instanceof DeathLivingEntity || object instanceof DeathLocalPlayer
                || object instanceof DeathRemotePlayer || object instanceof DeathServerPlayer;
    }

    public static boolean isFinalClientPlayer(UUID uuid) {
        return uuid != null && finalPlayers.contains(uuid.toString());
    }

    /**
     * Looks at the first caller outside Checker, the allowed packages' entity classes and the JDK:
     * only Minecraft, Forge and this mod may move a final entity.
     */
    public static boolean checkMovementCall() {
        Optional<StackWalker.StackFrame> caller = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).walk(frames -> frames
                .filter(frame -> frame.getDeclaringClass() != Checker.class && !(Entity.class.isAssignableFrom(frame.getDeclaringClass()) && isAllowedCaller(frame.getClassName())))
                .filter(frame -> !frame.getClassName().startsWith("java.") && !frame.getClassName().startsWith("jdk.") && !frame.getClassName().startsWith("sun."))
                .findFirst());
        return caller.isPresent() && isAllowedCaller(caller.get().getClassName());
    }

    private static boolean isAllowedCaller(String className) {
        for (String prefix : ALLOWED_CALLERS) {
            if (className.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }
}
