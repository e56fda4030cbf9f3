/*
 * Draws a pack-defined sign in two parts: a block model chosen by the sign's shape and turned to
 * its facing, then a textured quad just in front of it, with optional wrapped text. method_74331
 * copies pack id, sign id, facing, text, colour and light from the block entity into a
 * CustomSignRenderState, and method_3569 reads only that state. Drawing looks up the pack and sign
 * by id in PackManager and the texture file under the pack folder, and returns with just a log
 * message when any of them is missing. Each push on poseStack is paired with a pop, so every stage
 * leaves the stack as it found it.
 */
package de.zaltatia.sarosroadsignsmod.client.render;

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

import net.minecraft.class_11659;
import net.minecraft.class_11683;
import net.minecraft.class_11954;
import net.minecraft.class_12075;
import net.minecraft.class_12249;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5614;
import net.minecraft.class_761;
import net.minecraft.class_7833;
import net.minecraft.class_827;

import org.jetbrains.annotations.Nullable;
import org.joml.Matrix4f;

public class CustomSignRenderer implements class_827<CustomSignBlockEntity, CustomSignRenderState> {
	/**
	 * Logs only when PackManager reports debug enabled, so lookup misses stay quiet otherwise.
	 */
	private static void dbg(String msg) {
		if (PackManager.isDebugEnabled())
			SarosRoadSignsModMod.LOGGER.info("[SRS][Renderer] " + msg);
	}

	public CustomSignRenderer(class_5614.class_5615 ctx) {
	}

	@Override
	public CustomSignRenderState method_74335() {
		return new CustomSignRenderState();
	}

	@Override
	public void method_74331(CustomSignBlockEntity be, CustomSignRenderState state, float partialTick,
			class_243 cameraPos, @Nullable class_11683.class_11792 crumblingOverlay) {
		class_11954.method_74399(be, state, crumblingOverlay);
		state.packId = be.getPackId();
		state.signId = be.getSignId();
		state.facing = be.method_11010().method_11654(CustomSignBlock.FACING);
		state.text = be.getText();
		state.textColor = be.getTextColor();
		// Light is sampled once at the block's position and reused for the model, the quad and the
		// text.
		state.packedLight = class_761.method_23794(be.method_10997(), be.method_11016());
		dbg("extractRenderState: packId=" + state.packId + ", signId=" + state.signId);
	}

