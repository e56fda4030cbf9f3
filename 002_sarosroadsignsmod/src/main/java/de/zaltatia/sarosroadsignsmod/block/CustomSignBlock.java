/*
 * Defines a sign block that faces one horizontal direction and is backed by CustomSignBlockEntity,
 * whose stored pack and sign ids decide how it behaves and what outline it has. Placement sets
 * FACING opposite the player's horizontal facing, and rotation and mirroring both update that one
 * property. On the client, using the block with a Paint Brush opens the sign selection screen, and
 * a sign whose definition enables text opens the text editor. The outline is borrowed from another
 * registered sign block picked by the definition's shape, and picking or breaking the block yields
 * SCHLID_BLANK.
 */
package de.zaltatia.sarosroadsignsmod.block;

import com.mojang.serialization.MapCodec;

import de.zaltatia.sarosroadsignsmod.block.entity.CustomSignBlockEntity;
import de.zaltatia.sarosroadsignsmod.client.ClientHooks;
import de.zaltatia.sarosroadsignsmod.custom.CustomBlockEntities;
import de.zaltatia.sarosroadsignsmod.init.SarosRoadSignsModModBlocks;
import de.zaltatia.sarosroadsignsmod.item.PaintBrushItem;
import de.zaltatia.sarosroadsignsmod.packs.PackDefinition;
import de.zaltatia.sarosroadsignsmod.packs.PackManager;
import de.zaltatia.sarosroadsignsmod.packs.SignDefinition;

import java.util.Collections;
import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_2415;
import net.minecraft.class_2464;
import net.minecraft.class_2470;
import net.minecraft.class_2586;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2769;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_8567;

import org.jetbrains.annotations.Nullable;

public class CustomSignBlock extends class_2237 {

	/**
	 * Reuses the shared horizontal facing property, so the block can face only the four horizontal
	 * directions.
	 */
	public static final class_2769<class_2350> FACING = class_2383.field_11177;
	/**
	 * The codec builds blocks through the properties constructor and is handed out by
	 * method_53969.
	 */
	public static final MapCodec<CustomSignBlock> CODEC = method_54094(CustomSignBlock::new);
	public CustomSignBlock(class_4970.class_2251 properties) {
		super(properties);
		// The default state faces north, which works only because method_9515 registers FACING.
		this.method_9590(this.field_10647.method_11664().method_11657(FACING, class_2350.field_11043));
	}

	@Override
	protected MapCodec<? extends class_2237> method_53969() {
		return CODEC;
	}

	@Override
	public class_2464 method_9604(class_2680 state) {
		// The block renders with its normal block model.
		return class_2464.field_11455;
	}

	@Nullable
	@Override
	public class_2586 method_10123(class_2338 pos, class_2680 state) {
		// The entity comes from the registered CUSTOM_SIGN_BE type, so the instanceof checks in
		// method_55766 and method_9530 can find the pack and sign ids.
		return CustomBlockEntities.CUSTOM_SIGN_BE.method_11032(pos, state);
	}

