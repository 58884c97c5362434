// Stand-in for Minecraft's net.minecraft.world.damagesource.DamageSource (plain, for the finalmod tests).
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final String msgId;
    @Nullable
    private final Entity directEntity;
    @Nullable
    private final Entity causingEntity;
    /**
     * A plain settable flag in this stub; in Minecraft, bypassing invulnerability comes from the
     * damage type's tags.
     */
    public boolean bypassInvulnerability;

    public DamageSource(String msgId, @Nullable Entity directEntity, @Nullable Entity causingEntity) {
        this.msgId = msgId;
        this.directEntity = directEntity;
        this.causingEntity = causingEntity;
    }

    public String getMsgId() {
        return msgId;
    }

    @Nullable
    public Entity getDirectEntity() {
        return directEntity;
    }

    @Nullable
    public Entity m_7639_() {
        return causingEntity;
    }

    @Override
    public String toString() {
        return "DamageSource (" + msgId + ")";
    }
}
