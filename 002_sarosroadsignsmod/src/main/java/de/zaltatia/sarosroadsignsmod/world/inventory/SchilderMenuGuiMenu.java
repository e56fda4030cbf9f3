/*
 * Menu for a sign GUI that holds no item slots. It stores the opening player, the player's world
 * and the position passed in, and gives fixed results to the container callbacks.
 */
package de.zaltatia.sarosroadsignsmod.world.inventory;

import de.zaltatia.sarosroadsignsmod.init.SarosRoadSignsModModMenus;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;

public class SchilderMenuGuiMenu extends class_1703 implements Supplier<Map<Integer, class_1735>> {
	/**
	 * As a static field, this map is shared across all instances of the menu and is not reset when
	 * a new one opens.
	 */
	public static final HashMap<String, Object> guistate = new HashMap<>();
	public final class_1937 world;
	public final class_1657 entity;
	/**
	 * These remain 0 when no position is given.
	 */
	public int x, y, z;
	private final Map<Integer, class_1735> customSlots = new HashMap<>();

	public SchilderMenuGuiMenu(int id, class_1661 inv, class_2338 pos) {
		super(SarosRoadSignsModModMenus.SCHILDER_MENU_GUI, id);
		this.entity = inv.field_7546;
		this.world = inv.field_7546.method_73183();
		if (pos != null) {
			x = pos.method_10263();
			y = pos.method_10264();
			z = pos.method_10260();
		}
	}

	@Override
	public boolean method_7597(class_1657 player) {
		return true;
	}

	@Override
	public class_1799 method_7601(class_1657 playerIn, int index) {
		return class_1799.field_8037;
	}

	@Override
	public Map<Integer, class_1735> get() {
		// Hands out the same map instance on each call; this class never fills it.
		return customSlots;
	}
}
