/*
 * Overwrites the block at (x, y, z) with SarosRoadSignsModModBlocks.SCHILD_SACKGASSE, keeping the
 * property values the two blocks share, and may play a sound. execute reads a JSON config before
 * branching on world.method_22347 at that position. On that branch a class_3222 entity only gets
 * method_7346. Otherwise the state is set, method_7346 is called the same way, and the sound plays
 * only if the config's "sounds" entry reads true.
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

public class SchildsackgassesetzenProcedure {
	/**
	 * A null entity ends the call at once, before the config or the world is touched.
	 */
	public static void execute(class_1936 world, double x, double y, double z, class_1297 entity) {
		if (entity == null)
			return;
		// Kept as an empty object when reading fails, so the "sounds" lookup finds nothing and the
		// sound is skipped.
		JsonObject main = new JsonObject();
		// The file name contains a non-ASCII accent and must match on disk exactly. A read failure
		// goes to the IOException catch: the trace is printed and the block still changes, but no
		// sound plays.
		File configsigns = new File(FabricLoader.getInstance().getGameDir().toString() + "/config/",
				File.separator + "saro´s_road_signs_mod.json");
		try {
			BufferedReader bufferedReader = new BufferedReader(new FileReader(configsigns));
			StringBuilder jsonstringbuilder = new StringBuilder();
			String line;
			while ((line = bufferedReader.readLine()) != null) {
				jsonstringbuilder.append(line);
			}
			bufferedReader.close();
			// Empty file content makes Gson return null, hence the null test on main below. Text
			// that is not valid JSON throws an unchecked Gson exception that passes this
			// IOException catch.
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
				class_2680 blockState = SarosRoadSignsModModBlocks.SCHILD_SACKGASSE.method_9564();
				class_2680 _source = world.method_8320(pos);
				// carry over every property the new block shares with the existing one
				for (Map.Entry<class_2769<?>, Comparable<?>> entry : _source.method_11656().entrySet()) {
					class_2769 _property = blockState.method_26204().method_9595().method_11663(entry.getKey().method_11899());
					// method_11657 throws on a value it does not accept, and the empty catch
					// ignores that, so the property keeps its default in the new state.
					if (_property != null && blockState.method_11654(_property) != null) {
						try {
							blockState = (class_2680) blockState.method_11657(_property, entry.getValue());
						} catch (Exception e) {
						}
					}
				}
				world.method_8652(pos, blockState, 3);
				if (entity instanceof class_3222 _player) {
					_player.method_7346();
				}
				if (main != null && main.get("sounds") != null && main.get("sounds").getAsBoolean() == true) {
					if (world instanceof class_1937 _level) {
						// If the identifier is absent from class_7923.field_41172, orElse turns
						// the lookup into null, which is passed as the sound.
						if (!_level.method_8608()) {
							_level.method_8396(null, class_2338.method_49637(x, y, z),
									class_7923.field_41172.method_10223(class_2960.method_60655("saros_road_signs_mod", "steichen")).map(class_6880::comp_349).orElse(null), class_3419.field_15254, 1, 1);
						} else {
							_level.method_8486(x, y, z,
									class_7923.field_41172.method_10223(class_2960.method_60655("saros_road_signs_mod", "steichen")).map(class_6880::comp_349).orElse(null), class_3419.field_15254, 1,
									1, false);
						}
					}
				}
			}
	}
}
