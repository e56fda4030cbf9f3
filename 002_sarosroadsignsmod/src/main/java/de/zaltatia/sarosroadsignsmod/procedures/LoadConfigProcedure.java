/*
 * Creates the mod's JSON config file in the game directory's config folder during client setup,
 * but only if the file is not already there. The subscribed init handler calls the public
 * execute(), which calls the private overload with a null event. An existing file is never opened,
 * read or overwritten here.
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
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.loading.FMLPaths;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class LoadConfigProcedure {
	@SubscribeEvent
	public static void init(FMLClientSetupEvent event) {
		execute();
	}

	public static void execute() {
		execute(null);
	}

	private static void execute(@Nullable Event event) {
		JsonObject main = new JsonObject();
		// The child name starts with a separator, so the file lands directly inside the config
		// folder under the game directory.
		File configsigns = new File(FMLPaths.GAMEDIR.get().toString() + "/config/", File.separator + "saro´s_road_signs_mod.json");
		if (!configsigns.exists()) {
			try {
				configsigns.getParentFile().mkdirs();
				// If directory or file creation fails, the trace is printed and the write below is
				// still tried.
				configsigns.createNewFile();
			} catch (IOException exception) {
				exception.printStackTrace();
			}

			// Unlike the dedicated-server version, the client defaults also include a "debug" key
			// set to false.
			main.addProperty("brush to edit", true);
			main.addProperty("sounds", true);
			main.addProperty("debug", false);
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
