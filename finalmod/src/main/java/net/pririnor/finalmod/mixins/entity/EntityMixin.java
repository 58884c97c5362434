/*
 * Overrides Entity behavior for two groups of entities that Checker picks out. Entities that
 * isFinalEntity accepts are kept from being removed, killed, pushed, burned, frozen or silenced,
 * while entities that isDeathEntity accepts are made to look removed, vulnerable, invisible,
 * burning and frozen. Each hook runs at the head of its vanilla method: cancelling or setting a
 * return value skips the vanilla body, and leaving the callback alone lets it run unchanged. Where
 * both checks appear, the final check comes first, so an entity matching both gets the final
 * treatment. All movement hooks share one decision in finalMod$checkMovementCall.
 */
package net.pririnor.finalmod.mixins.entity;

import java.util.Set;
import java.util.stream.Stream;

import net.pririnor.finalmod.utils.entities.Checker;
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
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Entity.class)
public abstract class EntityMixin {

	@Inject(at = @At("HEAD"), method = "setRemoved", cancellable = true)
	public final void setRemoved(Entity.RemovalReason removalReason, CallbackInfo callbackInfo) {
		// Cancelling at HEAD skips the whole vanilla body, so a final entity is never marked
		// removed, whatever removal reason is passed in.
		if (Checker.isFinalEntity((Entity) (Object) this)) {
			callbackInfo.cancel();
		}
	}

	@Inject(at = @At("HEAD"), method = "remove", cancellable = true)
	public final void remove(Entity.RemovalReason removalReason, CallbackInfo callbackInfo) {
		// The public remove entry is guarded on its own as well as setRemoved, so a caller
		// reaching either one is stopped.
		if (Checker.isFinalEntity((Entity) (Object) this)) {
			callbackInfo.cancel();
		}
	}

	@Inject(at = @At("HEAD"), method = "isRemoved", cancellable = true)
	public final void isRemoved(CallbackInfoReturnable<Boolean> callbackInfo) {
		Entity entity = (Entity) (Object) this;
		// Final entities always read as not removed and death entities always as removed. Any
		// other entity gets its real flag, and a final entity whose setRemoved was cancelled above
		// reads as present here too.
		if (Checker.isFinalEntity(entity))
			callbackInfo.setReturnValue(false);
		else if (Checker.isDeathEntity(entity)) {
			callbackInfo.setReturnValue(true);
		}
	}

	@Inject(at = @At("HEAD"), method = "discard", cancellable = true)
	public final void discard(CallbackInfo callbackInfo) {
		// discard is stopped the same way as remove and setRemoved.
		if (Checker.isFinalEntity((Entity) (Object) this)) {
			callbackInfo.cancel();
		}
	}

	@Inject(at = @At("HEAD"), method = "kill", cancellable = true)
	public final void kill(CallbackInfo callbackInfo) {
		// kill is cancelled outright for final entities, while death entities still run it.
		if (Checker.isFinalEntity((Entity) (Object) this)) {
			callbackInfo.cancel();
		}
	}

	@Inject(at = @At("HEAD"), method = "isInvulnerableTo", cancellable = true)
	public final void isInvulnerableTo(DamageSource damageSource, CallbackInfoReturnable<Boolean> callbackInfo) {
		Entity entity = (Entity) (Object) this;
		// Final entities claim immunity to every damage source and death entities to none; any
		// other entity keeps the vanilla answer for the given source.
		if (Checker.isFinalEntity(entity))
			callbackInfo.setReturnValue(true);
		else if (Checker.isDeathEntity(entity)) {
			callbackInfo.setReturnValue(false);
		}
	}

	@Inject(at = @At("HEAD"), method = "isInvulnerable", cancellable = true)
	public final void isInvulnerable(CallbackInfoReturnable<Boolean> callbackInfo) {
		Entity entity = (Entity) (Object) this;
		// Gives the same answers as isInvulnerableTo for the flag that takes no source, so the two
		// checks agree.
		if (Checker.isFinalEntity(entity))
			callbackInfo.setReturnValue(true);
		else if (Checker.isDeathEntity(entity)) {
			callbackInfo.setReturnValue(false);
		}
	}

