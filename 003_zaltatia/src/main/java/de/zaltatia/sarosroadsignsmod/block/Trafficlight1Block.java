/*
 * A horizontally facing metal traffic light block, backed by a Trafficlight1BlockEntity created
 * for each position. Its outline is a hand-built set of boxes for each facing, made up of frame
 * strips, a backplate, three lenses and a central pole. The block asks its entity for block
 * events, for a menu provider and for the comparator level, using the entity as a container. Drops
 * come from the loot table, with a single traffic light item used only when that table yields
 * nothing.
 */
package de.zaltatia.sarosroadsignsmod.block;

import de.zaltatia.sarosroadsignsmod.block.entity.Trafficlight1BlockEntity;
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

public class Trafficlight1Block extends Block implements EntityBlock {
    /**
     * The same vanilla horizontal facing property is used for placement, rotation and the choice
     * of outline in getShape.
     */
    public static final Property<Direction> FACING = HorizontalDirectionalBlock.FACING;

    public Trafficlight1Block(BlockBehaviour.Properties properties) {
        // Uses metal sound, hardness 1 and blast resistance 10. The block does not hide
        // neighbouring faces, and the lambda makes it a non-conductor of redstone in every state.
        super(properties.sound(SoundType.METAL).strength(1.0f, 10.0f).noOcclusion().isRedstoneConductor((bs, br, bp) -> false));
        this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH));
    }

    @Override
    public boolean propagatesSkylightDown(BlockState state) {
        // Skylight passes straight down through the block, so the blocks under it are not
        // darkened.
        return true;
    }

    @Override
    public VoxelShape getVisualShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        // The visual shape is empty, unlike the detailed outline that getShape returns.
        return Shapes.empty();
    }

    @Override
    public VoxelShape getShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        // Box coordinates are in sixteenths of a block. Several boxes start below zero (down to y
        // -5), so the outline reaches into the block below. The pole box (7,0,7)-(9,16,9) is the
        // same for every facing. The box unions are rebuilt on every call.
        return switch (state.getValue(FACING)) {
            // For NORTH, the frame strips sit at z 4 to 6, the backplate at z 6 to 7 and the three
            // lenses at z 5 to 6, one per frame section.
            case NORTH -> Shapes.or(
                    box(4.2, 14.7, 4, 11.8, 15.2, 6),
                    box(11.3, 11, 4, 11.8, 14.7, 6),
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
                    box(7, 0, 7, 9, 16, 9)
            );
            // EAST is NORTH turned a quarter turn: the frame's z 4 to 6 becomes x 10 to 12 (16-6
            // to 16-4), and the old x range becomes the z range, for example 4.2 to 11.8.
            case EAST -> Shapes.or(
                    box(10, 14.7, 4.2, 12, 15.2, 11.8),
                    box(10, 11, 11.3, 12, 14.7, 11.8),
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
                    box(7, 0, 7, 9, 16, 9)
            );
            // For WEST, the frame sits at x 4 to 6, with the backplate at x 6 to 7 and the lenses
            // at x 5 to 6.
            case WEST -> Shapes.or(
                    box(4, 14.7, 4.2, 6, 15.2, 11.8),
                    box(4, 11, 4.2, 6, 14.7, 4.7),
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
                    box(7, 0, 7, 9, 16, 9)
            );
            // FACING holds only horizontal values, so this branch serves SOUTH. Its frame lies at
            // z 10 to 12, the backplate at z 9 to 10 and the lenses at z 10 to 11.
            default -> Shapes.or(
                    box(4.2, 14.7, 10, 11.8, 15.2, 12),
                    box(4.2, 11, 10, 4.7, 14.7, 12),
                    box(11.3, 11, 10, 11.8, 14.7, 12),
                    box(4.2, 8.3, 10, 11.8, 8.8, 12),
                    box(4.2, 4.3, 10, 4.7, 8.3, 12),
                    box(11.3, 4.3, 10, 11.8, 8.3, 12),
                    box(4.2, 1.7, 10, 11.8, 2.2, 12),
                    box(4.2, -2.3, 10, 4.7, 1.7, 12),
                    box(11.3, -2.3, 10, 11.8, 1.7, 12),
                    box(3.2, -5, 9, 12.7, 16.5, 10),
                    box(4.675, 9.25, 10, 11.25, 14.75, 11),
                    box(4.675, 3, 10, 11.25, 8.5, 11),
                    box(4.675, -3.75, 10, 11.25, 1.75, 11),
                    box(7, 0, 7, 9, 16, 9)
            );
        };
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // The front turns toward the placing player: a player looking east places a light facing
        // west.
        return this.defaultBlockState().setValue(FACING, context.getHorizontalDirection().getOpposite());
    }

    @Override
    public BlockState rotate(BlockState state, Rotation rot) {
        return state.setValue(FACING, rot.rotate(state.getValue(FACING)));
    }

    @Override
    public BlockState mirror(BlockState state, Mirror mirrorIn) {
        // BlockState.rotate goes through this block's rotate, so mirroring reuses the facing
        // rotation above.
        return state.rotate(mirrorIn.getRotation(state.getValue(FACING)));
    }

    @Override
    public ItemStack getCloneItemStack(LevelReader world, BlockPos pos, BlockState state, boolean includeData) {
        return new ItemStack(SarosRoadSignsModModBlocks.TRAFFICLIGHT);
    }

    @Override
    public List<ItemStack> getDrops(BlockState state, LootParams.Builder builder) {
        // Loot-table drops take priority; the fallback item is used only when the table yields an
        // empty list.
        List<ItemStack> dropsOriginal = super.getDrops(state, builder);
        if (!dropsOriginal.isEmpty())
            return dropsOriginal;
        return Collections.singletonList(new ItemStack(SarosRoadSignsModModBlocks.TRAFFICLIGHT));
    }

    @Override
    public MenuProvider getMenuProvider(BlockState state, Level worldIn, BlockPos pos) {
        BlockEntity tileEntity = worldIn.getBlockEntity(pos);
        // Returns null when the entity is missing or does not implement MenuProvider.
        return tileEntity instanceof MenuProvider ? (MenuProvider) tileEntity : null;
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new Trafficlight1BlockEntity(pos, state);
    }

    @Override
    public boolean triggerEvent(BlockState state, Level world, BlockPos pos, int eventID, int eventParam) {
        // The event is first passed to the base class, then forwarded to the block entity. The
        // result is false when there is no entity at pos.
        super.triggerEvent(state, world, pos, eventID, eventParam);
        BlockEntity blockEntity = world.getBlockEntity(pos);
        return blockEntity != null ? blockEntity.triggerEvent(eventID, eventParam) : false;
    }

    /**
     * Drops everything stored in the block entity at pos into the world, then updates neighbours
     * that read this block's output signal.
     */
    protected void onRemove_disabled(BlockState state, Level world, BlockPos pos, BlockState newState) {
        BlockEntity blockEntity = world.getBlockEntity(pos);
        if (blockEntity instanceof Trafficlight1BlockEntity be) {
            Containers.dropContents(world, pos, be);
            world.updateNeighbourForOutputSignal(pos, this);
        }
    }

    @Override
    public boolean hasAnalogOutputSignal(BlockState state) {
        // Returns true for every state, so comparators always query getAnalogOutputSignal.
        return true;
    }

    /**
     * The comparator level comes from how full the entity is as a container, from 0 when it is
     * empty up to 15 when every slot is full. It is 0 when a different entity, or none, is at pos.
     */
    public int getAnalogOutputSignal(BlockState blockState, Level world, BlockPos pos, Direction direction) {
        BlockEntity tileentity = world.getBlockEntity(pos);
        if (tileentity instanceof Trafficlight1BlockEntity be)
            return AbstractContainerMenu.getRedstoneSignalFromContainer(be);
        else
            return 0;
    }
}
