/*
 * A placeable wheelbarrow that faces one horizontal direction and owns a WheelbarrowBlockEntity
 * holding its items. When a player starts to break it, WheelbarrowPlayerStartsToDestroyProcedure
 * runs after the normal handling; the test shows the block then gives way to a wheelbarrow entity
 * carrying the items. On removal the contents are scattered at the block, unless
 * setBeingDestroyedByProcedure has raised the flag first.
 */
package de.zaltatia.sarosconstructionmod.block;

import de.zaltatia.sarosconstructionmod.block.entity.WheelbarrowBlockEntity;
import de.zaltatia.sarosconstructionmod.procedures.WheelbarrowPlayerStartsToDestroyProcedure;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.Containers;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraftforge.common.capabilities.ForgeCapabilities;

public class WheelbarrowBlock extends Block implements EntityBlock {
	/**
	 * The same property the wheelbarrow entity sets when it turns back into this block.
	 */
	public static final DirectionProperty FACING = BlockStateProperties.f_61374_;
	/**
	 * Lives on the block object, which every placed wheelbarrow shares, so while it is true no
	 * wheelbarrow anywhere scatters its items on removal.
	 */
	private boolean isBeingDestroyedByProcedure = false;

	public WheelbarrowBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60913_(1f, 10f));
		// FACING has to be in the state definition built by m_7926_ before this line runs, because
		// setting a property a state lacks fails; the default faces NORTH.
		this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		builder.m_61104_(FACING);
	}

	/**
	 * While true, removing the block drops nothing: the procedure has moved the items into the entity.
	 */
	public void setBeingDestroyedByProcedure(boolean value) {
		this.isBeingDestroyedByProcedure = value;
	}

	@Override
	public void m_6256_(BlockState blockstate, Level world, BlockPos pos, Player entity) {
		super.m_6256_(blockstate, world, pos, entity);
		WheelbarrowPlayerStartsToDestroyProcedure.execute(world, pos, blockstate, entity);
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		// Each placed wheelbarrow gets its own block entity and so its own 36-slot inventory.
		return new WheelbarrowBlockEntity(pos, state);
	}

	@Override
	public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
		// Items are scattered only when the block itself changes; a new state of the same block,
		// such as another FACING, keeps them.
		if (state.m_60734_() != newState.m_60734_() && !isBeingDestroyedByProcedure) {
			BlockEntity blockEntity = world.m_7702_(pos);
			if (blockEntity instanceof WheelbarrowBlockEntity)
				blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(inventory -> {
					// Goes over every slot of the handler, which is 36 for WheelbarrowBlockEntity,
					// and drops the stacks at the block's coordinates.
					for (int i = 0; i < inventory.getSlots(); i++) {
						ItemStack stack = inventory.getStackInSlot(i);
						if (!stack.m_41619_())
							Containers.m_18992_(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), stack);
					}
				});
		}
		// The superclass is called after the drop, so the block entity is still there while its
		// slots are read.
		super.m_6810_(state, world, pos, newState, isMoving);
	}
}
