package de.zaltatia.sarosroadblocksmod.init;

import de.zaltatia.sarosroadblocksmod.network.GUIButtonPayload;
import de.zaltatia.sarosroadblocksmod.network.RoadPlannerPayload;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;

public class SarosRoadBlocksModModNetworking {
	/**
	 * Registers the payload types; their receivers are registered by GUIButtonMessage and
	 * RoadPlannerPackets.
	 */
	public static void register() {
		// C2S payloads (client → server)
		PayloadTypeRegistry.playC2S().register(GUIButtonPayload.ID, GUIButtonPayload.STREAM_CODEC);
		PayloadTypeRegistry.playC2S().register(RoadPlannerPayload.ID, RoadPlannerPayload.STREAM_CODEC);
	}
}
