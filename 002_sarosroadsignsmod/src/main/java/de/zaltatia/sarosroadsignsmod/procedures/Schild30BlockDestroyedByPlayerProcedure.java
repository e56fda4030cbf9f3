/*
 * Closes the open screen of the given entity when it is a server player; null and any other entity
 * are ignored.
 */
package de.zaltatia.sarosroadsignsmod.procedures;

import net.minecraft.class_1297;
import net.minecraft.class_3222;

public class Schild30BlockDestroyedByPlayerProcedure {
public static void execute(class_1297 entity) {
	if (entity == null)
		return;
	if (entity instanceof class_3222 _player) {
		_player.method_7346();
	}
}
}
