/*
 * Puts SarosRoadSignsModModBlocks.SCHILDRECHTS in place of the block at (x, y, z), copies over the
 * property values it shares with the old block, and can play a sound afterwards. execute loads a
 * JSON config, then tests world.method_22347 at the position. When that test holds, only a
 * class_3222 entity gets method_7346. Otherwise the new state is set, method_7346 follows for a
 * class_3222 entity, and a true "sounds" entry in the config plays the sound.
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

public class SchildrechtssetzenProcedure {
	/**
	 * Returning on a null entity skips the file read and leaves the world untouched.
	 */
	public static void execute(class_1936 world, double x, double y, double z, class_1297 entity) {
		if (entity == null)
			return;
		// An empty default means a failed read yields no "sounds" key, so no sound and no
		// exception.
		JsonObject main = new JsonObject();
		// The name holds a non-ASCII accent and must match the file exactly. An unreadable or
		// missing file ends in the IOException catch; the block is still placed, but no sound
		// plays.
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
			// Gson returns null for an empty file, which the later main != null test covers.
			// Malformed JSON raises an unchecked Gson exception that this catch does not handle.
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
				class_2680 blockState = SarosRoadSignsModModBlocks.SCHILDRECHTS.method_9564();
				class_2680 _source = world.method_8320(pos);
				// carry over every property the new block shares with the existing one
				for (Map.Entry<class_2769<?>, Comparable<?>> entry : _source.method_11656().entrySet()) {
					class_2769 _property = blockState.method_26204().method_9595().method_11663(entry.getKey().method_11899());
					// A value that method_11657 refuses makes it throw, and the swallowed
					// exception leaves that property at the new block's default.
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
						// Both calls look up the same identifier. If it is not registered,
						// orElse(null) hands null to the sound call.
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
