/*
 * Registers one block entity type whose instances are created by RoadBlockEntity::new and which is
 * bound to the ASPHALT block only.
 */
package de.zaltatia.sarosroadblocksmod.init;

import de.zaltatia.sarosroadblocksmod.SarosRoadBlocksModMod;
import de.zaltatia.sarosroadblocksmod.block.entity.RoadBlockEntity;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2591;
import net.minecraft.class_7923;

public class SarosRoadBlocksModModBlockEntities {
    /**
     * Reading ASPHALT initializes the blocks class first, so the block already exists when this
     * type is built.
     */
    public static final class_2591<RoadBlockEntity> ROAD_BLOCK_ENTITY = class_2378.method_10230(class_7923.field_41181, SarosRoadBlocksModMod.id("road_block_entity"), FabricBlockEntityTypeBuilder.create(RoadBlockEntity::new, new class_2248[]{SarosRoadBlocksModModBlocks.ASPHALT}).build());

    /**
     * Calling this method forces the class to initialize, which runs the registration in the field
     * above.
     */
    public static void register() {
        // Static initializer registers block entity types.
        SarosRoadBlocksModMod.LOGGER.info("Registering block entities for saros_road_blocks_mod");
    }
}
