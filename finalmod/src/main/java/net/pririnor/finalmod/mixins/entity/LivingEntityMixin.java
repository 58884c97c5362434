/*
 * Extends the same final and death split to living entities. Final entities cannot be hurt, killed
 * or made to drop loot, report full health and drop their attacker records, while death entities
 * read zero health and are not alive. LivingEntity's constructor builds a FinalAttributeMap in
 * place of the plain map, and getAttributeValue adjusts values only when the map is some other
 * type. Every hook runs at method head except the attribute hook, which runs at return so it can
 * read the vanilla value before replacing it.
 */
package net.pririnor.finalmod.mixins.entity;

import javax.annotation.Nullable;

import net.pririnor.finalmod.mc.FinalAttributeMap;
import net.pririnor.finalmod.utils.entities.Checker;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LivingEntity.class)
public abstract class LivingEntityMixin {

	/**
	 * Shadowed field, set to null by setLastHurtByMob for final entities.
	 */
	@Shadow
	@Nullable
	public LivingEntity f_20949_;

	/**
	 * Shadowed counter, reset to 0 together with f_20949_.
	 */
	@Shadow
	public int f_20950_;

	/**
	 * Shadowed attribute map; getAttributeValue checks its type to decide whether to adjust
	 * values.
	 */
	@Shadow
	@Final
	public AttributeMap f_20943_;

	/**
	 * Shadowed method whose value getHealth reports as the health of a final entity.
	 */
	@Shadow
	public abstract float m_21233_();

	@Inject(at = @At("HEAD"), method = "remove", cancellable = true)
	public final void remove(Entity.RemovalReason removalReason, CallbackInfo callbackInfo) {
		// An injection into Entity.remove does not run inside this class's own remove, so the same
		// guard is repeated here.
		if (Checker.isFinalEntity((Entity) (Object) this)) {
			callbackInfo.cancel();
		}
	}

	@Inject(at = @At("HEAD"), method = "actuallyHurt", cancellable = true)
	public final void actuallyHurt(DamageSource damageSource, float amount, CallbackInfo callbackInfo) {
		// Both actuallyHurt and hurt are stopped for final entities; hurt also returns false, so
		// callers see the damage as not applied.
		if (Checker.isFinalEntity((Entity) (Object) this)) {
			callbackInfo.cancel();
		}
	}

	@Inject(at = @At("HEAD"), method = "hurt", cancellable = true)
	public final void hurt(DamageSource damageSource, float amount, CallbackInfoReturnable<Boolean> callbackInfo) {
		if (Checker.isFinalEntity((Entity) (Object) this)) {
			callbackInfo.setReturnValue(false);
		}
	}

	@Inject(at = @At("HEAD"), method = "kill", cancellable = true)
	public final void kill(CallbackInfo callbackInfo) {
		if (Checker.isFinalEntity((Entity) (Object) this)) {
			callbackInfo.cancel();
		}
	}

	@Inject(at = @At("HEAD"), method = "die", cancellable = true)
	public final void die(DamageSource damageSource, CallbackInfo callbackInfo) {
		// die is skipped for final entities, so none of its body runs for them.
		if (Checker.isFinalEntity((Entity) (Object) this)) {
			callbackInfo.cancel();
		}
	}

	@ModifyVariable(at = @At("HEAD"), method = "setHealth", argsOnly = true)
	public final float setHealth(float value) {
		Entity entity = (Entity) (Object) this;
		// The argument is replaced before the body stores it: setHealth(5.0f) becomes positive
		// infinity on a final entity and negative infinity on a death entity. The getter below
		// reports m_21233_ or 0 instead of these stored values.
		if (Checker.isFinalEntity(entity)) {
			return Float.POSITIVE_INFINITY;
		} else if (Checker.isDeathEntity(entity)) {
			return Float.NEGATIVE_INFINITY;
		} else {
			return value;
		}
	}

	@Inject(at = @At("HEAD"), method = "getHealth", cancellable = true)
	public final void getHealth(CallbackInfoReturnable<Float> cir) {
		Entity entity = (Entity) (Object) this;
		if (Checker.isFinalEntity(entity)) {
			cir.setReturnValue(m_21233_());
		} else if (Checker.isDeathEntity(entity)) {
			cir.setReturnValue(0.0f);
		}
	}

	@Inject(at = @At("HEAD"), method = "isAlive", cancellable = true)
	public final void isAlive(CallbackInfoReturnable<Boolean> cir) {
		Entity entity = (Entity) (Object) this;
		// isAlive and isDeadOrDying give opposite answers for each group, so the two never
		// disagree for a final or death entity.
		if (Checker.isFinalEntity(entity)) {
			cir.setReturnValue(true);
		} else if (Checker.isDeathEntity(entity)) {
			cir.setReturnValue(false);
		}
	}

	@Inject(at = @At("HEAD"), method = "isDeadOrDying", cancellable = true)
	public final void isDeadOrDying(CallbackInfoReturnable<Boolean> cir) {
		Entity entity = (Entity) (Object) this;
		if (Checker.isFinalEntity(entity)) {
			cir.setReturnValue(false);
		} else if (Checker.isDeathEntity(entity)) {
			cir.setReturnValue(true);
		}
	}

