/*
 * Swaps a non-air block at the floored coordinates for the SCHILD_30_ZONE sign, taking over any
 * block-state properties the two share by name. Where the position is air nothing is set. A server
 * player has their open screen closed in both branches. The JSON config is loaded up front, and
 * only a true "sounds" entry in it adds a sound after placement.
 */
package de.zaltatia.sarosroadsignsmod.procedures;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import de.zaltatia.sarosroadsignsmod.init.SarosRoadSignsModModBlocks;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1297;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2769;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3419;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

public class Schild30ZonesetzenProcedure {
	public static void execute(class_1936 world, double x, double y, double z, class_1297 entity) {
		if (entity == null)
			return;
		JsonObject main = new JsonObject();
		// The file is loaded every time, before it is known whether anything will be placed.
		File configsigns = new File((FabricLoader.getInstance().getGameDir().toString() + "/config/"),
				File.separator + "saro´s_road_signs_mod.json");
		// If the config file is missing or unreadable, the IOException handler runs and the block
		// is still placed, without a sound.
		try {
			BufferedReader bufferedReader = new BufferedReader(new FileReader(configsigns));
			StringBuilder jsonstringbuilder = new StringBuilder();
			String line;
			while ((line = bufferedReader.readLine()) != null)
				jsonstringbuilder.append(line);
			bufferedReader.close();
			// For an empty file Gson returns null, so main may be null past this point.
			main = new Gson().fromJson(jsonstringbuilder.toString(), JsonObject.class);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
			// Flooring turns y = 64.5 into block 64; air there skips placement and just closes the
			// screen.
			if (world.method_22347(class_2338.method_49637(x, y, z))) {
				if (entity instanceof class_3222 _player) {
					_player.method_7346();
				}
			} else {
				class_2338 blockPos = class_2338.method_49637(x, y, z);
				class_2680 blockState = SarosRoadSignsModModBlocks.SCHILD_30_ZONE.method_9564();
				class_2680 oldBlockState = world.method_8320(blockPos);
				// Walks the old state's properties and copies each one the sign also declares
				// under the same name, e.g. an old axis=x onto a sign with axis.
				for (Map.Entry<class_2769<?>, Comparable<?>> entry : oldBlockState.method_11656().entrySet()) {
					class_2769 property = blockState.method_26204().method_9595().method_11663(entry.getKey().method_11899());
					if (property != null && blockState.method_11654(property) != null) {
						try {
							// If the sign's property refuses the value, the exception is dropped
							// and the default stays.
							blockState = (class_2680) blockState.method_11657(property, (Comparable) entry.getValue());
						} catch (Exception ignored) {
						}
					}
				}
				// Flag 3 sends a neighbour update along with the client sync.
				world.method_8652(blockPos, blockState, 3);
				if (entity instanceof class_3222 _player) {
					_player.method_7346();
				}
				// The sound needs a true "sounds" key, which is read only after the block is
				// set.
				if (main != null && main.get("sounds") != null && main.get("sounds").getAsBoolean()) {
					if (world instanceof class_1937 _level) {
						// The client branch plays to the local player only; the server branch,
						// given a null player, plays to all players in range.
						if (_level.method_8608()) {
							_level.method_8486(x, y, z,
									class_7923.field_41172.method_10223(class_2960.method_60655("saros_road_signs_mod", "steichen")).map(class_6880::comp_349).orElse(null),
									class_3419.field_15254, 1, 1, false);
						} else {
							_level.method_8396(null, class_2338.method_49637(x, y, z),
									class_7923.field_41172.method_10223(class_2960.method_60655("saros_road_signs_mod", "steichen")).map(class_6880::comp_349).orElse(null),
									class_3419.field_15254, 1, 1);
						}
					}
				}
			}
	}
}
