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

public class BauschildProcedure {
	/**
	 * Turns the block at x, y, z into SCHILD_BAU, then calls method_7346 on a server player. The
	 * config is read first on every call; if it is missing or unreadable, the IOException is only
	 * printed and the block still changes, without sound.
	 */
	public static void execute(class_1936 world, double x, double y, double z, class_1297 entity) {
		if (entity == null)
			return;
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
			main = new Gson().fromJson(jsonstringbuilder.toString(), JsonObject.class);
		} catch (IOException e) {
			e.printStackTrace();
		}
			if (world.method_22347(class_2338.method_49637(x, y, z))) {
				if (entity instanceof class_3222 _player) {
					_player.method_7346();
				}
			} else {
				{
					// Replace the block, carrying over matching block state properties
					class_2338 _pos = class_2338.method_49637(x, y, z);
					class_2680 _bs = SarosRoadSignsModModBlocks.SCHILD_BAU.method_9564();
					class_2680 _oldBs = world.method_8320(_pos);
					// Properties match by name; a value the new block rejects is skipped, so its
					// default stays.
					for (Map.Entry<class_2769<?>, Comparable<?>> entry : _oldBs.method_11656().entrySet()) {
						class_2769 property = _bs.method_26204().method_9595().method_11663(entry.getKey().method_11899());
						if (property != null && _bs.method_11654(property) != null)
							try {
								_bs = (class_2680) _bs.method_11657(property, (Comparable) entry.getValue());
							} catch (Exception e) {
							}
					}
					// Flag 3 updates neighbours and sends the change to clients.
					world.method_8652(_pos, _bs, 3);
				}
				if (entity instanceof class_3222 _player) {
					_player.method_7346();
				}
				// No sound plays without a "sounds" key. When it is on, the server plays the
				// sound for everyone nearby.
				if (main != null && main.get("sounds") != null && main.get("sounds").getAsBoolean() == true) {
					if (world instanceof class_1937 _level)
						if (!_level.method_8608())
							_level.method_8396(null, class_2338.method_49637(x, y, z), class_7923.field_41172.method_10223(class_2960.method_60655("saros_road_signs_mod", "steichen")).map(class_6880::comp_349).orElse(null), class_3419.field_15254, 1, 1);
						else
							_level.method_8486(x, y, z, class_7923.field_41172.method_10223(class_2960.method_60655("saros_road_signs_mod", "steichen")).map(class_6880::comp_349).orElse(null), class_3419.field_15254, 1, 1, false);
				}
			}
	}
}
