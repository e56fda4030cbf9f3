/*
 * Holds, per player UUID, the pack id and sign id last given to set, in two static maps written
 * together; the getters return null for a player never set.
 */
package de.zaltatia.sarosroadsignsmod.server;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class SelectedSignServerState {
	private static final Map<UUID, String> PACK = new HashMap<>();
	private static final Map<UUID, String> SIGN = new HashMap<>();

	public static void set(UUID player, String packId, String signId) {
		PACK.put(player, packId);
		SIGN.put(player, signId);
	}

	public static String getPack(UUID player) {
		return PACK.get(player);
	}

	public static String getSign(UUID player) {
		return SIGN.get(player);
	}
}
