/*
 * Draws pack-defined road signs in two phases. First, extractRenderState copies a block entity's
 * pack id, sign id, facing, text, colour and light into a CustomSignRenderState. Then submit reads
 * only that state: it finds the pack and sign definitions by id and resolves the sign's texture
 * file. It submits a block model chosen by the sign's shape and draws the texture as a quad just
 * in front of that model. When the sign or pack enables text, it also draws the text, word-wrapped
 * and aligned, on top of the quad.
 */
package de.zaltatia.sarosroadsignsmod.client.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import de.zaltatia.sarosroadsignsmod.SarosRoadSignsModMod;
import de.zaltatia.sarosroadsignsmod.block.CustomSignBlock;
import de.zaltatia.sarosroadsignsmod.block.CustomSignShapeBlock;
import de.zaltatia.sarosroadsignsmod.block.EckenBlock;
import de.zaltatia.sarosroadsignsmod.block.Schild4EckBlock;
import de.zaltatia.sarosroadsignsmod.block.SchildppBlock;
import de.zaltatia.sarosroadsignsmod.block.SchlidBlankBlock;
import de.zaltatia.sarosroadsignsmod.block.VorFahrtBlock;
import de.zaltatia.sarosroadsignsmod.block.entity.CustomSignBlockEntity;
import de.zaltatia.sarosroadsignsmod.client.util.DynamicTextureUtil;
import de.zaltatia.sarosroadsignsmod.init.SarosRoadSignsModModBlocks;
import de.zaltatia.sarosroadsignsmod.packs.PackDefinition;
import de.zaltatia.sarosroadsignsmod.packs.PackManager;
import de.zaltatia.sarosroadsignsmod.packs.SignDefinition;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.block.MovingBlockRenderState;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.client.renderer.feature.ModelFeatureRenderer;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.Direction;
import net.minecraft.resources.Identifier;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class CustomSignRenderer implements BlockEntityRenderer<CustomSignBlockEntity, CustomSignRenderState> {
    /**
     * Logs only when PackManager reports debug enabled, so these calls cost just a flag check
     * otherwise.
     */
    private static void dbg(String msg) {
        if (PackManager.isDebugEnabled()) {
            SarosRoadSignsModMod.LOGGER.info("[SRS][Renderer] " + msg);
        }
    }

    /**
     * The context is ignored; the renderer keeps no state of its own between frames.
     */
    public CustomSignRenderer(BlockEntityRendererProvider.Context ctx) {
    }

    @Override
    public CustomSignRenderState createRenderState() {
        dbg("createRenderState() called");
        // Returns a fresh, empty state; every field stays null or zero until extractRenderState
        // fills it.
        return new CustomSignRenderState();
    }

    @Override
    public boolean shouldRender(CustomSignBlockEntity be, Vec3 cameraPos) {
        // Uses the interface's default visibility test unchanged and only adds a debug log of the
        // result.
        var result = BlockEntityRenderer.super.shouldRender(be, cameraPos);
        dbg("shouldRender() called, result=" + result);
        return result;
    }

    @Override
    public void extractRenderState(CustomSignBlockEntity be, CustomSignRenderState state, float partialTick, Vec3 cameraPos,
            @Nullable ModelFeatureRenderer.CrumblingOverlay crumblingOverlay) {
        // extractBase fills the shared fields, including blockPos, which submit later hands to the
        // moving-block model for lighting.
        BlockEntityRenderState.extractBase(be, state, crumblingOverlay);
        state.packId = be.getPackId();
        state.signId = be.getSignId();
        // Reads the facing from the block state; submit uses it both to orient the model and to
        // rotate the overlay quad.
        state.facing = be.getBlockState().getValue(CustomSignBlock.FACING);
        state.text = be.getText();
        state.textColor = be.getTextColor();
        // Samples the combined block and sky light at the sign's position once; the overlay quad
        // and the text both reuse this value.
        state.packedLight = LevelRenderer.getLightCoords(be.getLevel(), be.getBlockPos());
        dbg("extractRenderState called: packId=" + state.packId + ", signId=" + state.signId + ", facing=" + state.facing);
    }

    @Override
    public void submit(CustomSignRenderState state, PoseStack poseStack, SubmitNodeCollector submitNodeCollector, CameraRenderState camera) {
        dbg("submit() called: packId=" + state.packId + ", signId=" + state.signId);
        String packId = state.packId;
        String signId = state.signId;
        // A block entity with no pack or sign assigned draws nothing at all, not even the bare
        // model.
        if (packId == null || signId == null) {
            dbg("Missing pack/sign in render state");
            return;
        }

        // Linear search over the loaded packs; if two packs share an id, the first in list order
        // wins.
        PackDefinition pack = PackManager.getPacks().stream().filter(p -> packId.equals(p.id)).findFirst().orElse(null);
        if (pack == null) {
            dbg("Pack not found: " + packId);
            return;
        }
        // Same first-match lookup within the pack's own sign list.
        SignDefinition sign = pack.signs.stream().filter(s -> signId.equals(s.id)).findFirst().orElse(null);
        if (sign == null) {
            dbg("Sign not found: " + signId);
            return;
        }

        // Resolve the texture file relative to the pack folder
        File base = (pack.folder != null) ? pack.folder : new File(PackManager.getPacksRoot(), packId);
        // Backslash separators in the definition's texture path become forward slashes before the
        // path is joined onto the base folder.
        String rel = sign.texture.replace('\\', '/');
        File tex = new File(base, rel);
        // A missing or unreadable texture skips the model as well as the overlay; the warning is
        // logged on every submit, whatever the debug setting.
        if (!(tex.exists() && tex.isFile() && tex.canRead())) {
            SarosRoadSignsModMod.LOGGER.warn("[SRS][Renderer] Texture not available: {} (exists={}, isFile={}, canRead={})", tex.getAbsolutePath(), tex.exists(), tex.isFile(), tex.canRead());
            return;
        }
        // Load the texture file as a dynamic texture
        Identifier textureId = DynamicTextureUtil.getTexture(tex);

        // The model is submitted under its own push/pop, so its pose changes cannot leak into the
        // overlay transform that follows.
        poseStack.pushPose();
        // Pick the block model matching the sign shape
        Direction facing = state.facing;
        // Each shape maps to one block's default state, with the facing applied whenever that
        // block's FACING property is non-null; for example, DIAMOND uses VOR_FAHRT. OTHER and any
        // unlisted shape fall to SCHILDPP.
        var modelState = switch (sign.shape) {
            case ROUND -> SchlidBlankBlock.FACING != null ? 
                SarosRoadSignsModModBlocks.SCHLID_BLANK.defaultBlockState().setValue(SchlidBlankBlock.FACING, facing) : 
                SarosRoadSignsModModBlocks.SCHLID_BLANK.defaultBlockState();
            case TRIANGLE -> EckenBlock.FACING != null ? 
                SarosRoadSignsModModBlocks.ECKEN.defaultBlockState().setValue(EckenBlock.FACING, facing) : 
                SarosRoadSignsModModBlocks.ECKEN.defaultBlockState();
            case RECTANGLE -> Schild4EckBlock.FACING != null ? 
                SarosRoadSignsModModBlocks.SCHILD_4_ECK.defaultBlockState().setValue(Schild4EckBlock.FACING, facing) : 
                SarosRoadSignsModModBlocks.SCHILD_4_ECK.defaultBlockState();
            case CUSTOM -> CustomSignShapeBlock.FACING != null ? 
                SarosRoadSignsModModBlocks.CUSTOM_SIGN_SHAPE.defaultBlockState().setValue(CustomSignShapeBlock.FACING, facing) : 
                SarosRoadSignsModModBlocks.CUSTOM_SIGN_SHAPE.defaultBlockState();
            case DIAMOND -> VorFahrtBlock.FACING != null ? 
                SarosRoadSignsModModBlocks.VOR_FAHRT.defaultBlockState().setValue(VorFahrtBlock.FACING, facing) : 
                SarosRoadSignsModModBlocks.VOR_FAHRT.defaultBlockState();
            default -> SchildppBlock.FACING != null ? 
                SarosRoadSignsModModBlocks.SCHILDPP.defaultBlockState().setValue(SchildppBlock.FACING, facing) : 
                SarosRoadSignsModModBlocks.SCHILDPP.defaultBlockState();
        };
        dbg("Rendering block model for modelState: " + modelState);
        // Render block model using MovingBlockRenderState
        var movingBlockRenderState = new MovingBlockRenderState();
        movingBlockRenderState.blockState = modelState;
        // Takes the light engine from the client's current level, so a level must be loaded while
        // this runs.
        movingBlockRenderState.lightEngine = Minecraft.getInstance().level.getLightEngine();
        movingBlockRenderState.blockPos = state.blockPos;
        
        submitNodeCollector.submitMovingBlock(poseStack, movingBlockRenderState);
        dbg("submitMovingBlock completed");
        poseStack.popPose();

        // Render custom texture overlay in front of the sign face
        poseStack.pushPose();
        // Translating to the block centre and then rotating by -yRot turns local +Z toward the
        // facing; for example, NORTH gives 180 degrees, which maps +Z to -Z.
        float yRot = state.facing.toYRot();
        poseStack.translate(0.5, 0.5, 0.5);
        poseStack.mulPose(Axis.YP.rotationDegrees(-yRot));
        // Pushes the quad along the facing, just past the model's front face; RECTANGLE has no
        // case of its own and takes the default 0.0724.
        final float dz = switch (sign.shape) {
            case ROUND -> 0.0740f;
            case TRIANGLE -> 0.0740f;
            case CUSTOM -> 0.07240f;
            case DIAMOND -> 0.068f;
            case OTHER -> 0.069f;
            default -> 0.07240f;
        };
        // Only TRIANGLE is lifted, by 0.1 block, to centre the image on the triangular face.
        final float dy = switch (sign.shape) {
            case ROUND -> 0.0f;
            case TRIANGLE -> 0.1f;
            case CUSTOM -> 0.0f;
            case DIAMOND -> 0.0f;
            case OTHER -> 0.0f;
            default -> 0.0f;
        };
        poseStack.translate(0, dy, dz);
        // Quad width in blocks; DIAMOND is shrunk to 0.96 to stay inside the diamond model.
        final float w = switch (sign.shape) {
            case ROUND -> 1.0f;
            case TRIANGLE -> 1.0f;
            case CUSTOM -> 1.0f;
            case DIAMOND -> 0.96f;
            case OTHER -> 1.0f;
            default -> 1.0f;
        };
        // Quad height in blocks; TRIANGLE is stretched to 1.25 while keeping its width of 1.
        final float h = switch (sign.shape) {
            case ROUND -> 1.0f;
            case TRIANGLE -> 1.25f;
            case CUSTOM -> 1.0f;
            case DIAMOND -> 0.96f;
            case OTHER -> 1.0f;
            default -> 1.0f;
        };
        // Half extents, because the quad is centred on the translated origin.
        final float hx = w * 0.5f;
        final float hy = h * 0.5f;
        var finalTextureId = textureId;
        var finalPackedLight = state.packedLight;
        
        dbg("Calling direct buffer rendering with texture: " + finalTextureId + ", size: " + w + "x" + h);
        
        // The quad goes straight into the main buffer source rather than through
        // submitNodeCollector, and endBatch below flushes it immediately.
        var bufferSource = Minecraft.getInstance().renderBuffers().bufferSource();
        
        var renderType = RenderTypes.entityCutout(finalTextureId);
        var vertexConsumer = bufferSource.getBuffer(renderType);
        
        // Draw the textured quad
        var mat = poseStack.last().pose();
        // The corners run (-,-), (+,-), (+,+), (-,+), with the normal along +Z. V is flipped so
        // the texture's top row (v=0) lands at +hy and the image appears upright.
        vertexConsumer.addVertex(mat, -hx, -hy, 0.0f)
                .setColor(255, 255, 255, 255)
                .setUv(0f, 1f)
                .setOverlay(OverlayTexture.NO_OVERLAY)
                .setLight(finalPackedLight)
                .setNormal(0, 0, 1f);
        vertexConsumer.addVertex(mat, hx, -hy, 0.0f)
                .setColor(255, 255, 255, 255)
                .setUv(1f, 1f)
                .setOverlay(OverlayTexture.NO_OVERLAY)
                .setLight(finalPackedLight)
                .setNormal(0, 0, 1f);
        vertexConsumer.addVertex(mat, hx, hy, 0.0f)
                .setColor(255, 255, 255, 255)
                .setUv(1f, 0f)
                .setOverlay(OverlayTexture.NO_OVERLAY)
                .setLight(finalPackedLight)
                .setNormal(0, 0, 1f);
        vertexConsumer.addVertex(mat, -hx, hy, 0.0f)
                .setColor(255, 255, 255, 255)
                .setUv(0f, 0f)
                .setOverlay(OverlayTexture.NO_OVERLAY)
                .setLight(finalPackedLight)
                .setNormal(0, 0, 1f);
        
        // End the buffer batch
        bufferSource.endBatch(renderType);
        dbg("Direct buffer rendering completed");

        // Render text if enabled by pack or sign (before popping pose)
        if (sign.text_enabled || Boolean.TRUE.equals(pack.text_enabled)) {
            // Text is drawn if the sign enables it, or if the pack's flag is exactly TRUE; a null
            // pack flag counts as off.
            var text = state.text;
            dbg("Text enabled, text: " + text);
            // Null or empty text skips the whole text block, including its push/pop.
            if (text != null && !text.isEmpty()) {
                poseStack.pushPose();
                // Moves the text 0.01 further out than the quad so the two surfaces do not
                // z-fight.
                poseStack.translate(0f, 0f, 0.01f);
                // Converts font pixels to block units; Y is scaled negatively because font
                // coordinates grow downward.
                float shapeScale = switch (sign.shape) {
                    case TRIANGLE -> 0.0075f;
                    case RECTANGLE -> 0.0085f;
                    case DIAMOND -> 0.0075f;
                    default -> 0.008f;
                };
                // Apply the sign's text size multiplier
                float sizeFactor = sign.text_size <= 0f ? 1.0f : sign.text_size;
                var scale = shapeScale * sizeFactor;
                poseStack.scale(scale, -scale, scale);

                // Build lines with simple word-wrap (estimate width using Minecraft font) and shape-based limits
                int maxPxWidth = (int)((hx * 2f) / scale) - 4;
                var font = Minecraft.getInstance().font;
                List<String> lines = new ArrayList<>();
                // Greedy wrap: each word joins the last line if the result fits, and otherwise
                // starts a new line. A single word wider than the limit still gets a line of its
                // own and is never split.
                for (String word : text.split(" ")) {
                    if (lines.isEmpty()) {
                        lines.add("");
                    }
                    String current = lines.get(lines.size() - 1);
                    String candidate = current.isEmpty() ? word : current + " " + word;
                    if (font.width(candidate) <= maxPxWidth) {
                        lines.set(lines.size() - 1, candidate);
                    } else {
                        lines.add(word);
                    }
                }
                // Lines past the shape's limit are dropped silently: three for RECTANGLE, two
                // otherwise.
                int maxLinesByShape = switch (sign.shape) {
                    case TRIANGLE -> 2;
                    case RECTANGLE -> 3;
                    default -> 2;
                };
                if (lines.size() > maxLinesByShape) {
                    lines = lines.subList(0, maxLinesByShape);
                }
                // Layout based on alignment, using the sign's text offsets
                int lineHeight = 10;
                // Every line is 10 font pixels tall, so two lines take 20 pixels.
                int totalHeight = lines.size() * lineHeight;

                // The quad width is also used for TOP and BOTTOM placement, which treats the text
                // area as square in font units.
                int baseWidthPx = (int)((hx * 2f) / scale);
                // Alignment names are matched case-insensitively; null or any unknown value
                // centres the text.
                String vAlign = (sign.text_v_align == null) ? "CENTER" : sign.text_v_align.toUpperCase();
                // For example, CENTER with two lines gives yStart = -10, so the lines sit at -10
                // and 0, centred on the quad.
                int yStart = switch (vAlign) {
                    case "TOP" -> (-baseWidthPx / 2) + 2;
                    case "BOTTOM" -> (baseWidthPx / 2) - totalHeight - 2;
                    default -> -totalHeight / 2;
                };
                // Additional vertical offset (native text units -> font units)
                yStart += (int)(-sign.text_offset_y / scale);

                // This is the same shared buffer source the quad used; it is flushed once after
                // all lines are drawn.
                var textBufferSource = Minecraft.getInstance().renderBuffers().bufferSource();
                for (int i = 0; i < lines.size(); i++) {
                    String ln = lines.get(i);
                    int wpx = font.width(ln);
                    // Horizontal alignment is worked out per line, because RIGHT and CENTER depend
                    // on each line's own width.
                    String hAlign = (sign.text_h_align == null) ? "CENTER" : sign.text_h_align.toUpperCase();
                    // For example, RIGHT with baseWidthPx 125 and a 50-pixel line gives 62.5 - 50
                    // - 2 = 10.5.
                    float xStart = switch (hAlign) {
                        case "LEFT" -> (-baseWidthPx / 2f) + 2f;
                        case "RIGHT" -> (baseWidthPx / 2f) - wpx - 2f;
                        default -> -wpx / 2f;
                    };
                    // The offset is divided by the scale to turn block units into font units, and
                    // negated as the vertical offset is.
                    xStart += (float)(-sign.text_offset_x / scale);
                    // The colour is passed unchanged, with no shadow and a background colour of 0,
                    // at the light sampled in extractRenderState.
                    int col = state.textColor;
                    
                    // Use Font's drawInBatch method with explicit light parameter
                    font.drawInBatch(
                        ln,
                        xStart, yStart + i * lineHeight,
                        col,
                        false,
                        poseStack.last().pose(),
                        textBufferSource,
                        Font.DisplayMode.NORMAL,
                        0,
                        state.packedLight
                    );
                }
                // Flushing here draws the text while the current pose still applies, before the
                // pops below.
                textBufferSource.endBatch();
                poseStack.popPose();
            }
        }
        // Closes the push made before the facing rotation, restoring the pose the caller passed
        // in.
        poseStack.popPose();
    }

    public boolean shouldRenderOffScreen() {
        // Always returns true, whatever the sign's position.
        return true;
    }

    @Override
    public int getViewDistance() {
        // Keeps the interface's default view distance unchanged.
        return BlockEntityRenderer.super.getViewDistance();
    }
}
