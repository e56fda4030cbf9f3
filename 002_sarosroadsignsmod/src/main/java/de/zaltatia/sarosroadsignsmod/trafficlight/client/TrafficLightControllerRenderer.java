/*
 * Draws, for a traffic light controller, one line segment from a point near the top of the
 * controller to the centre of each linked light, but only while the local player holds the Tuner
 * in either hand. Coordinates are relative to the controller's block, since a block entity
 * renderer's pose stack is already placed at that block. Each segment is coloured by the light's
 * phase, and the segment direction goes in as the vertex normal that the lines render type needs.
 */
package de.zaltatia.sarosroadsignsmod.trafficlight.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import de.zaltatia.sarosroadsignsmod.init.SarosRoadSignsModModItems;
import de.zaltatia.sarosroadsignsmod.trafficlight.TrafficLightControllerBlockEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;

import org.joml.Matrix4f;

/**
 * Renders the traffic light controller's linked connections (beams)
 * to all linked traffic lights when holding a Tuner.
 */
public class TrafficLightControllerRenderer implements BlockEntityRenderer<TrafficLightControllerBlockEntity> {

    public TrafficLightControllerRenderer(BlockEntityRendererProvider.Context ctx) {
    }

    @Override
    public void render(TrafficLightControllerBlockEntity be, float partialTick, PoseStack poseStack,
            MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
        LocalPlayer player = Minecraft.getInstance().player;
        // Without a local player there is no hand to check, so nothing is drawn.
        if (player == null) return;

        // Only render when holding a Tuner
        ItemStack mainHand = player.getMainHandItem();
        ItemStack offHand = player.getOffhandItem();
        // The item is compared by identity, so stack size or extra data on the Tuner do not
        // matter.
        boolean holdsTuner = mainHand.getItem() == SarosRoadSignsModModItems.TUNER.get()
                || offHand.getItem() == SarosRoadSignsModModItems.TUNER.get();
        if (!holdsTuner) return;

        if (be.getLinkedLights().isEmpty()) return;

        BlockPos controllerPos = be.getBlockPos();
        // The lines render type turns each pair of vertices into one segment, so both ends must
        // get colour and normal.
        VertexConsumer consumer = bufferSource.getBuffer(RenderType.lines());
        Matrix4f matrix = poseStack.last().pose();

        float cx = 0.5f;
        float cy = 0.75f; // Beam origin is near the top of the controller
        float cz = 0.5f;

        for (TrafficLightControllerBlockEntity.LinkedLight ll : be.getLinkedLights()) {
            // Offsets to the light's block centre, e.g. a light at (105, 64, 98) with the
            // controller at (100, 64, 100) gives (5.5, 0.5, -1.5).
            float tx = ll.pos.getX() - controllerPos.getX() + 0.5f;
            float ty = ll.pos.getY() - controllerPos.getY() + 0.5f;
            float tz = ll.pos.getZ() - controllerPos.getZ() + 0.5f;

            // Color based on phase: Phase 0 = Green-ish, Phase 1 = Blue-ish
            float r = ll.phase == 0 ? 0.2f : 0.2f;
            // Phase 0 gives (0.2, 1.0, 0.2), green; any other phase value gives (0.2, 0.4, 1.0),
            // blue.
            float g = ll.phase == 0 ? 1.0f : 0.4f;
            float b = ll.phase == 0 ? 0.2f : 1.0f;

            // Direction from controller center to light center
            float ddx = tx - cx;
            float ddy = ty - cy;
            float ddz = tz - cz;
            float len = (float) Math.sqrt(ddx * ddx + ddy * ddy + ddz * ddz);
            // Keeps the normalisation below from dividing by a zero length.
            if (len < 0.001f) continue;
            float nx = ddx / len;
            float ny = ddy / len;
            float nz = ddz / len;

            consumer.addVertex(matrix, cx, cy, cz).setColor(r, g, b, 1.0f).setNormal(nx, ny, nz);
            consumer.addVertex(matrix, tx, ty, tz).setColor(r, g, b, 1.0f).setNormal(nx, ny, nz);
        }
    }

    @Override
    public boolean shouldRenderOffScreen(TrafficLightControllerBlockEntity be) {
        // Beams can reach far beyond the controller's own box, so it is drawn even when that box
        // is out of view.
        return true;
    }

    @Override
    public int getViewDistance() {
        // Beams stay drawn up to 128 blocks away.
        return 128;
    }
}
