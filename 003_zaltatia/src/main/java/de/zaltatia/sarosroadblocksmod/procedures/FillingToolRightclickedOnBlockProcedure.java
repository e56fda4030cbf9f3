/*
 * Steps a clicked asphalt or sidewalk block one fill level down per use and, once the block is at
 * DEFAULT, builds a new block on top. execute reads the block at the given position and hands it
 * to handleAsphalt or handleSidewalk; any other block is left alone. Each handler lowers VARIANT
 * from FIFTEEN toward DEFAULT while keeping FACING, and when the result is DEFAULT and the space
 * above is air it places a FIFTEEN block there, taking one matching item unless method_68878 is
 * true on the player. Asphalt also carries its RoadTextureManager texture and TEXTURE_VARIANT
 * along; sidewalk has no texture.
 */
package de.zaltatia.sarosroadblocksmod.procedures;

import de.zaltatia.sarosroadblocksmod.block.AsphaltBlock;
import de.zaltatia.sarosroadblocksmod.block.SidewalkBlock;
import de.zaltatia.sarosroadblocksmod.init.SarosRoadBlocksModModBlocks;
import de.zaltatia.sarosroadblocksmod.util.RoadTextureManager;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class FillingToolRightclickedOnBlockProcedure {
    public static void execute(class_1937 world, double x, double y, double z, class_1657 player) {
        // The int casts round toward zero, so x = -2.5 lands on block -2, not -3 as flooring
        // would.
        class_2338 pos = new class_2338((int) x, (int) y, (int) z);
        class_2680 state = world.method_8320(pos);

        if (state.method_26204() instanceof AsphaltBlock) {
            handleAsphalt(world, pos, state, player);
        } else if (state.method_26204() instanceof SidewalkBlock) {
            handleSidewalk(world, pos, state, player);
        }
    }

    private static void handleAsphalt(class_1937 world, class_2338 pos,
                                      class_2680 state, class_1657 player) {
        AsphaltBlock.Variant currentVariant = state.method_11654(AsphaltBlock.VARIANT);
        class_2350 currentFacing = state.method_11654(AsphaltBlock.FACING);

        // Use a switch expression to determine the next variant
        AsphaltBlock.Variant nextVariant = switch (currentVariant) {
            case FIFTEEN -> AsphaltBlock.Variant.FOURTEEN;
            case FOURTEEN -> AsphaltBlock.Variant.THIRTEEN;
            case THIRTEEN -> AsphaltBlock.Variant.TWELVE;
            case TWELVE -> AsphaltBlock.Variant.ELEVEN;
            case ELEVEN -> AsphaltBlock.Variant.TEN;
            case TEN -> AsphaltBlock.Variant.NINE;
            case NINE -> AsphaltBlock.Variant.EIGHT;
            case EIGHT -> AsphaltBlock.Variant.SEVEN;
            case SEVEN -> AsphaltBlock.Variant.SIX;
            case SIX -> AsphaltBlock.Variant.FIVE;
            case FIVE -> AsphaltBlock.Variant.FOUR;
            case FOUR -> AsphaltBlock.Variant.THREE;
            case THREE -> AsphaltBlock.Variant.TWO;
            case TWO -> AsphaltBlock.Variant.ONE;
            case ONE -> AsphaltBlock.Variant.DEFAULT;
            case DEFAULT -> AsphaltBlock.Variant.DEFAULT; // Stays at default
        };

        // A block already at DEFAULT skips the state update and sound and falls through to the
        // placement below.
        if (currentVariant != nextVariant) {
            // The texture is read before the state is replaced and written back afterwards when
            // one is present, so the position keeps its texture under the new variant.
            String currentTexture = RoadTextureManager.getTextureForBlock(world, pos);

            class_2680 newState = state
                    .method_11657(AsphaltBlock.VARIANT, nextVariant)
                    .method_11657(AsphaltBlock.FACING, currentFacing);
            // Flag 3 both notifies neighbours and sends the change to clients.
            world.method_8652(pos, newState, 3);

            if (currentTexture != null && !currentTexture.isEmpty()) {
                RoadTextureManager.setTextureForBlock(world, pos, currentTexture);
            }

            // A null player makes the sound audible to everyone nearby, including the user.
            world.method_8396(null, pos, class_3417.field_14542,
                    class_3419.field_15245, 1.0f, 1.0f);
        }

        // Logic to place a new block when variant is DEFAULT
        if (nextVariant == AsphaltBlock.Variant.DEFAULT) {
            class_2338 abovePos = pos.method_10084();
            class_2680 aboveState = world.method_8320(abovePos);

            // Any non-air block above stops the placement silently.
            if (aboveState.method_26215()) {
                // The item check comes before anything is placed; on failure the action-bar
                // message is shown and the method returns, but a step already made above, such as
                // ONE to DEFAULT, stays.
                if (!player.method_68878() && !player.method_31548()
                        .method_7379(new class_1799(SarosRoadBlocksModModBlocks.ASPHALT.method_8389()))) {
                    player.method_7353(class_2561.method_43470("§4You need an Asphalt block!"), true);
                    return;
                }

                // The new block copies TEXTURE_VARIANT and FACING from the block below, and the
                // stored texture of the lower position is copied to the upper one.
                String currentTexture = RoadTextureManager.getTextureForBlock(world, pos);

                // New asphalt block above starts at FIFTEEN with the current texture variant and facing
                class_2680 newAboveState = SarosRoadBlocksModModBlocks.ASPHALT.method_9564()
                        .method_11657(AsphaltBlock.VARIANT, AsphaltBlock.Variant.FIFTEEN)
                        .method_11657(AsphaltBlock.TEXTURE_VARIANT, state.method_11654(AsphaltBlock.TEXTURE_VARIANT))
                        .method_11657(AsphaltBlock.FACING, currentFacing);

                world.method_8652(abovePos, newAboveState, 3);

                if (currentTexture != null && !currentTexture.isEmpty()) {
                    RoadTextureManager.setTextureForBlock(world, abovePos, currentTexture);
                }

                world.method_8396(null, abovePos, class_3417.field_14542,
                        class_3419.field_15245, 1.0f, 1.0f);

                // Only one item is taken, from the first slot in inventory order whose item is
                // asphalt, and only after the block has been placed.
                if (!player.method_68878()) {
                    for (int i = 0; i < player.method_31548().method_5439(); i++) {
                        class_1799 stack = player.method_31548().method_5438(i);
                        if (stack.method_7909() == SarosRoadBlocksModModBlocks.ASPHALT.method_8389()) {
                            stack.method_7934(1);
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Works like handleAsphalt but without any texture handling: no RoadTextureManager lookup, and
     * the new block above gets only VARIANT FIFTEEN and the FACING of the one below.
     */
    private static void handleSidewalk(class_1937 world, class_2338 pos,
                                       class_2680 state, class_1657 player) {
        SidewalkBlock.Variant currentVariant = state.method_11654(SidewalkBlock.VARIANT);
        class_2350 currentFacing = state.method_11654(SidewalkBlock.FACING);

        // Use a switch expression to determine the next variant
        SidewalkBlock.Variant nextVariant = switch (currentVariant) {
            case FIFTEEN -> SidewalkBlock.Variant.FOURTEEN;
            case FOURTEEN -> SidewalkBlock.Variant.THIRTEEN;
            case THIRTEEN -> SidewalkBlock.Variant.TWELVE;
            case TWELVE -> SidewalkBlock.Variant.ELEVEN;
            case ELEVEN -> SidewalkBlock.Variant.TEN;
            case TEN -> SidewalkBlock.Variant.NINE;
            case NINE -> SidewalkBlock.Variant.EIGHT;
            case EIGHT -> SidewalkBlock.Variant.SEVEN;
            case SEVEN -> SidewalkBlock.Variant.SIX;
            case SIX -> SidewalkBlock.Variant.FIVE;
            case FIVE -> SidewalkBlock.Variant.FOUR;
            case FOUR -> SidewalkBlock.Variant.THREE;
            case THREE -> SidewalkBlock.Variant.TWO;
            case TWO -> SidewalkBlock.Variant.ONE;
            case ONE -> SidewalkBlock.Variant.DEFAULT;
            case DEFAULT -> SidewalkBlock.Variant.DEFAULT; // Stays at default
        };

        if (currentVariant != nextVariant) {
            class_2680 newState = state
                    .method_11657(SidewalkBlock.VARIANT, nextVariant)
                    .method_11657(SidewalkBlock.FACING, currentFacing);
            world.method_8652(pos, newState, 3);

            world.method_8396(null, pos, class_3417.field_14542,
                    class_3419.field_15245, 1.0f, 1.0f);
        }

        // Logic to place a new block when variant is DEFAULT
        if (nextVariant == SidewalkBlock.Variant.DEFAULT) {
            class_2338 abovePos = pos.method_10084();
            class_2680 aboveState = world.method_8320(abovePos);

            if (aboveState.method_26215()) {
                // Unless method_68878 is true, a Sidewalk item must be in the inventory; without
                // one the method returns, keeping any step-down already done.
                if (!player.method_68878() && !player.method_31548()
                        .method_7379(new class_1799(SarosRoadBlocksModModBlocks.SIDEWALK.method_8389()))) {
                    player.method_7353(class_2561.method_43470("§4You need a Sidewalk block!"), true);
                    return;
                }

                class_2680 newAboveState = SarosRoadBlocksModModBlocks.SIDEWALK.method_9564()
                        .method_11657(SidewalkBlock.VARIANT, SidewalkBlock.Variant.FIFTEEN)
                        .method_11657(SidewalkBlock.FACING, currentFacing);

                world.method_8652(abovePos, newAboveState, 3);
                world.method_8396(null, abovePos, class_3417.field_14542,
                        class_3419.field_15245, 1.0f, 1.0f);

                // Removes one sidewalk item from the first slot holding that item, and only once
                // the new block is in place.
                if (!player.method_68878()) {
                    for (int i = 0; i < player.method_31548().method_5439(); i++) {
                        class_1799 stack = player.method_31548().method_5438(i);
                        if (stack.method_7909() == SarosRoadBlocksModModBlocks.SIDEWALK.method_8389()) {
                            stack.method_7934(1);
                            break;
                        }
                    }
                }
            }
        }
    }
}
