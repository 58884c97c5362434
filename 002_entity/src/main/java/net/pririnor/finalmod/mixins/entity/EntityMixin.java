package net.pririnor.finalmod.mixins.entity;

import java.util.Set;
import java.util.stream.Stream;

import net.minecraft.finalmod.LL11L1LL;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.RelativeMovement;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Every hook here asks oo0OOO0o first and QOoQOOoQ second, so an entity for which both hold always
 * gets the oo0OOO0o behaviour. When neither holds, vanilla logic runs unchanged.
 */
@Mixin(Entity.class)
public abstract class EntityMixin {

    @Shadow
    public abstract boolean m_6084_();

    /**
     * Cancelling at HEAD leaves the removal flag unset, so the entity stays in its level however
     * removal was requested.
     */
    @Inject(at = @At("HEAD"), method = "setRemoved", cancellable = true)
    public final void setRemoved(Entity.RemovalReason removalReason, CallbackInfo ci) {
        if (LL11L1LL.oo0OOO0o(this)) {
            ci.cancel();
        }
    }

    /**
     * remove is blocked as well as setRemoved, because subclasses may override remove to do their
     * own cleanup before delegating.
     */
    @Inject(at = @At("HEAD"), method = "remove", cancellable = true)
    public final void remove(Entity.RemovalReason removalReason, CallbackInfo ci) {
        if (LL11L1LL.oo0OOO0o(this)) {
            ci.cancel();
        }
    }

    /**
     * This forces the answer both ways, so callers that test isRemoved skip QOoQOOoQ entities even
     * though no removal reason was recorded.
     */
    @Inject(at = @At("HEAD"), method = "isRemoved", cancellable = true)
    public final void isRemoved(CallbackInfoReturnable<Boolean> cir) {
        if (LL11L1LL.oo0OOO0o(this)) {
            cir.setReturnValue(false);
        } else if (LL11L1LL.QOoQOOoQ(this)) {
            cir.setReturnValue(true);
        }
    }

    /**
     * discard and kill are separate entry points that reach removal, so each needs its own guard.
     */
    @Inject(at = @At("HEAD"), method = "discard", cancellable = true)
    public final void discard(CallbackInfo ci) {
        if (LL11L1LL.oo0OOO0o(this)) {
            ci.cancel();
        }
    }

    @Inject(at = @At("HEAD"), method = "kill", cancellable = true)
    public final void kill(CallbackInfo ci) {
        if (LL11L1LL.oo0OOO0o(this)) {
            ci.cancel();
        }
    }

    /**
     * The damage-source check and the plain flag check below must agree, or some damage paths
     * would bypass the override.
     */
    @Inject(at = @At("HEAD"), method = "isInvulnerableTo", cancellable = true)
    public final void isInvulnerableTo(DamageSource damageSource, CallbackInfoReturnable<Boolean> cir) {
        if (LL11L1LL.oo0OOO0o(this)) {
            cir.setReturnValue(true);
        } else if (LL11L1LL.QOoQOOoQ(this)) {
            cir.setReturnValue(false);
        }
    }

    @Inject(at = @At("HEAD"), method = "isInvulnerable", cancellable = true)
    public final void isInvulnerable(CallbackInfoReturnable<Boolean> cir) {
        if (LL11L1LL.oo0OOO0o(this)) {
            cir.setReturnValue(true);
        } else if (LL11L1LL.QOoQOOoQ(this)) {
            cir.setReturnValue(false);
        }
    }

    /**
     * Only the two listed events are suppressed, and only for an oo0OOO0o entity; all other game
     * events still fire.
     */
    @Inject(at = @At("HEAD"), method = "gameEvent(Lnet/minecraft/world/level/gameevent/GameEvent;)V", cancellable = true)
    public final void gameEvent(GameEvent event, CallbackInfo ci) {
        if (LL11L1LL.oo0OOO0o(this) && (event == GameEvent.f_223707_ || event == GameEvent.f_223706_)) {
            ci.cancel();
        }
    }

    /**
     * This overload tests the entity argument, not this, so the event is suppressed based on
     * whoever caused it.
     */
    @Inject(at = @At("HEAD"), method = "gameEvent(Lnet/minecraft/world/level/gameevent/GameEvent;Lnet/minecraft/world/entity/Entity;)V", cancellable = true)
    public final void gameEvent(GameEvent event, Entity entity, CallbackInfo ci) {
        if (LL11L1LL.oo0OOO0o(entity) && (event == GameEvent.f_223707_ || event == GameEvent.f_223706_)) {
            ci.cancel();
        }
    }

