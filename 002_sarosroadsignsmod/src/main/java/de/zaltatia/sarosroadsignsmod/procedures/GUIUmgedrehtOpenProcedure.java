/*
 * Opens the SchildUmgedrehtGui screen for a server player at the block position derived from the
 * given coordinates. The JSON config is read on every call. When its brush to edit entry is true,
 * the screen opens only while the entity holds PAINT_BRUSH in its main hand; otherwise it opens
 * for any server player. A null entity or a non-player entity opens nothing.
 */
package de.zaltatia.sarosroadsignsmod.procedures;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import de.zaltatia.sarosroadsignsmod.init.SarosRoadSignsModModItems;
import de.zaltatia.sarosroadsignsmod.world.inventory.SchildUmgedrehtGuiMenu;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Objects;

import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_1936;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

public class GUIUmgedrehtOpenProcedure {
	public GUIUmgedrehtOpenProcedure() {
	}

	public static void execute(class_1936 world, double x, double y, double z, class_1297 entity) {


		antiblockcrash: {
			if (Objects.equals(entity, null)) {
				break antiblockcrash;
			}

			JsonObject main = new JsonObject();
			// The config is read on every call. If it cannot be read, the IOException is printed
			// and the screen opens without the brush check.
			File configsigns = new File(FabricLoader.getInstance().getGameDir().toString() + "/config/", File.separator + "saro´s_road_signs_mod.json");
			try {
				BufferedReader bufferedReader = new BufferedReader(new FileReader(configsigns));
				StringBuilder jsonstringbuilder = new StringBuilder();
				String line;
				while ((line = bufferedReader.readLine()) != null)
					jsonstringbuilder.append(line);
				bufferedReader.close();
				// An empty file parses to null, which the check below treats the same as brush to
				// edit being off.
				main = new Gson().fromJson(jsonstringbuilder.toString(), JsonObject.class);
			} catch (IOException e) {
				e.printStackTrace();
			}
				// Only a true boolean turns on the brush requirement. A missing key or false falls
				// through to the else branch.
				if (main != null && main.get("brush to edit") != null && main.get("brush to edit").getAsBoolean()) {
					// An entity that is not living is treated as holding the empty stack, so it
					// never passes this check.
					if (((entity instanceof class_1309 livingEntity ? livingEntity.method_6047() : class_1799.field_8037)).method_7909() == SarosRoadSignsModModItems.PAINT_BRUSH) {
						if (entity instanceof class_3222 serverPlayer) {
							class_2338 blockPos = class_2338.method_49637(x, y, z);
							// The factory builds the menu and carries blockPos. The position
							// returned by getScreenOpeningData is sent to the client, so the
							// client's menu refers to the same block.
							serverPlayer.method_17355(new ExtendedScreenHandlerFactory() {
								public class_2561 method_5476() {
									// The title is this literal text, not a translation key.
									return class_2561.method_43470("SchildUmgedrehtGui");
								}

								public class_1703 createMenu(int id, class_1661 inventory, class_1657 player) {
									// id is the sync id that the server assigns when the screen
									// opens.
									return new SchildUmgedrehtGuiMenu(id, inventory, blockPos);
								}

								@Override
								public class_2338 getScreenOpeningData(class_3222 player) {
									return blockPos;
								}
							});
						}
					}
				} else {
					// This is the same screen as above, opened without any check on the held item.
					if (entity instanceof class_3222 serverPlayer) {
						class_2338 blockPos = class_2338.method_49637(x, y, z);
						serverPlayer.method_17355(new ExtendedScreenHandlerFactory() {
							public class_2561 method_5476() {
								return class_2561.method_43470("SchildUmgedrehtGui");
							}

							public class_1703 createMenu(int id, class_1661 inventory, class_1657 player) {
								return new SchildUmgedrehtGuiMenu(id, inventory, blockPos);
							}

							@Override
							public class_2338 getScreenOpeningData(class_3222 player) {
								return blockPos;
							}
						});
					}
				}
		}
	}
}
