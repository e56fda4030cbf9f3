// Stand-in launcher for Forge 1.20.1 (the mod loader's start-up): plain host code for running the mods, not the real Forge.
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

/**
 * Loads the mods named by the META-INF/mods.toml files on the classpath as a client with its integrated server: constructs
 * each @Mod class, registers its @Mod.EventBusSubscriber classes, fires the registry events, common and client setup and
 * the entity events, and prints what each mod registered. Client and server share one level; the player on each side
 * is here for tests to act through.
 */
public final class ForgeHost {
	private static final Pattern MOD_ID = Pattern.compile("^\\s*modId\\s*=\\s*\"([^\"]+)\"");
	public final Path gameDir;
	public final Level level = new Level();
	public final ServerPlayer player = new ServerPlayer(level);
	public final Minecraft minecraft = new Minecraft(level.clientView());
	public final Map<EntityType<? extends LivingEntity>, AttributeSupplier> attributes = new LinkedHashMap<>();
	public final Map<ModelLayerLocation, LayerDefinition> layers = new LinkedHashMap<>();
	public final Map<EntityType<?>, EntityRenderer<?>> renderers = new LinkedHashMap<>();
	/** Per mod id, what it registered: a line heading (registry or kind) to the ids. */
	public final Map<String, Map<String, List<String>>> registered = new LinkedHashMap<>();

	private ForgeHost(Path gameDir) {
		this.gameDir = gameDir;
	}

	public static void main(String[] args) throws Exception {
		start(Path.of(System.getProperty("standin.gameDir", "run")));
	}

	public static ForgeHost start(Path gameDir) throws Exception {
		Files.createDirectories(gameDir);
		ForgeHost host = new ForgeHost(gameDir);
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		Map<String, IEventBus> modBuses = new LinkedHashMap<>();
		for (URL toml : Collections.list(loader.getResources("META-INF/mods.toml"))) {
			List<Class<?>> classes = classesBeside(toml, loader);
			for (String modId : modIds(read(toml)))
				modBuses.put(modId, construct(modId, classes));
		}
		for (ForgeRegistry<?> registry : ForgeRegistries.all())
			post(modBuses, new RegisterEvent(registry));
		post(modBuses, new EntityAttributeCreationEvent(host.attributes));
		post(modBuses, new FMLCommonSetupEvent());
		post(modBuses, new FMLClientSetupEvent());
		Map<ModelLayerLocation, Supplier<LayerDefinition>> layerSuppliers = new LinkedHashMap<>();
		post(modBuses, new EntityRenderersEvent.RegisterLayerDefinitions(layerSuppliers));
		layerSuppliers.forEach((location, supplier) -> host.layers.put(location, supplier.get()));
		Map<EntityType<?>, EntityRendererProvider<?>> providers = new LinkedHashMap<>();
		post(modBuses, new EntityRenderersEvent.RegisterRenderers(providers));
		EntityRendererProvider.Context context = new EntityRendererProvider.Context(host.layers);
		providers.forEach((type, provider) -> host.renderers.put(type, provider.m_174009_(context)));
		for (String modId : modBuses.keySet())
			host.report(modId);
		return host;
	}

	/** Starting to break a block: the client's handler first, then the server's, as the game does. */
	public void startDestroyBlock(BlockPos pos) {
		Level clientLevel = minecraft.f_91074_.m_9236_();
		clientLevel.m_8055_(pos).m_60686_(clientLevel, pos, minecraft.f_91074_);
		level.m_8055_(pos).m_60686_(level, pos, player);
	}

