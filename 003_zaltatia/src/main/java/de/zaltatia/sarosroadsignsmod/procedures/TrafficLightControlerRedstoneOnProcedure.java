package de.zaltatia.sarosroadsignsmod.procedures;

import de.zaltatia.sarosroadsignsmod.SarosRoadSignsModMod;
import de.zaltatia.sarosroadsignsmod.block.entity.TrafficLightControlerBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextColor;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

/**
 * Cycles linked traffic lights while the controller has a redstone signal, and polls for the
 * signal while it has none.
 */
public class TrafficLightControlerRedstoneOnProcedure {

	// 1. Define Traffic Light Tag
	private static final TagKey<Block> TRAFFIC_LIGHT_TAG = TagKey.create(
			BuiltInRegistries.BLOCK.key(),
			Identifier.fromNamespaceAndPath("forge", "traffic_lights"));

	// 2. Resource Locations for the custom traffic light blocks
	private static final Identifier RL_1 = Identifier.fromNamespaceAndPath("saros_road_signs_mod", "trafficlight_1");
	private static final Identifier RL_2 = Identifier.fromNamespaceAndPath("saros_road_signs_mod", "trafficlight_2");
	private static final Identifier RL_3 = Identifier.fromNamespaceAndPath("saros_road_signs_mod", "trafficlight_3");
	private static final Identifier RL_5 = Identifier.fromNamespaceAndPath("saros_road_signs_mod", "trafficlight_5");

	public static void execute(LevelAccessor world, double x, double y, double z) {
		// (int) truncates toward zero, so -1.5 becomes -1, not -2.
		BlockPos mainBlockPos = new BlockPos((int) x, (int) y, (int) z);

		// hasNeighborSignal needs a full Level, not just a LevelAccessor.
		if (!(world instanceof Level level)) return;

		// Check the redstone signal before starting any sequence
		if (level.hasNeighborSignal(mainBlockPos)) {
			// Signal is present: Start Normal Sequence
			startNormalPhase(world, x, y, z, level, mainBlockPos);
		} else {
			// No signal: wait for the signal to return
			startAlternatePhase(world, mainBlockPos, level);
		}
	}

	// Sequence 1: cycles every linked light through its states, then restarts while the signal persists
	private static void startNormalPhase(LevelAccessor world, double x, double y, double z, Level level, BlockPos mainBlockPos) {
		// Scheduling and block changes happen only on the server.
		if (world.isClientSide() || world.getServer() == null)
			return;

		BlockEntity blockEntity = world.getBlockEntity(mainBlockPos);
		if (!(blockEntity instanceof TrafficLightControlerBlockEntity be)) return;

		// Resolve blocks from registry
		Block replacementBlock1 = BuiltInRegistries.BLOCK.get(RL_1).map(Holder::value).orElse(Blocks.AIR);
		Block replacementBlock2 = BuiltInRegistries.BLOCK.get(RL_2).map(Holder::value).orElse(Blocks.AIR);
		Block replacementBlock3 = BuiltInRegistries.BLOCK.get(RL_3).map(Holder::value).orElse(Blocks.AIR);
		Block replacementBlock5 = BuiltInRegistries.BLOCK.get(RL_5).map(Holder::value).orElse(Blocks.AIR);

		// Unregistered ids resolve to AIR. Aborting here keeps lights from being replaced by air.
		if (isInvalid(replacementBlock1) || isInvalid(replacementBlock2) || isInvalid(replacementBlock3) || isInvalid(replacementBlock5)) {
			broadcastError(world, "Error: Traffic Light blocks missing.");
			return;
		}

		// Shared by every light's chain in this pass so that only one restart or polling loop follows it.
		final boolean[] passEnded = {false};

		// Iterate through saved traffic lights from the block entity
		for (String key : be.getPersistentData().keySet()) {
			// Keys look like "Traffic_Light_10_-5_3" (normal) or "Traffic_Light2_10_-5_3"
			// (reversed). The split on "_" gives ["10","-5","3"], since minus signs contain no
			// underscore.
			if (!key.startsWith("Traffic_Light_") && !key.startsWith("Traffic_Light2_")) continue;

			String coordinates = key.replace("Traffic_Light_", "").replace("Traffic_Light2_", "");
			String[] xyz = coordinates.split("_");
			if (xyz.length != 3) continue;

			try {
				BlockPos targetPos = new BlockPos(Integer.parseInt(xyz[0]), Integer.parseInt(xyz[1]), Integer.parseInt(xyz[2]));
				BlockState currentState = world.getBlockState(targetPos);

				// Positions that no longer hold a tagged light, such as broken ones, are skipped.
				if (!currentState.is(TRAFFIC_LIGHT_TAG))
					continue;

				boolean isReversed = key.startsWith("Traffic_Light2_");

				// A lost signal ends this pass; the alternate phase has already been started.
				if (!checkSignalAndSwitch(world, mainBlockPos, level)) return;

				// --- Sequence Start ---
				BlockState state1 = isReversed ? replacementBlock1.defaultBlockState() : replacementBlock2.defaultBlockState();
				updateBlock(world, targetPos, currentState, state1);

				// Wait 250 ticks
				SarosRoadSignsModMod.queueServerWork(250, () -> {
					if (!continuePass(passEnded, world, mainBlockPos, level)) return;

					BlockState st2 = isReversed ? replacementBlock2.defaultBlockState() : replacementBlock1.defaultBlockState();
					// The state is re-read at each step so a facing changed in the meantime is
					// kept.
					updateBlock(world, targetPos, world.getBlockState(targetPos), st2);

					// Wait 20 ticks
					SarosRoadSignsModMod.queueServerWork(20, () -> {
						if (!continuePass(passEnded, world, mainBlockPos, level)) return;

						BlockState st3 = isReversed ? replacementBlock1.defaultBlockState() : replacementBlock5.defaultBlockState();
						updateBlock(world, targetPos, world.getBlockState(targetPos), st3);

						// Wait 20 ticks
						SarosRoadSignsModMod.queueServerWork(20, () -> {
							if (!continuePass(passEnded, world, mainBlockPos, level)) return;

							BlockState st4 = isReversed ? replacementBlock2.defaultBlockState() : replacementBlock1.defaultBlockState();
							updateBlock(world, targetPos, world.getBlockState(targetPos), st4);
							
							// Wait 20 ticks
							SarosRoadSignsModMod.queueServerWork(20, () -> {
								if (!continuePass(passEnded, world, mainBlockPos, level)) return;
								
								BlockState st5 = isReversed ? replacementBlock3.defaultBlockState() : replacementBlock5.defaultBlockState();
								updateBlock(world, targetPos, world.getBlockState(targetPos), st5);
								
								// Wait 20 ticks
								SarosRoadSignsModMod.queueServerWork(20, () -> {
									if (!continuePass(passEnded, world, mainBlockPos, level)) return;
									
									BlockState st6 = isReversed ? replacementBlock5.defaultBlockState() : replacementBlock1.defaultBlockState();
									updateBlock(world, targetPos, world.getBlockState(targetPos), st6);

									// After sequence complete, wait 50 ticks and recurse
									SarosRoadSignsModMod.queueServerWork(50, () -> {
										// The restart goes through execute, which reads the signal
										// again.
										if (continuePass(passEnded, world, mainBlockPos, level)) {
											passEnded[0] = true;
											// Signal present, restart normal phase recursively
											execute(world, x, y, z); 
										} 
										// If no signal, logic changes to alternate phase, so we stop this loop.
									});
								});
							});
						});
					});
				});

			} catch (NumberFormatException ignored) {
			}
		}
	}

