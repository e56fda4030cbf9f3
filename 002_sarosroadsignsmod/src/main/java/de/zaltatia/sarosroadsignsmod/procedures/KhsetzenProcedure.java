/*
 * Replaces the block at a position with the KH sign block and closes the acting player's screen
 * afterwards. On each call the mod's JSON config file is loaded from the game directory's config
 * folder. A true "sounds" entry there adds a sound after placement. If the target is air, nothing
 * is placed and only the screen is closed. Properties of the replaced block, such as its facing,
 * are copied onto the new state wherever KH has a property of the same name.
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

public class KhsetzenProcedure
{
	public static void execute(class_1936 world, double x, double y, double z, class_1297 entity)
	{
		// Without an entity there is no player to close a screen for, so the call returns before
		// any work.
		if (entity == null)
			return;
		File configsigns = new File("");
		{
			JsonObject main = new JsonObject();
			configsigns = new File((FabricLoader.getInstance().getGameDir().toString() + "" + "/config/"), File.separator + "saro\u00b4s_road_signs_mod.json");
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
				// The lines were joined without separators before parsing; an empty file parses to
				// null, which the main != null test later covers.
				main = new Gson().fromJson(jsonstringbuilder.toString(), JsonObject.class);
			}
			catch (IOException e)
			{
				// A missing or unreadable config lands here; the block is still placed, without sound.
				e.printStackTrace();
			}
				// The position is floored to a block, so x = -0.5 targets block -1, not 0.
				if (world.method_22347(class_2338.method_49637(x, y, z)))
				{
					if (entity instanceof class_3222 _player)
						_player.method_7346();
				}
				else
				{
					class_2338 pos = class_2338.method_49637(x, y, z);
					// The loop below starts from KH's default state and changes it one property at
					// a time.
					class_2680 blockstate = SarosRoadSignsModModBlocks.KH.method_9564();
					// Preserve relevant block state properties
					class_2680 oldState = world.method_8320(pos);
					for (Map.Entry<class_2769<?>, Comparable<?>> entry : oldState.method_11656().entrySet())
					{
						// Properties are matched only by name, so two different blocks share a
						// value when their property names agree.
						class_2769 property = blockstate.method_26204().method_9595().method_11663(entry.getKey().method_11899());
						if (property != null && blockstate.method_11654(property) != null)
						{
							try
							{
								// Incompatible values throw here and are ignored, leaving that
								// property at its default.
								blockstate = blockstate.method_11657(property, (Comparable) entry.getValue());
							}
							catch (Exception e)
							{
							}
						}
					}
					// Flag 3 updates neighbours and syncs the new state to clients.
					world.method_8652(pos, blockstate, 3);
					if (entity instanceof class_3222 _player)
						_player.method_7346();
					// The sound plays only when "sounds" is present and true; a missing key or
					// false value skips it.
					if (main != null && main.get("sounds") != null && main.get("sounds").getAsBoolean())
					{
						if (world instanceof class_1937 level)
						{
							// On the server, passing null as the player lets everyone nearby hear
							// it, including the placer; on the client it plays only locally.
							if (!level.method_8608())
								level.method_8396(null, class_2338.method_49637(x, y, z), class_7923.field_41172.method_10223(class_2960.method_60655("saros_road_signs_mod", "steichen")).map(class_6880::comp_349).orElse(null), class_3419.field_15254, 1, 1);
							else
								level.method_8486(x, y, z, class_7923.field_41172.method_10223(class_2960.method_60655("saros_road_signs_mod", "steichen")).map(class_6880::comp_349).orElse(null), class_3419.field_15254, 1, 1, false);
						}
					}
				}
		}
	}
}
