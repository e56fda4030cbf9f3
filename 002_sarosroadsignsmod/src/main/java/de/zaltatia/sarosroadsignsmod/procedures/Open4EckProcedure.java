/*
 * Opens the Schild4eckGUi menu for the block at a given position, gated by the mod's JSON config.
 * When the config's "brush to edit" entry is true, the menu opens only for a server-side player
 * holding the paint brush in the main hand. When that entry is false or missing, or the config
 * came out null, any server-side player gets the menu. Both branches build the same screen
 * factory, which hands the block position to the menu and sends it to the client as opening data.
 */
package de.zaltatia.sarosroadsignsmod.procedures;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import de.zaltatia.sarosroadsignsmod.init.SarosRoadSignsModModItems;
import de.zaltatia.sarosroadsignsmod.world.inventory.Schild4eckGUiMenu;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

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

public class Open4EckProcedure
{
	public static void execute(class_1936 world, double x, double y, double z, class_1297 entity)
	{
		// A null entity returns at once, so no config is read and no menu opens.
		if (entity == null)
			return;
		JsonObject main = new JsonObject();
		// The config path is the game directory's config folder as reported by the Fabric loader.
		File configsigns = new File((FabricLoader.getInstance().getGameDir().toString() + "" + "/config/"), File.separator + "saro\u00b4s_road_signs_mod.json");
		try
		{
			BufferedReader bufferedReader = new BufferedReader(new FileReader(configsigns));
			StringBuilder jsonstringbuilder = new StringBuilder();
			String line;
			while ((line = bufferedReader.readLine()) != null)
			{
				jsonstringbuilder.append(line);
			}
			bufferedReader.close();
			// An empty file makes Gson return null, which sends the call to the brush-free branch
			// below.
			main = new Gson().fromJson(jsonstringbuilder.toString(), JsonObject.class);
		}
		catch (IOException e)
		{
			// A missing or unreadable config lands here; the menu still opens, without the brush check.
			e.printStackTrace();
		}
			// Only a true "brush to edit" value enforces the brush rule; false, missing or null
			// config falls to the else branch.
			if (main != null && main.get("brush to edit") != null && main.get("brush to edit").getAsBoolean())
			{
				// A non-living entity is checked against the empty stack, which is never the paint
				// brush; without the brush, nothing opens and there is no fallback.
				if ((entity instanceof class_1309 _livEnt ? _livEnt.method_6047() : class_1799.field_8037).method_7909() == SarosRoadSignsModModItems.PAINT_BRUSH && entity instanceof class_3222 _ent)
				{
					// The coordinates are floored, e.g. x = -0.5 gives block -1.
					class_2338 _bpos = class_2338.method_49637(x, y, z);
					_ent.method_17355(new ExtendedScreenHandlerFactory()
					{
						@Override
						public class_2561 method_5476()
						{
							// The literal text serves as the screen title.
							return class_2561.method_43470("Schild4eckGUi");
						}

						@Override
						public class_1703 createMenu(int id, class_1661 inventory, class_1657 player)
						{
							// The menu receives the same block position, so it works on the sign
							// the call targeted.
							return new Schild4eckGUiMenu(id, inventory, _bpos);
						}

						@Override
						public class_2338 getScreenOpeningData(class_3222 player)
						{
							// The position is written to the opening data so the client-side menu
							// gets the same block.
							return _bpos;
						}
					});
				}
			}
			else if (entity instanceof class_3222 _ent)
			{
				// This branch ignores the held item, so any server-side player opens the menu when
				// the rule is off.
				class_2338 _bpos = class_2338.method_49637(x, y, z);
				_ent.method_17355(new ExtendedScreenHandlerFactory()
				{
					@Override
					public class_2561 method_5476()
					{
						return class_2561.method_43470("Schild4eckGUi");
					}

					@Override
					public class_1703 createMenu(int id, class_1661 inventory, class_1657 player)
					{
						return new Schild4eckGUiMenu(id, inventory, _bpos);
					}

					@Override
					public class_2338 getScreenOpeningData(class_3222 player)
					{
						return _bpos;
					}
				});
			}
	}
}
