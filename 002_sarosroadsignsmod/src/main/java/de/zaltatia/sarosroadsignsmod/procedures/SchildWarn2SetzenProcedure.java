/*
 * Places the default state of SCHILD_WARN_2 where a block already is, keeping any property values
 * the replaced block shares with it by name. If the JSON config in the game's config folder has
 * sounds set to true, it then plays steichen. The steps in execute are: load the config, check the
 * position with method_22347, build and set the new state, call method_7346 on a class_3222
 * entity, then the sound. The config is read again on each call.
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
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

public class SchildWarn2SetzenProcedure {
	public static void execute(class_1936 world, double x, double y, double z, class_1297 entity) {
		if (entity == null)
			return;
		// An empty object keeps main.get("sounds") null when the file cannot be read.
		JsonObject main = new JsonObject();
		File configsigns = new File(FabricLoader.getInstance().getGameDir().toString() + "/config/",
				File.separator + "saro´s_road_signs_mod.json");
		// An unreadable config file is only logged here: the rest still runs, but no sound plays.
		try {
			BufferedReader bufferedReader = new BufferedReader(new FileReader(configsigns));
			StringBuilder jsonstringbuilder = new StringBuilder();
			String line;
			while ((line = bufferedReader.readLine()) != null) {
				jsonstringbuilder.append(line);
			}
			bufferedReader.close();
			// Gson returns null for an empty file, so main can be null here; dropping line breaks
			// is harmless for JSON.
			main = new Gson().fromJson(jsonstringbuilder.toString(), JsonObject.class);
		} catch (IOException e) {
			e.printStackTrace();
		}
			// When method_22347 holds for the position, nothing is changed apart from method_7346
			// for a player.
			if (world.method_22347(class_2338.method_49637(x, y, z))) {
				if (entity instanceof class_3222 _player)
					_player.method_7346();
			} else {
				class_2338 _bp = class_2338.method_49637(x, y, z);
				class_2680 _bs = SarosRoadSignsModModBlocks.SCHILD_WARN_2.method_9564();
				class_2680 _bso = world.method_8320(_bp);
				// Each old property is matched by its method_11899 name on SCHILD_WARN_2; a match
				// takes the old value, and properties with no match are skipped.
				for (Map.Entry<class_2769<?>, Comparable<?>> entry : _bso.method_11656().entrySet()) {
					class_2769 _property = _bs.method_26204().method_9595().method_11663(entry.getKey().method_11899());
					if (_property != null && _bs.method_11654(_property) != null)
						try {
							// Values the target property rejects are ignored, which leaves its
							// default in place.
							_bs = (class_2680) _bs.method_11657(_property, (Comparable) entry.getValue());
						} catch (Exception e) {
						}
				}
				world.method_8652(_bp, _bs, 3);
				if (entity instanceof class_3222 _player)
					_player.method_7346();
				// The sound only plays when "sounds" exists and getAsBoolean gives true.
				if (main != null && main.get("sounds") != null && main.get("sounds").getAsBoolean()) {
					if (world instanceof class_1937 _level) {
						// The two sound calls are split on method_8608; in both, an unregistered
						// steichen id results in null being passed as the sound.
						if (!_level.method_8608()) {
							_level.method_8396(null, class_2338.method_49637(x, y, z), class_7923.field_41172
									.method_10223(class_2960.method_60655("saros_road_signs_mod", "steichen")).map(class_6880::comp_349).orElse(null), class_3419.field_15254, 1, 1);
						} else {
							_level.method_8486(x, y, z, class_7923.field_41172.method_10223(class_2960.method_60655("saros_road_signs_mod", "steichen")).map(class_6880::comp_349).orElse(null),
									class_3419.field_15254, 1, 1, false);
						}
					}
				}
			}
	}
}