	@Inject(at = @At("HEAD"), method = "gameEvent(Lnet/minecraft/world/level/gameevent/GameEvent;)V", cancellable = true)
	public final void gameEvent(GameEvent gameEvent, CallbackInfo callbackInfo) {
		// Only the two events held in GameEvent.f_223707_ and GameEvent.f_223706_ are suppressed,
		// and only when this entity is final; every other event still fires.
		if (Checker.isFinalEntity((Entity) (Object) this)
				&& (gameEvent == GameEvent.f_223707_ || gameEvent == GameEvent.f_223706_)) {
			callbackInfo.cancel();
		}
	}

	@Inject(at = @At("HEAD"), method = "gameEvent(Lnet/minecraft/world/level/gameevent/GameEvent;Lnet/minecraft/world/entity/Entity;)V", cancellable = true)
	public final void gameEvent(GameEvent gameEvent, Entity entity, CallbackInfo callbackInfo) {
		// Unlike the overload above, this tests the entity argument rather than this entity. The
		// two events are dropped whenever a final entity is passed in, whichever entity emits
		// them.
		if (Checker.isFinalEntity(entity)
				&& (gameEvent == GameEvent.f_223707_ || gameEvent == GameEvent.f_223706_)) {
			callbackInfo.cancel();
		}
	}

	@Inject(at = @At("HEAD"), method = "awardKillScore", cancellable = true)
	public final void awardKillScore(Entity entity, int score, DamageSource damageSource, CallbackInfo callbackInfo) {
		// Scoring is skipped when the entity passed in is final, no matter which entity would have
		// earned the score.
		if (Checker.isFinalEntity(entity)) {
			callbackInfo.cancel();
		}
	}

	@Inject(at = @At("HEAD"), method = "killedEntity", cancellable = true)
	public final void killedEntity(ServerLevel serverLevel, LivingEntity livingEntity, CallbackInfoReturnable<Boolean> callbackInfo) {
		// For a final victim, false is returned before any of the vanilla body runs.
		if (Checker.isFinalEntity(livingEntity)) {
			callbackInfo.setReturnValue(false);
		}
	}

	@Inject(at = @At("HEAD"), method = "setPose", cancellable = true)
	public final void setPose(Pose pose, CallbackInfo callbackInfo) {
		// Only Pose.DYING is refused; any other pose change on a final entity still goes through.
		if (Checker.isFinalEntity((Entity) (Object) this) && pose == Pose.DYING) {
			callbackInfo.cancel();
		}
	}

	@Inject(at = @At("HEAD"), method = "push(DDD)V", cancellable = true)
	public final void push(double x, double y, double z, CallbackInfo callbackInfo) {
		// The three-component push is dropped entirely for final entities, so it leaves their
		// velocity untouched.
		if (Checker.isFinalEntity((Entity) (Object) this)) {
			callbackInfo.cancel();
		}
	}

	/**
	 * Returns true if it's safe to modify the entity
	 */
	@Unique
	private boolean finalMod$checkMovementCall() {
		Entity entity = (Entity) (Object) this;
		// A final entity defers to Checker.checkMovementCall, which decides call by call. A death
		// entity is always refused and any other entity is allowed. For example, a plain entity
		// fails both checks, so isDeathEntity is false, the result is true and vanilla runs.
		if (Checker.isFinalEntity(entity)) {
			return Checker.checkMovementCall();
		} else
			return !Checker.isDeathEntity(entity);
	}

	@Inject(at = @At("HEAD"), method = "setDeltaMovement(Lnet/minecraft/world/phys/Vec3;)V", cancellable = true)
	public final void setDeltaMovement(Vec3 vec3, CallbackInfo callbackInfo) {
		// Every movement hook below follows this pattern: when finalMod$checkMovementCall answers
		// false, the vanilla body is skipped and position or velocity stays as it was.
		if (!finalMod$checkMovementCall()) {
			callbackInfo.cancel();
		}
	}

	@Inject(at = @At("HEAD"), method = "setDeltaMovement(DDD)V", cancellable = true)
	public final void setDeltaMovement(double x, double y, double z, CallbackInfo callbackInfo) {
		if (!finalMod$checkMovementCall()) {
			callbackInfo.cancel();
		}
	}

