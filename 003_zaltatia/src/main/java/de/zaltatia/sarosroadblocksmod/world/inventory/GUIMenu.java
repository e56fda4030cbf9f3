/*
 * Builds a menu tied to a player's inventory and a block position, recording the player, that
 * player's world and the x, y, z coordinates. It holds an empty internal container, reports itself
 * usable by any player, returns class_1799.field_8037 for every transfer request and exposes its
 * customSlots map through get.
 */
package de.zaltatia.sarosroadblocksmod.world.inventory;

import de.zaltatia.sarosroadblocksmod.init.SarosRoadBlocksModModMenus;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;

public class GUIMenu extends class_1703 implements Supplier<Map<Integer, class_1735>> {
	public final class_1937 world;
	public final class_1657 entity;
	public int x, y, z;
	private final Map<Integer, class_1735> customSlots = new HashMap<>();
	private final class_1263 internal;
	/**
	 * Static, so one map is shared by every GUIMenu instance.
	 */
	public static final HashMap<String, Object> guistate = new HashMap<>();

	public GUIMenu(int id, class_1661 inv, class_2338 pos) {
		// Unpacks the position into its three coordinates and delegates.
		this(id, inv, pos.method_10263(), pos.method_10264(), pos.method_10260());
	}

	public GUIMenu(int id, class_1661 inv, int x, int y, int z) {
		super(SarosRoadBlocksModModMenus.GUI, id);
		this.entity = inv.field_7546;
		this.world = inv.field_7546.method_73183();

		this.x = x;
		this.y = y;
		this.z = z;

		// Size 0, so the container holds no items.
		this.internal = new class_1277(0);
	}

	public boolean method_7597(class_1657 player) {
		return true;
	}

	public class_1799 method_7601(class_1657 playerIn, int index) {
		return class_1799.field_8037;
	}

	@Override
	public Map<Integer, class_1735> get() {
		// Returns the map itself, not a copy; changes made by the caller show in this menu.
		return customSlots;
	}
}
