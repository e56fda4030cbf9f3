/*
 * Swaps the block at a position for the default state of WIND, copying over each property whose
 * name and value the new block accepts, closes the player's screen, and plays the "steichen" sound
 * when the config's "sounds" entry is true. All of this happens in one static method, in a fixed
 * order: read config, test the position, build and place the state, close the screen, then play
 * the sound.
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

public class WindsetzenProcedure {
	public static void execute(class_1936 world, double x, double y, double z, class_1297 entity) {
		// Without an entity nothing happens at all, not even the config read.
		if (entity == null)
			return;
		BufferedReader bufferedReader;
		StringBuilder jsonBuilder;
		JsonObject config = new JsonObject();
		String line;
		File configFile = new File((FabricLoader.getInstance().getGameDir().toString() + "/config/"), File.separator + "saro´s_road_signs_mod.json");
		// The config is reread on every call. If it cannot be read, the block is still placed and
		// the screen closed, but no sound plays.
		try {
			bufferedReader = new BufferedReader(new FileReader(configFile));
			jsonBuilder = new StringBuilder();
			while ((line = bufferedReader.readLine()) != null)
				jsonBuilder.append(line);
			bufferedReader.close();
			// The joined text has no line breaks. Gson returns null for an empty file, so the
			// later sound check must test config for null.
			config = (new Gson()).fromJson(jsonBuilder.toString(), JsonObject.class);
		} catch (IOException e) {
			e.printStackTrace();
		}
			// If method_22347 is true for the position, the player's screen closes and no block is
			// set.
			if (world.method_22347(class_2338.method_49637(x, y, z))) {
				if (entity instanceof class_3222 _player)
					_player.method_7346();
			} else {
				class_2338 _bp = class_2338.method_49637(x, y, z);
				class_2680 _bs = SarosRoadSignsModModBlocks.WIND.method_9564();
				class_2680 _bso = world.method_8320(_bp);
				// carry over matching properties from the replaced block
				for (Map.Entry<class_2769<?>, Comparable<?>> entry : _bso.method_11656().entrySet()) {
					// Matching is by property name only. For example, a property of the old block
					// that WIND lacks returns null here and is not copied.
					class_2769 _property = _bs.method_26204().method_9595().method_11663(entry.getKey().method_11899());
					if (_property != null && _bs.method_11654(_property) != null)
						try {
							// Setting a value the WIND property cannot hold throws, and the
							// exception is swallowed so the default value stays.
							_bs = (class_2680) _bs.method_11657(_property, (Comparable) entry.getValue());
						} catch (Exception e) {
						}
				}
				world.method_8652(_bp, _bs, 3);
				if (entity instanceof class_3222 _player)
					_player.method_7346();
				// No config or no "sounds" entry means no sound; a present entry should be a boolean.
				if (config != null && config.get("sounds") != null && config.get("sounds").getAsBoolean()) {
					if (world instanceof class_1937 _level) {
						// On the server, the null first argument plays the sound to every nearby
						// player. On the client, it is played at the exact coordinates for this
						// client only.
						if (!_level.method_8608()) {
							_level.method_8396(null, class_2338.method_49637(x, y, z),
									class_7923.field_41172.method_10223(class_2960.method_60655("saros_road_signs_mod", "steichen")).map(class_6880::comp_349).orElse(null), class_3419.field_15254, 1, 1);
						} else {
							_level.method_8486(x, y, z, class_7923.field_41172.method_10223(class_2960.method_60655("saros_road_signs_mod", "steichen")).map(class_6880::comp_349).orElse(null), class_3419.field_15254, 1,
									1, false);
						}
					}
				}
			}
	}
}
