/*
 * Marks the brush held in a living entity's main hand as being in mode "ttj". It does this for any
 * of the five brush variants by writing CustomModelData 1 and a "modi" string, then calls
 * method_7346 for a server-side player.
 */
package de.zaltatia.sarosroadblocksmod.procedures;

import de.zaltatia.sarosroadblocksmod.init.SarosRoadBlocksModModItems;
import de.zaltatia.sarosroadblocksmod.util.NbtUtil;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_3222;

public class TTJProcedure {
	public static void execute(class_1297 entity) {
		if (entity == null)
			return;
		// A non-living entity yields the empty stack, whose item matches no brush, so nothing is
		// written.
		if (SarosRoadBlocksModModItems.BRUSH == (entity instanceof class_1309 _livEnt ? _livEnt.method_6047() : class_1799.field_8037).method_7909()
				|| SarosRoadBlocksModModItems.BRUSH_FULL == (entity instanceof class_1309 _livEnt ? _livEnt.method_6047() : class_1799.field_8037).method_7909()
				|| SarosRoadBlocksModModItems.BRUSH_GRADE == (entity instanceof class_1309 _livEnt ? _livEnt.method_6047() : class_1799.field_8037).method_7909()
				|| SarosRoadBlocksModModItems.BRUSH_ECKE == (entity instanceof class_1309 _livEnt ? _livEnt.method_6047() : class_1799.field_8037).method_7909()
				|| SarosRoadBlocksModModItems.BRUSH_GRAD_ECK == (entity instanceof class_1309 _livEnt ? _livEnt.method_6047() : class_1799.field_8037).method_7909()) {
			// Every brush variant gets model value 1, so only "modi" records which mode was
			// picked.
			NbtUtil.putDouble((entity instanceof class_1309 _livEnt ? _livEnt.method_6047() : class_1799.field_8037), "CustomModelData", 1);
			NbtUtil.putString((entity instanceof class_1309 _livEnt ? _livEnt.method_6047() : class_1799.field_8037), "modi", "ttj");
			// Both type checks must pass, so this call runs only for a server-side player.
			if (entity instanceof class_1657 _player && _player instanceof class_3222 _serverPlayer)
				_serverPlayer.method_7346();
		}
	}
}