    /**
     * If the killed entity is oo0OOO0o, no score is awarded to the killer.
     */
    @Inject(at = @At("HEAD"), method = "awardKillScore", cancellable = true)
    public final void awardKillScore(Entity entity, int score, DamageSource damageSource, CallbackInfo ci) {
        if (LL11L1LL.oo0OOO0o(entity)) {
            ci.cancel();
        }
    }

    /**
     * Returning false tells the caller the kill did not count.
     */
    @Inject(at = @At("HEAD"), method = "killedEntity", cancellable = true)
    public final void killedEntity(ServerLevel level, LivingEntity entity, CallbackInfoReturnable<Boolean> cir) {
        if (LL11L1LL.oo0OOO0o(entity)) {
            cir.setReturnValue(false);
        }
    }

    @Inject(at = @At("HEAD"), method = "setPose", cancellable = true)
    public final void setPose(Pose pose, CallbackInfo ci) {
        // Only the DYING pose is refused; all other poses pass through.
        if (LL11L1LL.oo0OOO0o(this) && pose == Pose.DYING) {
            ci.cancel();
        }
    }

    @Inject(at = @At("HEAD"), method = "push(DDD)V", cancellable = true)
    public final void push(double x, double y, double z, CallbackInfo ci) {
        if (LL11L1LL.oo0OOO0o(this)) {
            ci.cancel();
        }
    }

    /**
     * This returns true when a movement or position change may go ahead. An oo0OOO0o entity defers
     * to the no-argument LL11L1LL.oo0OOO0o() gate, a QOoQOOoQ entity is always frozen, and any
     * other entity moves normally.
     */
    @Unique
    private boolean finalMod$checkMovementCall() {
        if (LL11L1LL.oo0OOO0o(this)) {
            return LL11L1LL.oo0OOO0o();
        } else {
            return !LL11L1LL.QOoQOOoQ(this);
        }
    }

    /**
     * Every position and motion setter below shares the same gate, so adding a new movement hook
     * should call finalMod$checkMovementCall rather than repeat the checks.
     */
    @Inject(at = @At("HEAD"), method = "setDeltaMovement(Lnet/minecraft/world/phys/Vec3;)V", cancellable = true)
    public final void setDeltaMovement(Vec3 motion, CallbackInfo ci) {
        if (!finalMod$checkMovementCall()) {
            ci.cancel();
        }
    }

    @Inject(at = @At("HEAD"), method = "setDeltaMovement(DDD)V", cancellable = true)
    public final void setDeltaMovement(double x, double y, double z, CallbackInfo ci) {
        if (!finalMod$checkMovementCall()) {
            ci.cancel();
        }
    }

    @Inject(at = @At("HEAD"), method = "addDeltaMovement", cancellable = true)
    public final void addDeltaMovement(Vec3 motion, CallbackInfo ci) {
        if (!finalMod$checkMovementCall()) {
            ci.cancel();
        }
    }

    @Inject(at = @At("HEAD"), method = "setPos(DDD)V", cancellable = true)
    public final void setPos(double x, double y, double z, CallbackInfo ci) {
        if (!finalMod$checkMovementCall()) {
            ci.cancel();
        }
    }

    @Inject(at = @At("HEAD"), method = "setPos(Lnet/minecraft/world/phys/Vec3;)V", cancellable = true)
    public final void setPos(Vec3 pos, CallbackInfo ci) {
        if (!finalMod$checkMovementCall()) {
            ci.cancel();
        }
    }

    @Inject(at = @At("HEAD"), method = "setPosRaw", cancellable = true)
    public final void setPosRaw(double x, double y, double z, CallbackInfo ci) {
        if (!finalMod$checkMovementCall()) {
            ci.cancel();
        }
    }

    @Inject(at = @At("HEAD"), method = "teleportTo(DDD)V", cancellable = true)
    public final void teleportTo(double x, double y, double z, CallbackInfo ci) {
        if (!finalMod$checkMovementCall()) {
            ci.cancel();
        }
    }

