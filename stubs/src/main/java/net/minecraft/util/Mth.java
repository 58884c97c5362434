// Stand-in for Minecraft's net.minecraft.util.Mth (plain, for the finalmod tests).
package net.minecraft.util;

public class Mth {
    /**
     * Exact Math.sin and Math.cos here; Minecraft reads both from a lookup table, so results
     * differ slightly.
     */
    public static float m_14031_(float rad) {
        return (float) Math.sin(rad);
    }

    public static float m_14089_(float rad) {
        return (float) Math.cos(rad);
    }

    public static float m_14116_(float v) {
        return (float) Math.sqrt(v);
    }

    public static int m_14107_(double v) {
        return (int) Math.floor(v);
    }

    public static int m_14143_(float v) {
        return (int) Math.floor(v);
    }

    public static int m_14165_(double v) {
        return (int) Math.ceil(v);
    }

    public static int m_14045_(int v, int min, int max) {
        return Math.min(Math.max(v, min), max);
    }

    public static float m_14036_(float v, float min, float max) {
        return v < min ? min : Math.min(v, max);
    }

    public static double m_14008_(double v, double min, double max) {
        return v < min ? min : Math.min(v, max);
    }

    public static float m_14179_(float t, float from, float to) {
        return from + t * (to - from);
    }

    public static double m_14139_(double t, double from, double to) {
        return from + t * (to - from);
    }

    public static float m_14177_(float degrees) {
        float d = degrees % 360.0F;
        if (d >= 180.0F) d -= 360.0F;
        if (d < -180.0F) d += 360.0F;
        return d;
    }
}