	@Inject(at = @At("HEAD"), method = "addDeltaMovement", cancellable = true)
	public final void addDeltaMovement(Vec3 vec3, CallbackInfo callbackInfo) {
		if (!finalMod$checkMovementCall()) {
			callbackInfo.cancel();
		}
	}

	@Inject(at = @At("HEAD"), method = "setPos(DDD)V", cancellable = true)
	public final void setPos(double x, double y, double z, CallbackInfo callbackInfo) {
		if (!finalMod$checkMovementCall()) {
			callbackInfo.cancel();
		}
	}

	@Inject(at = @At("HEAD"), method = "setPos(Lnet/minecraft/world/phys/Vec3;)V", cancellable = true)
	public final void setPos(Vec3 vec3, CallbackInfo callbackInfo) {
		if (!finalMod$checkMovementCall()) {
			callbackInfo.cancel();
		}
	}

	@Inject(at = @At("HEAD"), method = "setPosRaw", cancellable = true)
	public final void setPosRaw(double x, double y, double z, CallbackInfo callbackInfo) {
		// setPosRaw gets the same check as the setPos overloads, so a raw position write is
		// refused too.
		if (!finalMod$checkMovementCall()) {
			callbackInfo.cancel();
		}
	}

	@Inject(at = @At("HEAD"), method = "teleportTo(DDD)V", cancellable = true)
	public final void teleportTo(double x, double y, double z, CallbackInfo callbackInfo) {
		if (!finalMod$checkMovementCall()) {
			callbackInfo.cancel();
		}
	}

	@Inject(at = @At("HEAD"), method = "teleportTo(Lnet/minecraft/server/level/ServerLevel;DDDLjava/util/Set;FF)Z", cancellable = true)
	public final void teleportTo(ServerLevel serverLevel, double x, double y, double z, Set<RelativeMovement> relativeMovements, float yRot, float xRot, CallbackInfoReturnable<Boolean> callbackInfo) {
		// This overload returns a boolean, so refusing it hands false back to the caller instead
		// of only cancelling.
		if (!finalMod$checkMovementCall()) {
			callbackInfo.setReturnValue(false);
		}
	}

	/**
	 * remap = false makes Mixin look up this method and the canUpdate methods by their literal
	 * names instead of translating them through the game mappings. Death entities skip the
	 * added-to-world step, and final entities are not checked here.
	 */
	@Inject(at = @At("HEAD"), method = "onAddedToWorld", cancellable = true, remap = false)
	public final void onAddedToWorld(CallbackInfo callbackInfo) {
		if (Checker.isDeathEntity((Entity) (Object) this))
			callbackInfo.cancel();
	}

	@Inject(at = @At("HEAD"), method = "onRemovedFromWorld", cancellable = true, remap = false)
	public final void onRemovedFromWorld(CallbackInfo callbackInfo) {
		// For final entities the removed-from-world step is skipped, which matches the blocked
		// removal methods above.
		if (Checker.isFinalEntity((Entity) (Object) this))
			callbackInfo.cancel();
	}

	@Inject(at = @At("HEAD"), method = "canUpdate()Z", cancellable = true, remap = false)
	public final void canUpdate(CallbackInfoReturnable<Boolean> callbackInfo) {
		Entity entity = (Entity) (Object) this;
		// Final entities always report that they can update and death entities never do; other
		// entities keep their own flag.
		if (Checker.isFinalEntity(entity)) {
			callbackInfo.setReturnValue(true);
		} else if (Checker.isDeathEntity(entity)) {
			callbackInfo.setReturnValue(false);
		}
	}

	/**
	 * The argument is rewritten before the body stores it. canUpdate(false) on a final entity
	 * stores true, and canUpdate(true) on a death entity stores false, so the stored flag matches
	 * what the getter above reports.
	 */
	@ModifyVariable(at = @At("HEAD"), method = "canUpdate(Z)V", argsOnly = true, remap = false)
	public final boolean canUpdate(boolean value) {
		Entity entity = (Entity) (Object) this;
		if (Checker.isFinalEntity(entity)) {
			return true;
		} else if (Checker.isDeathEntity(entity)) {
			return false;
		} else {
			return value;
		}
	}

