package de.zaltatia.sarosroadblocksmod.procedures;

import de.zaltatia.sarosroadblocksmod.block.AsphaltBlock;
import de.zaltatia.sarosroadblocksmod.block.SidewalkBlock;
import de.zaltatia.sarosroadblocksmod.init.SarosRoadBlocksModModBlocks;
import de.zaltatia.sarosroadblocksmod.item.HammerItem;
import de.zaltatia.sarosroadblocksmod.util.RoadTextureManager;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2398;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

/**
 * Height/auto-level system for the "Stufen tool" (height/auto-level tool).
 * 
 * Usage:
 * 1. Set the height of a clicked asphalt or sidewalk block as the target height
 * 2. Until reset: All blocks you click will automatically be set to this height
 * 3. Reset to return to normal mode, where each click raises the block by one level
 * 
 * This allows for consistent height placement across larger road surfaces.
 */
public class StufenProcedure {

	// Static map to store target variants per player UUID
	private static final Map<UUID, TargetVariant> playerTargetVariants = new HashMap<>();

	// Game time at which each player set their target height
	private static final Map<UUID, Long> playerHighlightTimers = new HashMap<>();

	/**
	 * Holds the target as a bare ordinal so it can be applied to either block type. isAsphalt is
	 * only written into the hammer data for display; applyTargetVariant goes by the clicked
	 * block's type, so an asphalt target also levels sidewalk blocks.
	 */
	private static class TargetVariant {
		public final int variantOrdinal;
		public final boolean isAsphalt; // true for asphalt, false for sidewalk

		public TargetVariant(int variantOrdinal, boolean isAsphalt) {
			this.variantOrdinal = variantOrdinal;
			this.isAsphalt = isAsphalt;
		}
	}

	/**
	 * A stored target takes priority: while one is set, clicks level blocks to it and never cycle.
	 * Clicks on anything other than asphalt or sidewalk do nothing in normal mode.
	 */
	public static void execute(class_1937 world, double x, double y, double z, class_1657 player) {
		// The (int) cast truncates toward zero, so -0.5 becomes 0, not -1. Callers must pass whole
		// block coordinates.
		class_2338 pos = new class_2338((int) x, (int) y, (int) z);
		class_2680 state = world.method_8320(pos);
		UUID playerId = player.method_5667();

		// Check if player has a target variant set
		if (playerTargetVariants.containsKey(playerId)) {
			// Apply the target variant to this block
			TargetVariant targetVariant = playerTargetVariants.get(playerId);
			applyTargetVariant(world, pos, state, player, targetVariant);
		} else {
			// Normal mode - handle regular block interactions
			if (state.method_26204() instanceof AsphaltBlock asphaltBlock) {
				handleAsphalt(world, pos, state, player);
			} else if (state.method_26204() instanceof SidewalkBlock sidewalkBlock) {
				handleSidewalk(world, pos, state, player);
			}
		}
	}