	@Override
	public void method_3569(CustomSignRenderState state, class_4587 poseStack,
			class_11659 submitNodeCollector, class_12075 camera) {
		String packId = state.packId;
		String signId = state.signId;
		// Both ids are needed; otherwise only a debug message is logged and nothing is drawn.
		if (!(packId == null || signId == null)) {
			// First pack with a matching id; both this and the sign lookup below are linear scans.
			PackDefinition pack = PackManager.getPacks().stream().filter(candidate -> packId.equals(candidate.id))
					.findFirst().orElse(null);
			if (pack == null) {
				dbg("Pack not found: " + packId);
				return;
			}
			SignDefinition sign = pack.signs.stream().filter(candidate -> signId.equals(candidate.id)).findFirst()
					.orElse(null);
			if (sign == null) {
				dbg("Sign not found: " + signId);
				return;
			}
			// Falls back to a folder named after the pack id under the packs root; backslashes in
			// the texture path become slashes so either separator resolves.
			File base = pack.folder != null ? pack.folder : new File(PackManager.getPacksRoot(), packId);
			String rel = sign.texture.replace('\\', '/');
			File tex = new File(base, rel);
			// Missing, non-file or unreadable textures log a warning each time this runs, and
			// nothing, not even the model, is drawn.
			if (!tex.exists() || !tex.isFile() || !tex.canRead()) {
				SarosRoadSignsModMod.LOGGER.warn("[SRS][Renderer] Texture not available: {}",
						tex.getAbsolutePath());
				return;
			}
			// A null identifier from DynamicTextureUtil skips the sign entirely.
			class_2960 rl = DynamicTextureUtil.getTexture(tex);
			if (rl == null) {
				dbg("Unable to obtain Identifier for texture: " + tex.getAbsolutePath());
				return;
			}
			poseStack.method_22903();
			class_2350 facing = state.facing;
			class_2680 modelState;
			// Each shape maps to one block's default state with FACING set to the sign's facing;
			// the null checks keep the plain default if FACING is null. OTHER falls to the default
			// branch and uses SCHILDPP.
			switch (sign.shape) {
				case ROUND:
					modelState = SchlidBlankBlock.FACING != null
							? SarosRoadSignsModModBlocks.SCHLID_BLANK.method_9564()
									.method_11657(SchlidBlankBlock.FACING, facing)
							: SarosRoadSignsModModBlocks.SCHLID_BLANK.method_9564();
					break;
				case TRIANGLE:
					modelState = EckenBlock.FACING != null
							? SarosRoadSignsModModBlocks.ECKEN.method_9564().method_11657(EckenBlock.FACING,
									facing)
							: SarosRoadSignsModModBlocks.ECKEN.method_9564();
					break;
				case RECTANGLE:
					modelState = Schild4EckBlock.FACING != null
							? SarosRoadSignsModModBlocks.SCHILD_4_ECK.method_9564()
									.method_11657(Schild4EckBlock.FACING, facing)
							: SarosRoadSignsModModBlocks.SCHILD_4_ECK.method_9564();
					break;
				case CUSTOM:
					modelState = CustomSignShapeBlock.FACING != null
							? SarosRoadSignsModModBlocks.CUSTOM_SIGN_SHAPE.method_9564()
									.method_11657(CustomSignShapeBlock.FACING, facing)
							: SarosRoadSignsModModBlocks.CUSTOM_SIGN_SHAPE.method_9564();
					break;
				case DIAMOND:
					modelState = VorFahrtBlock.FACING != null
							? SarosRoadSignsModModBlocks.VOR_FAHRT.method_9564()
									.method_11657(VorFahrtBlock.FACING, facing)
							: SarosRoadSignsModModBlocks.VOR_FAHRT.method_9564();
					break;
				default:
					modelState = SchildppBlock.FACING != null
							? SarosRoadSignsModModBlocks.SCHILDPP.method_9564().method_11657(SchildppBlock.FACING,
									facing)
							: SarosRoadSignsModModBlocks.SCHILDPP.method_9564();
					break;
			}
			submitNodeCollector.method_73481(poseStack, modelState, state.packedLight,
					class_4608.field_21444, 0);
			poseStack.method_22909();
			// Textured face quad, placed just in front of the sign model
			poseStack.method_22903();
			// Moves to the block centre and applies the negated facing rotation, so the offsets
			// below are in the sign's own frame for every facing.
			float yRot = state.facing.method_10144();
			poseStack.method_22904(0.5, 0.5, 0.5);
			poseStack.method_22907(class_7833.field_40716.rotationDegrees(-yRot));
			float dz = 0.0725F;
			float dy = 0.0F;
			// Pushes the quad forward by a per-shape depth and raises triangles by 0.1 so it sits
			// just in front of the model; RECTANGLE takes the default depth of about 0.0825.
			switch (sign.shape) {
				case ROUND:
					dz = 0.084F;
					dy = 0.0F;
					break;
				case TRIANGLE:
					dz = 0.084F;
					dy = 0.1F;
					break;
				case CUSTOM:
					dz = 0.082499996F;
					dy = 0.0F;
					break;
				case DIAMOND:
					dz = 0.078F;
					dy = 0.0F;
					break;
				case OTHER:
					dz = 0.078999996F;
					dy = 0.0F;
					break;
				default:
					dz = 0.082499996F;
					dy = 0.0F;
					break;
			}
			poseStack.method_22904(0.0, dy, (double) dz);
			float w = 1.0F;
			float h = 1.0F;
			// Quad size per shape in blocks: RECTANGLE keeps the 1x1 default, triangles are 1.25
			// tall and diamonds 0.96 square; hx and hy are the half extents, e.g. 0.5 by 0.625 for
			// a triangle.
			switch (sign.shape) {
				case ROUND:
					w = 1.0F;
					h = 1.0F;
					break;
				case TRIANGLE:
					w = 1.0F;
					h = 1.25F;
					break;
				case CUSTOM:
					w = 1.0F;
					h = 1.0F;
					break;
				case DIAMOND:
					h = 0.96F;
					w = 0.96F;
					break;
				case OTHER:
					h = 1.0F;
					w = 1.0F;
					break;
				default:
					break;
			}
			float hx = w * 0.5F;
			float hy = h * 0.5F;
			class_2960 finalRl = rl;
			int finalPackedLight = state.packedLight;
			class_4587 finalPoseStack = poseStack;
			// Corners run counter-clockwise from bottom-left; v is 1 at the bottom and 0 at the
			// top so the image stands upright, u runs 0 to 1 from -hx to +hx, and each vertex has
			// white colour, the sampled light and a +z normal.
			submitNodeCollector.method_73483(poseStack, class_12249.method_76000(finalRl),
					(pose, vertexConsumer) -> {
						Matrix4f mat = pose.method_23761();
						vertexConsumer.method_22918(mat, -hx, -hy, 0.0F).method_1336(255, 255, 255, 255)
								.method_22913(0.0F, 1.0F).method_22922(class_4608.field_21444)
								.method_60803(finalPackedLight).method_22914(0.0F, 0.0F, 1.0F);
						vertexConsumer.method_22918(mat, hx, -hy, 0.0F).method_1336(255, 255, 255, 255)
								.method_22913(1.0F, 1.0F).method_22922(class_4608.field_21444)
								.method_60803(finalPackedLight).method_22914(0.0F, 0.0F, 1.0F);
						vertexConsumer.method_22918(mat, hx, hy, 0.0F).method_1336(255, 255, 255, 255)
								.method_22913(1.0F, 0.0F).method_22922(class_4608.field_21444)
								.method_60803(finalPackedLight).method_22914(0.0F, 0.0F, 1.0F);
						vertexConsumer.method_22918(mat, -hx, hy, 0.0F).method_1336(255, 255, 255, 255)
								.method_22913(0.0F, 0.0F).method_22922(class_4608.field_21444)
								.method_60803(finalPackedLight).method_22914(0.0F, 0.0F, 1.0F);
					});
			// Text is drawn when either the sign or its pack enables it; a null pack flag counts
			// as off, and null or empty text draws nothing.
			if (sign.text_enabled || Boolean.TRUE.equals(pack.text_enabled)) {
				String text = state.text;
				if (text != null && !text.isEmpty()) {
					poseStack.method_22903();
					// Small forward step keeps the text in front of the quad it lies on.
					poseStack.method_22904(0.0, 0.0, 5.0E-4F);
					float fontScale;
					switch (sign.shape) {
						case TRIANGLE:
							fontScale = 0.0075F;
							break;
						case RECTANGLE:
							fontScale = 0.0085F;
							break;
						case DIAMOND:
							fontScale = 0.0075F;
							break;
						default:
							fontScale = 0.008F;
							break;
					}
					float baseScale = fontScale;
					// A size factor of zero or below falls back to 1. Y is scaled negatively, so a
					// larger line y moves the text further down the sign.
					float sizeFactor = sign.text_size <= 0.0F ? 1.0F : sign.text_size;
					float scale = baseScale * sizeFactor;
					poseStack.method_22905(scale, -scale, scale);
					// Wrap width in font pixels is the quad width divided by scale minus a 4px
					// margin, e.g. a 1.0 wide RECTANGLE at 0.0085 gives 117 - 4 = 113; never below
					// 1.
					int maxPxWidth = Math.max(1, (int) (hx * 2.0F / scale) - 4);
					class_327 font = class_310.method_1551().field_1772;
					List<String> lines = new ArrayList<>();
					// Greedy wrap on single spaces: a word joins the current line if the result
					// fits, otherwise it starts a new line; a word wider than the limit still gets
					// its own line unsplit.
					for (String word : text.split(" ")) {
						if (lines.isEmpty())
							lines.add("");
						String current = lines.get(lines.size() - 1);
						String candidate = current.isEmpty() ? word : current + " " + word;
						if (font.method_1727(candidate) <= maxPxWidth) {
							lines.set(lines.size() - 1, candidate);
						} else {
							lines.add(word);
						}
					}
					int linesLimit;
					switch (sign.shape) {
						case TRIANGLE:
							linesLimit = 2;
							break;
						case RECTANGLE:
							linesLimit = 3;
							break;
						default:
							linesLimit = 2;
							break;
					}
					// Only the first two lines are kept, or three for RECTANGLE; the rest are
					// dropped.
					int maxLines = linesLimit;
					if (lines.size() > maxLines)
						lines = lines.subList(0, maxLines);
					int lineHeight = 10;
					int blockHeight = lines.size() * lineHeight;
					int baseWidthPx = (int) (hx * 2.0F / scale);
					// TOP starts 2px below the upper edge, BOTTOM ends 2px above the lower edge,
					// and anything else, including null, centres the block, e.g. two lines give
					// blockHeight 20 and yBase -10; both edges come from baseWidthPx.
					String vAlign = sign.text_v_align == null ? "CENTER" : sign.text_v_align.toUpperCase();
					int yBase;
					switch (vAlign) {
						case "TOP":
							yBase = -baseWidthPx / 2 + 2;
							break;
						case "BOTTOM":
							yBase = baseWidthPx / 2 - blockHeight - 2;
							break;
						default:
							yBase = -blockHeight / 2;
							break;
					}
					int yStart = yBase;
					// Offsets are in blocks and are turned into font pixels by dividing by scale;
					// a positive text_offset_y lowers yStart, which the negative y scale turns
					// into moving the text up.
					yStart += (int) (-sign.text_offset_y / scale);
					class_4597.class_4598 bufferSource = class_310.method_1551().method_22940()
							.method_23000();
					for (int lineIndex = 0; lineIndex < lines.size(); lineIndex++) {
						String ln = lines.get(lineIndex);
						int wpx = font.method_1727(ln);
						// Horizontal placement uses each line's own width, so centred lines of
						// different lengths each centre on the quad; a positive text_offset_x
						// shifts the text toward -hx.
						String hAlign = sign.text_h_align == null ? "CENTER" : sign.text_h_align.toUpperCase();
						float xBase;
						switch (hAlign) {
							case "LEFT":
								xBase = -baseWidthPx / 2.0F + 2.0F;
								break;
							case "RIGHT":
								xBase = baseWidthPx / 2.0F - wpx - 2.0F;
								break;
							default:
								xBase = -wpx / 2.0F;
								break;
						}
						float xStart = xBase;
						xStart += -sign.text_offset_x / scale;
						int col = state.textColor;
						font.method_27521(ln, xStart, (float) (yStart + lineIndex * lineHeight), col, false,
								poseStack.method_23760().method_23761(), bufferSource,
								class_327.class_6415.field_33993, 0, finalPackedLight);
					}
					// Text goes through the client's buffer source rather than
					// submitNodeCollector, and this call comes after all lines are written.
					bufferSource.method_22993();
					poseStack.method_22909();
				}
			}
			// Pops the push made before the quad, returning the stack to its state on entry.
			poseStack.method_22909();
		} else
			dbg("Missing pack/sign in render state");
	}

	public boolean method_3563() {
		return true;
	}
}
