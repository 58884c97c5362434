// Stand-in for Minecraft's com.mojang.blaze3d.vertex.BufferBuilder (plain, for the finalmod tests): it records the vertices.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

public class BufferBuilder implements VertexConsumer {
    public final List<Vertex> vertices = new ArrayList<>();
    private Vertex current = new Vertex();

    @Override
    public VertexConsumer vertex(double x, double y, double z) {
        current.x = (float) x;
        current.y = (float) y;
        current.z = (float) z;
        return this;
    }

    @Override
    public VertexConsumer m_6122_(int r, int g, int b, int a) {
        current.r = r;
        current.g = g;
        current.b = b;
        current.a = a;
        return this;
    }

    @Override
    public VertexConsumer m_7421_(float u, float v) {
        current.u = u;
        current.v = v;
        return this;
    }

    @Override
    public VertexConsumer overlayCoords(int u, int v) {
        current.overlay = u | v << 16;
        return this;
    }

    @Override
    public VertexConsumer uv2(int u, int v) {
        current.light = u | v << 16;
        return this;
    }

    @Override
    public VertexConsumer normal(float x, float y, float z) {
        current.nx = x;
        current.ny = y;
        current.nz = z;
        return this;
    }

    @Override
    public void m_5752_() {
        // An unfilled element passes here, while Minecraft's BufferBuilder throws
        // IllegalStateException if a vertex ends before all elements of its format are written.
        vertices.add(current);
        current = new Vertex();
    }

    public static final class Vertex {
        public float x, y, z;
        public int r = 255, g = 255, b = 255, a = 255;
        public float u, v;
        public int overlay, light;
        public float nx, ny, nz;

        @Override
        public String toString() {
            return "Vertex[" + x + ", " + y + ", " + z + " rgba=" + r + "," + g + "," + b + "," + a + " light=" + light + "]";
        }
    }
}
