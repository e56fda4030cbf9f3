/*
 * Registers the traffic light block, its item, its block entity type and two menu types in
 * deferred registers under the saros_road_signs_mod namespace, and on the client pairs each menu
 * type with its screen. The register suppliers run only when the game fires registration. Holders
 * such as NEW_TRAFFIC_LIGHT can only be read with get() after that point, and the item and block
 * entity suppliers rely on this when they fetch the block. Two suppliers also pass the created
 * type to a static setter on NewTrafficLightBlockEntity or TrafficLightConfigMenu, so those
 * classes hold their type only once registration has run.
 */
package de.zaltatia.sarosroadsignsmod.trafficlight;

import de.zaltatia.sarosroadsignsmod.trafficlight.block.NewTrafficLightBlock;
import de.zaltatia.sarosroadsignsmod.trafficlight.blockentity.NewTrafficLightBlockEntity;
import de.zaltatia.sarosroadsignsmod.trafficlight.client.TrafficLightConfigMenu;
import de.zaltatia.sarosroadsignsmod.trafficlight.client.TrafficLightConfigScreen;
import de.zaltatia.sarosroadsignsmod.trafficlight.client.TrafficLightControllerMenu;
import de.zaltatia.sarosroadsignsmod.trafficlight.client.TrafficLightControllerScreen;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class TrafficLightRegistry {
    /**
     * All four registers share one namespace string, and it must match the namespace written into
     * the hand-built identifiers below and in the block's own setId.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(BuiltInRegistries.BLOCK, "saros_road_signs_mod");
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(BuiltInRegistries.ITEM, "saros_road_signs_mod");
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(BuiltInRegistries.BLOCK_ENTITY_TYPE, "saros_road_signs_mod");
    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(BuiltInRegistries.MENU, "saros_road_signs_mod");

    // Network messages
    public static void registerNetworkMessages() {
    }

    // Blocks
    public static final DeferredHolder<Block, Block> NEW_TRAFFIC_LIGHT = BLOCKS.register(
            "new_traffic_light",
            NewTrafficLightBlock::new
    );

    /**
     * The item reuses the block's registry name, and its Properties carry an explicit id that
     * repeats the namespace and name, so renaming the entry means changing both. Calling
     * NEW_TRAFFIC_LIGHT.get() works inside this supplier because blocks are registered before
     * items.
     */
    public static final DeferredHolder<Item, Item> NEW_TRAFFIC_LIGHT_ITEM = ITEMS.register(
            "new_traffic_light",
            () -> new BlockItem(
                    NEW_TRAFFIC_LIGHT.get(),
                    new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.parse("saros_road_signs_mod:new_traffic_light")))
            )
    );

    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<NewTrafficLightBlockEntity>> NEW_TRAFFIC_LIGHT_BE = BLOCK_ENTITIES.register(
            "new_traffic_light_be",
            () -> {
                // The set lists the only block this entity type may be attached to; any further
                // block that uses NewTrafficLightBlockEntity has to be added here.
                Set<Block> blocks = new HashSet<>();
                blocks.add(NEW_TRAFFIC_LIGHT.get());
                BlockEntityType<NewTrafficLightBlockEntity> type =
                    new BlockEntityType<>(NewTrafficLightBlockEntity::new, blocks);
                // As a side effect of registration, the new type is stored statically on the
                // entity class before it is handed back to the register.
                NewTrafficLightBlockEntity.setBlockEntityType(type);
                return type;
            }
    );

    // Menu types using IMenuTypeExtension.create with explicit factory method reference
    public static final DeferredHolder<MenuType<?>, MenuType<TrafficLightConfigMenu>> TRAFFIC_LIGHT_CONFIG_MENU = MENUS.register(
            "traffic_light_config_menu",
            () -> {
                // IMenuTypeExtension.create builds a menu type whose factory also receives the
                // extra data buffer sent when the menu is opened on the client.
                MenuType<TrafficLightConfigMenu> type = IMenuTypeExtension.create(TrafficLightConfigMenu::new);

                // Make the menu type available to the menu class
                TrafficLightConfigMenu.setMenuType(type);

                return type;
            }
    );

    /**
     * Built the same way as the config menu, but the type is returned directly with no setter
     * call.
     */
    public static final DeferredHolder<MenuType<?>, MenuType<TrafficLightControllerMenu>> TRAFFIC_LIGHT_CONTROLLER_MENU = MENUS.register(
            "traffic_light_controller_menu",
            () -> IMenuTypeExtension.create(TrafficLightControllerMenu::new)
    );

    /**
     * Client-side menu screen registration
     */
    @EventBusSubscriber(
            value = Dist.CLIENT
    )
    public static class ClientRegistry {
        /**
         * This runs during client screen registration, when both menu holders are already filled,
         * so get() returns the registered types.
         */
        @SubscribeEvent
        public static void registerScreens(RegisterMenuScreensEvent event) {
            // Each register call binds one menu type to the constructor of the screen that
            // displays it.
            event.register(
                    TRAFFIC_LIGHT_CONFIG_MENU.get(),
                    (menu, inventory, title) -> new TrafficLightConfigScreen(menu, inventory, title)
            );

            event.register(
                    TRAFFIC_LIGHT_CONTROLLER_MENU.get(),
                    (menu, inventory, title) -> new TrafficLightControllerScreen(menu, inventory, title)
            );
        }
    }
}