	@Inject(at = @At("HEAD"), method = "isSilent", cancellable = true)
	public final void isSilent(CallbackInfoReturnable<Boolean> callbackInfo) {
		Entity entity = (Entity) (Object) this;
		// Final entities are never silent and death entities are always silent. setSilent below
		// rewrites its argument the same way, so the stored flag agrees with this answer.
		if (Checker.isFinalEntity(entity)) {
			callbackInfo.setReturnValue(false);
		} else if (Checker.isDeathEntity(entity))
			callbackInfo.setReturnValue(true);
	}

	@ModifyVariable(at = @At("HEAD"), method = "setSilent", argsOnly = true)
	public final boolean setSilent(boolean value) {
		Entity entity = (Entity) (Object) this;
		if (Checker.isFinalEntity(entity)) {
			return false;
		} else if (Checker.isDeathEntity(entity)) {
			return true;
		} else {
			return value;
		}
	}

	@Inject(at = @At("HEAD"), method = "isInvisible", cancellable = true)
	public final void isInvisible(CallbackInfoReturnable<Boolean> callbackInfo) {
		Entity entity = (Entity) (Object) this;
		// Only death entities are affected: they read as invisible, also to any player in the
		// overload below. Final entities keep their real visibility.
		if (Checker.isDeathEntity(entity)) {
			callbackInfo.setReturnValue(true);
		}
	}

	@Inject(at = @At("HEAD"), method = "isInvisibleTo", cancellable = true)
	public final void isInvisibleTo(Player player, CallbackInfoReturnable<Boolean> callbackInfo) {
		Entity entity = (Entity) (Object) this;
		if (Checker.isDeathEntity(entity)) {
			callbackInfo.setReturnValue(true);
		}
	}

	@ModifyVariable(at = @At("HEAD"), method = "setInvisible", argsOnly = true)
	public final boolean setInvisible(boolean value) {
		Entity entity = (Entity) (Object) this;
		// setInvisible(false) on a death entity is turned into true; every other entity stores the
		// value it was given.
		if (Checker.isDeathEntity(entity)) {
			return true;
		} else {
			return value;
		}
	}

	@Inject(at = @At("HEAD"), method = "shouldBeSaved", cancellable = true)
	public final void shouldBeSaved(CallbackInfoReturnable<Boolean> callbackInfo) {
		Entity entity = (Entity) (Object) this;
		// Final entities are always saved with the world and death entities never are.
		if (Checker.isFinalEntity(entity)) {
			callbackInfo.setReturnValue(true);
		} else if (Checker.isDeathEntity(entity))
			callbackInfo.setReturnValue(false);
	}

	@Inject(at = @At("HEAD"), method = "shouldRender", cancellable = true)
	public final void shouldRender(double x, double y, double z, CallbackInfoReturnable<Boolean> callbackInfo) {
		Entity entity = (Entity) (Object) this;
		// Rendering is forced on for final entities at any camera position and off for death
		// entities.
		if (Checker.isFinalEntity(entity)) {
			callbackInfo.setReturnValue(true);
		} else if (Checker.isDeathEntity(entity))
			callbackInfo.setReturnValue(false);
	}

	@ModifyVariable(at = @At("HEAD"), method = "setTicksFrozen", argsOnly = true)
	public final int setTicksFrozen(int value) {
		Entity entity = (Entity) (Object) this;
		// setTicksFrozen(140) stores 0 on a final entity and Integer.MAX_VALUE on a death entity.
		// The getter below returns the same constants, so the stored and reported values match.
		if (Checker.isFinalEntity(entity)) {
			return 0;
		} else if (Checker.isDeathEntity(entity)) {
			return Integer.MAX_VALUE;
		} else {
			return value;
		}
	}