    /**
     * Returning false reports to the caller that the teleport did not happen.
     */
    @Inject(at = @At("HEAD"), method = "teleportTo(Lnet/minecraft/server/level/ServerLevel;DDDLjava/util/Set;FF)Z", cancellable = true)
    public final void teleportTo(ServerLevel level, double x, double y, double z, Set<RelativeMovement> relativeMovements, float yRot, float xRot, CallbackInfoReturnable<Boolean> cir) {
        if (!finalMod$checkMovementCall()) {
            cir.setReturnValue(false);
        }
    }

    @Inject(at = @At("HEAD"), method = "onAddedToWorld", cancellable = true, remap = false)
    public final void onAddedToWorld(CallbackInfo ci) {
        if (LL11L1LL.QOoQOOoQ(this)) {
            ci.cancel();
        }
    }

    @Inject(at = @At("HEAD"), method = "onRemovedFromWorld", cancellable = true, remap = false)
    public final void onRemovedFromWorld(CallbackInfo ci) {
        if (LL11L1LL.oo0OOO0o(this)) {
            ci.cancel();
        }
    }

    @Inject(at = @At("HEAD"), method = "canUpdate()Z", cancellable = true, remap = false)
    public final void canUpdate(CallbackInfoReturnable<Boolean> cir) {
        if (LL11L1LL.oo0OOO0o(this)) {
            cir.setReturnValue(true);
        } else if (LL11L1LL.QOoQOOoQ(this)) {
            cir.setReturnValue(false);
        }
    }

    /**
     * This rewrites the incoming argument instead of cancelling, so the original setter still runs
     * with the forced value.
     */
    @ModifyVariable(at = @At("HEAD"), method = "canUpdate(Z)V", argsOnly = true, remap = false)
    public final boolean canUpdate(boolean _canUpdate) {
        if (LL11L1LL.oo0OOO0o(this)) {
            return true;
        } else if (LL11L1LL.QOoQOOoQ(this)) {
            return false;
        }
        return _canUpdate;
    }

    @Inject(at = @At("HEAD"), method = "isSilent", cancellable = true)
    public final void isSilent(CallbackInfoReturnable<Boolean> cir) {
        if (LL11L1LL.oo0OOO0o(this)) {
            cir.setReturnValue(false);
        } else if (LL11L1LL.QOoQOOoQ(this)) {
            cir.setReturnValue(true);
        }
    }

    @ModifyVariable(at = @At("HEAD"), method = "setSilent", argsOnly = true)
    public final boolean setSilent(boolean _isSilent) {
        if (LL11L1LL.oo0OOO0o(this)) {
            return false;
        } else if (LL11L1LL.QOoQOOoQ(this)) {
            return true;
        }
        return _isSilent;
    }

    @Inject(at = @At("HEAD"), method = "isInvisible", cancellable = true)
    public final void isInvisible(CallbackInfoReturnable<Boolean> cir) {
        if (LL11L1LL.QOoQOOoQ(this)) {
            cir.setReturnValue(true);
        }
    }

    @Inject(at = @At("HEAD"), method = "isInvisibleTo", cancellable = true)
    public final void isInvisibleTo(Player player, CallbackInfoReturnable<Boolean> cir) {
        if (LL11L1LL.QOoQOOoQ(this)) {
            cir.setReturnValue(true);
        }
    }

    @ModifyVariable(at = @At("HEAD"), method = "setInvisible", argsOnly = true)
    public final boolean setInvisible(boolean _isInvisible) {
        if (LL11L1LL.QOoQOOoQ(this)) {
            return true;
        }
        return _isInvisible;
    }


    /**
     * For oo0OOO0o, the entity is saved exactly when it is alive. For QOoQOOoQ the rule is
     * reversed, so only a non-living one is saved.
     */
    @Inject(at = @At("HEAD"), method = "shouldBeSaved", cancellable = true)
    public final void shouldBeSaved(CallbackInfoReturnable<Boolean> cir) {
        if (LL11L1LL.oo0OOO0o(this)) {
            cir.setReturnValue(m_6084_());
        } else if (LL11L1LL.QOoQOOoQ(this)) {
            cir.setReturnValue(!m_6084_());
        }
    }


    @Inject(at = @At("HEAD"), method = "shouldRender", cancellable = true)
    public final void shouldRender(double x, double y, double z, CallbackInfoReturnable<Boolean> cir) {
        if (LL11L1LL.oo0OOO0o(this)) {
            cir.setReturnValue(true);
        } else if (LL11L1LL.QOoQOOoQ(this)) {
            cir.setReturnValue(false);
        }
    }


