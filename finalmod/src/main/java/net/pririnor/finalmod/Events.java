/*
 * Forge event handlers that give entities passing Checker.isFinalEntity their abilities and carry
 * out the final sword's effects. Each level tick sends every entity from Core.getEntities through
 * tickEntity, once per phase. Those entities are restored on every call, are added to
 * Checker.finalPlayers and swap their player class. Attack, knockback, damage and death events
 * aimed at them are cancelled. Their attacks and block clicks kill or break around the target, and
 * blocks broken this way go into the inventory. The remaining handlers colour tooltips and chat,
 * register commands, send the AllReturn flag at login and clear Pririnor.entities at server start.
 */
package net.pririnor.finalmod;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import net.pririnor.finalmod.agent.AllReturnTransformer;
import net.pririnor.finalmod.commands.FinalModCommand;
import net.pririnor.finalmod.entities.Pririnor;
import net.pririnor.finalmod.mc.entities.FinalLocalPlayer;
import net.pririnor.finalmod.mc.entities.FinalRemotePlayer;
import net.pririnor.finalmod.mc.entities.FinalServerPlayer;
import net.pririnor.finalmod.network.AllReturnPacket;
import net.pririnor.finalmod.network.NetworkHandler;
import net.pririnor.finalmod.renderers.FinalEntityRenderer;
import net.pririnor.finalmod.utils.ColorText;
import net.pririnor.finalmod.utils.Core;
import net.pririnor.finalmod.utils.Unsafe;
import net.pririnor.finalmod.utils.entities.Checker;
import net.pririnor.finalmod.utils.entities.EntityKiller;
import net.pririnor.finalmod.utils.entities.EntityRemover;
import net.minecraft.Util;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.player.RemotePlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.ClientChatReceivedEvent;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.client.event.RenderTooltipEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingKnockBackEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import org.jetbrains.annotations.Nullable;

public class Events {
    /**
     * Runs twice per level tick, once per phase. Death entities are handled first and return at
     * once, so nothing below touches an entity that is being killed.
     */
    private void tickEntity(Entity entity, TickEvent.Phase phase) {
        if (Checker.isDeathEntity(entity)) {
            EntityKiller.kill(entity, null, true);
            return;
        }
        // This block and the experience orb block run for every entity, not only final ones,
        // because they come before the isFinalEntity check. The item is moved onto the player and
        // passed to m_6123_ with that player.
        if (entity instanceof ItemEntity item) {
            @Nullable Player player = getNearestPlayer(entity);
            if (player != null) {
                item.m_32010_(0);
                EntityKiller.forceSetPos(item, player.f_19825_);
                item.m_266426_(player.f_19820_);
                item.m_6123_(player);
            }
        }
        // Orbs are discarded outright rather than collected, whenever any sword-holding player
        // exists in the level.
        if (entity instanceof ExperienceOrb experienceOrb) {
            @Nullable Player player = getNearestPlayer(entity);
            if (player != null) {
                EntityRemover.forceRemove(experienceOrb, Entity.RemovalReason.DISCARDED);
            }
        }

        // Everything past this line applies only to final entities.
        if (!Checker.isFinalEntity(entity)) {
            return;
        }
        if (entity instanceof Pririnor pririnor) {
            pririnor.tickEntity();
        }

        // These flags are written on every call, so changes other code makes between ticks last at
        // most one tick.
        entity.canUpdate = true;
        entity.f_19794_ = false;
        entity.m_20225_(false);

        if (entity instanceof LivingEntity living) {
            // 满血
            AttributeInstance maxHealth = living.m_21204_().m_22146_(Attributes.f_22276_);
            // The attribute can be absent, hence the null check. Its base becomes the larger of
            // m_21233_() and 20: a value of 10 becomes 20, while 40 stays 40.
            if (maxHealth != null) {
                maxHealth.m_22100_(Math.max(living.m_21233_(), 20));
            }
            living.m_21153_(Float.POSITIVE_INFINITY);

            // tickEntity runs in both phases, so the renderer is ticked only in START to keep it
            // to once per level tick.
            if (phase == TickEvent.Phase.START) {
                FinalEntityRenderer.tick(living);
            }
        }

        if (entity instanceof Player player) {
            // 可飞行
            player.m_150110_().f_35936_ = true;
            // 可建造
            player.m_150110_().f_35938_ = true;
            // 无敌
            player.m_150110_().f_35934_ = true;
            // 不掉经验
            player.f_36078_ = Integer.MAX_VALUE;
            player.f_36080_ = 0;
            // 无限饱食度
            player.m_36324_().m_38705_(Integer.MAX_VALUE);
            player.m_36324_().m_150378_(0);
            player.m_36324_().m_38717_(Float.POSITIVE_INFINITY);

            // 添加到列表
            Checker.finalPlayers.add(player.m_20149_());

            Core.keepFinalSword(player.m_150109_());

            // Uses an exact class match rather than instanceof, so a player already swapped to a
            // Final* class no longer matches and is replaced only once.
            if (entity.getClass() == LocalPlayer.class) {
                Unsafe.replaceClass(entity, FinalLocalPlayer.class);
            } else if (entity.getClass() == RemotePlayer.class) {
                Unsafe.replaceClass(entity, FinalRemotePlayer.class);
            } else if (entity.getClass() == ServerPlayer.class) {
                Unsafe.replaceClass(entity, FinalServerPlayer.class);
            }
        }

        // Only in END. If m_141937_() returns -64, an entity below Y -74 gets an upward push of 6
        // added to its motion, and both flags are set.
        if (phase == TickEvent.Phase.END) {
            if (entity.m_20186_() < entity.f_19853_.m_141937_() - 10) {
                entity.m_246865_(new Vec3(0, 6, 0));
                entity.f_19812_ = true;
                entity.f_19864_ = true;
            }
        }
        // 移除着火
        entity.m_7311_(Integer.MIN_VALUE);
        // The fire value is set to the lowest int each tick, not to zero.
        entity.f_19831_ = Integer.MIN_VALUE;
        // 解除冰冻
        entity.m_146917_(0);
    }

