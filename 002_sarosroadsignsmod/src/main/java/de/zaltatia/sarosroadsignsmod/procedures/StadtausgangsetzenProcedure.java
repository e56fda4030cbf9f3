/*
 * Replaces the block at a position with STADTAUSGANG, carrying over matching properties of the old
 * block, and may play the "steichen" sound. execute loads a JSON config first, then branches on
 * method_22347 for the position. Only the failing branch places the block, but both branches run
 * method_7346 on a class_3222 entity. A true "sounds" entry in the config adds the sound.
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

public class StadtausgangsetzenProcedure {
	/**
	 * The config file is read on every call. If it is missing or unreadable, the IOException
	 * handler runs, the block is still changed and no sound plays.
	 */
	public static void execute(class_1936 world, double x, double y, double z, class_1297 entity) {
		if (entity == null)
			return;
		// An empty object, not null, so when reading fails the later "sounds" lookup just returns
		// null.
		JsonObject main = new JsonObject();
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
			// An empty config file makes Gson return null, hence the null test on main further
			// down.
			main = new Gson().fromJson(jsonstringbuilder.toString(), JsonObject.class);
		} catch (IOException e) {
			e.printStackTrace();
		}
			if (world.method_22347(class_2338.method_49637(x, y, z))) {
				if (entity instanceof class_3222 _player)
					_player.method_7346();
			} else {
				class_2338 blockPos = class_2338.method_49637(x, y, z);
				class_2680 blockState = SarosRoadSignsModModBlocks.STADTAUSGANG.method_9564();
				class_2680 oldBlockState = world.method_8320(blockPos);
				// Properties are matched by name. For every property of the current block, the new
				// block's property with the same name is fetched and, when present, given the old
				// value.
				for (Map.Entry<class_2769<?>, Comparable<?>> entry : oldBlockState.method_11656().entrySet()) {
					class_2769 property = blockState.method_26204().method_9595().method_11663(entry.getKey().method_11899());
					if (property != null && blockState.method_11654(property) != null)
						try {
							// If the new property does not accept the old value this throws; the
							// empty catch skips that property, leaving its default.
							blockState = (class_2680) blockState.method_11657(property, entry.getValue());
						} catch (Exception e) {
						}
				}
				world.method_8652(blockPos, blockState, 3);
				if (entity instanceof class_3222 _player)
					_player.method_7346();
				if (main != null && main.get("sounds") != null && main.get("sounds").getAsBoolean() == true) {
					if (world instanceof class_1937 _level) {
						// method_8608 picks the call: false uses method_8396 with a null first
						// argument at the block position, true uses method_8486 at the raw
						// coordinates. The sound id is resolved from class_7923.field_41172 each
						// time.
						if (!_level.method_8608()) {
							_level.method_8396(null, class_2338.method_49637(x, y, z),
									class_7923.field_41172
											.method_10223(class_2960.method_60655("saros_road_signs_mod", "steichen"))
											.map(class_6880::comp_349).orElse(null),
									class_3419.field_15254, 1.0F, 1.0F);
						} else {
							_level.method_8486(x, y, z,
									class_7923.field_41172
											.method_10223(class_2960.method_60655("saros_road_signs_mod", "steichen"))
											.map(class_6880::comp_349).orElse(null),
									class_3419.field_15254, 1.0F, 1.0F, false);
						}
					}
				}
			}
	}
}