	@Inject(at = @At("HEAD"), method = "getTicksFrozen", cancellable = true)
	public final void getTicksFrozen(CallbackInfoReturnable<Integer> callbackInfo) {
		Entity entity = (Entity) (Object) this;
		if (Checker.isFinalEntity(entity)) {
			callbackInfo.setReturnValue(0);
		} else if (Checker.isDeathEntity(entity)) {
			callbackInfo.setReturnValue(Integer.MAX_VALUE);
		}
	}

	@ModifyVariable(at = @At("HEAD"), method = "setRemainingFireTicks", argsOnly = true)
	public final int setRemainingFireTicks(int value) {
		Entity entity = (Entity) (Object) this;
		if (Checker.isFinalEntity(entity)) {
			// A final entity gets Integer.MIN_VALUE fire ticks, so a request such as
			// setRemainingFireTicks(100) still stores that minimum; a death entity gets
			// Integer.MAX_VALUE. The getter below reports the same constants.
			return Integer.MIN_VALUE;
		} else if (Checker.isDeathEntity(entity)) {
			return Integer.MAX_VALUE;
		} else {
			return value;
		}
	}

	@Inject(at = @At("HEAD"), method = "getRemainingFireTicks", cancellable = true)
	public final void getRemainingFireTicks(CallbackInfoReturnable<Integer> callbackInfo) {
		Entity entity = (Entity) (Object) this;
		if (Checker.isFinalEntity(entity)) {
			callbackInfo.setReturnValue(Integer.MIN_VALUE);
		} else if (Checker.isDeathEntity(entity)) {
			callbackInfo.setReturnValue(Integer.MAX_VALUE);
		}
	}

	@Inject(at = @At("HEAD"), method = "isOnFire", cancellable = true)
	public final void isOnFire(CallbackInfoReturnable<Boolean> callbackInfo) {
		Entity entity = (Entity) (Object) this;
		// The fire flag is forced on its own, apart from the tick counts: false for final entities
		// and true for death entities.
		if (Checker.isFinalEntity(entity)) {
			callbackInfo.setReturnValue(false);
		} else if (Checker.isDeathEntity(entity)) {
			callbackInfo.setReturnValue(true);
		}
	}

	@Inject(at = @At("HEAD"), method = "getFireImmuneTicks", cancellable = true)
	public final void getFireImmuneTicks(CallbackInfoReturnable<Integer> callbackInfo) {
		Entity entity = (Entity) (Object) this;
		// Final entities report the largest possible fire-immune time, and fireImmune below
		// answers true. Death entities report 0 and false.
		if (Checker.isFinalEntity(entity)) {
			callbackInfo.setReturnValue(Integer.MAX_VALUE);
		} else if (Checker.isDeathEntity(entity)) {
			callbackInfo.setReturnValue(0);
		}
	}

	@Inject(at = @At("HEAD"), method = "fireImmune", cancellable = true)
	public final void fireImmune(CallbackInfoReturnable<Boolean> callbackInfo) {
		Entity entity = (Entity) (Object) this;
		if (Checker.isFinalEntity(entity)) {
			callbackInfo.setReturnValue(true);
		} else if (Checker.isDeathEntity(entity)) {
			callbackInfo.setReturnValue(false);
		}
	}

	@Redirect(
			at = @At(value = "INVOKE",
					target = "Lnet/minecraft/world/level/Level;getBlockStatesIfLoaded(Lnet/minecraft/world/phys/AABB;)Ljava/util/stream/Stream;"
			),
			method = "move"
	)
	private Stream<BlockState> getBlockStatesIfLoaded(Level instance, AABB aABB) {
		Entity entity = (Entity) (Object) this;
		// The redirect replaces only this one call inside move. A final entity gets an empty
		// stream, so whatever move works out from the block states in the box finds none. Other
		// entities have m_46847_ called on the original level with the same box.
		if (Checker.isFinalEntity(entity))
			return Stream.empty();
		return instance.m_46847_(aABB);
	}

	@Inject(at = @At("HEAD"), method = "ignoreExplosion", cancellable = true)
	private void ignoreExplosion(CallbackInfoReturnable<Boolean> callbackInfo) {
		// Only final entities are changed; for every other entity the vanilla answer stands.
		if (Checker.isFinalEntity((Entity) (Object) this)) {
			callbackInfo.setReturnValue(true);
		}
	}

}
