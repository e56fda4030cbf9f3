/*
 * Links the GUI menu type to GUIScreen, so the client builds that screen whenever this menu opens.
 */
package de.zaltatia.sarosroadblocksmod.init;

import de.zaltatia.sarosroadblocksmod.client.gui.GUIScreen;

import net.minecraft.class_3929;

public class SarosRoadBlocksModModScreens {
	public static void register() {
		class_3929.method_17542(SarosRoadBlocksModModMenus.GUI, GUIScreen::new);
	}
}
