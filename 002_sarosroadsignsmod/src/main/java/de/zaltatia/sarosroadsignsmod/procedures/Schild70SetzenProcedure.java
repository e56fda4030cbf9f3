/*
 * Swaps the block at (x, y, z) for SCHILD_70 and copies over any property values the two blocks
 * share by name, then plays the "saros_road_signs_mod:steichen" sound if the config file's
 * "sounds" flag is true. The config is re-read from the game directory's config folder on each
 * call. If world.method_22347 holds for the position, nothing is placed and only method_7346 is
 * called for a class_3222 entity.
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

public class Schild70SetzenProcedure {
	public static void execute(class_1936 world, double x, double y, double z, class_1297 entity) {
		if (entity == null)
			return;
		JsonObject main = new JsonObject();
		// The file name must match exactly, including the ´ character, or the read fails and no
		// sound plays.
		File configsigns = new File((FabricLoader.getInstance().getGameDir().toString() + "/config/"),
				File.separator + "saro´s_road_signs_mod.json");
		try {
			// A missing or unreadable config throws IOException; the block is still set and method_7346
			// called, but no sound plays.
			BufferedReader bufferedReader = new BufferedReader(new FileReader(configsigns));
			StringBuilder jsonstringbuilder = new StringBuilder();
			String line;
			while ((line = bufferedReader.readLine()) != null)
				jsonstringbuilder.append(line);
			bufferedReader.close();
			main = new Gson().fromJson(jsonstringbuilder.toString(), JsonObject.class);
		} catch (IOException e) {
			e.printStackTrace();
		}
			// The position is derived from the doubles with class_2338.method_49637 here and again
			// before each later use.
			if (world.method_22347(class_2338.method_49637(x, y, z))) {
				if (entity instanceof class_3222 _player)
					_player.method_7346();
			} else {
				class_2338 blockPos = class_2338.method_49637(x, y, z);
				class_2680 blockState = SarosRoadSignsModModBlocks.SCHILD_70.method_9564();
				class_2680 oldState = world.method_8320(blockPos);
				// copy matching properties (e.g. facing) from the replaced block
				for (Map.Entry<class_2769<?>, Comparable<?>> entry : oldState.method_11656().entrySet()) {
					// Looks the old property up on SCHILD_70 by name; a null result means the new
					// block has no such property.
					class_2769 property = blockState.method_26204().method_9595().method_11663(entry.getKey().method_11899());
					if (property != null && blockState.method_11654(property) != null)
						try {
							// method_11657 returns a new state, so blockState is reassigned; a
							// failure leaves the previous state in place.
							blockState = (class_2680) blockState.method_11657(property, entry.getValue());
						} catch (Exception e) {
						}
				}
				world.method_8652(blockPos, blockState, 3);
				if (entity instanceof class_3222 _player)
					_player.method_7346();
				if (main != null && main.get("sounds") != null && main.get("sounds").getAsBoolean()) {
					if (world instanceof class_1937 _level) {
						// When method_8608 is false the sound goes through method_8396 with a null
						// first argument, otherwise through method_8486 with the raw coordinates.
						if (!_level.method_8608()) {
							_level.method_8396(null, class_2338.method_49637(x, y, z), class_7923.field_41172.method_10223(class_2960.method_60655("saros_road_signs_mod", "steichen")).map(class_6880::comp_349)
									.orElse(null), class_3419.field_15254, 1, 1);
						} else {
							_level.method_8486(x, y, z, class_7923.field_41172.method_10223(class_2960.method_60655("saros_road_signs_mod", "steichen")).map(class_6880::comp_349).orElse(null),
									class_3419.field_15254, 1, 1, false);
						}
					}
				}
			}
	}
}
