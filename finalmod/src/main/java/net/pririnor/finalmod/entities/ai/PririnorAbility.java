/*
 * Base class for timed abilities of the Pririnor mob, driven by update(). A running ability, with
 * abilityTicks at 0 or more, calls the subclass tick() hook and ends once abilityTicks reaches
 * maxTicks. Otherwise update() counts the cooldown down and, when it hits zero, starts the ability
 * if canStart() allows. end() refills the full cooldown. Subclasses layer their effects on
 * start(), tick() and end(), and add a random roll to canStart().
 */
package net.pririnor.finalmod.entities.ai;

import net.pririnor.finalmod.FinalMod;
import net.pririnor.finalmod.entities.Pririnor;

public abstract class PririnorAbility {
    protected final Pririnor mob;

    /**
     * -1 means idle; otherwise it counts the ticks since start().
     */
    public int abilityTicks = -1;

    public final int maxTicks;

    public int currentCooldown;

    public final int cooldownTicks;

    /**
     *
     * @param maxTicks 技能释放执行的最长时间
     * @param cooldownTicks 技能释放冷却时间
     */
    public PririnorAbility(Pririnor entity, int maxTicks, int cooldownTicks) {
        this.mob = entity;
        this.maxTicks = maxTicks;
        this.cooldownTicks = cooldownTicks;
        // The first attempt comes earlier than later ones: with a cooldown of 150, integer
        // division gives 75, so the first start is tried once 75 updates have counted it to zero.
        currentCooldown = this.cooldownTicks / 2;
    }

    public void start() {
        abilityTicks = 0;
        mob.m_6710_(null);
        FinalMod.LOGGER.info("start pririnor ability: {}", this);
    }

    public void end() {
        abilityTicks = -1;
        currentCooldown = cooldownTicks;
    }

    protected void tick(){

    }

    protected boolean canStart() {
        // No ability can start while the mob reports any ability running.
        return !mob.hasRunningAbility();
    }

    public final void update() {
        if (abilityTicks >= 0) {
            tick();
            abilityTicks++;
            // With maxTicks 30, tick() runs for abilityTicks 0 to 29, and end() fires in the same
            // update that reaches 30; the decrement below then already takes one tick off the
            // refilled cooldown.
            if (abilityTicks >= maxTicks)
                end();
        }
        // While running, the cooldown is 0 and canStart() is false, so nothing restarts.
        if (currentCooldown > 0)
            currentCooldown--;
        else if (canStart())
            start();
    }

}
