/*
 * Opens the SchilderMenuGuiMenu screen for a server player at a block position, optionally only
 * when the player holds a paint brush. Every call rereads the mod's JSON config and uses only its
 * "brush to edit" key. When that key is true, the item from method_6047 must be
 * SarosRoadSignsModModItems.PAINT_BRUSH; otherwise any class_3222 entity gets the menu. Both
 * branches open an identical ExtendedScreenHandlerFactory whose title is "SchilderMenuGui" and
 * whose menu and opening data both use the clicked position.
 */
package de.zaltatia.sarosroadsignsmod.procedures;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import de.zaltatia.sarosroadsignsmod.init.SarosRoadSignsModModItems;
import de.zaltatia.sarosroadsignsmod.world.inventory.SchilderMenuGuiMenu;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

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

public class SchilderMenuProcedure {
	public SchilderMenuProcedure() {
	}

	public static void execute(class_1936 world, double x, double y, double z, class_1297 entity) {
		if (entity == null) {
			return;
		}
		JsonObject config = new JsonObject();
		File configFile = new File((FabricLoader.getInstance().getGameDir().toString() + "/config/"),
				File.separator + "saro\u00b4s_road_signs_mod.json");
		// Stays false for a missing file, an empty file (Gson returns null), an unparsable file or
		// an absent key, and then no item check is made.
		boolean brushToEdit = false;
		try
		{

			BufferedReader bufferedReader = new BufferedReader(new FileReader(configFile));
			StringBuilder stringBuilder = new StringBuilder();
			String line;

			while ((line = bufferedReader.readLine()) != null) {
				stringBuilder.append(line);
			}

			bufferedReader.close();

			config = new Gson().fromJson(stringBuilder.toString(), JsonObject.class);

			if (config != null && config.has("brush to edit")) {
				brushToEdit = config.get("brush to edit").getAsBoolean();
			}

		}
		catch (Exception e)
		{
			// Catching Exception also covers parse errors and getAsBoolean throwing on a value
			// such as an object; brushToEdit then keeps its false default.
			e.printStackTrace();

		}
		if (brushToEdit) {
			// An entity that is not a class_1309 is tested with class_1799.field_8037 instead of a
			// held item.
			if ((entity instanceof class_1309 _livEnt ? _livEnt.method_6047() : class_1799.field_8037)
					.method_7909() == SarosRoadSignsModModItems.PAINT_BRUSH) {
				if (entity instanceof class_3222 _ent) {
					final class_2338 _bpos = class_2338.method_49637(x, y, z);
					_ent.method_17355(new ExtendedScreenHandlerFactory() {
						public class_2561 method_5476() {
							return class_2561.method_43470("SchilderMenuGui");
						}

						public class_1703 createMenu(int id, class_1661 inventory, class_1657 player) {
							return new SchilderMenuGuiMenu(id, inventory, _bpos);
						}

						@Override
						public class_2338 getScreenOpeningData(class_3222 player) {
							// Fabric sends this value to the client when the screen opens; it is
							// the same _bpos that createMenu hands to SchilderMenuGuiMenu.
							return _bpos;
						}
					});
				}
			}
		} else {
			// Only a class_3222 entity can open the menu here; any other non-null entity makes the
			// call do nothing.
			if (entity instanceof class_3222 _ent) {
				final class_2338 _bpos = class_2338.method_49637(x, y, z);
				_ent.method_17355(new ExtendedScreenHandlerFactory() {
					public class_2561 method_5476() {
						return class_2561.method_43470("SchilderMenuGui");
					}

					public class_1703 createMenu(int id, class_1661 inventory, class_1657 player) {
						return new SchilderMenuGuiMenu(id, inventory, _bpos);
					}

					@Override
					public class_2338 getScreenOpeningData(class_3222 player) {
						return _bpos;
					}
				});
			}
		}
	}


}
