/*
 * A sign block that keeps its data in a CustomSignBlockEntity and draws nothing from a block
 * model, since its render shape is INVISIBLE. The block state holds only a horizontal facing, set
 * at placement and kept through rotation and mirroring. On the client, a right-click opens either
 * the sign selection screen or a text editor. Which one opens depends on the held item and on the
 * sign definition that the entity's pack id and sign id point to in PackManager. The same pack and
 * sign lookup picks a reference block, and this block borrows that block's collision shape as its
 * own outline. Breaking or middle-clicking always yields a blank sign item.
 */
package de.zaltatia.sarosroadsignsmod.block;

import com.mojang.serialization.MapCodec;

import de.zaltatia.sarosroadsignsmod.block.entity.CustomSignBlockEntity;
import de.zaltatia.sarosroadsignsmod.client.ClientHooks;
import de.zaltatia.sarosroadsignsmod.custom.CustomBlockEntities;
import de.zaltatia.sarosroadsignsmod.init.SarosRoadSignsModModBlocks;
import de.zaltatia.sarosroadsignsmod.item.PaintBrushItem;
import de.zaltatia.sarosroadsignsmod.packs.PackManager;
import de.zaltatia.sarosroadsignsmod.packs.SignDefinition;

import java.util.Collections;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class CustomSignBlock extends BaseEntityBlock {
    /**
     * Reuses the vanilla horizontal facing property, so shapeFromBlock can pass the same Direction
     * on to reference blocks that declare HORIZONTAL_FACING.
     */
    public static final Property<Direction> FACING = HorizontalDirectionalBlock.FACING;
    public static final MapCodec<CustomSignBlock> CODEC = simpleCodec(CustomSignBlock::new);

    public CustomSignBlock(BlockBehaviour.Properties props) {
        // noOcclusion keeps neighbouring faces from being culled against this block, and
        // strength(1.0F) sets both hardness and blast resistance to 1.
        super(props.noOcclusion().strength(1.0F));
        this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH));
    }

    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() { return CODEC; }

    @Override
    public RenderShape getRenderShape(BlockState state) { return RenderShape.INVISIBLE; }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // The entity comes from the registered CUSTOM_SIGN_BE type, so getShape and useWithoutItem
        // can find it as a CustomSignBlockEntity.
        return CustomBlockEntities.CUSTOM_SIGN_BE.create(pos, state);
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext ctx) {
        // The sign faces the placing player, because the player's horizontal direction is
        // reversed: a player looking north gets FACING south.
        return this.defaultBlockState().setValue(FACING, ctx.getHorizontalDirection().getOpposite());
    }

    @Override
    public BlockState rotate(BlockState state, Rotation rot) {
        // Turns the stored facing by the rotation; for example, CLOCKWISE_90 turns NORTH into
        // EAST.
        return state.setValue(FACING, rot.rotate(state.getValue(FACING)));
    }
    @Override
    public BlockState mirror(BlockState state, Mirror mirror) {
        // Map mirror to rotation using Mirror helper
        return this.rotate(state, mirror.getRotation(state.getValue(FACING)));
    }

    // Right-click with paint brush opens selection UI; otherwise opens text editing for text-enabled signs
    @Override
    public InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        // Screens are opened only on the client; the server side just returns CONSUME below.
        if (level.isClientSide()) {
            // Only the main hand is checked, so a brush held in the off hand does not open the
            // selection screen.
            var hand = InteractionHand.MAIN_HAND;
            var held = player.getItemInHand(hand);
            if (held.getItem() instanceof PaintBrushItem) {
                ClientHooks.openSignSelectionScreen(pos);
                return InteractionResult.SUCCESS;
            }
            if (level.getBlockEntity(pos) instanceof CustomSignBlockEntity be) {
                // Takes the first pack whose id equals the entity's pack id, then the first sign
                // in it with a matching sign id. If either is missing, or the sign has text
                // disabled, control falls through to PASS.
                var pack = PackManager.getPacks().stream().filter(p -> p.id.equals(be.getPackId())).findFirst().orElse(null);
                if (pack != null) {
                    var signDef = pack.signs.stream().filter(s -> s.id.equals(be.getSignId())).findFirst().orElse(null);
                    if (signDef != null && signDef.text_enabled) {
                        ClientHooks.openSignTextEditScreen(pos, be.getText());
                        return InteractionResult.SUCCESS;
                    }
                }
            }
            return InteractionResult.PASS;
        }
        return InteractionResult.CONSUME;
    }

    // Use the collision shape of the matching sign block for each sign shape
    @Override
    public VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        // The pack and sign lookup runs again on every shape query, with a linear scan of all
        // packs and their signs.
        var be = level.getBlockEntity(pos);
        if (be instanceof CustomSignBlockEntity sign) {
            // RECTANGLE is the default whenever either id is null, no pack or sign matches, or the
            // definition has no shape.
            var shape = SignDefinition.Shape.RECTANGLE;
            String packId = sign.getPackId();
            String signId = sign.getSignId();
            if (packId != null && signId != null) {
                var pack = PackManager.getPacks().stream().filter(p -> packId.equals(p.id)).findFirst().orElse(null);
                if (pack != null) {
                    var def = pack.signs.stream().filter(s -> signId.equals(s.id)).findFirst().orElse(null);
                    if (def != null && def.shape != null) shape = def.shape;
                }
            }
            Direction dir = state.getValue(FACING);
            // Each sign shape borrows the outline of an existing block. RECTANGLE, and any value
            // not listed, falls to the default branch.
            return switch (shape) {
                case ROUND -> shapeFromBlock(SarosRoadSignsModModBlocks.SCHLID_BLANK, dir);
                case TRIANGLE -> shapeFromBlock(SarosRoadSignsModModBlocks.ECKEN, dir);
                case DIAMOND -> shapeFromBlock(SarosRoadSignsModModBlocks.VOR_FAHRT, dir);
                case OTHER, CUSTOM -> shapeFromBlock(SarosRoadSignsModModBlocks.SCHILD_TUNNEL, dir);
                default -> shapeFromBlock(SarosRoadSignsModModBlocks.SCHILD_4_ECK, dir);
            };
        }
        // Fallback when no sign entity is present: a column from 2 to 14 on X and Z and full
        // height, that is 12/16 of a block wide.
        return box(2.0, 0.0, 2.0, 14.0, 16.0, 14.0);
    }

    /**
     * The reference block's default state is turned to this sign's facing only if that block
     * declares HORIZONTAL_FACING. Its collision shape is read with a null level at BlockPos.ZERO,
     * and any throwable falls back to the same centred column that getShape uses.
     */
    private VoxelShape shapeFromBlock(Block ref, Direction dir) {
        try {
            var st = ref.defaultBlockState();
            if (st.hasProperty(BlockStateProperties.HORIZONTAL_FACING)) {
                st = st.setValue(BlockStateProperties.HORIZONTAL_FACING, dir);
            }
            return st.getCollisionShape(null, BlockPos.ZERO);
        } catch (Throwable ignored) {
            return box(2.0, 0.0, 2.0, 14.0, 16.0, 14.0);
        }
    }

    // Provide an item for middle-click clone
    @Override
    public ItemStack getCloneItemStack(LevelReader level, BlockPos pos, BlockState state, boolean includeData) {
        return new ItemStack(SarosRoadSignsModModBlocks.SCHLID_BLANK);
    }

    // Always drop a blank sign when this block is broken
    @Override
    public List<ItemStack> getDrops(BlockState state, LootParams.Builder builder) {
        // The drop ignores the loot table and the block entity, so the pack, sign and text are not
        // carried on the dropped item.
        return Collections.singletonList(new ItemStack(SarosRoadSignsModModBlocks.SCHLID_BLANK));
    }
}
