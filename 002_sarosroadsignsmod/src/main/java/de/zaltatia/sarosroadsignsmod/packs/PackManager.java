package de.zaltatia.sarosroadsignsmod.packs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import de.zaltatia.sarosroadsignsmod.SarosRoadSignsModMod;
import de.zaltatia.sarosroadsignsmod.util.ConfigUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.neoforged.fml.loading.FMLPaths;

public class PackManager {
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

	/**
	 * Check if Saros Road Signs debug is enabled.
	 */
	public static boolean isDebugEnabled() {
		return ConfigUtil.isDebugEnabled();
	}

	private static final List<PackDefinition> PACKS = new ArrayList<>();

	public static File getPacksRoot() {
		return new File(FMLPaths.GAMEDIR.get().toFile(), "saros_road_signs_mod/packs");
	}

	private static final String[] BUILTIN_PACKS = {
			"traffic_control_circle",
			"traffic_control_triangle",
			"traffic_control_square",
			"traffic_control_rectangle",
			"traffic_control_diamond",
			"traffic_control_misc"};

	/** (Re-)Install the bundled packs whose on-disk version differs from the bundled template version. */
	private static void ensureBuiltinPacks() {
		if (!ConfigUtil.shouldGenerateTrafficControlPacks())
			return;
		for (String name : BUILTIN_PACKS) {
			String res = "/pack_templates/" + name;
			File target = new File(getPacksRoot(), name);
			try {
				String bundled = readVersion(PackManager.class.getResourceAsStream(res + "/pack.json"));
				if (bundled == null)
					continue;
				File manifest = new File(target, "pack.json");
				String installed = manifest.isFile() ? readVersion(new FileInputStream(manifest)) : null;
				if (!bundled.equals(installed)) copyTemplate(res, target);
			} catch (Exception e) {
				SarosRoadSignsModMod.LOGGER.warn("Failed to install sign pack {}: {}", name, e.toString());
			}
		}
	}