	/**
	 * Set the target height from the clicked block
	 */
	public static void handleHeightSetting(class_1937 world, double x, double y, double z, class_1657 player) {
		UUID playerId = player.method_5667();
		class_2338 pos = new class_2338((int) x, (int) y, (int) z);
		class_2680 state = world.method_8320(pos);

		// The map entry drives the behaviour, and the hammer data only mirrors it for display.
		// Both are written on every set, so a second click replaces the earlier target.
		if (state.method_26204() instanceof AsphaltBlock) {
			AsphaltBlock.Variant currentVariant = state.method_11654(AsphaltBlock.VARIANT);
			int variantOrdinal = currentVariant.ordinal();

			// Set target variant
			playerTargetVariants.put(playerId, new TargetVariant(variantOrdinal, true));
			// Remember when the target was set
			playerHighlightTimers.put(playerId, world.method_8510());

			// Update hammer NBT data
			updateHammerNBT(player, variantOrdinal, true);

			// The true flag shows the message in the action bar rather than the chat.
			player.method_7353(class_2561.method_43470("§aTarget height set to: " + variantOrdinal), true);

			// Visual highlight effect
			world.method_8396(null, pos, class_3417.field_14627, class_3419.field_15245, 1.0f, 1.0f);
			spawnHighlightParticles(world, pos);
		} else if (state.method_26204() instanceof SidewalkBlock) {
			SidewalkBlock.Variant currentVariant = state.method_11654(SidewalkBlock.VARIANT);
			int variantOrdinal = currentVariant.ordinal();

			// Set target variant
			playerTargetVariants.put(playerId, new TargetVariant(variantOrdinal, false));
			// Remember when the target was set
			playerHighlightTimers.put(playerId, world.method_8510());

			// Update hammer NBT data
			updateHammerNBT(player, variantOrdinal, false);

			player.method_7353(class_2561.method_43470("§aTarget height set to: " + variantOrdinal), true);

			// Visual highlight effect
			world.method_8396(null, pos, class_3417.field_14627, class_3419.field_15245, 1.0f, 1.0f);
			spawnHighlightParticles(world, pos);
		} else {
			// Nothing is stored on a miss, so any earlier target stays active.
			player.method_7353(
					class_2561.method_43470("§cPlease click on an asphalt or sidewalk block to set target height"), true);
		}
	}

	/**
	 * Reset the player's target height
	 */
	public static void resetHeightSetting(class_1657 player) {
		UUID playerId = player.method_5667();

		// Clearing happens only if a target exists. Without one, the hammer data in either hand is
		// left as it is.
		if (playerTargetVariants.containsKey(playerId)) {
			playerTargetVariants.remove(playerId);
			playerHighlightTimers.remove(playerId);

			// Clear hammer NBT data
			clearHammerNBT(player);

			player.method_7353(class_2561.method_43470("§aHeight level reset to normal mode"), true);
			// Reset effect
			player.method_73183().method_8396(null, player.method_24515(), class_3417.field_14627,
					class_3419.field_15248, 0.5f, 1.0f);
		} else {
			player.method_7353(class_2561.method_43470("§7No height level was set"), true);
		}
	}

	private static void applyTargetVariant(class_1937 world, class_2338 pos, class_2680 state, class_1657 player,
			TargetVariant targetVariant) {
		// Apply target variant to asphalt or sidewalk blocks
		if (state.method_26204() instanceof AsphaltBlock) {
			applyAsphaltVariant(world, pos, state, player, targetVariant.variantOrdinal);
		} else if (state.method_26204() instanceof SidewalkBlock) {
			applySidewalkVariant(world, pos, state, player, targetVariant.variantOrdinal);
		} else {
			// Show message if not clicking on an asphalt or sidewalk block
			player.method_7353(class_2561.method_43470("§cPlease click on an asphalt or sidewalk block"), true);
		}
	}

	private static void applyAsphaltVariant(class_1937 world, class_2338 pos, class_2680 state, class_1657 player,
			int targetVariantOrdinal) {
		class_2350 currentFacing = state.method_11654(AsphaltBlock.FACING);

		// Ensure ordinal is within range
		int safeVariantOrdinal = Math.max(0, Math.min(AsphaltBlock.Variant.values().length - 1, targetVariantOrdinal));
		AsphaltBlock.Variant targetVariant = AsphaltBlock.Variant.values()[safeVariantOrdinal];

		// Update block with target variant
		updateAsphaltBlock(world, pos, state, targetVariant, currentFacing);

		world.method_8396(null, pos, class_3417.field_14542, class_3419.field_15245, 1.0f, 1.0f);

		// Provide feedback to player
		player.method_7353(class_2561.method_43470("§7Block set to height: " + safeVariantOrdinal), true);
	}

