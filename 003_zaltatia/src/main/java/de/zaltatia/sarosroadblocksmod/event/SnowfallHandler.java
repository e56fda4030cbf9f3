package de.zaltatia.sarosroadblocksmod.event;

import de.zaltatia.sarosroadblocksmod.block.AsphaltBlock;
import de.zaltatia.sarosroadblocksmod.block.FakeSnowSlopeBlock;
import de.zaltatia.sarosroadblocksmod.block.SidewalkBlock;
import de.zaltatia.sarosroadblocksmod.init.SarosRoadBlocksModModBlocks;

import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/**
 * Lowered asphalt and sidewalk have no full top face, so the game's snow never settles on them.
 * While it snows, one random block near each player per tick gets a fake snow slope when snow
 * already lies beside it.
 */
public class SnowfallHandler {
    private static final class_2350[] SIDES = {class_2350.field_11043, class_2350.field_11035, class_2350.field_11034, class_2350.field_11039};

    public static void onServerTick(class_3218 world) {
        if (!world.method_8419()) return;
        for (class_3222 player : world.method_18456()) {
            class_2338 pos = player.method_24515().method_10069(world.field_9229.method_43048(17) - 8,
                    world.field_9229.method_43048(9) - 4, world.field_9229.method_43048(17) - 8);
            class_2680 state = world.method_8320(pos);
            int lowered = 0;
            if (state.method_26204() instanceof AsphaltBlock) {
                lowered = state.method_11654(AsphaltBlock.VARIANT).ordinal();
            } else if (state.method_26204() instanceof SidewalkBlock) {
                lowered = state.method_11654(SidewalkBlock.VARIANT).ordinal();
            }
            class_2338 above = pos.method_10084();
            // DEFAULT is a full block, which takes the game's own snow.
            if (lowered == 0 || !world.method_8320(above).method_26215()) continue;
            for (class_2350 side : SIDES) {
                class_2248 beside = world.method_8320(above.method_10093(side)).method_26204();
                if (beside == class_2246.field_10477 || beside == SarosRoadBlocksModModBlocks.FAKE_SNOW_SLOPE) {
                    world.method_8652(above, SarosRoadBlocksModModBlocks.FAKE_SNOW_SLOPE.method_9564()
                            .method_11657(FakeSnowSlopeBlock.VARIANT, AsphaltBlock.Variant.values()[lowered]), 3);
                    break;
                }
            }
        }
    }
}