	private static String readVersion(InputStream in) {
		if (in == null)
			return null;
		try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
			PackDefinition def = GSON.fromJson(r, PackDefinition.class);
			return def == null ? null : String.valueOf(def.version);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Create example pack if enabled in config and missing.
	 * Copies from /pack_templates/ folder if available, falling back to minimal manifest.
	 */
	public static void ensureExamplePack() {
		ensureBuiltinPacks();
		if (!ConfigUtil.shouldGenerateExamplePack())
			return;
		File root = getPacksRoot();
		File example = new File(root, "example_pack");
		File manifest = new File(example, "pack.json");
		if (manifest.exists())
			return;

		try {
			example.mkdirs();
			copyTemplate("/pack_templates/example_pack", example);
		} catch (IOException e) {
			// Template copy failed — write minimal manifest as fallback
			File retryManifest = new File(example, "pack.json");
			if (!retryManifest.exists()) {
				PackDefinition def = new PackDefinition();
				def.id = "example";
				def.name = "Example Pack";
				def.version = "1.0.0";
				def.author = "";
				try (FileWriter fw = new FileWriter(retryManifest)) {
					GSON.toJson(def, fw);
				} catch (IOException ignored) {
				}
			}
			SarosRoadSignsModMod.LOGGER.warn("Failed to create example pack: {}", e.toString());
		}

	}

	/**
	 * Scan pack directories and refresh the registry.
	 */
	public static void scan() {
		PACKS.clear();
		invalidateIndex();
		File root = getPacksRoot();
		if (!root.exists() && !root.mkdirs()) {
			SarosRoadSignsModMod.LOGGER.warn("Could not create packs directory at {}", root.getAbsolutePath());
			return;
		}
		File[] dirs = root.listFiles(File::isDirectory);
		if (dirs == null)
			return;
		for (File dir : dirs) {
			File manifest = new File(dir, "pack.json");
			if (!manifest.isFile())
				continue;
			try (FileReader fr = new FileReader(manifest)) {
				PackDefinition def = GSON.fromJson(fr, PackDefinition.class);
				if (def != null && def.id != null) {
					def.folder = dir;
					PACKS.add(def);
					if (isDebugEnabled()) {
						SarosRoadSignsModMod.LOGGER.info("[SRS] Loaded pack {} with {} signs from {}", def.id, def.signs == null ? 0 : def.signs.size(), dir.getAbsolutePath());
					}
				}
			} catch (IOException | JsonParseException parseEx) {
				if (isDebugEnabled()) {
					SarosRoadSignsModMod.LOGGER.warn("[SRS] Failed to parse pack {}: {}", dir.getName(), parseEx.toString());
				}
			}
		}
	}

	public static List<PackDefinition> getPacks() {
		return Collections.unmodifiableList(PACKS);
	}

	// --- Derived lookup index ---------------------------------

	private static final Map<String, PackDefinition> PACK_INDEX = new HashMap<>();
	private static final Map<String, SignDefinition> SIGN_INDEX = new HashMap<>();
	private static boolean indexStale = true;
	private static final char KEY_SEP = '\u0000';

	private static void reindex() {
		if (!indexStale)
			return;
		PACK_INDEX.clear();
		SIGN_INDEX.clear();
		for (PackDefinition pack : PACKS) {
			if (pack == null || pack.id == null)
				continue;
			PACK_INDEX.putIfAbsent(pack.id, pack);
			if (pack.signs == null)
				continue;
			for (SignDefinition sign : pack.signs) {
				if (sign == null || sign.id == null)
					continue;
				SIGN_INDEX.putIfAbsent(pack.id + KEY_SEP + sign.id, sign);
			}
		}
		indexStale = false;
	}

	/** O(1) pack lookup by id with first-match-wins semantics. Rebuilds the index lazily if the registry changed. */
	public static PackDefinition findPack(String packId) {
		if (packId == null)
			return null;
		reindex();
		return PACK_INDEX.get(packId);
	}

	/** O(1) sign lookup within a pack, first-match-wins. Rebuilds the index lazily if the registry changed. */
	public static SignDefinition findSign(String packId, String signId) {
		if (packId == null || signId == null)
			return null;
		reindex();
		return SIGN_INDEX.get(packId + KEY_SEP + signId);
	}

	/** Mark the derived index stale; call whenever the underlying registry mutates outside scan()/reload(). */
	public static void invalidateIndex() {
		indexStale = true;
	}

	private static final List<PackDefinition> SERVER_AUTHORIZED = new ArrayList<>();

	public static void updateServerAuthorizedPacks(List<PackDefinition> packs) {
		SERVER_AUTHORIZED.clear();
		SERVER_AUTHORIZED.addAll(packs);
	}

	private static void copyTemplate(String resourcePath, File targetDir) throws IOException {
		// Read pack.json from JAR
		InputStream jsonIn = PackManager.class.getResourceAsStream(resourcePath + "/pack.json");
		if (jsonIn == null) {
			throw new FileNotFoundException("Resource not found: " + resourcePath + "/pack.json");
		}
		String json;
		try (InputStream in = jsonIn) {
			json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}

		targetDir.mkdirs();

		// Always copy pack.json
		try (FileOutputStream out = new FileOutputStream(new File(targetDir, "pack.json"))) {
			out.write(json.getBytes(StandardCharsets.UTF_8));
		}

		// Parse textures from template JSON
		PackDefinition def = null;
		try {
			def = GSON.fromJson(json, PackDefinition.class);
		} catch (Exception parseEx) {
			if (isDebugEnabled()) {
				SarosRoadSignsModMod.LOGGER.warn("[SRS] Failed to parse template pack.json: {}", parseEx.toString());
			}
		}
		if (def == null || def.signs == null)
			return;

		for (SignDefinition sign : def.signs) {
			if (sign == null || sign.texture == null || sign.texture.isEmpty())
				continue;
			String relPath = sign.texture.startsWith("/") ? sign.texture.substring(1) : sign.texture;
			File outFile = new File(targetDir, relPath);
			File parent = outFile.getParentFile();
			if (parent != null)
				parent.mkdirs();
			// Try template first, then fall back to standard textures
			try (InputStream texIn = PackManager.class.getResourceAsStream(resourcePath + "/" + relPath)) {
				if (texIn != null) {
					try (FileOutputStream out = new FileOutputStream(outFile)) {
						texIn.transferTo(out);
					}
				} else {
					String fileName = new File(relPath).getName();
					String fallback = switch (fileName) {
						case "danger.png", "diamond_sample.png" -> "/assets/saros_road_signs_mod/textures/block/triangle0.png";
						default -> "/assets/saros_road_signs_mod/textures/block/circle0.png";
					};
					try (InputStream fbIn = PackManager.class.getResourceAsStream(fallback)) {
						if (fbIn != null) {
							try (FileOutputStream out = new FileOutputStream(outFile)) {
								fbIn.transferTo(out);
							}
						} else if (isDebugEnabled()) {
							SarosRoadSignsModMod.LOGGER.warn("[SRS] Missing template texture and no fallback found for {}", relPath);
						}
					}
				}
			}
		}
	}

	public static List<PackDefinition> getServerAuthorizedPacksOrLocalIfNone() {
		if (!SERVER_AUTHORIZED.isEmpty()) {
			return Collections.unmodifiableList(SERVER_AUTHORIZED);
		}
		return getPacks();
	}

	public static void reload() {
		PACKS.clear();
		scan();
	}
}
