/*
 * Puts the default state of SarosRoadSignsModModBlocks.SCHILDFAHRRADWEG at the given position,
 * keeping any same-named properties of the block that was there, and may play the steichen sound.
 * execute parses the JSON config file, then checks the position with world.method_22347. A true
 * result only calls method_7346 on a class_3222 player. A false result writes the new state, calls
 * method_7346, and plays a sound only when "sounds" is a real JSON boolean true. Nothing is kept
 * between calls.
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

public class SchildfahrradsetzenProcedure {
	public SchildfahrradsetzenProcedure() {
	}

	public static void execute(class_1936 world, double x, double y, double z, class_1297 entity) {
		if (entity == null) {
			return;
		}
		// An empty JsonObject by default, so a missing file means no "sounds" key rather than a
		// null config.
		JsonObject config = new JsonObject();
		File configFile = new File((FabricLoader.getInstance().getGameDir().toString() + "/config/"),
				File.separator + "saro\u00b4s_road_signs_mod.json");
		try
		{
			// The config is read again on each call. An IOException is printed, and the block is
			// still placed, without sound.
			BufferedReader bufferedReader = new BufferedReader(new FileReader(configFile));
			StringBuilder stringBuilder = new StringBuilder();
			String line;
			while ((line = bufferedReader.readLine()) != null) {
				// Lines are appended without newlines; JSON still parses, since line breaks are
				// only whitespace.
				stringBuilder.append(line);
			}
			bufferedReader.close();
			config = new Gson().fromJson(stringBuilder.toString(), JsonObject.class);
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
			if (world.method_22347(class_2338.method_49637(x, y, z))) {
				if (entity instanceof class_3222 _player) {
					_player.method_7346();
				}
			} else {
				{
					class_2338 _bp = class_2338.method_49637(x, y, z);
					class_2680 _bs = SarosRoadSignsModModBlocks.SCHILDFAHRRADWEG.method_9564();
					class_2680 _bso = world.method_8320(_bp);
					// carry over matching properties of the old block state
					for (Map.Entry<class_2769<?>, Comparable<?>> entry : _bso.method_11656().entrySet()) {
						// Properties are matched by name alone; an old property whose name the new
						// block does not define yields null and is skipped.
						class_2769 _property = _bs.method_26204().method_9595().method_11663(entry.getKey().method_11899());
						if (_property != null && _bs.method_11654(_property) != null)
							try {
								// A value the matching property cannot take throws here and is
								// ignored, leaving the default.
								_bs = (class_2680) _bs.method_11657(_property, entry.getValue());
							} catch (Exception e) {
							}
					}
					world.method_8652(_bp, _bs, 3);
				}
				if (entity instanceof class_3222 _player) {
					_player.method_7346();
				}
				// A missing or non-boolean "sounds" entry plays no sound.
				if (config != null && config.has("sounds") && config.get("sounds").isJsonPrimitive()
						&& config.get("sounds").getAsJsonPrimitive().isBoolean() && config.get("sounds").getAsBoolean()) {
					if (world instanceof class_1937 _level) {
						if (!_level.method_8608()) {
							// The sound comes from the registry id saros_road_signs_mod:steichen;
							// an unregistered id leaves null as the sound argument.
							_level.method_8396(null, class_2338.method_49637(x, y, z),
									class_7923.field_41172.method_10223(class_2960.method_60655("saros_road_signs_mod", "steichen")).map(class_6880::comp_349).orElse(null), class_3419.field_15254, 1, 1);
						} else {
							_level.method_8486(x, y, z, class_7923.field_41172.method_10223(class_2960.method_60655("saros_road_signs_mod", "steichen")).map(class_6880::comp_349).orElse(null), class_3419.field_15254,
									1, 1, false);
						}
					}
				}
			}
	}
}