	@Override
	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
		builder.method_11667(FACING);
	}

	@Override
	public class_2680 method_9605(class_1750 context) {
		// The facing is flipped so the sign's front points back at the placer: a player looking
		// north gets a sign with FACING south.
		return this.method_9564().method_11657(FACING, context.method_8042().method_10153());
	}

	@Override
	public class_2680 method_9598(class_2680 state, class_2470 rot) {
		return state.method_11657(FACING, rot.method_10503(state.method_11654(FACING)));
	}

	@Override
	public class_2680 method_9569(class_2680 state, class_2415 mirror) {
		// Mirroring is turned into a rotation for the current facing and passed to method_9598, so
		// both operations change FACING the same way.
		return method_9598(state, mirror.method_10345(state.method_11654(FACING)));
	}

	@Override
	public class_1269 method_55766(class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_3965 hit) {
		// Only the client opens screens. The server takes no action and returns field_21466.
		if (level.method_8608()) {
			// If the player is holding the Paint Brush, open selection screen
			class_1268 hand = class_1268.field_5808;
			class_1799 held = player.method_5998(hand);
			if (held.method_7909() instanceof PaintBrushItem) {
				ClientHooks.openSignSelectionScreen(pos);
				return class_1269.field_5812;
			}
			// If assigned to a custom sign that supports text, open the text edit screen
			if (level.method_8321(pos) instanceof CustomSignBlockEntity be) {
				String packId = be.getPackId();
				String signId = be.getSignId();
				// The first pack with a matching id wins. An unknown pack falls through to consume.
				PackDefinition pack = PackManager.getPacks().stream().filter(p -> p.id.equals(packId)).findFirst().orElse(null);
				if (pack != null) {
					SignDefinition def = pack.signs.stream().filter(s -> s.id.equals(signId)).findFirst().orElse(null);
					// The text editor opens only for signs whose definition enables text. Anything
					// else is consumed.
					if (def != null && def.text_enabled) {
						ClientHooks.openSignTextEditScreen(pos, be.getText());
						return class_1269.field_5812;
					}
				}
			}
			return class_1269.field_21466;
		}
		return class_1269.field_21466;
	}

	@Override
	public class_265 method_9530(class_2680 state, class_1922 level, class_2338 pos, class_3726 context) {
		class_2586 be = level.method_8321(pos);
		if (be instanceof CustomSignBlockEntity signBe) {
			class_2350 facing = state.method_11654(FACING);
			// RECTANGLE stays in place when an id is null, the pack or sign is not found, or the
			// definition has no shape.
			SignDefinition.Shape shape = SignDefinition.Shape.RECTANGLE;
			String packId = signBe.getPackId();
			String signId = signBe.getSignId();
			if (packId != null && signId != null) {
				// The stored id is the receiver of equals, so a pack or sign whose own id is null
				// simply fails to match.
				PackDefinition pack = PackManager.getPacks().stream().filter(p -> packId.equals(p.id)).findFirst().orElse(null);
				if (pack != null) {
					SignDefinition def = pack.signs.stream().filter(s -> signId.equals(s.id)).findFirst().orElse(null);
					if (def != null && def.shape != null) shape = def.shape;
				}
			}
			// Each shape borrows the outline of a registered block. OTHER and CUSTOM both use the
			// tunnel sign's outline, and RECTANGLE or any unlisted value uses SCHILD_4_ECK.
			switch (shape) {
				case ROUND:
					return shapeFromBlock(SarosRoadSignsModModBlocks.SCHLID_BLANK, facing);
				case TRIANGLE:
					return shapeFromBlock(SarosRoadSignsModModBlocks.ECKEN, facing);
				case DIAMOND:
					return shapeFromBlock(SarosRoadSignsModModBlocks.VOR_FAHRT, facing);
				case OTHER:
				case CUSTOM:
					return shapeFromBlock(SarosRoadSignsModModBlocks.SCHILD_TUNNEL, facing);
				case RECTANGLE:
				default:
					return shapeFromBlock(SarosRoadSignsModModBlocks.SCHILD_4_ECK, facing);
			}
		}
		// Without a sign entity the outline is a fixed column spanning pixels 2 to 14 on x and z
		// and the full height.
		return method_9541(2.0, 0.0, 2.0, 14.0, 16.0, 14.0);
	}

	/**
	 * Takes the donor block's default state, turns it to this sign's facing if it has that
	 * property, and queries its outline at the origin with no world. If that query throws
	 * anything, it falls back to the same 2-to-14 column that method_9530 uses.
	 */
	private class_265 shapeFromBlock(class_2248 block, class_2350 facing) {
		try {
			class_2680 st = block.method_9564();
			if (st.method_28498(class_2741.field_12481)) {
				st = st.method_11657(class_2741.field_12481, facing);
			}
			return st.method_26220(null, class_2338.field_10980);
		} catch (Throwable t) {
			return method_9541(2.0, 0.0, 2.0, 14.0, 16.0, 14.0);
		}
	}

	@Override
	public class_1799 method_9574(class_4538 level, class_2338 pos, class_2680 state, boolean includeData) {
		// The pick stack is always SCHLID_BLANK, whatever sign the entity holds.
		return new class_1799(SarosRoadSignsModModBlocks.SCHLID_BLANK);
	}

	@Override
	public List<class_1799> method_9560(class_2680 state, class_8567.class_8568 builder) {
		// Breaking the block drops exactly one SCHLID_BLANK and ignores the loot table and the
		// entity's stored ids.
		return Collections.singletonList(new class_1799(SarosRoadSignsModModBlocks.SCHLID_BLANK));
	}
}
