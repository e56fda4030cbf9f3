package de.zaltatia.sarosroadsignsmod.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Waterloggable post with a bracket and a thin panel whose position follows FACING.
 */
public class CustomSignShapeBlock extends Block implements SimpleWaterloggedBlock {
	public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

	public CustomSignShapeBlock() {
		super(BlockBehaviour.Properties.m_284310_()
				.m_60918_(SoundType.f_56743_).m_60913_(1f, 10f).m_60955_().m_60977_()
				.m_60924_((bs, br, bp) -> false));
		// FACING and WATERLOGGED must both be declared in m_7926_, or setting them here throws.
		this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(WATERLOGGED, false));
	}

	@Override
	public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
		return state.m_60819_().m_76178_();
	}

	@Override
	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		return 0;
	}

	@Override
	public VoxelShape m_5909_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		return Shapes.m_83040_();
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		VoxelShape shape;
		// Every facing shares the post (7..9, up to 16.175). The panel is 12 wide, 16 tall and
		// 0.15 deep: NORTH at z 6.85..7, EAST at x 9..9.15, WEST at x 6.85..7, default at z
		// 9..9.15.
		switch ((Direction) state.m_61143_(FACING)) {
			case NORTH -> shape = Shapes.m_83124_(Block.m_49796_(7, 0, 7, 9, 16.175, 9), Block.m_49796_(6, 7, 7, 10, 10, 8), Block.m_49796_(2, 0, 6.85, 14, 16, 7));
			case EAST -> shape = Shapes.m_83124_(Block.m_49796_(7, 0, 7, 9, 16.175, 9), Block.m_49796_(8, 7, 6, 9, 10, 10), Block.m_49796_(9, 0, 2, 9.15, 16, 14));
			case WEST -> shape = Shapes.m_83124_(Block.m_49796_(7, 0, 7, 9, 16.175, 9), Block.m_49796_(7, 7, 6, 8, 10, 10), Block.m_49796_(6.85, 0, 2, 7, 16, 14));
			// FACING is horizontal, so only SOUTH reaches this branch.
			default -> shape = Shapes.m_83124_(Block.m_49796_(7, 0, 7, 9, 16.175, 9), Block.m_49796_(6, 7, 8, 10, 10, 9), Block.m_49796_(2, 0, 9, 14, 16, 9.15));
		}
		return shape;
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		builder.m_61104_(FACING, WATERLOGGED);
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		// The fluid is compared by identity with f_76193_, so only that fluid sets WATERLOGGED.
		boolean flag = context.m_43725_().m_6425_(context.m_8083_()).m_76152_() == Fluids.f_76193_;
		return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_()).m_61124_(WATERLOGGED, flag);
	}

	@Override
	public BlockState m_6843_(BlockState state, Rotation rot) {
		return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
	}

	@Override
	public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
		return state.m_60717_(mirrorIn.m_54846_(state.m_61143_(FACING)));
	}

	@Override
	public FluidState m_5888_(BlockState state) {
		// The reported fluid must match WATERLOGGED, or the water would not show or flow.
		return state.m_61143_(WATERLOGGED).booleanValue() ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
	}

	@Override
	public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor world,
	                          BlockPos currentPos, BlockPos facingPos) {
		if (state.m_61143_(WATERLOGGED).booleanValue()) {
			// Schedules a tick for the held water, using that fluid's delay, on every neighbour
			// change before the parent handles the update.
			world.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(world));
		}
		return super.m_7417_(state, facing, facingState, world, currentPos, facingPos);
	}
}
