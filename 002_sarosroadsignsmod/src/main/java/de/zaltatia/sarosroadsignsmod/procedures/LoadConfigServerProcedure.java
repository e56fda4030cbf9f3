/*
 * Creates the mod's JSON config file in the game directory's config folder during dedicated-server
 * setup, but only if the file is not already there. The handler calls execute(), which calls the
 * private overload with a null event. An existing file is left untouched and not read.
 */
package de.zaltatia.sarosroadsignsmod.procedures;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import javax.annotation.Nullable;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLDedicatedServerSetupEvent;
import net.neoforged.fml.loading.FMLPaths;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = Dist.DEDICATED_SERVER)
public class LoadConfigServerProcedure {
	@SubscribeEvent
	public static void init(FMLDedicatedServerSetupEvent event) {
		execute();
	}

	public static void execute() {
		execute(null);
	}

	private static void execute(@Nullable Event event) {
		JsonObject main = new JsonObject();
		File configsigns = new File(FMLPaths.GAMEDIR.get().toString() + "/config/", File.separator + "saro´s_road_signs_mod.json");
		// When the file exists, the method does nothing, so user edits survive restarts.
		if (!configsigns.exists()) {
			try {
				configsigns.getParentFile().mkdirs();
				configsigns.createNewFile();
			} catch (IOException exception) {
				exception.printStackTrace();
			}

			// Only two default keys are written here; the client version also writes "debug", and
			// whichever side runs first creates the shared file.
			main.addProperty("brush to edit", true);
			main.addProperty("sounds", true);
			Gson mainGSONBuilderVariable = new GsonBuilder().setPrettyPrinting().create();
			try {
				FileWriter fileWriter = new FileWriter(configsigns);
				fileWriter.write(mainGSONBuilderVariable.toJson(main));
				fileWriter.close();
			} catch (IOException exception) {
				exception.printStackTrace();
			}
		}
	}
}
