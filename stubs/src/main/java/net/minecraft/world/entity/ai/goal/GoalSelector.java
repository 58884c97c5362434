// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.GoalSelector (plain, for the finalmod tests).
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class GoalSelector {
    public final List<Entry> entries = new ArrayList<>();

    /**
     * Entries are re-sorted by priority with a stable sort, so ties keep insertion order;
     * Minecraft's selector keeps goals in a linked set in insertion order and does not sort.
     */
    public void m_25352_(int priority, Goal goal) {
        entries.add(new Entry(priority, goal));
        entries.sort(Comparator.comparingInt(e -> e.priority));
    }

    public void removeGoal(Goal goal) {
        entries.removeIf(entry -> {
            if (entry.goal == goal && entry.running) {
                entry.stop();
            }
            return entry.goal == goal;
        });
    }

    public List<Goal> getRunningGoals() {
        List<Goal> running = new ArrayList<>();
        for (Entry entry : entries) {
            if (entry.running) {
                running.add(entry.goal);
            }
        }
        return running;
    }

    // Stops goals that may not go on, starts usable ones (a running goal with a better priority
    // keeps its flags), then ticks the running goals.
    public void tick() {
        for (Entry entry : new ArrayList<>(entries)) {
            if (entry.running && !entry.goal.canContinueToUse()) {
                entry.stop();
            }
        }
        for (Entry entry : new ArrayList<>(entries)) {
            if (entry.running || blockedByBetter(entry) || !entry.goal.m_8036_()) {
                continue;
            }
            for (Entry other : entries) {
                if (other != entry && other.running && other.priority > entry.priority && overlaps(other, entry)) {
                    other.stop();
                }
            }
            entry.running = true;
            entry.goal.m_8056_();
        }
        for (Entry entry : new ArrayList<>(entries)) {
            if (entry.running) {
                entry.goal.m_8037_();
            }
        }
    }

    /**
     * Flags cannot be disabled and every goal counts as interruptible here, whereas Minecraft also
     * skips goals with disabled flags and replaces only interruptible ones.
     */
    private boolean blockedByBetter(Entry entry) {
        for (Entry other : entries) {
            if (other != entry && other.running && other.priority <= entry.priority && overlaps(other, entry)) {
                return true;
            }
        }
        return false;
    }

    private static boolean overlaps(Entry a, Entry b) {
        for (Goal.Flag flag : a.goal.getFlags()) {
            if (b.goal.getFlags().contains(flag)) {
                return true;
            }
        }
        return false;
    }

    public static class Entry {
        public final int priority;
        public final Goal goal;
        public boolean running;

        Entry(int priority, Goal goal) {
            this.priority = priority;
            this.goal = goal;
        }

        void stop() {
            running = false;
            goal.m_8041_();
        }
    }
}
