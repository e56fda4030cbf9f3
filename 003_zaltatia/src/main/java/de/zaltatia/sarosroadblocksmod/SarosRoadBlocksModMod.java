/*
 * Runs once at mod start: registers the mod's content, networking channels, server packet
 * receivers and a command, then hooks a handler onto the end of every server tick, and finally
 * loads configs and logs success. The tick handler serves a shared static queue of delayed actions
 * that queueServerWork fills. It also passes the value returned by server.method_30002() to
 * SnowfallHandler on every tick. id builds a class_2960 in the MODID namespace.
 */
package de.zaltatia.sarosroadblocksmod;

import de.zaltatia.sarosroadblocksmod.config.ModConfigs;
import de.zaltatia.sarosroadblocksmod.event.SnowfallHandler;
import de.zaltatia.sarosroadblocksmod.init.SarosRoadBlocksModModBlockEntities;
import de.zaltatia.sarosroadblocksmod.init.SarosRoadBlocksModModBlocks;
import de.zaltatia.sarosroadblocksmod.init.SarosRoadBlocksModModItems;
import de.zaltatia.sarosroadblocksmod.init.SarosRoadBlocksModModMenus;
import de.zaltatia.sarosroadblocksmod.init.SarosRoadBlocksModModNetworking;
import de.zaltatia.sarosroadblocksmod.init.SarosRoadBlocksModModSounds;
import de.zaltatia.sarosroadblocksmod.init.SarosRoadBlocksModModTabs;
import de.zaltatia.sarosroadblocksmod.network.GUIButtonMessage;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_2960;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SarosRoadBlocksModMod implements ModInitializer {
    public static final String MODID = "saros_road_blocks_mod";
    public static final Logger LOGGER = LoggerFactory.getLogger(MODID);

    /**
     * Each entry pairs an action with the number of server ticks it still has to wait. The
     * concurrent queue lets entries be added while the tick handler iterates over it without
     * throwing.
     */
    private static final Collection<AbstractMap.SimpleEntry<Runnable, Integer>> workQueue = new ConcurrentLinkedQueue<>();

    public void onInitialize() {
        LOGGER.info("Initializing Saro's Road Blocks Mod for Fabric");

        // Register Blocks, Items, Block Entities, Menus
        SarosRoadBlocksModModBlocks.register();
        SarosRoadBlocksModModBlockEntities.register();
        SarosRoadBlocksModModItems.register();
        SarosRoadBlocksModModTabs.register();
        SarosRoadBlocksModModMenus.register();
        SarosRoadBlocksModModSounds.register();

        // Register networking channels
        SarosRoadBlocksModModNetworking.register();
        GUIButtonMessage.register();
        
        // Register server-side packet handlers for Road Planner
        de.zaltatia.sarosroadblocksmod.network.RoadPlannerPackets.registerServerReceivers();

        // Command registration
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            dispatcher.register(de.zaltatia.sarosroadblocksmod.command.RoadsCommand.register());
        });

        // Server work queue tick handler
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            // Due entries are collected during the countdown and run only afterwards, so every
            // queued entry is decremented once per tick before any action runs.
            List<AbstractMap.SimpleEntry<Runnable, Integer>> actions = new ArrayList<>();
            workQueue.forEach(work -> {
                // Example: an entry queued with 3 reads 2, then 1, then 0 at the end of the third
                // tick, and runs then. An entry queued with 0 or less never equals 0 here, so it
                // is never run or removed.
                work.setValue(work.getValue() - 1);
                if (work.getValue() == 0)
                    actions.add(work);
            });
            actions.forEach(e -> e.getKey().run());
            // Entries that an action queues during this tick are not in actions, so they stay in
            // the queue and start counting on the next tick.
            workQueue.removeAll(actions);
            
            // Handle snowfall
            SnowfallHandler.onServerTick(server.method_30002());
        });

        ModConfigs.load();
        LOGGER.info("Saro's Road Blocks Mod initialized successfully!");
    }

    /**
     * tick is how many end-of-tick passes to wait and must be at least 1. The action then runs
     * inside the end-of-tick handler above.
     */
    public static void queueServerWork(int tick, Runnable action) {
        workQueue.add(new AbstractMap.SimpleEntry<>(action, tick));
    }

    public static class_2960 id(String path) {
        return class_2960.method_60655(MODID, path);
    }
}
