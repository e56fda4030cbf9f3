// Stand-in for Fabric API (ScreenEvents): plain host code for running the mods, not the real API.
package net.fabricmc.fabric.api.client.screen.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_310;
import net.minecraft.class_437;

public final class ScreenEvents {
	/** Fired by the screen's init, after its own widgets are built. */
	public static final Event<AfterInit> AFTER_INIT = new Event<>(listeners -> (client, screen, scaledWidth, scaledHeight) -> listeners.forEach(l -> l.afterInit(client, screen, scaledWidth, scaledHeight)));

	private ScreenEvents() {
	}

	@FunctionalInterface
	public interface AfterInit {
		void afterInit(class_310 client, class_437 screen, int scaledWidth, int scaledHeight);
	}
}
