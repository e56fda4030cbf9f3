// Stand-in for the Fabric Loader launcher and the Minecraft game that runs the two Fabric mods: it starts the mods
// from their fabric.mod.json, starts one server with one player, ticks it and runs console commands.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_7157;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

public final class FabricHost {
	public final MinecraftServer server;
	public final class_3218 world;
	public final class_3222 player;
	public final class_2170 commands = new class_2170();
	/** Per mod id: what it registered, one line. */
	public final Map<String, String> registered = new LinkedHashMap<>();

	private FabricHost(Path gameDir) throws Exception {
		Files.createDirectories(gameDir);
		FabricLoader.getInstance().standinSetGameDir(gameDir);
		List<JsonObject> mods = readModJsons();
		// The command listeners each mod adds, so that each command can be told to its mod.
		List<Integer> commandListenersAfter = new ArrayList<>();
		for (JsonObject mod : mods) {
			// Each entry is taken as a class name and built with its no-argument constructor. Any
			// adapter named in the entry is ignored, and the Class::member form that Fabric's
			// default language adapter accepts is not handled.
			for (String entry : entrypoints(mod, "main"))
				((ModInitializer) Class.forName(entry).getDeclaredConstructor().newInstance()).onInitialize();
			commandListenersAfter.add(CommandRegistrationCallback.EVENT.standinListeners().size());
		}
		for (JsonObject mod : mods)
			for (String entry : entrypoints(mod, "client"))
				((ClientModInitializer) Class.forName(entry).getDeclaredConstructor().newInstance()).onInitializeClient();

		server = new MinecraftServer(gameDir);
		world = server.method_30002();
		Network.server = server;
		class_310 client = class_310.method_1551();
		client.field_1687 = server.standinClientWorld;
		CommandDispatcher<class_2168> dispatcher = commands.method_9235();
		List<CommandRegistrationCallback> listeners = CommandRegistrationCallback.EVENT.standinListeners();
		for (int m = 0, l = 0; m < mods.size(); m++) {
			String id = mods.get(m).get("id").getAsString();
			Set<String> before = new LinkedHashSet<>(dispatcher.getRoots().keySet());
			for (; l < commandListenersAfter.get(m); l++)
				listeners.get(l).register(dispatcher, new class_7157(), class_2170.class_5364.field_25419);
			Set<String> roots = new LinkedHashSet<>(dispatcher.getRoots().keySet());
			roots.removeAll(before);
			registered.put(id, "blocks " + ids(class_7923.field_41175, id) + ", items " + ids(class_7923.field_41178, id)
					+ ", block entities " + ids(class_7923.field_41181, id) + ", menus " + ids(class_7923.field_41187, id)
					+ ", commands " + roots);
		}

		player = Interactions.join(server, "Player");
		client.field_1724 = player.standinClient;
		ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(new class_3244(player), payload -> ServerPlayNetworking.send(player, payload), server);
		ClientPlayConnectionEvents.JOIN.invoker().onPlayReady(client.method_1562(), ClientPlayNetworking::send, client);
	}

	/** Starts every mod on the classpath with its game dir, as main does. */
	public static FabricHost start(Path gameDir) throws Exception {
		return new FabricHost(gameDir);
	}

	/** One server tick, then one client tick. */
	public void tick() {
		world.standinTick();
		// Only the end-of-tick events fire in this method; Fabric API also has START_SERVER_TICK
		// and START_CLIENT_TICK, which tick does not invoke.
		ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(server);
		ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(class_310.method_1551());
	}

	/** Runs a console command with operator rights and returns its feedback. */
	public List<String> runCommand(String command) {
		return runCommand(4, command);
	}

	/** Runs a command as the player, with the player's permission level. */
	public List<String> runCommand(class_3222 as, String command) {
		return runCommand(as.standinPermissionLevel, command);
	}

	private List<String> runCommand(int level, String command) {
		List<String> feedback = new ArrayList<>();
		commands.standinExecute(new class_2168(server, level, feedback::add), command);
		return feedback;
	}

	public static void main(String[] args) throws Exception {
		FabricHost host = start(Paths.get(System.getProperty("standin.gameDir", "run")));
		host.registered.forEach((id, line) -> System.out.println("[" + id + "] registered " + line));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while ((line = in.readLine()) != null) {
			// The game advances one tick per input line, blank lines included, rather than on a
			// clock at Minecraft's 20 ticks a second.
			host.tick();
			if (line.isBlank())
				continue;
			for (String out : host.runCommand(line))
				System.out.println(out);
		}
	}

	private static List<JsonObject> readModJsons() throws IOException {
		List<JsonObject> mods = new ArrayList<>();
		for (URL url : Collections.list(FabricHost.class.getClassLoader().getResources("fabric.mod.json")))
			try (InputStreamReader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
				mods.add(JsonParser.parseReader(reader).getAsJsonObject());
			}
		return mods;
	}

	private static List<String> entrypoints(JsonObject mod, String kind) {
		List<String> classes = new ArrayList<>();
		JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
		if (entrypoints != null && entrypoints.has(kind))
			for (JsonElement entry : (JsonArray) entrypoints.get(kind))
				classes.add(entry.isJsonObject() ? entry.getAsJsonObject().get("value").getAsString() : entry.getAsString());
		return classes;
	}

	private static Set<String> ids(class_2378<?> registry, String namespace) {
		Set<String> ids = new LinkedHashSet<>();
		for (class_2960 id : registry.method_10235())
			if (id.method_12836().equals(namespace))
				ids.add(id.method_12832());
		return ids;
	}
}
