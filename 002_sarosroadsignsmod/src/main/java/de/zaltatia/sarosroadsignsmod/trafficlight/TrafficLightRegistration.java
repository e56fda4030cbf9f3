/*
 * Declares deferred registers for the traffic light and its controller as blocks, block entity
 * types and block items under one mod namespace. The holders resolve only after these registers
 * are attached to the mod event bus. Each entity type is bound to its block, and each item wraps
 * the block it is named after.
 */
package de.zaltatia.sarosroadsignsmod.trafficlight;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class TrafficLightRegistration {
    /**
     * All three registers must use the same namespace, because the block, entity and item ids are
     * matched by name.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(BuiltInRegistries.BLOCK, "saros_road_signs_mod");
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(BuiltInRegistries.BLOCK_ENTITY_TYPE, "saros_road_signs_mod");
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(BuiltInRegistries.ITEM, "saros_road_signs_mod");

    public static final DeferredHolder<Block, Block> TRAFFIC_LIGHT = BLOCKS.register("trafficlight", TrafficLightBlock::new);
    public static final DeferredHolder<Block, Block> TRAFFIC_LIGHT_CONTROLLER = BLOCKS.register("traffic_light_controller", TrafficLightControllerBlock::new);

    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<TrafficLightBlockEntity>> TRAFFIC_LIGHT_BE =
        BLOCK_ENTITIES.register("trafficlight_be", () -> BlockEntityType.Builder.of(TrafficLightBlockEntity::new, TRAFFIC_LIGHT.get()).build(null));

    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<TrafficLightControllerBlockEntity>> TRAFFIC_LIGHT_CONTROLLER_BE =
        BLOCK_ENTITIES.register("traffic_light_controller_be", () -> BlockEntityType.Builder.of(TrafficLightControllerBlockEntity::new, TRAFFIC_LIGHT_CONTROLLER.get()).build(null));

    public static final DeferredHolder<Item, Item> TRAFFIC_LIGHT_ITEM =
        ITEMS.register("trafficlight", () -> new BlockItem(TRAFFIC_LIGHT.get(), new Item.Properties()));

    public static final DeferredHolder<Item, Item> TRAFFIC_LIGHT_CONTROLLER_ITEM =
        ITEMS.register("traffic_light_controller", () -> new BlockItem(TRAFFIC_LIGHT_CONTROLLER.get(), new Item.Properties()));
}
