/*
 * Draws an effect around living entities: a fan of coloured triangular rays from a point above the
 * entity, plus a cloud of fading textured quads called stars. tick spawns and ages each entity's
 * stars, and render draws the rays and then those stars. Both skip a Pririnor whose isGiant is
 * true. State lives in two WeakHashMaps keyed by entity, one holding the star lists and one
 * holding a seed for each entity's ray layout. Both entry points swallow concurrent-modification,
 * index and null-pointer exceptions, so a failing frame or tick is skipped without an error.
 */
package net.pririnor.finalmod.renderers;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import java.awt.Color;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import net.pririnor.finalmod.entities.Pririnor;
import net.pririnor.finalmod.utils.Core;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.RenderPlayerEvent;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

public class FinalEntityRenderer {

    /**
     * Unpacks the player render event and hands its parts to the general overload.
     */
    public static void render(RenderPlayerEvent event) {
        Player player = event.getEntity();
        float partialTick = event.getPartialTick();
        PoseStack poseStack = event.getPoseStack();
        PlayerRenderer renderer = event.getRenderer();

        MultiBufferSource multiBufferSource = event.getMultiBufferSource();

        render(player, partialTick, poseStack, renderer, multiBufferSource);
    }

    public static void render(LivingEntity entity, float partialTick, PoseStack poseStack, EntityRenderer<?> renderer, MultiBufferSource multiBufferSource) {
        try {
            if (entity instanceof Pririnor pririnor && pririnor.isGiant()) {
                return;
            }
            renderRays(entity, partialTick, poseStack, multiBufferSource);
            // Stars appear only after tick has made a list for this entity, so a null list here
            // just means nothing to draw yet.
            List<StarVFX> starList = stars.get(entity);
            if (starList != null) {
                // The indexed loop reads the live list, so if the list shrinks during the loop the
                // index exception is caught below.
                for (int i = 0; i < starList.size(); i++) {
                    StarVFX star = starList.get(i);
                    renderStar(entity, star, partialTick, poseStack, renderer, multiBufferSource);
                }
            }
        } catch (ConcurrentModificationException | ArrayIndexOutOfBoundsException | NullPointerException ignored) {
        }
    }

    /**
     * Must run once per game tick for stars to spawn and fade, because render only reads the lists
     * built here.
     */
    public static void tick(LivingEntity entity) {
        try {
            if (entity instanceof Pririnor pririnor && pririnor.isGiant()) {
                return;
            }
            updateStars(entity);
        } catch (ConcurrentModificationException | ArrayIndexOutOfBoundsException | NullPointerException ignored) {
        }
    }

    /**
     * Weak keys let an entity's list be dropped once nothing else refers to the entity.
     * WeakHashMap itself is not synchronized.
     */
    private static final Map<LivingEntity, List<StarVFX>> stars = new WeakHashMap<>();

    /**
     * Each call samples candidate offsets in a cube of half-side radius, then ages every star and
     * removes the expired ones. Using s for m_6134_: at s = 1 the radius is 1.9 with 10 candidates
     * per call, and at s = 30 the radius is 57 with 10 × 30 × 2 = 600 candidates.
     */
    public static void updateStars(LivingEntity entity) {
        List<StarVFX> starList = stars.computeIfAbsent(entity, k -> new ArrayList<>());
        float radius = 1.9F * entity.m_6134_();
        for (int i = 0; i < 10 * entity.m_6134_() * Math.max(1, entity.m_6134_() / 15); i++) {
            float x = Core.random.nextFloat(-radius, radius);
            float y = Core.random.nextFloat(-radius, radius);
            float z = Core.random.nextFloat(-radius, radius);
            float distanceSqr = (float) Vec3.f_82478_.m_82557_(new Vec3(x, y, z));
            // points farther from the centre are more likely to be skipped
            if (Core.random.nextFloat() < (distanceSqr / Math.pow(radius, 2))) continue;
            // Size is 0.02 to 0.05 times max(1, s/10). Lifetime is 6 to 15 ticks, because nextInt
            // excludes the upper bound.
            StarVFX star = new StarVFX(
                    entity.f_19825_.m_82520_(x, y, z),
                    Core.random.nextFloat(0.02F, 0.05F) * Math.max(1, entity.m_6134_() / 10),
                    Core.random.nextInt(6, 16)
            );
            starList.add(star);
        }
        starList.removeIf(star -> {
            if(star == null) return true;
            // The clone keeps the previous tick's colour for renderStar to interpolate from.
            // Assigning the array without copying would share it, and then the alpha step below
            // would change both values.
            star.oldColor = star.color.clone();
            star.age++;
            if (star.age > star.maxAge) {
                return true;
            }
            // Alpha falls linearly: with maxAge 10, age 5 gives 0.5 and age 10 gives 0, and at age
            // 11 the star is removed.
            star.color[3] = 1 - (float) star.age / star.maxAge;
            return false;
        });
    }

