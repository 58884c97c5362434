// Stand-in for Minecraft's net.minecraft.world.entity.ai.attributes.AttributeInstance (plain, for the finalmod tests).
package net.minecraft.world.entity.ai.attributes;

import java.util.function.Consumer;

/**
 * Only a base value is held here, whereas Minecraft's AttributeInstance also applies its modifiers
 * when it works out the value.
 */
public class AttributeInstance {
    private final Attribute attribute;
    private final Consumer<AttributeInstance> onDirty;
    private double baseValue;

    public AttributeInstance(Attribute attribute, Consumer<AttributeInstance> onDirty) {
        this.attribute = attribute;
        this.onDirty = onDirty;
        this.baseValue = attribute.getDefaultValue();
    }

    public Attribute m_22099_() {
        return attribute;
    }

    public double getBaseValue() {
        return baseValue;
    }

    public void m_22100_(double value) {
        if (value != this.baseValue) {
            this.baseValue = value;
            onDirty.accept(this);
        }
    }

    public double m_22135_() {
        return baseValue;
    }

    public void m_22102_(AttributeInstance other) {
        this.baseValue = other.baseValue;
        onDirty.accept(this);
    }
}