	// Sequence 2: polls every 20 ticks and restarts the normal phase once the signal is back
	private static void startAlternatePhase(LevelAccessor world, BlockPos mainBlockPos, Level level) {
		if (world.isClientSide() || world.getServer() == null)
			return;

		BlockEntity blockEntity = world.getBlockEntity(mainBlockPos);
		// Polling ends once the controller block entity is gone.
		if (!(blockEntity instanceof TrafficLightControlerBlockEntity be)) return;

		// Resolve blocks
		Block replacementBlock1 = BuiltInRegistries.BLOCK.get(RL_1).map(Holder::value).orElse(Blocks.AIR);
		Block replacementBlock3 = BuiltInRegistries.BLOCK.get(RL_3).map(Holder::value).orElse(Blocks.AIR);

		// If signal present, switch back to normal
		if (level.hasNeighborSignal(mainBlockPos)) {
			execute(world, mainBlockPos.getX(), mainBlockPos.getY(), mainBlockPos.getZ());
			return;
		}

		// Polls every 20 ticks until the signal returns.
		SarosRoadSignsModMod.queueServerWork(20, () -> {
			if (level.hasNeighborSignal(mainBlockPos)) {
				// Signal returned, switch back to normal
				execute(world, mainBlockPos.getX(), mainBlockPos.getY(), mainBlockPos.getZ());
				return;
			}

			// Loop this alternate phase
			startAlternatePhase(world, mainBlockPos, level);
		});
	}

	// One step of a pass; the first step that loses the signal starts polling and ends the pass for every light.
	private static boolean continuePass(boolean[] passEnded, LevelAccessor world, BlockPos mainBlockPos, Level level) {
		if (passEnded[0]) return false;
		if (!checkSignalAndSwitch(world, mainBlockPos, level)) {
			passEnded[0] = true;
			return false;
		}
		return true;
	}

	private static boolean checkSignalAndSwitch(LevelAccessor world, BlockPos mainBlockPos, Level level) {
		// False tells the caller to stop its current step; the polling loop is already running.
		if (!level.hasNeighborSignal(mainBlockPos)) {
			startAlternatePhase(world, mainBlockPos, level);
			return false; 
		}
		return true;
	}

	private static void updateBlock(LevelAccessor world, BlockPos pos, BlockState oldState, BlockState newState) {
		// Preserve direction if possible
		if (oldState.hasProperty(BlockStateProperties.HORIZONTAL_FACING) && newState.hasProperty(BlockStateProperties.HORIZONTAL_FACING)) {
			newState = newState.setValue(BlockStateProperties.HORIZONTAL_FACING, oldState.getValue(BlockStateProperties.HORIZONTAL_FACING));
		}
		// 3 = Update + Notify
		world.setBlock(pos, newState, 3);
	}

	private static boolean isInvalid(Block block) {
		// AIR is the value produced by orElse when a block id is not registered.
		return block == null || block == Blocks.AIR;
	}

	private static void broadcastError(LevelAccessor world, String msg) {
		if (world.getServer() != null) {
			// false sends the message to chat rather than the action bar.
			world.getServer().getPlayerList().broadcastSystemMessage(
					Component.literal(msg).withStyle(style -> style.withColor(TextColor.fromRgb(0xFF0000))),
					false
			);
		}
	}
}
