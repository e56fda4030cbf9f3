package de.zaltatia.sarosroadblocksmod.client;

import de.zaltatia.sarosroadblocksmod.client.input.RoadPlannerInputHandler;
import de.zaltatia.sarosroadblocksmod.client.render.RoadPlannerClientRender;
import de.zaltatia.sarosroadblocksmod.init.SarosRoadBlocksModModScreens;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Client entry point. It registers the brush screen and the Road Planner input and render hooks.
 */
@Environment(EnvType.CLIENT)
public class ClientSetup implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        SarosRoadBlocksModModScreens.register();
        RoadPlannerInputHandler.register();
        RoadPlannerClientRender.register();
    }
}
