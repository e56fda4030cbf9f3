/*
 * Defines a horizontally facing traffic light block whose state holds a facing and a light state.
 * The light state sets how much light the block emits, and it is the value a controller block
 * entity changes to switch the lamp. Each block gets a TrafficLightBlockEntity. When the block is
 * really replaced or broken, that entity is told to unlink itself from its controller. Placement,
 * rotation and mirroring only change the facing, while the outline shape is chosen per facing.
 */
package de.zaltatia.sarosroadsignsmod.trafficlight;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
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
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class TrafficLightBlock extends Block implements EntityBlock {

    public static final DirectionProperty FACING = HorizontalDirectionalBlock.FACING;
    /**
     * Written by TrafficLightControllerBlockEntity through setBlock, both in cycling and in
     * flashing mode; each change also changes the emitted light.
     */
    public static final EnumProperty<TrafficLightState> LIGHT_STATE = EnumProperty.create("light_state", TrafficLightState.class);

    public TrafficLightBlock() {
        // Light level is computed per state from the current LIGHT_STATE, so switching the lamp
        // changes world lighting without extra code; the block is also not a redstone conductor.
        super(BlockBehaviour.Properties.of()
                .sound(SoundType.METAL)
                .strength(1.0F, 10.0F)
                .noOcclusion()
                .isRedstoneConductor((bs, br, bp) -> false)
                .lightLevel(state -> state.getValue(LIGHT_STATE).getLightEmission()));
        // A newly placed light faces north and is OFF until a controller drives it.
        registerDefaultState(stateDefinition.any()
                .setValue(FACING, Direction.NORTH)
                .setValue(LIGHT_STATE, TrafficLightState.OFF));
    }

    /**
     * Together with a light block value of 0 and an empty visual shape, the lamp lets light
     * through and does not darken its surroundings.
     */
    @Override
    public boolean propagatesSkylightDown(BlockState state, BlockGetter reader, BlockPos pos) {
        return true;
    }

    @Override
    public int getLightBlock(BlockState state, BlockGetter worldIn, BlockPos pos) {
        return 0;
    }

    @Override
    public VoxelShape getVisualShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        return Shapes.empty();
    }

    @Override
    public VoxelShape getShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        // Boxes are in sixteenths of a block, and several reach beyond the cell (y from -4.6 to
        // 18.1). Only the shared post from 7 to 9 is the same for every facing. FACING only holds
        // horizontal values, so default covers SOUTH.
        VoxelShape shape = switch (state.getValue(FACING)) {
            case NORTH -> Shapes.or(
                Block.box(4.3, -4.6, 6.0, 11.8, 18.1, 7.0),
                Block.box(5.0, -3.0, 3.5, 11.1, 17.0, 6.0),
                Block.box(5.3, -3.0, 5.0, 10.8, 16.5, 6.0),
                Block.box(7.0, 0.0, 7.0, 9.0, 16.0, 9.0));
            case EAST -> Shapes.or(
                Block.box(9.0, -4.6, 4.3, 10.0, 18.1, 11.8),
                Block.box(10.0, -3.0, 5.0, 12.5, 17.0, 11.1),
                Block.box(10.0, -3.0, 5.3, 11.0, 16.5, 10.8),
                Block.box(7.0, 0.0, 7.0, 9.0, 16.0, 9.0));
            case WEST -> Shapes.or(
                Block.box(6.0, -4.6, 4.2, 7.0, 18.1, 11.7),
                Block.box(3.5, -3.0, 4.9, 6.0, 17.0, 11.0),
                Block.box(5.0, -3.0, 5.2, 6.0, 16.5, 10.7),
                Block.box(7.0, 0.0, 7.0, 9.0, 16.0, 9.0));
            default -> Shapes.or(
                Block.box(4.2, -4.6, 9.0, 11.7, 18.1, 10.0),
                Block.box(4.9, -3.0, 10.0, 11.0, 17.0, 12.5),
                Block.box(5.2, -3.0, 10.0, 10.7, 16.5, 11.0),
                Block.box(7.0, 0.0, 7.0, 9.0, 16.0, 9.0));
        };
        return shape;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING, LIGHT_STATE);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // The light faces back toward the placer; a player looking north places a light with
        // FACING south.
        return this.defaultBlockState().setValue(FACING, context.getHorizontalDirection().getOpposite());
    }

    @Override
    public BlockState rotate(BlockState state, Rotation rot) {
        return state.setValue(FACING, rot.rotate(state.getValue(FACING)));
    }

    @Override
    public BlockState mirror(BlockState state, Mirror mirrorIn) {
        // Mirroring is expressed as the rotation the mirror applies to the current facing.
        return state.rotate(mirrorIn.getRotation(state.getValue(FACING)));
    }

    @Override
    public List<ItemStack> getDrops(BlockState state, LootParams.Builder builder) {
        // Drops come from the loot table when it yields anything; otherwise a single block item is
        // dropped.
        List<ItemStack> dropsOriginal = super.getDrops(state, builder);
        if (!dropsOriginal.isEmpty()) {
            return dropsOriginal;
        }
        // Fallback: always drop the traffic light block item if the loot table yields nothing
        return Collections.singletonList(new ItemStack(this, 1));
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        // PASS leaves a bare-hand right click unhandled, so the block itself has no interaction.
        return InteractionResult.PASS;
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new TrafficLightBlockEntity(pos, state);
    }

    @Override
    public void onRemove(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
        // The controller calls setBlock with the same block whenever it changes LIGHT_STATE; this
        // check keeps those state-only updates from unlinking the light.
        if (state.getBlock() != newState.getBlock()) {
            BlockEntity be = world.getBlockEntity(pos);
            if (be instanceof TrafficLightBlockEntity tlbe) {
                tlbe.unlinkFromController();
            }
            super.onRemove(state, world, pos, newState, isMoving);
        }
    }
}
