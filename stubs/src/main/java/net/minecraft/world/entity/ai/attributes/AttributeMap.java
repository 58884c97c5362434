// Stand-in for Minecraft's net.minecraft.world.entity.ai.attributes.AttributeMap (plain, for the finalmod tests).
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

public class AttributeMap {
    protected final Map<Attribute, AttributeInstance> f_22139_ = new HashMap<>();
    protected final AttributeSupplier f_22141_;
    public final Set<AttributeInstance> dirtyAttributes = new LinkedHashSet<>();

    public AttributeMap(AttributeSupplier supplier) {
        this.f_22141_ = supplier;
    }

    @Nullable
    public AttributeInstance m_22146_(Attribute attribute) {
        return f_22139_.computeIfAbsent(attribute, a -> f_22141_.createInstance(this::m_22157_, a));
    }

    public boolean hasAttribute(Attribute attribute) {
        return f_22139_.get(attribute) != null || f_22141_.hasAttribute(attribute);
    }

    // Attributes the entity has no instance for yet read from the supplier.
    public double m_22181_(Attribute attribute) {
        AttributeInstance instance = f_22139_.get(attribute);
        return instance != null ? instance.m_22135_() : f_22141_.getValue(attribute);
    }

    /**
     * Every changed instance is marked dirty here, whereas Minecraft's map records only attributes
     * flagged for client sync.
     */
    protected void m_22157_(AttributeInstance instance) {
        dirtyAttributes.add(instance);
    }
}
