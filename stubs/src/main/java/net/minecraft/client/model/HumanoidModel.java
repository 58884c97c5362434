// Stand-in for Minecraft's net.minecraft.client.model.HumanoidModel (plain, for the finalmod tests).
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.List;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

// A player-shaped model: one box per body part, sizes in pixels as on the player skin.
public class HumanoidModel<T extends LivingEntity> extends EntityModel<T> {
    public final ModelPart f_102808_ = new ModelPart(-4, -8, -4, 8, 8, 8, 0, 0, 0);
    public final ModelPart f_102810_ = new ModelPart(-4, 0, -2, 8, 12, 4, 0, 0, 0);
    public final ModelPart f_102811_ = new ModelPart(-3, -2, -2, 4, 12, 4, -5, 2, 0);
    public final ModelPart f_102812_ = new ModelPart(-1, -2, -2, 4, 12, 4, 5, 2, 0);
    public final ModelPart f_102813_ = new ModelPart(-2, 0, -2, 4, 12, 4, -1.9F, 12, 0);
    public final ModelPart f_102814_ = new ModelPart(-2, 0, -2, 4, 12, 4, 1.9F, 12, 0);

    public List<ModelPart> parts() {
        // There are six boxes and no hat layer, which Minecraft's humanoid model also renders.
        return List.of(f_102808_, f_102810_, f_102811_, f_102812_, f_102813_, f_102814_);
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer consumer, int packedLight, int packedOverlay, float r, float g, float b, float a) {
        for (ModelPart part : parts()) part.m_104306_(poseStack, consumer, packedLight, packedOverlay, r, g, b, a);
    }
}
