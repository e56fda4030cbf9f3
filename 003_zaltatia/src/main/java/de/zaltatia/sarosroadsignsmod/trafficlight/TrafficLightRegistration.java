/*
 * Sets up Forge deferred registers for blocks, block entity types and items, all under the
 * namespace "saros_road_signs_mod", and adds a traffic light and a traffic light controller to
 * each. The block entity types and block items reach their block through TRAFFIC_LIGHT.get() or
 * TRAFFIC_LIGHT_CONTROLLER.get() inside suppliers. Those lookups therefore run only when the
 * registry event fires, after the blocks exist. Each register's entries are only created once that
 * register is attached to the mod event bus.
 */
package de.zaltatia.sarosroadsignsmod.trafficlight;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class TrafficLightRegistration {

    /**
     * All three registers use the same namespace string. Changing one alone would move its entries
     * into another namespace and break the links to entries of the same name.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS,
            "saros_road_signs_mod");
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister
            .create(ForgeRegistries.BLOCK_ENTITY_TYPES, "saros_road_signs_mod");
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS,
            "saros_road_signs_mod");

    // Blocks
    public static final RegistryObject<Block> TRAFFIC_LIGHT = BLOCKS.register("trafficlight",
            TrafficLightBlock::new);
    public static final RegistryObject<Block> TRAFFIC_LIGHT_CONTROLLER = BLOCKS.register("traffic_light_controller",
            TrafficLightControllerBlock::new);

    // Block Entities
    public static final RegistryObject<BlockEntityType<TrafficLightBlockEntity>> TRAFFIC_LIGHT_BE = BLOCK_ENTITIES
            .register("trafficlight_be",
                    () -> BlockEntityType.Builder.of(TrafficLightBlockEntity::new, TRAFFIC_LIGHT.get()).build(null));

    /**
     * Each type names only its own block as valid, so this entity belongs only to the controller
     * block. Passing null to build means no data fixer type is given.
     */
    public static final RegistryObject<BlockEntityType<TrafficLightControllerBlockEntity>> TRAFFIC_LIGHT_CONTROLLER_BE = BLOCK_ENTITIES
            .register("traffic_light_controller_be", () -> BlockEntityType.Builder
                    .of(TrafficLightControllerBlockEntity::new, TRAFFIC_LIGHT_CONTROLLER.get()).build(null));

    // Items
    public static final RegistryObject<Item> TRAFFIC_LIGHT_ITEM = ITEMS.register("trafficlight",
            () -> new BlockItem(TRAFFIC_LIGHT.get(), new Item.Properties()));

    /**
     * The item id matches the block id, so the block and its item share one resource location, as
     * the traffic light pair does.
     */
    public static final RegistryObject<Item> TRAFFIC_LIGHT_CONTROLLER_ITEM = ITEMS.register("traffic_light_controller",
            () -> new BlockItem(TRAFFIC_LIGHT_CONTROLLER.get(), new Item.Properties()));

}
