/*
 * An AttributeMap bound to one entity, mob, that rewrites attribute values according to Checker.
 * getFinalValue boosts values for entities that isFinalEntity accepts, and getKilledValue zeroes
 * them for entities that isDeathEntity accepts; the final check is tested first. Instances created
 * through m_22146_ are FinalAttributeInstance objects that filter on every read. m_22181_ filters
 * only values that do not come from such an instance, so no value is filtered twice.
 */
package net.pririnor.finalmod.mc;

import java.util.function.Consumer;

import net.pririnor.finalmod.utils.entities.Checker;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.common.ForgeMod;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FinalAttributeMap extends AttributeMap {
    public LivingEntity mob;

    public FinalAttributeMap(LivingEntity mob, AttributeSupplier defaultValues) {
        super(defaultValues);
        this.mob = mob;
    }

    /**
     * Seven attributes change and the rest pass through: f_22276_ and both Forge reach attributes
     * get a floor of 20 (10 becomes 20, 30 stays 30), f_22279_ and f_22280_ are tripled, f_22288_
     * is doubled, and f_22278_ is fixed at 1.
     */
    public static double getFinalValue(Attribute attribute, double original) {
        if (attribute == Attributes.f_22276_) {
            return Math.max(20.0, original);
        } else if (attribute == Attributes.f_22279_) {
            return original * 3;
        } else if (attribute == Attributes.f_22280_) {
            return original * 3;
        } else if (attribute == Attributes.f_22288_) {
            return original * 2;
        } else if (attribute == Attributes.f_22278_) {
            return 1;
        } else if (attribute == ForgeMod.BLOCK_REACH.get()) {
            return Math.max(20.0, original);
        } else if (attribute == ForgeMod.ENTITY_REACH.get()) {
            return Math.max(20.0, original);
        }
        return original;
    }

    /**
     * Zeroes the same seven attributes that getFinalValue changes and returns any other value
     * unchanged.
     */
    public static double getKilledValue(Attribute attribute, double original) {
        if (attribute == Attributes.f_22276_) {
            return 0;
        } else if (attribute == Attributes.f_22279_) {
            return 0;
        } else if (attribute == Attributes.f_22280_) {
            return 0;
        } else if (attribute == Attributes.f_22288_) {
            return 0;
        } else if (attribute == Attributes.f_22278_) {
            return 0;
        } else if (attribute == ForgeMod.BLOCK_REACH.get()) {
            return 0;
        } else if (attribute == ForgeMod.ENTITY_REACH.get()) {
            return 0;
        }
        return original;
    }

    @Override
    public double m_22181_(@NotNull Attribute attribute) {
        double value = super.m_22181_(attribute);
        // An existing instance is a FinalAttributeInstance, whose getter has already filtered the
        // value; only the supplier's default is filtered here.
        if (this.f_22139_.get(attribute) instanceof FinalAttributeInstance) {
            // Filtering twice would compound: a f_22279_ value of 0.1 would read 0.9 instead of
            // 0.3.
            return value;
        }
        if (Checker.isFinalEntity(mob)) {
            return getFinalValue(attribute, value);
        } else if (Checker.isDeathEntity(mob)) {
            return getKilledValue(attribute, value);
        }
        return value;
    }

    @Override
    public @Nullable AttributeInstance m_22146_(@NotNull Attribute attribute) {
        // computeIfAbsent stores nothing when the creator returns null, so an attribute with no
        // default in the supplier yields null and leaves f_22139_ unchanged.
        return this.f_22139_.computeIfAbsent(attribute, this::createModifiableNonNull);
    }

    // Copies the default instance into a FinalAttributeInstance so value lookups go through the overrides
    private AttributeInstance createModifiableNonNull(Attribute attribute) {
        AttributeInstance defaultInstance = this.f_22141_.f_22241_.get(attribute);
        if (defaultInstance == null) {
            return null;
        } else {
            AttributeInstance instance = new FinalAttributeInstance(attribute, this::m_22157_);
            instance.m_22102_(defaultInstance);
            return instance;
        }
    }

    /**
     * As an inner class it reads the enclosing map's mob on every call, so a change in Checker's
     * verdict shows up on the next read without rebuilding the instance.
     */
    public class FinalAttributeInstance extends AttributeInstance {
        public FinalAttributeInstance(Attribute pAttribute, Consumer<AttributeInstance> pOnDirty) {
            super(pAttribute, pOnDirty);
        }

        @Override
        public double m_22135_() {
            double value = super.m_22135_();
            if (Checker.isFinalEntity(mob)) {
                return getFinalValue(this.m_22099_(), value);
            } else if (Checker.isDeathEntity(mob)) {
                return getKilledValue(this.m_22099_(), value);
            }
            return value;
        }
    }
}