    private static final ResourceLocation STAR_TEXTURE = Core.getResourceLocation("textures/vfx/star.png");

    public static void renderStar(LivingEntity entity, StarVFX star, float partialTick, PoseStack poseStack, EntityRenderer<?> renderer, MultiBufferSource multiBufferSource) {
        poseStack.m_85836_();
        // Together with the next translation, the net shift is the star's spawn offset plus the
        // change in the entity's f_19825_ since spawning, raised by 0.9 × m_6134_.
        poseStack.m_85837_(
                -entity.f_19825_.f_82479_,
                -entity.f_19825_.f_82480_ + entity.m_6134_() * 0.9,
                -entity.f_19825_.f_82481_
        );

        poseStack.m_85837_(star.position.f_82479_, star.position.f_82480_, star.position.f_82481_);

        Matrix4f matrix4f = poseStack.m_85850_().m_252922_();
        Matrix3f matrix3f = poseStack.m_85850_().m_252943_();
        poseStack.m_252781_(renderer.f_114476_.m_253208_());
        poseStack.m_85841_(star.size, star.size, star.size);

        VertexConsumer vertexConsumer = multiBufferSource.m_6299_(RenderType.m_110488_(STAR_TEXTURE));

        // Each channel blends between the last two ticks by partialTick, and RGB is multiplied by
        // alpha, so a fading star darkens as well as turning more transparent.
        float alpha = Mth.m_14179_(partialTick, star.oldColor[3], star.color[3]);
        float red = Mth.m_14179_(partialTick, star.oldColor[0], star.color[0]) * alpha;
        float green = Mth.m_14179_(partialTick, star.oldColor[1], star.color[1]) * alpha;
        float blue = Mth.m_14179_(partialTick, star.oldColor[2], star.color[2]) * alpha;

        int light = 15;

        // The four corners from (−1, −1) to (1, 1) with matching UVs make a quad 2 units wide
        // before scaling. A star of size 0.03 is therefore 0.06 across.
        vertexConsumer.m_252986_(matrix4f, -1, -1, 0).m_85950_(red, green, blue, alpha).m_7421_(0, 0)
                .m_86008_(OverlayTexture.f_118083_).m_85969_(light).m_252939_(matrix3f, 0, 1, 0).m_5752_();
        vertexConsumer.m_252986_(matrix4f, -1, 1, 0).m_85950_(red, green, blue, alpha).m_7421_(0, 1)
                .m_86008_(OverlayTexture.f_118083_).m_85969_(light).m_252939_(matrix3f, 0, 1, 0).m_5752_();
        vertexConsumer.m_252986_(matrix4f, 1, 1, 0).m_85950_(red, green, blue, alpha).m_7421_(1, 1)
                .m_86008_(OverlayTexture.f_118083_).m_85969_(light).m_252939_(matrix3f, 0, 1, 0).m_5752_();
        vertexConsumer.m_252986_(matrix4f, 1, -1, 0).m_85950_(red, green, blue, alpha).m_7421_(1, 0)
                .m_86008_(OverlayTexture.f_118083_).m_85969_(light).m_252939_(matrix3f, 0, 1, 0).m_5752_();

        // This pop pairs with the push at the start. Without it, this star's transforms would
        // carry into the next star and the rest of the render.
        poseStack.m_85849_();
    }

    /**
     * One seed per entity, drawn once, keeps that entity's ray layout the same from frame to
     * frame.
     */
    private static final Map<LivingEntity, Long> rays = new WeakHashMap<>();

    private static final ResourceLocation SOLID_TEXTURE = Core.getResourceLocation("textures/vfx/solid.png");

