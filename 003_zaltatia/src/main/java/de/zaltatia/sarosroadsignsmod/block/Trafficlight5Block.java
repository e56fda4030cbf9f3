/*
 * Defines a horizontally facing traffic-light block whose outline is built per facing from panel
 * boxes, and which gives its inventory, menu and block events to a Trafficlight5BlockEntity.
 * Placement, rotation and mirroring only change FACING, and getShape reads FACING to pick the
 * matching outline. The block entity at the position is looked up fresh in each call that needs it
 * (menu, events, comparator output, content dropping), so the block holds no state of its own.
 * Picking the block or getting no loot-table drops gives the base traffic-light item, not this
 * variant.
 */
package de.zaltatia.sarosroadsignsmod.block;

import de.zaltatia.sarosroadsignsmod.block.entity.Trafficlight5BlockEntity;
import de.zaltatia.sarosroadsignsmod.init.SarosRoadSignsModModBlocks;

import java.util.Collections;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.Containers;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class Trafficlight5Block extends Block implements EntityBlock {
    // Block state facing direction
    public static final Property<Direction> FACING = HorizontalDirectionalBlock.FACING;

    /**
     * Hardness 1 and blast resistance 10 are set here. noOcclusion and the non-conductor rule keep
     * the thin frame from hiding neighbouring faces or passing redstone power through the block.
     */
    public Trafficlight5Block(BlockBehaviour.Properties properties) {
        
        // Set block properties
        super(properties
                .sound(SoundType.METAL)
                .strength(1f, 10f)
                .noOcclusion()
                .isRedstoneConductor((s, world, pos) -> false));

        // Set default blockstate facing north
        this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH));
    }

    /**
     * Returning true here, together with the empty visual shape below, lets sky light and ambient
     * light pass through the block's cell as if it were open.
     */
    @Override
    public boolean propagatesSkylightDown(BlockState state) {
        return true;
    }

    @Override
    public VoxelShape getVisualShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        return Shapes.empty();
    }

    /**
     * Coordinates are in sixteenths of a block, and some boxes go past the cell. For NORTH, the
     * housing box(3.3, -5, 6, 12.8, 16.5, 7) reaches 5/16 below the block and 0.5/16 above it.
     * Each case holds the same three lamp frames, the backplate, three lenses and the central
     * pole, turned to match the facing. The pole box(7, 0, 7, 9, 16, 9) is centred, so it stays
     * the same in every case.
     */
    @Override
    public VoxelShape getShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        VoxelShape shape;
        
        // Check state and build shape
        switch (state.getValue(FACING)) {
            // In the NORTH layout the lamp frames sit at z 4 to 6, in front of the backplate at z
            // 6 to 7.
            case NORTH:
                shape = Shapes.or(box(4.2, 14.7, 4, 11.8, 15.2, 6), new VoxelShape[]{box(11.3, 11, 4, 11.8, 14.7, 6),
                box(4.2, 11, 4, 4.7, 14.7, 6),
                box(4.2, 8.3, 4, 11.8, 8.8, 6),
                box(11.3, 4.3, 4, 11.8, 8.3, 6),
                box(4.2, 4.3, 4, 4.7, 8.3, 6),
                box(4.2, 1.7, 4, 11.8, 2.2, 6),
                box(11.3, -2.3, 4, 11.8, 1.7, 6),
                box(4.2, -2.3, 4, 4.7, 1.7, 6),
                box(3.3, -5, 6, 12.8, 16.5, 7),
                box(4.75, 9.25, 5, 11.325, 14.75, 6),
                box(4.75, 3, 5, 11.325, 8.5, 6),
                box(4.75, -3.75, 5, 11.325, 1.75, 6),
                box(7, 0, 7, 9, 16, 9)});
                break;
            // EAST swaps the axes of the NORTH layout: the frames run along z at x 10 to 12, and
            // the backplate is at x 9 to 10.
            case EAST:
                shape = Shapes.or(box(10, 14.7, 4.2, 12, 15.2, 11.8), new VoxelShape[]{box(10, 11, 11.3, 12, 14.7, 11.8),
                box(10, 11, 4.2, 12, 14.7, 4.7),
                box(10, 8.3, 4.2, 12, 8.8, 11.8),
                box(10, 4.3, 11.3, 12, 8.3, 11.8),
                box(10, 4.3, 4.2, 12, 8.3, 4.7),
                box(10, 1.7, 4.2, 12, 2.2, 11.8),
                box(10, -2.3, 11.3, 12, 1.7, 11.8),
                box(10, -2.3, 4.2, 12, 1.7, 4.7),
                box(9, -5, 3.3, 10, 16.5, 12.8),
                box(10, 9.25, 4.75, 11, 14.75, 11.325),
                box(10, 3, 4.75, 11, 8.5, 11.325),
                box(10, -3.75, 4.75, 11, 1.75, 11.325),
                box(7, 0, 7, 9, 16, 9)});
                break;
            case WEST:
                shape = Shapes.or(box(4, 14.7, 4.2, 6, 15.2, 11.8), new VoxelShape[]{box(4, 11, 4.2, 6, 14.7, 4.7),
                box(4, 11, 11.3, 6, 14.7, 11.8),
                box(4, 8.3, 4.2, 6, 8.8, 11.8),
                box(4, 4.3, 4.2, 6, 8.3, 4.7),
                box(4, 4.3, 11.3, 6, 8.3, 11.8),
                box(4, 1.7, 4.2, 6, 2.2, 11.8),
                box(4, -2.3, 4.2, 6, 1.7, 4.7),
                box(4, -2.3, 11.3, 6, 1.7, 11.8),
                box(6, -5, 3.2, 7, 16.5, 12.7),
                box(5, 9.25, 4.675, 6, 14.75, 11.25),
                box(5, 3, 4.675, 6, 8.5, 11.25),
                box(5, -3.75, 4.675, 6, 1.75, 11.25),
                box(7, 0, 7, 9, 16, 9)});
                break;
            // FACING only takes horizontal values, so this branch handles SOUTH. It mirrors NORTH,
            // with the frames at z 10 to 12 and the backplate at z 9 to 10.
            default:
                shape = Shapes.or(box(4.2, 14.7, 10, 11.8, 15.2, 12), new VoxelShape[]{box(4.2, 11, 10, 4.7, 14.7, 12),
                Block.box(11.3, 11, 10, 11.8, 14.7, 12),
                Block.box(4.2, 8.3, 10, 11.8, 8.8, 12),
                Block.box(4.2, 4.3, 10, 4.7, 8.3, 12),
                Block.box(11.3, 4.3, 10, 11.8, 8.3, 12),
                Block.box(4.2, 1.7, 10, 11.8, 2.2, 12),
                Block.box(4.2, -2.3, 10, 4.7, 1.7, 12),
                Block.box(11.3, -2.3, 10, 11.8, 1.7, 12),
                Block.box(3.2, -5, 9, 12.7, 16.5, 10),
                Block.box(4.675, 9.25, 10, 11.25, 14.75, 11),
                Block.box(4.675, 3, 10, 11.25, 8.5, 11),
                Block.box(4.675, -3.75, 10, 11.25, 1.75, 11),
                Block.box(7, 0, 7, 9, 16, 9)});
                break;
        }
        
        // Return complete shape
        return shape;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // Register the FACING block state
        builder.add(FACING);
    }

    /**
     * If the player looks north while placing, FACING becomes SOUTH, so the front of the light
     * faces the player.
     */
    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {

        // Set FACING direction with the opposite of the player's horizontal facing direction
        return this.defaultBlockState().setValue(FACING, context.getHorizontalDirection().getOpposite());
    }

    @Override
    public BlockState rotate(BlockState state, Rotation rot) {

        // Update FACING with the rotated value
        return state.setValue(FACING, rot.rotate(state.getValue(FACING)));
    }

    /**
     * The whole state is turned by the rotation that the mirror gives for the current facing.
     * FACING therefore changes through rotate() instead of being set directly.
     */
    @Override
    public BlockState mirror(BlockState state, Mirror mirrorIn) {

        // Get current FACING value of the state
        Direction rotated = state.getValue(FACING);

        // Rotate the state by the mirror's rotation for that direction
        return state.rotate(mirrorIn.getRotation(rotated));
    }

    /**
     * Middle-click picking gives the base TRAFFICLIGHT item, whatever variant this block is.
     */
    @Override
    public ItemStack getCloneItemStack(LevelReader world, BlockPos pos, BlockState state, boolean includeData) {
        // Return a new ItemStack of the base traffic light
        return new ItemStack(SarosRoadSignsModModBlocks.TRAFFICLIGHT);
    }

    /**
     * The loot table's result is used whenever it has any items. The single base traffic-light
     * item is only a fallback for an empty result.
     */
    @Override
    public List<ItemStack> getDrops(BlockState state, LootParams.Builder builder) {
        // Check if default drops exist and return them
        List<ItemStack> dropsOriginal = super.getDrops(state, builder);
        if (!dropsOriginal.isEmpty())
            return dropsOriginal;

        // If no default drops found, return a new ItemStack of the base traffic light
        return Collections.singletonList(new ItemStack(SarosRoadSignsModModBlocks.TRAFFICLIGHT));
    }

    /**
     * When the block entity is missing or is not a MenuProvider, the result is null and no menu
     * opens.
     */
    @Override
    public MenuProvider getMenuProvider(BlockState state, Level worldIn, BlockPos pos) {
        // Retrieve the block entity at the provided position
        BlockEntity tileEntity = worldIn.getBlockEntity(pos);

        // Return the block entity if it is a MenuProvider, otherwise return null
        return tileEntity instanceof MenuProvider _mp ? _mp : null;
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // Creates and returns a new Trafficlight5BlockEntity
        return new Trafficlight5BlockEntity(pos, state);
    }

    /**
     * The result of the superclass call is ignored. The event counts as handled only if a block
     * entity exists at the position and accepts the event id and parameter.
     */
    @Override
    public boolean triggerEvent(BlockState state, Level world, BlockPos pos, int eventID, int eventParam) {
        super.triggerEvent(state, world, pos, eventID, eventParam);
        BlockEntity blockEntity = world.getBlockEntity(pos);
        return blockEntity != null && blockEntity.triggerEvent(eventID, eventParam);
    }

    /**
     * Drops every item held by the traffic-light block entity at the position. It then notifies
     * neighbours so comparators read the changed output.
     */
    protected void onRemove_disabled(BlockState state, Level world, BlockPos pos, BlockState newState) {
        BlockEntity blockEntity = world.getBlockEntity(pos);
        if (blockEntity instanceof Trafficlight5BlockEntity be) {
            Containers.dropContents(world, pos, be);
            world.updateNeighbourForOutputSignal(pos, this);
        }
    }

    public boolean hasAnalogOutputSignal(BlockState state) {
        return true;
    }

    /**
     * The comparator strength comes from how full the block entity's container is. The result is 0
     * when the entity at the position is missing or of another type.
     */
    public int getAnalogOutputSignal(BlockState blockState, Level world, BlockPos pos, Direction direction) {
        BlockEntity tileentity = world.getBlockEntity(pos);
        if (tileentity instanceof Trafficlight5BlockEntity be)
            return AbstractContainerMenu.getRedstoneSignalFromContainer(be);
        return 0;
    }
}