    /**
     * Storing the forced value keeps the field consistent with the getTicksFrozen override below.
     */
    @ModifyVariable(at = @At("HEAD"), method = "setTicksFrozen", argsOnly = true)
    public final int setTicksFrozen(int _frozenTicks) {
        if (LL11L1LL.oo0OOO0o(this)) {
            return 0;
        } else if (LL11L1LL.QOoQOOoQ(this)) {
            return Integer.MAX_VALUE;
        }
        return _frozenTicks;
    }

    @Inject(at = @At("HEAD"), method = "getTicksFrozen", cancellable = true)
    public final void getTicksFrozen(CallbackInfoReturnable<Integer> cir) {
        if (LL11L1LL.oo0OOO0o(this)) {
            cir.setReturnValue(0);
        } else if (LL11L1LL.QOoQOOoQ(this)) {
            cir.setReturnValue(Integer.MAX_VALUE);
        }
    }


    /**
     * The setter and getter force the same extreme values, so any code that reads the field
     * directly still agrees with the getter. Integer.MIN_VALUE is negative, well below zero, which
     * the game treats as not burning.
     */
    @ModifyVariable(at = @At("HEAD"), method = "setRemainingFireTicks", argsOnly = true)
    public final int setRemainingFireTicks(int _remainingFireTicks) {
        if (LL11L1LL.oo0OOO0o(this)) {
            return Integer.MIN_VALUE;
        } else if (LL11L1LL.QOoQOOoQ(this)) {
            return Integer.MAX_VALUE;
        }
        return _remainingFireTicks;
    }

    @Inject(at = @At("HEAD"), method = "getRemainingFireTicks", cancellable = true)
    public final void getRemainingFireTicks(CallbackInfoReturnable<Integer> cir) {
        if (LL11L1LL.oo0OOO0o(this)) {
            cir.setReturnValue(Integer.MIN_VALUE);
        } else if (LL11L1LL.QOoQOOoQ(this)) {
            cir.setReturnValue(Integer.MAX_VALUE);
        }
    }

    /**
     * isOnFire is forced as well, since it may read a synced flag rather than the tick count.
     */
    @Inject(at = @At("HEAD"), method = "isOnFire", cancellable = true)
    public final void isOnFire(CallbackInfoReturnable<Boolean> cir) {
        if (LL11L1LL.oo0OOO0o(this)) {
            cir.setReturnValue(false);
        } else if (LL11L1LL.QOoQOOoQ(this)) {
            cir.setReturnValue(true);
        }
    }


    @Inject(at = @At("HEAD"), method = "getFireImmuneTicks", cancellable = true)
    public final void getFireImmuneTicks(CallbackInfoReturnable<Integer> cir) {
        if (LL11L1LL.oo0OOO0o(this)) {
            cir.setReturnValue(Integer.MAX_VALUE);
        } else if (LL11L1LL.QOoQOOoQ(this)) {
            cir.setReturnValue(0);
        }
    }

    @Inject(at = @At("HEAD"), method = "fireImmune", cancellable = true)
    public final void fireImmune(CallbackInfoReturnable<Boolean> cir) {
        if (LL11L1LL.oo0OOO0o(this)) {
            cir.setReturnValue(true);
        } else if (LL11L1LL.QOoQOOoQ(this)) {
            cir.setReturnValue(false);
        }
    }

    /**
     * Redirecting the lookup inside move to an empty stream means no block-contact effects are
     * applied to an oo0OOO0o entity while it moves. Other entities get the real lookup.
     */
    @Redirect(
            at = @At(value = "INVOKE", target = "Lnet/minecraft/world/level/Level;getBlockStatesIfLoaded(Lnet/minecraft/world/phys/AABB;)Ljava/util/stream/Stream;"),
            method = "move"
    )
    private Stream<BlockState> getBlockStatesIfLoaded(Level level, AABB aABB) {
        if (LL11L1LL.oo0OOO0o(this)) {
            return Stream.empty();
        }
        return level.m_46847_(aABB);
    }

    @Inject(at = @At("HEAD"), method = "ignoreExplosion", cancellable = true)
    private void ignoreExplosion(CallbackInfoReturnable<Boolean> cir) {
        // Either flag makes the entity ignore explosions, and ooo00QOQ is consulted only here.
        if (LL11L1LL.oo0OOO0o(this) || LL11L1LL.ooo00QOQ(this)) {
            cir.setReturnValue(true);
        }
    }
}
