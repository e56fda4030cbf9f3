/*
 * Fabric entry point of the road-signs mod. onInitialize calls ConfigUtil.ensureConfig, then the
 * register methods for blocks, items, block entities, menus, sounds and tabs, each mod set
 * followed by its custom set. It then sets up networking, pack sync, pack validation and commands,
 * and ends with the pack manager. It also keeps a delayed-work queue: queueServerWork adds an
 * action with a count, and a handler at the end of each server tick counts every entry down and
 * runs those that reach zero.
 */
package de.zaltatia.sarosroadsignsmod;

import de.zaltatia.sarosroadsignsmod.command.CommandRegistrar;
import de.zaltatia.sarosroadsignsmod.custom.CustomBlockEntities;
import de.zaltatia.sarosroadsignsmod.custom.CustomBlocks;
import de.zaltatia.sarosroadsignsmod.custom.CustomItems;
import de.zaltatia.sarosroadsignsmod.init.SarosRoadSignsModModBlockEntities;
import de.zaltatia.sarosroadsignsmod.init.SarosRoadSignsModModBlocks;
import de.zaltatia.sarosroadsignsmod.init.SarosRoadSignsModModItems;
import de.zaltatia.sarosroadsignsmod.init.SarosRoadSignsModModMenus;
import de.zaltatia.sarosroadsignsmod.init.SarosRoadSignsModModSounds;
import de.zaltatia.sarosroadsignsmod.init.SarosRoadSignsModModTabs;
import de.zaltatia.sarosroadsignsmod.network.ModNetworking;
import de.zaltatia.sarosroadsignsmod.network.PacketHandler;
import de.zaltatia.sarosroadsignsmod.network.ServerPackSync;
import de.zaltatia.sarosroadsignsmod.packs.PackManager;
import de.zaltatia.sarosroadsignsmod.server.PackValidation;
import de.zaltatia.sarosroadsignsmod.util.ConfigUtil;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SarosRoadSignsModMod implements ModInitializer {
    public static final Logger LOGGER = LoggerFactory.getLogger("saros_road_signs_mod");
    public static final PacketHandler PACKET_HANDLER = new PacketHandler();

    /**
     * Each entry pairs an action with the end-of-server-tick passes left before it runs.
     */
    private static final Collection<AbstractMap.SimpleEntry<Runnable, Integer>> workQueue = new ConcurrentLinkedQueue<>();

    @Override
    public void onInitialize() {
        LOGGER.info("Initializing Saro's Road Signs Mod");
        // Called before any registration.
        ConfigUtil.ensureConfig();

        SarosRoadSignsModModBlocks.register();
        CustomBlocks.register();
        SarosRoadSignsModModItems.register();
        CustomItems.register();
        SarosRoadSignsModModBlockEntities.register();
        CustomBlockEntities.register();
        SarosRoadSignsModModMenus.register();
        SarosRoadSignsModModSounds.register();
        SarosRoadSignsModModTabs.register();

        // Payload types are registered before the handlers that receive them.
        ModNetworking.registerPayloads();
        ModNetworking.registerC2SHandlers();
        ServerPackSync.register();
        PackValidation.register();
        CommandRegistrar.register();

        // Due entries are collected first, run after the counting pass, and only then removed, so
        // work an action queues is first counted on the next tick. Worked example:
        // queueServerWork(2, a) leaves 1 after the first tick and runs a at the end of the second.
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            List<AbstractMap.SimpleEntry<Runnable, Integer>> actions = new ArrayList<>();
            workQueue.forEach(work -> {
                work.setValue(work.getValue() - 1);
                // Only an exact 0 is due: with a tick of 0 or less the count passes below zero,
                // and the entry stays in the queue without ever running.
                if (work.getValue() == 0)
                    actions.add(work);
            });
            actions.forEach(e -> e.getKey().run());
            workQueue.removeAll(actions);
        });

        // Runs after all registration; ensureExamplePack comes before scan, so whatever it writes
        // is present for the scan.
        PackManager.ensureExamplePack();
        PackManager.scan();
    }

    /**
     * tick is the number of end-of-server-tick passes to wait, at least 1.
     */
    public static void queueServerWork(int tick, Runnable action) {
        // The queue is a ConcurrentLinkedQueue, so adding while the tick handler iterates does not
        // throw; the new entry may or may not be counted in that pass.
        workQueue.add(new AbstractMap.SimpleEntry<>(action, tick));
    }
}