    /**
     * The -1 range passed to the vanilla nearest-player search means no distance limit. Players
     * for which m_5833_() is true are rejected, and a player qualifies only while some m_6167_()
     * slot holds FINAL_SWORD. Returns null when no player qualifies.
     */
    @Nullable
    private static Player getNearestPlayer(Entity entity) {
        return entity.f_19853_.m_5788_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), -1, player -> {
            if (player.m_5833_()) {
                return false;
            }
            for (ItemStack handSlot : player.m_6167_()) {
                if (handSlot.m_150930_(Registries.FINAL_SWORD.get())) {
                    return true;
                }
            }
            return false;
        });
    }

    /**
     * Every entity is visited in both phases; tickEntity itself splits work by phase.
     */
    @SubscribeEvent
    public void onLevelTick(TickEvent.LevelTickEvent event) {
        for (Entity entity : Core.getEntities(event.level)) {
            tickEntity(entity, event.phase);
        }
    }

    /**
     * Together with the knockback, damage and death handlers below, this stops each stage of harm
     * to a final entity independently, so any one of them is enough to block it.
     */
    @SubscribeEvent
    public void onLivingAttack(LivingAttackEvent event) {
        if (Checker.isFinalEntity(event.getEntity())) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public void onLivingKnockBack(LivingKnockBackEvent event) {
        if (Checker.isFinalEntity(event.getEntity())) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public void onLivingDamage(LivingDamageEvent event) {
        if (Checker.isFinalEntity(event.getEntity())) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public void onLivingDeath(LivingDeathEvent event) {
        if (Checker.isFinalEntity(event.getEntity())) {
            event.setCanceled(true);
        }
    }

    /**
     * Acts only when the attacker is final. Lightning spawns only on a server level and only for a
     * non-final target.
     */
    @SubscribeEvent
    public void onAttackEntity(final AttackEntityEvent event) {
        Player player = event.getEntity();
        Entity target = event.getTarget();

        if (Checker.isFinalEntity(player)) {
            if (target.f_19853_ instanceof ServerLevel serverLevel && !Checker.isFinalEntity(target)) {
                Registries.FINAL_LIGHTNING_BOLT.get()
                        .m_262496_(serverLevel, target.f_19826_, MobSpawnType.EVENT);
            }

            //横扫周围实体
            for (LivingEntity livingentity : player.m_9236_().m_45976_(LivingEntity.class, player.m_21120_(InteractionHand.MAIN_HAND).getSweepHitBox(player, target))) {
                // Skips the attacker, the main target, which is killed after the loop, as well as
                // allies and armor stands matching the flag.
                if (livingentity != player && livingentity != target && !player.m_7307_(livingentity) && !(livingentity instanceof ArmorStand armorStand && armorStand.m_31677_())) {
                    // Sweep victims use the two-argument kill with the player as killer, unlike
                    // the three-argument call in tickEntity.
                    EntityKiller.kill(livingentity, player);
                }
            }
            // The main target is killed even when it is final; only the lightning is skipped in
            // that case.
            EntityKiller.kill(target, player);
            player.m_36346_();
        }
    }

    @SubscribeEvent
    public void onRenderPlayer(RenderPlayerEvent.Pre event) {
        if (Checker.isFinalEntity(event.getEntity())) {
            FinalEntityRenderer.render(event);
        }
    }

    @SubscribeEvent
    public void onRenderTooltipColor(RenderTooltipEvent.Color event) {
        // Background alpha is 0xAA. The two border brightnesses swing in opposite directions
        // around 0.475, so when the start is 0.60 the end is 0.35. The hue swings with a longer
        // period (1000 against 800).
        if (event.getItemStack().m_150930_(Registries.FINAL_SWORD.get())) {
            event.setBackground(0xAA100010);

            float borderStart = (float) (0.475 + Math.sin(Util.m_137550_() / 800.0) * 0.125); // [0.35, 0.60]
            float borderEnd = (float) (0.475 + Math.sin(Util.m_137550_() / 800.0) * -0.125); // [0.60, 0.35]
            float hue = (float) (0.72f + Math.sin(Util.m_137550_() / 1000.0) * 0.08f); // [0.64, 0.80]
            // & binds tighter than |, so the RGB is masked to 24 bits before alpha 0x99 is set. At
            // sin = 0 both borders use hue 0.72 and brightness 0.475.
            event.setBorderStart(0x99000000 | Color.HSBtoRGB(hue, 1.0f, borderStart) & 0xFFFFFF);
            event.setBorderEnd(0x99000000 | Color.HSBtoRGB(hue, 1.0f, borderEnd) & 0xFFFFFF);
        }
    }

    @SubscribeEvent
    public void onRegisterCommands(RegisterCommandsEvent event) {
        FinalModCommand.register(event.getDispatcher());
    }

    @SubscribeEvent
    public void onClientChatReceived(ClientChatReceivedEvent event) {
        // The message is rebuilt from its plain string, so any existing styling is replaced by the
        // rainbow colouring.
        if (Checker.isFinalClientPlayer(event.getSender())) {
            event.setMessage(ColorText.rainbow(event.getMessage().getString(), 0.67f, 1));
        }
    }

    @SubscribeEvent
    public void onClientChatReceivedPlayer(ClientChatReceivedEvent.Player event) {
        if (Checker.isFinalClientPlayer(event.getSender())) {
            event.setMessage(ColorText.rainbow(event.getMessage().getString(), 0.67f, 1));
        }
    }

    @SubscribeEvent
    public void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        Player player = event.getEntity();
        // Sends the server's current allReturnEnabled value to each joining client so the client
        // matches it.
        if (player instanceof ServerPlayer serverPlayer) {
            NetworkHandler.sendToClient(serverPlayer, new AllReturnPacket(AllReturnTransformer.allReturnEnabled));
        }
    }

    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
        // Pririnor.entities is static, so it is cleared here to drop entries left by an earlier
        // server run in the same process.
        Pririnor.entities.clear();
    }

    @SubscribeEvent
    public void onPlayerLeftClickBlock(PlayerInteractEvent.LeftClickBlock event) {
        PlayerInteractEvent.LeftClickBlock.Action action = event.getAction();
        Player player = event.getEntity();

        // Only the START action is handled, so each click runs the break logic once.
        if (action == PlayerInteractEvent.LeftClickBlock.Action.START && Checker.isFinalEntity(player)) {
            BlockPos pos = event.getPos();
            ItemStack itemStack = event.getItemStack();
            Level level = event.getLevel();
            Direction face = event.getFace();

            if (level instanceof ServerLevel serverlevel) {
                boolean silkTouch = itemStack.m_150930_(Registries.FINAL_SWORD.get());
                // A radius of 1 gives a 3×3 plane when m_6144_() is true; otherwise 0 gives just
                // the clicked block.
                int radius = player.m_6144_() ? 1 : 0;

                if (face == null) {
                    breakBlock(serverlevel, pos, player, silkTouch);
                } else {
                    for (BlockPos breakPos : getBlocksInPlane(pos, face, radius)) {
                        breakBlock(serverlevel, breakPos, player, silkTouch);
                    }
                }
            }
            // Cancelled on both sides, including the client where nothing is broken here, so
            // vanilla mining does not also proceed.
            event.setCanceled(true);
        }
    }

    /**
     * The coordinate on the face's axis stays fixed and the other two range from +radius down to
     * -radius. With a Y face at (5, 64, 5) and radius 1 this gives nine positions, x and z from 6
     * to 4, all at y 64, in that order.
     */
    private List<BlockPos> getBlocksInPlane(BlockPos center, Direction face, int radius) {
        // Capacity is the exact count (2r+1)², which is 9 for r = 1.
        List<BlockPos> blocks = new ArrayList<>((2 * radius + 1) * (2 * radius + 1));
        Direction.Axis axis = face.m_122434_();

        // 根据面的方向确定平面的坐标轴
        int fixedCoord = center.m_123304_(axis);

        // 遍历平面上的所有方块
        for (int d1 = radius; d1 >= -radius; d1--) {
            for (int d2 = radius; d2 >= -radius; d2--) {
                int x, y, z;
                if (axis == Direction.Axis.X) {
                    // 面朝向X轴，变化Y和Z
                    x = fixedCoord;
                    y = center.m_123342_() + d1;
                    z = center.m_123343_() + d2;
                } else if (axis == Direction.Axis.Y) {
                    // 面朝向Y轴，变化X和Z
                    x = center.m_123341_() + d1;
                    y = fixedCoord;
                    z = center.m_123343_() + d2;
                } else {
                    // 面朝向Z轴，变化X和Y
                    x = center.m_123341_() + d1;
                    y = center.m_123342_() + d2;
                    z = fixedCoord;
                }
                blocks.add(new BlockPos(x, y, z));
            }
        }

        return blocks;
    }

    private static void breakBlock(ServerLevel serverLevel, BlockPos pos, Player player, boolean silkTouch) {
        BlockState blockstate = serverLevel.m_8055_(pos);
        Item item = blockstate.m_60734_().m_5456_();
        // The block entity is looked up only when the state reports having one; otherwise null
        // goes through m_287289_, the same call used for the player.
        BlockEntity blockentity = blockstate.m_155947_() ? serverLevel.m_7702_(pos) : null;
        LootParams.Builder lootParamsBuilder = (new LootParams.Builder(serverLevel))
                .m_287286_(LootContextParams.f_81460_, Vec3.m_82512_(pos))
                .m_287286_(LootContextParams.f_81463_, ItemStack.f_41583_)
                .m_287289_(LootContextParams.f_81462_, blockentity)
                .m_287289_(LootContextParams.f_81455_, player);
        // Runs before the drops are computed and before the block is removed.
        blockstate.m_222967_(serverLevel, pos, ItemStack.f_41583_, true);
        List<ItemStack> drops = blockstate.m_287290_(lootParamsBuilder);
        // Reads as (no drop matches the block's item && silkTouch) || no drops at all. Stone mined
        // with the sword that drops only cobblestone gives a stone item plus the cobblestone.
        if (drops.stream().noneMatch(itemstack -> itemstack.m_150930_(item)) && silkTouch || drops.isEmpty()) {
            Core.giveItemStack(player, item.m_7968_());
        }
        drops.forEach(itemstack -> Core.giveItemStack(player, itemstack));
        // Drops have already gone to the player, so the false argument keeps the removal itself
        // from adding anything further.
        serverLevel.m_46953_(pos, false, player);
    }
}