	private static IEventBus construct(String modId, List<Class<?>> classes) throws ReflectiveOperationException {
		IEventBus modBus = new EventBus();
		FMLJavaModLoadingContext.set(new FMLJavaModLoadingContext(modBus));
		for (Class<?> type : classes) {
			Mod mod = type.getAnnotation(Mod.class);
			if (mod != null && mod.value().equals(modId))
				type.getDeclaredConstructor().newInstance();
		}
		FMLJavaModLoadingContext.set(null);
		for (Class<?> type : classes) {
			Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
			if (subscriber != null && (subscriber.modid().isEmpty() || subscriber.modid().equals(modId)) && Arrays.asList(subscriber.value()).contains(Dist.CLIENT))
				(subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
		}
		return modBus;
	}

	/**
	 * Each mod's bus gets the event in turn on this thread, whereas FML runs the setup handlers of
	 * different mods in parallel. As in FML, enqueued work runs once every bus has handled the
	 * event.
	 */
	private static void post(Map<String, IEventBus> modBuses, Event event) {
		for (IEventBus bus : modBuses.values())
			bus.post(event);
		if (event instanceof ParallelDispatchEvent setup)
			setup.runEnqueuedWork();
	}

	private void report(String modId) {
		Map<String, List<String>> lines = new LinkedHashMap<>();
		for (ForgeRegistry<?> registry : ForgeRegistries.all())
			lines.put(registry.getRegistryKey().location().m_135815_(), ids(modId, registry.getKeys().stream()));
		ForgeRegistry<CreativeModeTab> tabs = ForgeRegistries.byKey(Registries.f_279569_);
		for (ResourceLocation id : tabs.getKeys()) {
			if (!id.m_135827_().equals(modId))
				continue;
			CreativeModeTab tab = tabs.getValue(id);
			tab.m_269498_(new CreativeModeTab.ItemDisplayParameters(false));
			lines.put("tab " + id, tab.m_260957_().stream().map(ItemStack::m_41720_).map(ForgeRegistries.ITEMS::getKey).map(String::valueOf).toList());
		}
		lines.put("attributes", ids(modId, attributes.keySet().stream().map(ForgeRegistries.ENTITY_TYPES::getKey)));
		lines.put("screens", ids(modId, ForgeRegistries.MENU_TYPES.getKeys().stream().filter(id -> MenuScreens.getScreenFactory(ForgeRegistries.MENU_TYPES.getValue(id)).isPresent())));
		lines.put("renderers", ids(modId, renderers.keySet().stream().map(ForgeRegistries.ENTITY_TYPES::getKey)));
		lines.put("layers", layers.keySet().stream().filter(layer -> layer.model().m_135827_().equals(modId)).map(String::valueOf).toList());
		lines.values().removeIf(List::isEmpty);
		registered.put(modId, lines);
		lines.forEach((heading, ids) -> System.out.println("[" + modId + "] " + heading + ": " + String.join(", ", ids)));
	}

	private static List<String> ids(String modId, Stream<ResourceLocation> ids) {
		return ids.filter(id -> id != null && id.m_135827_().equals(modId)).map(String::valueOf).toList();
	}

	/** The modId of each [[mods]] table. */
	private static List<String> modIds(String toml) {
		List<String> modIds = new ArrayList<>();
		String table = "";
		for (String line : toml.split("\\R")) {
			if (line.strip().startsWith("["))
				table = line.strip();
			Matcher matcher = MOD_ID.matcher(line);
			// Only a double-quoted modId on its own line inside a [[mods]] table is found. A
			// single-quoted or inline-table modId, which TOML allows and FML's parser reads, is
			// skipped here.
			if (table.equals("[[mods]]") && matcher.find())
				modIds.add(matcher.group(1));
		}
		return modIds;
	}

	private static String read(URL url) throws IOException {
		try (InputStream in = url.openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	/** The classes in the directory or jar that holds the given META-INF/mods.toml, not initialised. */
	private static List<Class<?>> classesBeside(URL toml, ClassLoader loader) throws IOException, URISyntaxException, ClassNotFoundException {
		List<String> names = new ArrayList<>();
		if (toml.getProtocol().equals("jar")) {
			((JarURLConnection) toml.openConnection()).getJarFile().stream().forEach(entry -> names.add(entry.getName()));
		} else {
			Path root = Path.of(toml.toURI()).getParent().getParent();
			try (Stream<Path> files = Files.walk(root)) {
				files.forEach(file -> names.add(root.relativize(file).toString().replace('\\', '/')));
			}
		}
		List<Class<?>> classes = new ArrayList<>();
		for (String name : names)
			if (name.endsWith(".class") && !name.endsWith("module-info.class") && !name.endsWith("package-info.class"))
				classes.add(Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, loader));
		return classes;
	}
}
