/*
 * Defines the traffic light block, whose blockstate holds a horizontal facing and the current lamp
 * phase. That phase sets how much light the block emits, and the facing picks one of four
 * hand-built outline shapes. Each placed block gets a NewTrafficLightBlockEntity, and only on the
 * server a ticker calls its tick() every game tick. setLightState is how other code changes the
 * phase: it rewrites the blockstate, which in turn updates the light level and what clients see.
 */
package de.zaltatia.sarosroadsignsmod.trafficlight.block;

import de.zaltatia.sarosroadsignsmod.trafficlight.blockentity.NewTrafficLightBlockEntity;

import java.util.Collections;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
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
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.Nullable;

public class NewTrafficLightBlock extends Block implements EntityBlock {
    /**
     * Reuses the vanilla horizontal facing property, so FACING only ever holds NORTH, SOUTH, EAST
     * or WEST, the four cases getShape handles.
     */
    public static final Property<Direction> FACING = HorizontalDirectionalBlock.FACING;
    public static final EnumProperty<TrafficLightState> LIGHT_STATE = 
            EnumProperty.create("light_state", TrafficLightState.class);

    public NewTrafficLightBlock() {
        // Hardness 1.0 and blast resistance 10.0; noOcclusion keeps neighbouring faces rendered
        // behind the thin model, and the block never conducts redstone.
        super(Properties.of()
                .sound(SoundType.METAL)
                .strength(1.0f, 10.0f)
                .noOcclusion()
                .isRedstoneConductor((state, reader, pos) -> false)
                .lightLevel(state -> switch (state.getValue(LIGHT_STATE)) {
                    // Light level per phase: lit phases give 10 or 12, OFF and BLINKING_OFF give
                    // 0. The switch has no default, so a new TrafficLightState constant will not
                    // compile until it gets a level here.
                    case OFF -> 0;
                    case RED -> 10;
                    case YELLOW -> 12;
                    case GREEN -> 10;
                    // Switching between BLINKING_ON and BLINKING_OFF makes the emitted light
                    // flicker between 12 and 0.
                    case BLINKING_ON -> 12;
                    case BLINKING_OFF -> 0;
                })
                .setId(ResourceKey.create(ForgeRegistries.BLOCKS.getRegistryKey(), ResourceLocation.parse("saros_road_signs_mod:new_traffic_light")))); // The block needs a resource key set
        // Both properties need defaults; a freshly created state faces NORTH and shows RED.
        this.registerDefaultState(this.stateDefinition.any()
                .setValue(FACING, Direction.NORTH).setValue(LIGHT_STATE, TrafficLightState.RED));
    }

    /**
     * Returning true lets skylight pass down through the block instead of being blocked.
     */
    public boolean propagatesSkylightDown(BlockState state, BlockGetter reader, BlockPos pos) {
        return true;
    }

    /**
     * Zero means the block absorbs no light passing through it.
     */
    public int getLightBlock(BlockState state, BlockGetter worldIn, BlockPos pos) {
        return 0;
    }

    @Override
    public VoxelShape getVisualShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        return Shapes.empty();
    }

    @Override
    public VoxelShape getShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        // Boxes are in pixel units, where 16 is one block. Each case has 14 boxes: nine thin bars
        // that frame three 5.5-pixel-tall panels, one back plate, the three panels, and a shared
        // central pole box(7, 0, 7, 9, 16, 9). Y values down to -5 let the housing reach into the
        // block below. The EAST, WEST and NORTH cases are rotations of the SOUTH layout.
        return switch (state.getValue(FACING)) {
            case SOUTH -> Shapes.or(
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
            // FACING is horizontal only, so NORTH is the only value that reaches this branch.
            default -> // NORTH
                    Shapes.or(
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
        };
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // Both properties must be declared here; setValue on a property the state definition lacks
        // throws IllegalArgumentException.
        builder.add(FACING, LIGHT_STATE);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // The block faces the player: placing while looking north gives FACING SOUTH. Every newly
        // placed light starts RED.
        return this.defaultBlockState()
                .setValue(FACING, context.getHorizontalDirection().getOpposite())
                .setValue(LIGHT_STATE, TrafficLightState.RED);
    }

    @Override
    public BlockState rotate(BlockState state, Rotation rot) {
        // Rotation only turns FACING; LIGHT_STATE stays as it was.
        return state.setValue(FACING, rot.rotate(state.getValue(FACING)));
    }

    @Override
    public BlockState mirror(BlockState state, Mirror mirrorIn) {
        // Mirroring is turned into the rotation that the mirror applies to the current facing,
        // then applied through rotate.
        return state.rotate(mirrorIn.getRotation(state.getValue(FACING)));
    }

    @Override
    public List<ItemStack> getDrops(BlockState state, LootParams.Builder builder) {
        // Uses the loot table's drops when it gives any; if the table yields nothing, one item of
        // this block drops instead.
        List<ItemStack> dropsOriginal = super.getDrops(state, builder);
        if (!dropsOriginal.isEmpty())
            return dropsOriginal;
        return Collections.singletonList(new ItemStack(this, 1));
    }

    /**
     * Does nothing if the block at pos is no longer this block, for example after it was broken.
     * UPDATE_ALL notifies neighbours and sends the new state to clients, which also updates the
     * emitted light.
     */
    public void setLightState(Level world, BlockPos pos, TrafficLightState newState) {
        BlockState currentState = world.getBlockState(pos);
        if (currentState.getBlock() == this) {
            BlockState newBlockState = currentState.setValue(LIGHT_STATE, newState);
            world.setBlock(pos, newBlockState, Block.UPDATE_ALL);
        }
    }

    // BlockEntity
    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // Each placement gets its own block entity.
        return new NewTrafficLightBlockEntity(pos, state);
    }

    // For ticker server side only
    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // Clients get no ticker. On the server the ticker is generic over T, so it checks with
        // instanceof before calling tick().
        return level.isClientSide() ? null : (lvl, pos, st, be) -> {
            if (be instanceof NewTrafficLightBlockEntity trafficLightBE) {
                trafficLightBE.tick();
            }
        };
    }
}
