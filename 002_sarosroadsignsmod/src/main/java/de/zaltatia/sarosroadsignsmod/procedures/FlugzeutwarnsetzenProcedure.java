/*
 * Swaps the non-air block at the given coordinates for the FLUGZEUTWARN block's default state,
 * carrying across every property that both blocks share by name. First it reads the mod's JSON
 * config file, whose boolean sounds entry enables the steichen sound after placement. If the
 * entity is a server player, its open screen is closed whether or not a block was placed. Without
 * an entity the method returns at once.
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
import java.util.Objects;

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

public class FlugzeutwarnsetzenProcedure {
	public FlugzeutwarnsetzenProcedure() {
	}

	public static void execute(class_1936 world, double x, double y, double z, class_1297 entity) {


		antiblockcrash: {
			if (Objects.equals(entity, null)) {
				break antiblockcrash;
			}
			// This starts as an empty object, so it stays non-null if reading fails. Only a
			// successful parse replaces it.
			JsonObject main = new JsonObject();

			// If the config file is missing or unreadable, the IOException is caught below and
			// the block is still placed, without sound.
			File configsigns = new File(FabricLoader.getInstance().getGameDir().toString() + "/config/", File.separator + "saro´s_road_signs_mod.json");
			try {
				BufferedReader bufferedReader = new BufferedReader(new FileReader(configsigns));
				StringBuilder jsonstringbuilder = new StringBuilder();
				String line;
				// Lines are joined without their line breaks. JSON treats those only as
				// whitespace, so parsing is unaffected.
				while ((line = bufferedReader.readLine()) != null)
					jsonstringbuilder.append(line);
				bufferedReader.close();
				main = new Gson().fromJson(jsonstringbuilder.toString(), JsonObject.class);
			} catch (IOException e) {
				e.printStackTrace();
			}

				// Air at the target means there is nothing to replace. The screen is closed and
				// the label is left without placing anything.
				if (world.method_22347(class_2338.method_49637(x, y, z))) {
					if (entity instanceof class_3222 serverPlayer) {
						serverPlayer.method_7346();
					}
					break antiblockcrash;
				}

				{
					class_2338 blockPos = class_2338.method_49637(x, y, z);
					class_2680 newState = SarosRoadSignsModModBlocks.FLUGZEUTWARN.method_9564();
					// The old state is read before the block is set, so its properties can still
					// be copied onto newState.
					class_2680 oldState = world.method_8320(blockPos);
					// carry over matching properties from the old state
					for (Map.Entry<class_2769<?>, Comparable<?>> entry : oldState.method_11656().entrySet()) {
						class_2769 property = newState.method_26204().method_9595().method_11663(entry.getKey().method_11899());
						// A property found by name but not accepting the old value makes the
						// setter throw. That entry is dropped, and the remaining entries are still
						// copied.
						if (property != null && newState.method_11654(property) != null)
							try {
								newState = (class_2680) newState.method_11657(property, entry.getValue());
							} catch (Exception ignored) {
							}
					}

					world.method_8652(blockPos, newState, 3);
				}
				if (entity instanceof class_3222 serverPlayer) {
					serverPlayer.method_7346();
				}
				// This is reached only after a placement. A missing key, an unreadable file or a
				// false value all mean no sound.
				if (main != null && main.get("sounds") != null && main.get("sounds").getAsBoolean()) {
					if (world instanceof class_1937 level) {
						if (!level.method_8608()) {
							// The id saros_road_signs_mod:steichen is looked up in the sound
							// registry; an unregistered id yields null through orElse.
							level.method_8396(null, class_2338.method_49637(x, y, z), class_7923.field_41172
									.method_10223(class_2960.method_60655("saros_road_signs_mod", "steichen"))
									.map(class_6880::comp_349).orElse(null), class_3419.field_15254, 1, 1);
						} else {
							level.method_8486(x, y, z, class_7923.field_41172
									.method_10223(class_2960.method_60655("saros_road_signs_mod", "steichen"))
									.map(class_6880::comp_349).orElse(null), class_3419.field_15254, 1, 1, false);
						}
					}
				}
		}
	}
}