	@Inject(at = @At("HEAD"), method = "hurtCurrentlyUsedShield", cancellable = true)
	public final void hurtCurrentlyUsedShield(float amount, CallbackInfo callbackInfo) {
		// Shield and armor damage are skipped for final entities.
		if (Checker.isFinalEntity((Entity) (Object) this)) {
			callbackInfo.cancel();
		}
	}

	@Inject(at = @At("HEAD"), method = "hurtArmor", cancellable = true)
	public final void hurtArmor(DamageSource damageSource, float amount, CallbackInfo callbackInfo) {
		if (Checker.isFinalEntity((Entity) (Object) this)) {
			callbackInfo.cancel();
		}
	}

	@Inject(at = @At("HEAD"), method = "setLastHurtByMob", cancellable = true)
	public final void setLastHurtByMob(LivingEntity livingEntity, CallbackInfo callbackInfo) {
		// The stored attacker and its counter are cleared before cancelling, so a final entity
		// forgets any earlier attacker as well as ignoring the new one.
		if (Checker.isFinalEntity((Entity) (Object) this)) {
			f_20949_ = null;
			f_20950_ = 0;
			callbackInfo.cancel();
		}
	}

	@Inject(at = @At("HEAD"), method = "getKillCredit", cancellable = true)
	public final void getKillCredit(CallbackInfoReturnable<LivingEntity> callbackInfo) {
		// Final entities report no killer, and the two sound getters below report no death or hurt
		// sound.
		if (Checker.isFinalEntity((Entity) (Object) this)) {
			callbackInfo.setReturnValue(null);
		}
	}

	@Inject(at = @At("HEAD"), method = "getDeathSound", cancellable = true)
	public final void getDeathSound(CallbackInfoReturnable<SoundEvent> callbackInfo) {
		if (Checker.isFinalEntity((Entity) (Object) this)) {
			callbackInfo.setReturnValue(null);
		}
	}

	@Inject(at = @At("HEAD"), method = "getHurtSound", cancellable = true)
	public final void getHurtSound(CallbackInfoReturnable<SoundEvent> callbackInfo) {
		if (Checker.isFinalEntity((Entity) (Object) this)) {
			callbackInfo.setReturnValue(null);
		}
	}

	@Inject(at = @At("HEAD"), method = "playHurtSound", cancellable = true)
	public final void playHurtSound(DamageSource damageSource, CallbackInfo callbackInfo) {
		if (Checker.isFinalEntity((Entity) (Object) this)) {
			callbackInfo.cancel();
		}
	}

	@Inject(at = @At("HEAD"), method = "dropAllDeathLoot", cancellable = true)
	public final void dropAllDeathLoot(DamageSource damageSource, CallbackInfo callbackInfo) {
		// Death loot and the wither rose step are both skipped for final entities.
		if (Checker.isFinalEntity((Entity) (Object) this)) {
			callbackInfo.cancel();
		}
	}

	@Inject(at = @At("HEAD"), method = "createWitherRose", cancellable = true)
	public final void createWitherRose(LivingEntity livingEntity, CallbackInfo callbackInfo) {
		if (Checker.isFinalEntity((Entity) (Object) this)) {
			callbackInfo.cancel();
		}
	}


	/**
	 * Replaces the AttributeMap construction inside the constructor and hands the same supplier to
	 * a FinalAttributeMap bound to this entity. After this constructor runs, f_20943_ holds a
	 * FinalAttributeMap.
	 */
	@Redirect(
			at = @At(value = "NEW", target = "net/minecraft/world/entity/ai/attributes/AttributeMap"), method = "<init>"
	)
	private AttributeMap attributeMap(AttributeSupplier supplier) {
		return new FinalAttributeMap((LivingEntity) (Object) this, supplier);
	}

	@Inject(at = @At("RETURN"), method = "getAttributeValue(Lnet/minecraft/world/entity/ai/attributes/Attribute;)D", cancellable = true)
	public void getAttributeValue(Attribute attribute, CallbackInfoReturnable<Double> callbackInfo) {
		// Returns early when the map is a FinalAttributeMap, so the adjustment below only touches
		// entities whose map is some other AttributeMap type. At RETURN, getReturnValueD gives the
		// computed double, and getFinalValue or getKilledValue maps it to the reported value. The
		// final check comes before the death check.
		if (f_20943_ instanceof FinalAttributeMap) {
			return;
		}
		if (Checker.isFinalEntity((Entity) (Object) this)) {
			callbackInfo.setReturnValue(FinalAttributeMap.getFinalValue(attribute, callbackInfo.getReturnValueD()));
		} else if (Checker.isDeathEntity((Entity) (Object) this)) {
			callbackInfo.setReturnValue(FinalAttributeMap.getKilledValue(attribute, callbackInfo.getReturnValueD()));
		}
	}
}