	private static void applySidewalkVariant(class_1937 world, class_2338 pos, class_2680 state, class_1657 player,
			int targetVariantOrdinal) {
		class_2350 currentFacing = state.method_11654(SidewalkBlock.FACING);

		// Ensure ordinal is within range
		int safeVariantOrdinal = Math.max(0, Math.min(SidewalkBlock.Variant.values().length - 1, targetVariantOrdinal));
		SidewalkBlock.Variant targetVariant = SidewalkBlock.Variant.values()[safeVariantOrdinal];

		// Update block with target variant
		updateSidewalkBlock(world, pos, state, targetVariant, currentFacing);

		world.method_8396(null, pos, class_3417.field_14542, class_3419.field_15245, 1.0f, 1.0f);

		// Provide feedback to player
		player.method_7353(class_2561.method_43470("§7Block set to height: " + safeVariantOrdinal), true);
	}

	// Method to get current hammer status for player
	public static String getHammerStatusForPlayer(class_1799 stack) {
		class_2487 nbt = stack.method_58695(class_9334.field_49628, class_9279.field_49302)
				.method_57461();

		// The type label is read only when the height key exists. A missing or mistyped
		// HammerIsAsphalt reads as Sidewalk, and a mistyped height reads as 0.
		if (nbt.method_10545("HammerTargetHeight")) {
			int targetHeight = nbt.method_10550("HammerTargetHeight").orElse(0);
			boolean isAsphalt = nbt.method_10577("HammerIsAsphalt").orElse(false);
			String blockType = isAsphalt ? "Asphalt" : "Sidewalk";
			return "Target height: " + targetHeight + " (" + blockType + ")";
		}
		return "Normal mode (right-click to cycle)";
	}

	// Update hammer NBT with target height data
	private static void updateHammerNBT(class_1657 player, int variantOrdinal, boolean isAsphalt) {
		// Update main hand item
		class_1799 mainHandItem = player.method_6047();
		// Both hands are written so a hammer in either one shows the current target. Stacks that
		// are not hammers are left alone.
		if (mainHandItem.method_7909() instanceof HammerItem) {
			class_2487 nbt = mainHandItem.method_58695(class_9334.field_49628, class_9279.field_49302)
					.method_57461();
			nbt.method_10569("HammerTargetHeight", variantOrdinal);
			nbt.method_10556("HammerIsAsphalt", isAsphalt);
			mainHandItem.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
		}

		// Update off hand item
		class_1799 offHandItem = player.method_6079();
		if (offHandItem.method_7909() instanceof HammerItem) {
			class_2487 nbt = offHandItem.method_58695(class_9334.field_49628, class_9279.field_49302)
					.method_57461();
			nbt.method_10569("HammerTargetHeight", variantOrdinal);
			nbt.method_10556("HammerIsAsphalt", isAsphalt);
			offHandItem.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
		}
	}

	// Clear hammer NBT when resetting
	private static void clearHammerNBT(class_1657 player) {
		// Clear main hand item
		class_1799 mainHandItem = player.method_6047();
		// Removes only the two hammer keys and keeps any other custom data on the stack.
		if (mainHandItem.method_7909() instanceof HammerItem) {
			class_2487 nbt = mainHandItem.method_58695(class_9334.field_49628, class_9279.field_49302)
					.method_57461();
			nbt.method_10551("HammerTargetHeight");
			nbt.method_10551("HammerIsAsphalt");
			mainHandItem.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
		}

		// Clear off hand item
		class_1799 offHandItem = player.method_6079();
		if (offHandItem.method_7909() instanceof HammerItem) {
			class_2487 nbt = offHandItem.method_58695(class_9334.field_49628, class_9279.field_49302)
					.method_57461();
			nbt.method_10551("HammerTargetHeight");
			nbt.method_10551("HammerIsAsphalt");
			offHandItem.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
		}
	}

