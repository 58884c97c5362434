// Stand-in for Minecraft's net.minecraft.Util (plain, for the finalmod tests).
package net.minecraft;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import net.minecraft.util.RandomSource;

public class Util {
    public static long m_137550_() {
        return System.nanoTime() / 1_000_000L;
    }

    public static <T> void m_214673_(ObjectArrayList<T> list, RandomSource random) {
        for (int i = list.size(); i > 1; i--) {
            int j = random.m_188503_(i);
            list.set(i - 1, list.set(j, list.get(i - 1)));
        }
    }
}
