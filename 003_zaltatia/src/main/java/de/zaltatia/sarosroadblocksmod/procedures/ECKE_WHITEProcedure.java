/*
 * Puts a held brush into the "ecke_white" mode by writing CustomModelData 1 and that modi value to
 * the main-hand stack, but only when it holds one of the five brush items.
 */
package de.zaltatia.sarosroadblocksmod.procedures;

import de.zaltatia.sarosroadblocksmod.init.SarosRoadBlocksModModItems;
import de.zaltatia.sarosroadblocksmod.util.NbtUtil;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_3222;

public class ECKE_WHITEProcedure {
	public static void execute(class_1297 entity) {
		if (entity == null)
			return;
		// Each comparison rereads the main-hand stack; a non-living entity yields the empty stack
		// and matches none of the brushes.
		if ((SarosRoadBlocksModModItems.BRUSH) == (entity instanceof class_1309 _livEnt ? _livEnt.method_6047() : class_1799.field_8037).method_7909()
				|| (SarosRoadBlocksModModItems.BRUSH_FULL) == (entity instanceof class_1309 _livEnt ? _livEnt.method_6047() : class_1799.field_8037).method_7909()
				|| (SarosRoadBlocksModModItems.BRUSH_GRADE) == (entity instanceof class_1309 _livEnt ? _livEnt.method_6047() : class_1799.field_8037).method_7909()
				|| (SarosRoadBlocksModModItems.BRUSH_ECKE) == (entity instanceof class_1309 _livEnt ? _livEnt.method_6047() : class_1799.field_8037).method_7909()
				|| (SarosRoadBlocksModModItems.BRUSH_GRAD_ECK) == (entity instanceof class_1309 _livEnt ? _livEnt.method_6047() : class_1799.field_8037).method_7909()) {
			NbtUtil.putDouble((entity instanceof class_1309 _livEnt ? _livEnt.method_6047() : class_1799.field_8037), "CustomModelData", 1);
			// The same CustomModelData of 1 is written as for the arrow mode, so only the modi
			// value tells the two modes apart.
			NbtUtil.putString((entity instanceof class_1309 _livEnt ? _livEnt.method_6047() : class_1799.field_8037), "modi", "ecke_white");
			// The screen is closed only for a server player, after both values are stored.
			if (entity instanceof class_1657 _player && _player instanceof class_3222 _serverPlayer)
				_serverPlayer.method_7346();
		}
	}
}