	private static void handleAsphalt(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) {
		// Get current variant and facing
		AsphaltBlock.Variant currentVariant = state.method_11654(AsphaltBlock.VARIANT);
		class_2350 currentFacing = state.method_11654(AsphaltBlock.FACING);

		// Check if we're at the maximum height
		if (currentVariant == AsphaltBlock.Variant.FIFTEEN) {
			// Raise the block below to a full level, remove this one and return the asphalt item
			class_2338 belowPos = pos.method_10074();
			class_2680 belowState = world.method_8320(belowPos);
			if (belowState.method_26204() instanceof AsphaltBlock) {
				// The lower block takes this block's facing, not its own.
				updateAsphaltBlock(world, belowPos, belowState, AsphaltBlock.Variant.DEFAULT, currentFacing);
				removeAndGiveItem(world, pos, player, new class_1799(SarosRoadBlocksModModBlocks.ASPHALT));
			}
		} else {
			// Move up to next level
			AsphaltBlock.Variant nextVariant = getNextAsphaltVariant(currentVariant);
			updateAsphaltBlock(world, pos, state, nextVariant, currentFacing);
			
			// Provide feedback to player
			player.method_7353(class_2561.method_43470("§7Block changed to height: " + nextVariant.ordinal()), true);
		}
	}

	private static void handleSidewalk(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) {
		// Get current variant and facing
		SidewalkBlock.Variant currentVariant = state.method_11654(SidewalkBlock.VARIANT);
		class_2350 currentFacing = state.method_11654(SidewalkBlock.FACING);

		// Check if we're at the maximum height
		if (currentVariant == SidewalkBlock.Variant.FIFTEEN) {
			// Raise the block below to a full level, remove this one and return the sidewalk item
			class_2338 belowPos = pos.method_10074();
			class_2680 belowState = world.method_8320(belowPos);
			if (belowState.method_26204() instanceof SidewalkBlock) {
				updateSidewalkBlock(world, belowPos, belowState, SidewalkBlock.Variant.DEFAULT, currentFacing);
				removeAndGiveItem(world, pos, player, new class_1799(SarosRoadBlocksModModBlocks.SIDEWALK));
			}
		} else {
			// Move up to next level
			SidewalkBlock.Variant nextVariant = getNextSidewalkVariant(currentVariant);
			updateSidewalkBlock(world, pos, state, nextVariant, currentFacing);
			
			// Provide feedback to player
			player.method_7353(class_2561.method_43470("§7Block changed to height: " + nextVariant.ordinal()), true);
		}
	}

	private static AsphaltBlock.Variant getNextAsphaltVariant(AsphaltBlock.Variant current) {
		return switch (current) {
			case DEFAULT -> AsphaltBlock.Variant.ONE;
			case ONE -> AsphaltBlock.Variant.TWO;
			case TWO -> AsphaltBlock.Variant.THREE;
			case THREE -> AsphaltBlock.Variant.FOUR;
			case FOUR -> AsphaltBlock.Variant.FIVE;
			case FIVE -> AsphaltBlock.Variant.SIX;
			case SIX -> AsphaltBlock.Variant.SEVEN;
			case SEVEN -> AsphaltBlock.Variant.EIGHT;
			case EIGHT -> AsphaltBlock.Variant.NINE;
			case NINE -> AsphaltBlock.Variant.TEN;
			case TEN -> AsphaltBlock.Variant.ELEVEN;
			case ELEVEN -> AsphaltBlock.Variant.TWELVE;
			case TWELVE -> AsphaltBlock.Variant.THIRTEEN;
			case THIRTEEN -> AsphaltBlock.Variant.FOURTEEN;
			case FOURTEEN -> AsphaltBlock.Variant.FIFTEEN;
			// Only reached by FIFTEEN or any variant not listed, which all stay at FIFTEEN.
			// Callers check FIFTEEN first, so this acts as a cap.
			default -> AsphaltBlock.Variant.FIFTEEN;
		};
	}

