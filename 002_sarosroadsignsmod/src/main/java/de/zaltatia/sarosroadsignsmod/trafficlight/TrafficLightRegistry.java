/*
 * Registers the new traffic light with Forge: its block, block item, block entity type and two
 * menu types, plus one client-to-server network message and, on the client only, the screens for
 * both menus. The block, item and block entity type all use the id "new_traffic_light" or derive
 * from it, and each supplier runs only when Forge fires the registry event for that register. Two
 * of the suppliers also store the created type in a static on the matching class, so that class
 * can reach the type once registration has run. Screens are linked to menu types during client
 * setup, after the menu types exist.
 */
package de.zaltatia.sarosroadsignsmod.trafficlight;

import de.zaltatia.sarosroadsignsmod.SarosRoadSignsModMod;
import de.zaltatia.sarosroadsignsmod.trafficlight.block.NewTrafficLightBlock;
import de.zaltatia.sarosroadsignsmod.trafficlight.blockentity.NewTrafficLightBlockEntity;
import de.zaltatia.sarosroadsignsmod.trafficlight.client.TrafficLightConfigMenu;
import de.zaltatia.sarosroadsignsmod.trafficlight.client.TrafficLightConfigScreen;
import de.zaltatia.sarosroadsignsmod.trafficlight.client.TrafficLightControllerMenu;
import de.zaltatia.sarosroadsignsmod.trafficlight.client.TrafficLightControllerScreen;
import de.zaltatia.sarosroadsignsmod.trafficlight.network.TrafficLightConfigMessage;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class TrafficLightRegistry {
    // Register the new traffic light mechanism
    public static final DeferredRegister<Block> BLOCKS = 
            DeferredRegister.create(ForgeRegistries.BLOCKS, "saros_road_signs_mod");
    public static final DeferredRegister<Item> ITEMS = 
            DeferredRegister.create(ForgeRegistries.ITEMS, "saros_road_signs_mod");
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = 
        DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "saros_road_signs_mod");
    public static final DeferredRegister<MenuType<?>> MENUS = 
            DeferredRegister.create(ForgeRegistries.MENU_TYPES, "saros_road_signs_mod");

    public static final RegistryObject<Block> NEW_TRAFFIC_LIGHT = 
            BLOCKS.register("new_traffic_light", NewTrafficLightBlock::new);
    /**
     * The supplier calls NEW_TRAFFIC_LIGHT.get(), so it depends on blocks being registered before
     * items, which Forge's registry order provides; the item id is set explicitly to the same
     * location the block uses.
     */
    public static final RegistryObject<Item> NEW_TRAFFIC_LIGHT_ITEM = 
            ITEMS.register("new_traffic_light", () -> new BlockItem(NEW_TRAFFIC_LIGHT.get(), new Item.Properties().setId(ResourceKey.create(Registries.ITEM, ResourceLocation.parse("saros_road_signs_mod:new_traffic_light")))));

    public static final RegistryObject<BlockEntityType<NewTrafficLightBlockEntity>> NEW_TRAFFIC_LIGHT_BE = 
            BLOCK_ENTITIES.register("new_traffic_light_be", () -> {
                // The type accepts only NEW_TRAFFIC_LIGHT, so a NewTrafficLightBlockEntity is
                // valid only on that block.
                Set<Block> blocks = new HashSet<>();
                blocks.add(NEW_TRAFFIC_LIGHT.get());
                BlockEntityType<NewTrafficLightBlockEntity> type = new BlockEntityType<>(
                    NewTrafficLightBlockEntity::new,
                    blocks
                );
                // The new type is pushed into a static on the entity class before it is returned,
                // so that static is set only once the registry has invoked this supplier.
                NewTrafficLightBlockEntity.setBlockEntityType(type);
                return type;
            });

    public static final RegistryObject<MenuType<TrafficLightConfigMenu>> TRAFFIC_LIGHT_CONFIG_MENU = 
            MENUS.register("traffic_light_config_menu", () -> {
                // IForgeMenuType.create takes a factory that also receives the extra buffer the
                // server writes when it opens the menu, so the client-side menu can be built from
                // that data.
                MenuType<TrafficLightConfigMenu> type = IForgeMenuType.create(TrafficLightConfigMenu::new);
                // Same pattern as the block entity type: the menu class gets its type only when
                // this supplier runs.
                TrafficLightConfigMenu.setMenuType(type);
                return type;
            });

    /**
     * Unlike the config menu, this type is not stored in a static on its menu class.
     */
    public static final RegistryObject<MenuType<TrafficLightControllerMenu>> TRAFFIC_LIGHT_CONTROLLER_MENU = 
            MENUS.register("traffic_light_controller_menu",
                    () -> IForgeMenuType.create(TrafficLightControllerMenu::new));

    // Register network messages
    public static void registerNetworkMessages() {
        // messageID is read and then incremented, so each message on PACKET_HANDLER gets its own
        // id; ids depend on registration order, so client and server must register in the same
        // order for ids to match.
        SarosRoadSignsModMod.PACKET_HANDLER
                .messageBuilder(TrafficLightConfigMessage.class,
                        SarosRoadSignsModMod.messageID++, NetworkDirection.PLAY_TO_SERVER)
                .decoder(TrafficLightConfigMessage::decode)
                .encoder(TrafficLightConfigMessage::encode)
                .consumerMainThread(TrafficLightConfigMessage::handle)
                .add();
    }

    
    // Client-side registration for GUI screens
    @Mod.EventBusSubscriber(modid = "saros_road_signs_mod", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientRegistry {
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
            // Client setup handlers may run off the main thread, so the screen registration is
            // queued with enqueueWork to run on the main thread.
            event.enqueueWork(() -> {
                // Each menu type is mapped to a screen constructor; when the server opens a menu
                // of that type, the client builds the matching screen.
                MenuScreens.register(
                        TRAFFIC_LIGHT_CONFIG_MENU.get(),
                        (menu, inventory, title) -> new TrafficLightConfigScreen(menu, inventory, title));
                
                MenuScreens.register(
                        TRAFFIC_LIGHT_CONTROLLER_MENU.get(),
                        (menu, inventory, title) -> new TrafficLightControllerScreen(menu, inventory, title));
            });
        }
    }
}
