/*
 * Overwrites a living entity's main-hand stack with one fresh BRUSH item, dropping what was there,
 * and marks a player's inventory changed; null and non-living entities are ignored.
 */
package de.zaltatia.sarosroadblocksmod.procedures;

import de.zaltatia.sarosroadblocksmod.init.SarosRoadBlocksModModItems;

import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

public class ConvertProcedure {
	public static void execute(class_1297 entity) {
		if (entity == null)
			return;
		if (entity instanceof class_1309 _entity) {
			class_1799 _setstack = new class_1799(SarosRoadBlocksModModItems.BRUSH);
			_setstack.method_7939(1);
			_entity.method_6122(class_1268.field_5808, _setstack);
			if (_entity instanceof class_1657 _player)
				_player.method_31548().method_5431();
		}
	}
}