    public static void renderRays(LivingEntity entity, float partialTick, PoseStack poseStack, MultiBufferSource multiBufferSource) {
        // Rebuilding the RandomSource from the stored seed replays the same sequence every frame.
        // Each ray therefore gets the same angles, size and hue, and only v moves.
        Long seed = rays.computeIfAbsent(entity, k -> Core.random.nextLong());
        // v grows with f_19797_ plus partialTick and shrinks as m_6134_ grows. With m_6134_ at 1,
        // 200 ticks give v = 1, which adds 90° to each ray's last rotation.
        float v = (entity.f_19797_ + partialTick) / 200 / entity.m_6134_();
        RandomSource randomSource = RandomSource.m_216335_(seed);
        VertexConsumer vertexConsumer = multiBufferSource.m_6299_(RenderType.m_110488_(SOLID_TEXTURE));

        poseStack.m_85836_();
        poseStack.m_252880_(0, entity.m_6134_() * 0.9F, 0);
        // Rotations pile up with no push or pop per ray, so each ray builds on the ones before it,
        // and changing one random draw shifts every later ray. The count is 30 × m_6134_, so 1.5
        // gives 45 rays.
        for (int i = 0; i < 30 * entity.m_6134_(); i++) {

            poseStack.m_252781_(Axis.f_252529_.m_252977_(randomSource.m_188501_() * 360));
            poseStack.m_252781_(Axis.f_252436_.m_252977_(randomSource.m_188501_() * 360));
            poseStack.m_252781_(Axis.f_252403_.m_252977_(randomSource.m_188501_() * 360));

            poseStack.m_252781_(Axis.f_252529_.m_252977_(randomSource.m_188501_() * 360));
            poseStack.m_252781_(Axis.f_252436_.m_252977_(randomSource.m_188501_() * 360));
            poseStack.m_252781_(Axis.f_252403_.m_252977_(randomSource.m_188501_() * 360 + v * 90));

            float height = (2 + randomSource.m_188501_() * 0.5F) * entity.m_6134_();
            float width = 0.1F + randomSource.m_188501_() * 0.05F;
            float hue = randomSource.m_188501_();
            // getRGBComponents(null) returns a new four-element array with alpha 1, taken from the
            // seeded hue at saturation 0.7 and brightness 0.9.
            float[] color = Color.getHSBColor(hue, 0.7F, 0.9F).getRGBComponents(null);
            // Dimming takes effect only when m_6134_ is above 3. At 6, RGB is halved while alpha
            // stays 1.
            float dimming = Math.max(1, entity.m_6134_() / 3);
            color[0] /= dimming;
            color[1] /= dimming;
            color[2] /= dimming;

            Matrix4f matrix4f = poseStack.m_85850_().m_252922_();
            Matrix3f matrix3f = poseStack.m_85850_().m_252943_();

            // The three triangles share the origin vertex and join the far vertices in pairs,
            // forming the sides of a thin pyramid. Only the origin vertex carries the ray colour,
            // while the far vertices pass four zeros instead.
            vertex01(vertexConsumer, matrix4f, matrix3f, color);
            vertex2(vertexConsumer, matrix4f, matrix3f, height, width);
            vertex3(vertexConsumer, matrix4f, matrix3f, height, width);

            vertex01(vertexConsumer, matrix4f, matrix3f, color);
            vertex3(vertexConsumer, matrix4f, matrix3f, height, width);
            vertex4(vertexConsumer, matrix4f, matrix3f, height, width);

            vertex01(vertexConsumer, matrix4f, matrix3f, color);
            vertex4(vertexConsumer, matrix4f, matrix3f, height, width);
            vertex2(vertexConsumer, matrix4f, matrix3f, height, width);
        }
        poseStack.m_85849_();
    }

    /**
     * Combined with the −0.5 and 1 factors, this puts the three far vertices on a circle of radius
     * width, 120° apart: (±0.866w, −0.5w) and (0, w) in x and z.
     */
    private static final float HALF_SQRT_3 = (float) (Math.sqrt(3) / 2);

    private static void vertex01(VertexConsumer vertexConsumer, Matrix4f pose, Matrix3f normal, float[] colorComponents) {
        vertexConsumer.m_252986_(pose, 0, 0, 0).m_85950_(colorComponents[0], colorComponents[1], colorComponents[2], colorComponents[3]).m_7421_(0, 0)
                .m_86008_(OverlayTexture.f_118083_).m_85969_(15).m_252939_(normal, 0, 1, 0).m_5752_();
    }

    private static void vertex2(VertexConsumer vertexConsumer, Matrix4f pose, Matrix3f normal, float height, float width) {
        vertexConsumer.m_252986_(pose, -HALF_SQRT_3 * width, height, -0.5F * width).m_6122_(0, 0, 0, 0).m_7421_(0, 0)
                .m_86008_(OverlayTexture.f_118083_).m_85969_(15).m_252939_(normal, 0, 1, 0).m_5752_();
    }

    private static void vertex3(VertexConsumer vertexConsumer, Matrix4f pose, Matrix3f normal, float height, float width) {
        vertexConsumer.m_252986_(pose, HALF_SQRT_3 * width, height, -0.5F * width).m_6122_(0, 0, 0, 0).m_7421_(0, 0)
                .m_86008_(OverlayTexture.f_118083_).m_85969_(15).m_252939_(normal, 0, 1, 0).m_5752_();
    }

    private static void vertex4(VertexConsumer vertexConsumer, Matrix4f pose, Matrix3f normal, float height, float width) {
        vertexConsumer.m_252986_(pose, 0, height, width).m_6122_(0, 0, 0, 0).m_7421_(0, 0)
                .m_86008_(OverlayTexture.f_118083_).m_85969_(15).m_252939_(normal, 0, 1, 0).m_5752_();
    }

}
