/*
 * Places the SCHILD_100E block where a non-air block stands, first copying that block's state
 * values onto it for each property the new block has under the same name. It then closes a server
 * player's screen. The "steichen" sound plays only if the mod's JSON config enables "sounds".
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

public class Schild100eSetzenProcedure {
	public static void execute(class_1936 world, double x, double y, double z, class_1297 entity) {
		if (entity == null)
			return;
			// JSON
		JsonObject main = new JsonObject();
       // The file is looked up under the game directory's config folder on every call; if it
       // cannot be opened, the IOException handler below takes over.
       File configsigns = new File(FabricLoader.getInstance().getGameDir().toString() + "/config/", File.separator + "saro´s_road_signs_mod.json");
        try {
            BufferedReader bufferedReader = new BufferedReader(new FileReader(configsigns));
            StringBuilder jsonstringbuilder = new StringBuilder();
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                jsonstringbuilder.append(line);
            }
            bufferedReader.close();
            // Gson gives null for an empty file, so main can be null from here on; the check
            // before the sound covers that.
            main = new Gson().fromJson(jsonstringbuilder.toString(), JsonObject.class);
        } catch (IOException e) {
            // A missing or unreadable config file ends up here; the block is still placed, without sound.
            e.printStackTrace();
        }
        // An air position leads only to closing the screen; no block is set.
        if (world.method_22347(class_2338.method_49637(x, y, z))) {
			if (entity instanceof class_3222 _player)
				_player.method_7346();
		} else {
			{
				class_2338 _bp = class_2338.method_49637(x, y, z);
				class_2680 _bs = SarosRoadSignsModModBlocks.SCHILD_100E.method_9564();
				class_2680 _bso = world.method_8320(_bp);
				// Example: facing=east on the old block carries over as facing=east when the new
				// block defines facing, and properties the new block lacks are skipped.
				for (Map.Entry<class_2769<?>, Comparable<?>> entry : _bso.method_11656().entrySet()) {
					class_2769 _property = _bs.method_26204().method_9595().method_11663(entry.getKey().method_11899());
					if (_property != null && _bs.method_11654(_property) != null)
						try {
							// A value outside the new property's range throws, and the empty catch
							// keeps that property's default.
							_bs = (class_2680) _bs.method_11657(_property, entry.getValue());
						} catch (Exception e) {
						}
				}
				// Flag 3 notifies neighbours and sends the change to clients.
				world.method_8652(_bp, _bs, 3);
			}
			if (entity instanceof class_3222 _player)
				_player.method_7346();
			if (main != null && main.get("sounds") != null && main.get("sounds").getAsBoolean()) {
				if (world instanceof class_1937 _level) {
				// On the server the sound reaches all nearby players; otherwise only the local
				// client hears it, at volume 1 and pitch 1.
				if (!_level.method_8608()) {
					_level.method_8396(null, class_2338.method_49637(x, y, z), class_7923.field_41172.method_10223(class_2960.method_60655("saros_road_signs_mod", "steichen")).map(class_6880::comp_349).orElse(null), class_3419.field_15254, 1, 1);
				} else {
					_level.method_8486(x, y, z, class_7923.field_41172.method_10223(class_2960.method_60655("saros_road_signs_mod", "steichen")).map(class_6880::comp_349).orElse(null), class_3419.field_15254, 1, 1, false);
				}
				}
			}
		}
	}
}
