// Stand-in for Minecraft's net.minecraft.world.entity.player.Player (plain, for the finalmod tests).
package net.minecraft.world.entity.player;

import java.util.Arrays;

import javax.annotation.Nullable;

import com.mojang.authlib.GameProfile;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.AttackEntityEvent;

public abstract class Player extends LivingEntity {
    private final GameProfile gameProfile;
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    private final FoodData foodData = new FoodData();
    public int f_36078_;
    public float f_36080_;
    public int totalExperience;

    public Player(Level level, BlockPos pos, float yRot, GameProfile profile) {
        super(EntityType.PLAYER, level);
        this.gameProfile = profile;
        if (profile.getId() != null) {
            setUUID(profile.getId());
        }
        moveTo(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D);
        m_146922_(yRot);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return LivingEntity.createLivingAttributes()
                .m_22268_(Attributes.f_22281_, 1.0D)
                .m_22268_(Attributes.f_22279_, 0.1D)
                .add(Attributes.ATTACK_SPEED)
                .add(Attributes.LUCK)
                .add(ForgeMod.BLOCK_REACH.get())
                .add(ForgeMod.ENTITY_REACH.get());
    }

    public GameProfile getGameProfile() {
        return gameProfile;
    }

    public Inventory m_150109_() {
        return inventory;
    }

    public Abilities m_150110_() {
        return abilities;
    }

    public FoodData m_36324_() {
        return foodData;
    }

    public boolean m_7500_() {
        return abilities.instabuild;
    }

    @Override
    public boolean isAlwaysTicking() {
        return true;
    }

    @Override
    public float getEyeHeight() {
        return 1.62F;
    }

    @Override
    public Component m_7755_() {
        return Component.m_237113_(gameProfile.getName());
    }

    @Override
    public Component m_5446_() {
        return m_7755_();
    }

    @Override
    public SoundSource m_5720_() {
        return SoundSource.PLAYERS;
    }

    @Override
    public boolean m_6673_(DamageSource source) {
        // The game's player also checks the drowning, fall, fire and freeze damage game rules
        // here; this stub does not check them.
        return super.m_6673_(source) || abilities.f_35934_ && !source.bypassInvulnerability;
    }

    @Override
    public void m_8107_() {
        m_21203_();
        super.m_8107_();
        // Picks up what it touches, as the game's player does.
        if (!f_19853_.m_5776_()) {
            for (Entity touched : f_19853_.m_45933_(this, m_20191_().m_82377_(1.0D, 0.5D, 1.0D))) {
                touched.m_6123_(this);
            }
        }
    }

    // ---- equipment

    @Override
    public Iterable<ItemStack> m_6167_() {
        return Arrays.asList(m_21205_(), m_21206_());
    }

    @Override
    public Iterable<ItemStack> m_6168_() {
        return inventory.f_35975_;
    }

    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        if (slot == EquipmentSlot.MAINHAND) {
            return inventory.m_36056_();
        }
        if (slot == EquipmentSlot.OFFHAND) {
            return inventory.f_35976_.get(0);
        }
        return inventory.f_35975_.get(slot.getIndex());
    }

    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        if (slot == EquipmentSlot.MAINHAND) {
            inventory.f_35974_.set(inventory.f_35977_, stack);
        } else if (slot == EquipmentSlot.OFFHAND) {
            inventory.f_35976_.set(0, stack);
        } else {
            inventory.f_35975_.set(slot.getIndex(), stack);
        }
    }

    @Override
    public HumanoidArm m_5737_() {
        return HumanoidArm.RIGHT;
    }

    @Override
    protected void dropEquipment() {
        // The game only drops the inventory when the keepInventory rule is off; this stub always
        // drops it.
        inventory.m_36071_();
    }

    // ---- attacking

    // Hurts the target with the player's attack damage plus the held sword's damage.
    public void attack(Entity target) {
        if (MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(this, target))) {
            return;
        }
        // Unlike the game's attack, there is no cooldown scaling, critical hit, enchantment bonus,
        // knockback or sweep, and the sword's damage is added directly rather than through
        // attribute modifiers.
        float damage = (float) m_21133_(Attributes.f_22281_);
        if (m_21205_().m_41720_() instanceof SwordItem sword) {
            damage += sword.m_43299_();
        }
        target.m_6469_(m_269291_().m_269075_(this), damage);
    }

    public void m_36346_() {
        double dx = -Mth.m_14031_(m_146908_() * ((float) Math.PI / 180F));
        double dz = Mth.m_14089_(m_146908_() * ((float) Math.PI / 180F));
        if (f_19853_ instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(ParticleTypes.f_123766_, m_20185_() + dx, m_20227_(0.5D), m_20189_() + dz, 0, dx, 0.0D, dz, 0.0D);
        }
    }

    // ---- dropping

    @Nullable
    public ItemEntity m_36176_(ItemStack stack, boolean throwRandomly) {
        if (stack.m_41619_()) {
            return null;
        }
        // Unlike the game's drop, the spawned item gets no motion, whether random or forward, so
        // it stays where it spawns.
        ItemEntity item = new ItemEntity(f_19853_, m_20185_(), m_20188_() - 0.3D, m_20189_(), stack);
        item.m_32010_(40);
        if (!f_19853_.m_5776_()) {
            f_19853_.m_7967_(item);
        }
        return item;
    }
}
