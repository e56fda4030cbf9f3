/*
 * Handles a tuner item's right-click on a block to pair traffic lights with a controller. A click
 * on any of five traffic light block types saves the clicked coordinates as doubles X, Y and Z in
 * the tuner's stack data. A later click on a controller builds a key from those saved coordinates
 * and toggles an entry in the controller block entity's persistent data: it removes a live link,
 * or else writes the coordinates as a comma-separated value. Sneaking switches the key prefix to a
 * second channel and appends " 2" to the chat messages. Controller writes and chat messages happen
 * only on the server side, and a light must be clicked before any controller link can be made.
 */
package de.zaltatia.sarosroadsignsmod.procedures;

import de.zaltatia.sarosroadsignsmod.block.entity.TrafficLightControlerBlockEntity;
import de.zaltatia.sarosroadsignsmod.init.SarosRoadSignsModModBlocks;
import de.zaltatia.sarosroadsignsmod.util.ItemStackHelper;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class TunerRightclickedOnBlockProcedure {
	/**
	 * The clicked position arrives as doubles; x, y and z are used to look up the block, and for
	 * traffic lights they are also the coordinates saved on the stack.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		// Without an entity there is no player to message and no sneak state to read, so nothing
		// happens.
		if (entity == null)
			return;
		// Clicking a traffic light stores its position on the tuner
		if (world.getBlockState(BlockPos.containing(x, y, z)).getBlock() == SarosRoadSignsModModBlocks.TRAFFICLIGHT
				|| world.getBlockState(BlockPos.containing(x, y, z)).getBlock() == SarosRoadSignsModModBlocks.TRAFFICLIGHT_1
				|| world.getBlockState(BlockPos.containing(x, y, z)).getBlock() == SarosRoadSignsModModBlocks.TRAFFICLIGHT_2
				|| world.getBlockState(BlockPos.containing(x, y, z)).getBlock() == SarosRoadSignsModModBlocks.TRAFFICLIGHT_3
				|| world.getBlockState(BlockPos.containing(x, y, z)).getBlock() == SarosRoadSignsModModBlocks.TRAFFICLIGHT_5) {
			// Only a server-side player gets the confirmation, so it is not shown twice when the
			// procedure also runs on the client. DecimalFormat("##.##") drops a trailing .0, so
			// 12.0 prints as 12 and 12.5 as 12.5.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.sendSystemMessage(Component.literal(Component.translatable("translation.traffic.light.parent").getString() + " " + new java.text.DecimalFormat("##.##").format(x) + " "
						+ new java.text.DecimalFormat("##.##").format(y) + " " + new java.text.DecimalFormat("##.##").format(z) + " "
						+ Component.translatable("translation.traffic.light.parent.end").getString()));
			// These writes have no side check, so the stack gets the coordinates wherever the
			// procedure runs. A later controller click reads them back to build its keys.
			ItemStackHelper.putDouble(itemstack, "X", x);
			ItemStackHelper.putDouble(itemstack, "Y", y);
			ItemStackHelper.putDouble(itemstack, "Z", z);
		}
		// Clicking a controller toggles the link to the stored traffic light; sneaking uses the second channel
		if (world.getBlockState(BlockPos.containing(x, y, z)).getBlock() == SarosRoadSignsModModBlocks.TRAFFIC_LIGHT_CONTROLER) {
			// Sneaking selects keys prefixed Traffic_Light2_ instead of Traffic_Light_. Apart from
			// the " 2" added to the messages, the two branches match.
			if (entity.isShiftKeyDown()) {
				// The disconnect branch runs only when the controller already holds a value under
				// the key that is neither "none" nor empty, meaning the light is linked on this
				// channel. Example: saved X=12, Y=64, Z=-30 gives the key
				// Traffic_Light2_12_64_-30.
				if (!new Object() {
					public String getValue(LevelAccessor world, BlockPos pos, String tag) {
						BlockEntity blockEntity = world.getBlockEntity(pos);
						// The anonymous helper reads one string from the controller's persistent
						// data. It yields an empty string when the block entity is not a
						// controller or the tag is absent, so a missing entry and an empty one
						// look alike.
						if (blockEntity instanceof TrafficLightControlerBlockEntity be)
							return be.getPersistentData().getString(tag).orElse("");
						return "";
					}
				}.getValue(world, BlockPos.containing(x, y, z),
						"Traffic_Light2_" + new java.text.DecimalFormat("##.##").format(ItemStackHelper.getDouble(itemstack, "X")) + "_"
								+ new java.text.DecimalFormat("##.##").format(ItemStackHelper.getDouble(itemstack, "Y")) + "_" + new java.text.DecimalFormat("##.##").format(ItemStackHelper.getDouble(itemstack, "Z")))
						.equals("none")
						&& !new Object() {
							public String getValue(LevelAccessor world, BlockPos pos, String tag) {
								BlockEntity blockEntity = world.getBlockEntity(pos);
								if (blockEntity instanceof TrafficLightControlerBlockEntity be)
									return be.getPersistentData().getString(tag).orElse("");
								return "";
							}
						}.getValue(world, BlockPos.containing(x, y, z),
								"Traffic_Light2_" + new java.text.DecimalFormat("##.##").format(ItemStackHelper.getDouble(itemstack, "X")) + "_"
										+ new java.text.DecimalFormat("##.##").format(ItemStackHelper.getDouble(itemstack, "Y")) + "_"
										+ new java.text.DecimalFormat("##.##").format(ItemStackHelper.getDouble(itemstack, "Z")))
								.equals("")) {
					// Removal happens on the server only. On the client this step is skipped and
					// only the message check follows.
					if (!world.isClientSide()) {
						BlockPos _bp = new BlockPos((int) x, (int) y, (int) z);
						BlockEntity _blockEntity = world.getBlockEntity(_bp);
						BlockState _bs = world.getBlockState(_bp);
						// The key must match the one written on connect character for character;
						// both are built from the same formatted tuner coordinates.
						String tagKey = "Traffic_Light2_" + new java.text.DecimalFormat("##.##").format(ItemStackHelper.getDouble(itemstack, "X")) + "_"
								+ new java.text.DecimalFormat("##.##").format(ItemStackHelper.getDouble(itemstack, "Y")) + "_"
								+ new java.text.DecimalFormat("##.##").format(ItemStackHelper.getDouble(itemstack, "Z"));
						// The contains() test means the block entity is marked changed and
						// resynced only when an entry was actually removed.
						if (_blockEntity instanceof TrafficLightControlerBlockEntity be && be.getPersistentData().contains(tagKey)) {
							be.getPersistentData().remove(tagKey);
							be.setChanged();
							// The old and new state are the same, so no block changes. The call
							// only asks for this position to be sent to clients again, so they see
							// the entry gone.
							if (world instanceof Level _level)
								_level.sendBlockUpdated(_bp, _bs, _bs, 3);
						}
					}
					// This message is sent whenever the branch is taken. It reports the saved
					// tuner coordinates, not the controller's own position.
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.sendSystemMessage(Component.literal(Component.translatable("translation.disconnected.a").getString() + new java.text.DecimalFormat("##.##").format(ItemStackHelper.getDouble(itemstack, "X")) + " "
								+ new java.text.DecimalFormat("##.##").format(ItemStackHelper.getDouble(itemstack, "Y")) + " " + new java.text.DecimalFormat("##.##").format(ItemStackHelper.getDouble(itemstack, "Z"))
								+ Component.translatable("translation.disconnected.b").getString() + " 2"));
				} else {
					// A saved coordinate equal to zero on any axis counts as no traffic light
					// selected. In that case the player is told to click one first and no link is
					// written.
					if (ItemStackHelper.getDouble(itemstack, "Z") != 0 && ItemStackHelper.getDouble(itemstack, "X") != 0 && ItemStackHelper.getDouble(itemstack, "Y") != 0) {
						if (!world.isClientSide()) {
							BlockPos _bp = BlockPos.containing(x, y, z);
							BlockEntity _blockEntity = world.getBlockEntity(_bp);
							BlockState _bs = world.getBlockState(_bp);
							if (_blockEntity instanceof TrafficLightControlerBlockEntity be) {
								// The value repeats the coordinates separated by commas, for
								// example 12,64,-30 under key Traffic_Light2_12_64_-30. An
								// existing "none" or empty value is overwritten.
								be.getPersistentData()
										.putString(
												"Traffic_Light2_" + new java.text.DecimalFormat("##.##").format(ItemStackHelper.getDouble(itemstack, "X")) + "_"
														+ new java.text.DecimalFormat("##.##").format(ItemStackHelper.getDouble(itemstack, "Y")) + "_"
														+ new java.text.DecimalFormat("##.##").format(ItemStackHelper.getDouble(itemstack, "Z")),
												new java.text.DecimalFormat("##.##").format(ItemStackHelper.getDouble(itemstack, "X")) + "," + new java.text.DecimalFormat("##.##").format(ItemStackHelper.getDouble(itemstack, "Y"))
														+ "," + new java.text.DecimalFormat("##.##").format(ItemStackHelper.getDouble(itemstack, "Z")));
								// setChanged marks the block entity dirty so the new entry is
								// saved with the chunk.
								be.setChanged();
							}
							// This resyncs the controller position so clients receive the new link
							// data.
							if (world instanceof Level _level)
								_level.sendBlockUpdated(_bp, _bs, _bs, 3);
						}
						// Confirms the link with the saved coordinates. On this sneaking channel a
						// trailing " 2" tells the channels apart.
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.sendSystemMessage(Component.literal(Component.translatable("translation.connected.a").getString() + new java.text.DecimalFormat("##.##").format(ItemStackHelper.getDouble(itemstack, "X")) + " "
									+ new java.text.DecimalFormat("##.##").format(ItemStackHelper.getDouble(itemstack, "Y")) + " " + new java.text.DecimalFormat("##.##").format(ItemStackHelper.getDouble(itemstack, "Z"))
									+ Component.translatable("translation.connected.b").getString() + " 2"));
					} else {
						// Reached when the tuner holds no usable coordinates, so nothing is linked
						// on the second channel.
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.sendSystemMessage(Component.literal(Component.translatable("translation.click.traficlight").getString()));
					}
				}
			} else {
				// Same test as the sneaking branch but on the Traffic_Light_ channel, so a light
				// can be linked on one channel, both or neither, each toggled on its own.
				if (!new Object() {
					public String getValue(LevelAccessor world, BlockPos pos, String tag) {
						BlockEntity blockEntity = world.getBlockEntity(pos);
						if (blockEntity instanceof TrafficLightControlerBlockEntity be)
							return be.getPersistentData().getString(tag).orElse("");
						return "";
					}
				}.getValue(world, BlockPos.containing(x, y, z),
						"Traffic_Light_" + new java.text.DecimalFormat("##.##").format(ItemStackHelper.getDouble(itemstack, "X")) + "_" + new java.text.DecimalFormat("##.##").format(ItemStackHelper.getDouble(itemstack, "Y")) + "_"
								+ new java.text.DecimalFormat("##.##").format(ItemStackHelper.getDouble(itemstack, "Z")))
						.equals("none")
						&& !new Object() {
							public String getValue(LevelAccessor world, BlockPos pos, String tag) {
								BlockEntity blockEntity = world.getBlockEntity(pos);
								if (blockEntity instanceof TrafficLightControlerBlockEntity be)
									return be.getPersistentData().getString(tag).orElse("");
								return "";
							}
						}.getValue(world, BlockPos.containing(x, y, z),
								"Traffic_Light_" + new java.text.DecimalFormat("##.##").format(ItemStackHelper.getDouble(itemstack, "X")) + "_"
										+ new java.text.DecimalFormat("##.##").format(ItemStackHelper.getDouble(itemstack, "Y")) + "_"
										+ new java.text.DecimalFormat("##.##").format(ItemStackHelper.getDouble(itemstack, "Z")))
								.equals("")) {
					if (!world.isClientSide()) {
						BlockPos _bp = new BlockPos((int) x, (int) y, (int) z);
						BlockEntity _blockEntity = world.getBlockEntity(_bp);
						BlockState _bs = world.getBlockState(_bp);
						// The key is built exactly as in the connect branch below, so a light
						// linked without sneaking is found and removed only by a click without
						// sneaking.
						String tagKey = "Traffic_Light_" + new java.text.DecimalFormat("##.##").format(ItemStackHelper.getDouble(itemstack, "X")) + "_"
								+ new java.text.DecimalFormat("##.##").format(ItemStackHelper.getDouble(itemstack, "Y")) + "_"
								+ new java.text.DecimalFormat("##.##").format(ItemStackHelper.getDouble(itemstack, "Z"));
						// As on the other channel, the remove, setChanged and resync happen only
						// if the key is present in the controller's data.
						if (_blockEntity instanceof TrafficLightControlerBlockEntity be && be.getPersistentData().contains(tagKey)) {
							be.getPersistentData().remove(tagKey);
							be.setChanged();
							if (world instanceof Level _level)
								_level.sendBlockUpdated(_bp, _bs, _bs, 3);
						}
					}
					// Unlike the sneaking branch, this message has no channel suffix.
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.sendSystemMessage(Component.literal(Component.translatable("translation.disconnected.a").getString() + new java.text.DecimalFormat("##.##").format(ItemStackHelper.getDouble(itemstack, "X")) + " "
								+ new java.text.DecimalFormat("##.##").format(ItemStackHelper.getDouble(itemstack, "Y")) + " " + new java.text.DecimalFormat("##.##").format(ItemStackHelper.getDouble(itemstack, "Z"))
								+ Component.translatable("translation.disconnected.b").getString()));
				} else {
					// The same zero test as above applies: a saved coordinate of 0 on any axis
					// also blocks linking on this channel.
					if (ItemStackHelper.getDouble(itemstack, "Z") != 0 && ItemStackHelper.getDouble(itemstack, "X") != 0 && ItemStackHelper.getDouble(itemstack, "Y") != 0) {
						if (!world.isClientSide()) {
							BlockPos _bp = BlockPos.containing(x, y, z);
							BlockEntity _blockEntity = world.getBlockEntity(_bp);
							BlockState _bs = world.getBlockState(_bp);
							if (_blockEntity instanceof TrafficLightControlerBlockEntity be) {
								// Writes the link for the default channel. For example, saved 12,
								// 64, -30 gives key Traffic_Light_12_64_-30 mapped to 12,64,-30.
								be.getPersistentData()
										.putString(
												"Traffic_Light_" + new java.text.DecimalFormat("##.##").format(ItemStackHelper.getDouble(itemstack, "X")) + "_"
														+ new java.text.DecimalFormat("##.##").format(ItemStackHelper.getDouble(itemstack, "Y")) + "_"
														+ new java.text.DecimalFormat("##.##").format(ItemStackHelper.getDouble(itemstack, "Z")),
												new java.text.DecimalFormat("##.##").format(ItemStackHelper.getDouble(itemstack, "X")) + "," + new java.text.DecimalFormat("##.##").format(ItemStackHelper.getDouble(itemstack, "Y"))
														+ "," + new java.text.DecimalFormat("##.##").format(ItemStackHelper.getDouble(itemstack, "Z")));
								// Marking the block entity changed keeps the entry when the world
								// is saved.
								be.setChanged();
							}
							if (world instanceof Level _level)
								_level.sendBlockUpdated(_bp, _bs, _bs, 3);
						}
						// The confirmation without the " 2" suffix marks the default channel.
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.sendSystemMessage(Component.literal(Component.translatable("translation.connected.a").getString() + new java.text.DecimalFormat("##.##").format(ItemStackHelper.getDouble(itemstack, "X")) + " "
									+ new java.text.DecimalFormat("##.##").format(ItemStackHelper.getDouble(itemstack, "Y")) + " " + new java.text.DecimalFormat("##.##").format(ItemStackHelper.getDouble(itemstack, "Z"))
									+ Component.translatable("translation.connected.b").getString()));
					} else {
						// Both channels fall back to the same prompt asking for a traffic light to
						// be clicked first.
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.sendSystemMessage(Component.literal(Component.translatable("translation.click.traficlight").getString()));
					}
				}
			}
		}
	}
}
