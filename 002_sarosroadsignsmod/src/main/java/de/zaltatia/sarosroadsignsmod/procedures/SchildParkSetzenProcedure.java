/*
 * Puts SarosRoadSignsModModBlocks.SCHILD_PARK at a position in place of what is there, re-reading
 * a JSON config on every call for its "sounds" flag. When method_22347 holds at the position, only
 * method_7346 is called on a class_3222 entity. Otherwise the sign's default state takes over the
 * old state's property values by name, is written with method_8652, and method_7346 follows. The
 * "steichen" sound comes last and only when "sounds" is true.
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

/**
 * Replaces the block at the given position with the SCHILD_PARK sign, copying matching
 * block state properties, and plays a sound if enabled in the config.
 */
public class SchildParkSetzenProcedure {

	public static void execute(class_1936 world, double x, double y, double z, class_1297 entity) {
		// With a null entity nothing happens at all: no config read and no block written.
		if (entity == null) return;

		// Config Loading
		JsonObject main = new JsonObject();
		File configsigns = new File(((FabricLoader.getInstance().getGameDir().toString()) + "/config/"), File.separator + "saro´s_road_signs_mod.json");
		try {
			BufferedReader bufferedReader = new BufferedReader(new FileReader(configsigns));
			StringBuilder jsonstringbuilder = new StringBuilder();
			String line;
			// Lines are appended without newlines, which JSON parsing does not need.
			while ((line = bufferedReader.readLine()) != null) {
				jsonstringbuilder.append(line);
			}
			bufferedReader.close();
			main = new Gson().fromJson(jsonstringbuilder.toString(), JsonObject.class);
		} catch (IOException e) {
			// A missing or unreadable config still changes the block and closes the screen, silently.
			e.printStackTrace();
		}

			if (world.method_22347(class_2338.method_49637(x, y, z))) {
				// Nothing to replace, just close the screen
				if (entity instanceof class_3222 _player) {
					_player.method_7346();
				}
			} else {
				class_2338 blockPos = class_2338.method_49637(x, y, z);
				class_2680 blockState = SarosRoadSignsModModBlocks.SCHILD_PARK.method_9564();
				class_2680 oldBlockState = world.method_8320(blockPos);
				for (Map.Entry<class_2769<?>, Comparable<?>> entry : oldBlockState.method_11656().entrySet()) {
					// Properties are matched by their method_11899 name, not by identity; if the
					// sign has no property of that name the lookup is null and the entry is
					// skipped.
					class_2769 property = blockState.method_26204().method_9595().method_11663(entry.getKey().method_11899());
					if (property != null && blockState.method_11654(property) != null) {
						try {
							// The result is reassigned because each call yields a new state; a
							// rejected value throws, is swallowed, and leaves blockState
							// unchanged.
							blockState = (class_2680) blockState.method_11657(property, entry.getValue());
						} catch (Exception ignored) {}
					}
				}
				world.method_8652(blockPos, blockState, 3);

				if (entity instanceof class_3222 _player1) {
					_player1.method_7346();
				}

				// The "sounds" entry is read as a boolean; without a readable config this stays
				// false in effect.
				if (main != null && main.get("sounds") != null && main.get("sounds").getAsBoolean()) {
					if (world instanceof class_1937 level) {
						if (!level.method_8608()) {
							level.method_8396(null, class_2338.method_49637(x, y, z),
									class_7923.field_41172.method_10223(class_2960.method_60655("saros_road_signs_mod", "steichen")).map(class_6880::comp_349).orElse(null), class_3419.field_15254, 1,
									1);
						} else {
							level.method_8486(x, y, z,
									class_7923.field_41172.method_10223(class_2960.method_60655("saros_road_signs_mod", "steichen")).map(class_6880::comp_349).orElse(null), class_3419.field_15254, 1,
									1, false);
						}
					}
				}
			}
	}
}