	private static SidewalkBlock.Variant getNextSidewalkVariant(SidewalkBlock.Variant current) {
		return switch (current) {
			case DEFAULT -> SidewalkBlock.Variant.ONE;
			case ONE -> SidewalkBlock.Variant.TWO;
			case TWO -> SidewalkBlock.Variant.THREE;
			case THREE -> SidewalkBlock.Variant.FOUR;
			case FOUR -> SidewalkBlock.Variant.FIVE;
			case FIVE -> SidewalkBlock.Variant.SIX;
			case SIX -> SidewalkBlock.Variant.SEVEN;
			case SEVEN -> SidewalkBlock.Variant.EIGHT;
			case EIGHT -> SidewalkBlock.Variant.NINE;
			case NINE -> SidewalkBlock.Variant.TEN;
			case TEN -> SidewalkBlock.Variant.ELEVEN;
			case ELEVEN -> SidewalkBlock.Variant.TWELVE;
			case TWELVE -> SidewalkBlock.Variant.THIRTEEN;
			case THIRTEEN -> SidewalkBlock.Variant.FOURTEEN;
			case FOURTEEN -> SidewalkBlock.Variant.FIFTEEN;
			default -> SidewalkBlock.Variant.FIFTEEN;
		};
	}

	private static void updateAsphaltBlock(class_1937 world, class_2338 pos, class_2680 currentState,
			AsphaltBlock.Variant newVariant, class_2350 facing) {
		// Store the current texture before changing the block
		String currentTexture = RoadTextureManager.getTextureForBlock(world, pos);

		// Create new state with updated variant and preserved facing
		class_2680 newState = currentState.method_11657(AsphaltBlock.VARIANT, newVariant)
				.method_11657(AsphaltBlock.FACING, facing);

		// Place the new block
		world.method_8652(pos, newState, 3);

		// Restore the texture if it existed
		if (currentTexture != null && !currentTexture.isEmpty()) {
			RoadTextureManager.setTextureForBlock(world, pos, currentTexture);
		}

		// Play placement sound
		world.method_8396(null, pos, class_3417.field_14542, class_3419.field_15245, 1.0f, 1.0f);
	}

	private static void updateSidewalkBlock(class_1937 world, class_2338 pos, class_2680 currentState,
			SidewalkBlock.Variant newVariant, class_2350 facing) {
		// Create new state with updated variant and preserved facing
		class_2680 newState = currentState.method_11657(SidewalkBlock.VARIANT, newVariant)
				.method_11657(SidewalkBlock.FACING, facing);

		// Place the new block
		world.method_8652(pos, newState, 3);

		// Play placement sound
		world.method_8396(null, pos, class_3417.field_14542, class_3419.field_15245, 1.0f, 1.0f);
	}

	private static void removeAndGiveItem(class_1937 world, class_2338 pos, class_1657 player,
			class_1799 item) {
		// Remove the block
		world.method_8650(pos, false);

		// Give the item if the player isn't in creative mode
		if (!player.method_68878()) {
			player.method_31548().method_7398(item);
		}

		// Play removal sound
		world.method_8396(null, pos, class_3417.field_14542, class_3419.field_15245, 1.0f, 1.0f);
	}

	// Particle effect for block highlighting
	private static void spawnHighlightParticles(class_1937 world, class_2338 pos) {
		// Particles are spawned only through the server level. On a client world this does
		// nothing.
		if (world instanceof class_3218 serverLevel) {
			// Spawn particles around the block to indicate successful target setting
			for (int i = 0; i < 8; i++) {
				double offsetX = (world.field_9229.method_43058() * 1.8) - 0.9; // -0.9 to 0.9
				double offsetY = (world.field_9229.method_43058() * 1.8) + 0.1; // 0.1 to 1.9
				double offsetZ = (world.field_9229.method_43058() * 1.8) - 0.9; // -0.9 to 0.9

				// Count 1 with zero spread and speed puts each particle exactly at its random
				// point. Eight points fall within 0.9 of the block centre sideways and 0.6 to 2.4
				// above the block's base.
				serverLevel.method_65096(
					class_2398.field_11207,
					pos.method_10263() + 0.5 + offsetX,
					pos.method_10264() + 0.5 + offsetY,
					pos.method_10260() + 0.5 + offsetZ,
					1, // count
					0.0, 0.0, 0.0, // dx, dy, dz (spread)
					0.0 // speed
				);
			}
		}
	}
}
