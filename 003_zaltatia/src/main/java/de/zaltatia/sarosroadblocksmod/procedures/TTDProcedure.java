/*
 * Puts a held brush into the "ttd" mode. When the main-hand item of a living entity is one of five
 * brush items, CustomModelData is set to 1 and "modi" to "ttd" on that stack, after which a
 * server-side player gets method_7346 called.
 */
package de.zaltatia.sarosroadblocksmod.procedures;

import de.zaltatia.sarosroadblocksmod.init.SarosRoadBlocksModModItems;
import de.zaltatia.sarosroadblocksmod.util.NbtUtil;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_3222;

public class TTDProcedure {
	public static void execute(class_1297 entity) {
		if (entity == null)
			return;
		// The brush list is the same five items as in the sibling procedures, so adding a brush
		// means editing each of them.
		if (SarosRoadBlocksModModItems.BRUSH == ((entity instanceof class_1309 _livEnt ? _livEnt.method_6047() : class_1799.field_8037)).method_7909()
				|| SarosRoadBlocksModModItems.BRUSH_FULL == ((entity instanceof class_1309 _livEnt ? _livEnt.method_6047() : class_1799.field_8037)).method_7909()
				|| SarosRoadBlocksModModItems.BRUSH_GRADE == ((entity instanceof class_1309 _livEnt ? _livEnt.method_6047() : class_1799.field_8037)).method_7909()
				|| SarosRoadBlocksModModItems.BRUSH_ECKE == ((entity instanceof class_1309 _livEnt ? _livEnt.method_6047() : class_1799.field_8037)).method_7909()
				|| SarosRoadBlocksModModItems.BRUSH_GRAD_ECK == ((entity instanceof class_1309 _livEnt ? _livEnt.method_6047() : class_1799.field_8037)).method_7909()) {
			// The value is written as a double, the same for every mode.
			NbtUtil.putDouble((entity instanceof class_1309 _livEnt ? _livEnt.method_6047() : class_1799.field_8037), "CustomModelData", 1);
			NbtUtil.putString((entity instanceof class_1309 _livEnt ? _livEnt.method_6047() : class_1799.field_8037), "modi", "ttd");
			if (entity instanceof class_1657 _player && _player instanceof class_3222 _serverPlayer)
				_serverPlayer.method_7346();
		}
	}
}
