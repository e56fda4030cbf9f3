/*
 * Puts the default state of the SCHILDPFEILONE block at the given position, keeping any property
 * values it shares by name with the replaced state. execute reads the mod's JSON config first. If
 * method_22347 is true for the position, it only calls method_7346 on a class_3222 entity.
 * Otherwise it writes the merged state, calls method_7346, and plays the "steichen" sound when the
 * config's "sounds" value is true.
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

public class SchildpfeilonesetzenProcedure {
	public static void execute(class_1936 world, double x, double y, double z, class_1297 entity) {
		// A null entity ends the call before the config is read or the world is changed.
		if (entity == null)
			return;
		JsonObject main = new JsonObject();
		File configsigns = new File("");
		{
			configsigns = new File(
					FabricLoader.getInstance().getGameDir().toString() + "/config/", File.separator + "saro´s_road_signs_mod.json");
		}
		try {
			// The config is read before the world is touched. An unreadable file is only logged, and
			// the placement and method_7346 still run, just without a sound.
			BufferedReader bufferedReader = new BufferedReader(new FileReader(configsigns));
			StringBuilder jsonstringbuilder = new StringBuilder();
			String line;
			while ((line = bufferedReader.readLine()) != null) {
				jsonstringbuilder.append(line);
			}
			bufferedReader.close();
			main = new Gson().fromJson(jsonstringbuilder.toString(), JsonObject.class);
		} catch (IOException e) {
			e.printStackTrace();
		}
			if (world.method_22347(class_2338.method_49637(x, y, z))) {
				if (entity instanceof class_3222 _player) {
					_player.method_7346();
				}
			} else {
				class_2338 pos = class_2338.method_49637(x, y, z);
				class_2680 newState = SarosRoadSignsModModBlocks.SCHILDPFEILONE.method_9564();
				class_2680 oldState = world.method_8320(pos);
				// carry matching properties over from the replaced block state
				for (Map.Entry<class_2769<?>, Comparable<?>> entry : oldState.method_11656().entrySet()) {
					// The lookup goes by the property name from method_11899, so a name the new
					// block lacks gives null and that old value is dropped.
					class_2769 property = newState.method_26204().method_9595().method_11663(entry.getKey().method_11899());
					if (property != null && newState.method_11654(property) != null) {
						try {
							// A value the matched property rejects throws, and the empty catch
							// keeps the state built so far, so the remaining properties are still
							// copied.
							newState = (class_2680) newState.method_11657(property, entry.getValue());
						} catch (Exception e) {
						}
					}
				}
				world.method_8652(pos, newState, 3);
				if (entity instanceof class_3222 _player) {
					_player.method_7346();
				}
				// An empty config file makes Gson return null, and a missing "sounds" key makes
				// get return null, so either case places the block without a sound.
				if ((main != null && main.get("sounds") != null && main.get("sounds").getAsBoolean()) == true && world instanceof class_1937 _level) {
					if (!_level.method_8608()) {
						_level.method_8396(null, class_2338.method_49637(x, y, z),
								class_7923.field_41172.method_10223(class_2960.method_60655("saros_road_signs_mod", "steichen")).map(class_6880::comp_349).orElse(null),
								class_3419.field_15254, 1, 1);
					} else {
						// If saros_road_signs_mod:steichen is not found in the registry, orElse
						// passes null to whichever call runs.
						_level.method_8486(x, y, z,
								class_7923.field_41172.method_10223(class_2960.method_60655("saros_road_signs_mod", "steichen")).map(class_6880::comp_349).orElse(null),
								class_3419.field_15254, 1, 1, false);
					}
				}
			}
	}
}
