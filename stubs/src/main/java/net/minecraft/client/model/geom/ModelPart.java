// Stand-in for Minecraft's net.minecraft.client.model.geom.ModelPart (plain, for the finalmod tests).
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import org.joml.Matrix3f;
import org.joml.Matrix4f;

// One box (in pixels, 1/16 block) at a pivot; rendering emits its six faces as quads.
public class ModelPart {
    public final float minX, minY, minZ, maxX, maxY, maxZ;
    public float f_104200_, f_104201_, f_104202_;
    public float f_104203_, f_104204_, f_104205_;
    public boolean f_104207_ = true;

    public ModelPart(float x, float y, float z, float w, float h, float d, float pivotX, float pivotY, float pivotZ) {
        minX = x; minY = y; minZ = z;
        maxX = x + w; maxY = y + h; maxZ = z + d;
        f_104200_ = pivotX; f_104201_ = pivotY; f_104202_ = pivotZ;
    }

    public void m_104301_(PoseStack poseStack, VertexConsumer consumer, int light, int overlay) {
        m_104306_(poseStack, consumer, light, overlay, 1.0F, 1.0F, 1.0F, 1.0F);
    }

    public void m_104306_(PoseStack poseStack, VertexConsumer consumer, int light, int overlay, float r, float g, float b, float a) {
        if (!f_104207_) return;
        poseStack.m_85836_();
        poseStack.m_252880_(f_104200_ / 16.0F, f_104201_ / 16.0F, f_104202_ / 16.0F);
        if (f_104203_ != 0 || f_104204_ != 0 || f_104205_ != 0)
            poseStack.m_252781_(new org.joml.Quaternionf().rotationZYX(f_104205_, f_104204_, f_104203_));
        Matrix4f m = poseStack.m_85850_().m_252922_();
        Matrix3f n = poseStack.m_85850_().m_252943_();
        float x0 = minX / 16, y0 = minY / 16, z0 = minZ / 16, x1 = maxX / 16, y1 = maxY / 16, z1 = maxZ / 16;
        float[][][] faces = {
                {{x0, y0, z0}, {x1, y0, z0}, {x1, y0, z1}, {x0, y0, z1}, {0, -1, 0}},
                {{x0, y1, z1}, {x1, y1, z1}, {x1, y1, z0}, {x0, y1, z0}, {0, 1, 0}},
                {{x0, y0, z0}, {x0, y1, z0}, {x1, y1, z0}, {x1, y0, z0}, {0, 0, -1}},
                {{x1, y0, z1}, {x1, y1, z1}, {x0, y1, z1}, {x0, y0, z1}, {0, 0, 1}},
                {{x0, y0, z1}, {x0, y1, z1}, {x0, y1, z0}, {x0, y0, z0}, {-1, 0, 0}},
                {{x1, y0, z0}, {x1, y1, z0}, {x1, y1, z1}, {x1, y0, z1}, {1, 0, 0}}};
        for (float[][] face : faces) {
            for (int i = 0; i < 4; i++) {
                // Every face takes the whole texture, with u and v running from 0 to 1, where
                // Minecraft maps each face to its own region of the skin from the cube's texture
                // offset.
                consumer.m_252986_(m, face[i][0], face[i][1], face[i][2]).m_85950_(r, g, b, a)
                        .m_7421_(i == 1 || i == 2 ? 1 : 0, i >= 2 ? 1 : 0).m_86008_(overlay).m_85969_(light)
                        .m_252939_(n, face[4][0], face[4][1], face[4][2]).m_5752_();
            }
        }
        poseStack.m_85849_();
    }
}
