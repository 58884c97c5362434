// Stand-in for Minecraft's net.minecraft.world.entity.ai.attributes.AttributeSupplier (plain, for the finalmod tests).
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import javax.annotation.Nullable;

public class AttributeSupplier {
    public final Map<Attribute, AttributeInstance> f_22241_;

    public AttributeSupplier(Map<Attribute, AttributeInstance> instances) {
        this.f_22241_ = Map.copyOf(instances);
    }

    public static Builder builder() {
        return new Builder();
    }

    public boolean hasAttribute(Attribute attribute) {
        return f_22241_.containsKey(attribute);
    }

    public double getValue(Attribute attribute) {
        AttributeInstance instance = f_22241_.get(attribute);
        // An attribute the supplier lacks gives its default value here, unlike Minecraft, which
        // throws an IllegalArgumentException.
        return instance != null ? instance.m_22135_() : attribute.getDefaultValue();
    }

    @Nullable
    public AttributeInstance createInstance(Consumer<AttributeInstance> onDirty, Attribute attribute) {
        AttributeInstance base = f_22241_.get(attribute);
        if (base == null) {
            return null;
        }
        AttributeInstance instance = new AttributeInstance(attribute, onDirty);
        instance.m_22102_(base);
        return instance;
    }

    public static class Builder {
        private final Map<Attribute, AttributeInstance> instances = new HashMap<>();

        public Builder add(Attribute attribute) {
            instances.put(attribute, new AttributeInstance(attribute, instance -> { }));
            return this;
        }

        public Builder m_22268_(Attribute attribute, double value) {
            // The no-op callback lets these instances be changed at any time, whereas Minecraft's
            // builder gives them a callback that throws UnsupportedOperationException on a change
            // once it has built.
            AttributeInstance instance = new AttributeInstance(attribute, i -> { });
            instance.m_22100_(value);
            instances.put(attribute, instance);
            return this;
        }

        public AttributeSupplier m_22265_() {
            return new AttributeSupplier(instances);
        }
    }
}
