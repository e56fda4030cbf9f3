/*
 * Plain data holder for one pack's metadata, its list of sign definitions, and the folder it came
 * from.
 */
package de.zaltatia.sarosroadsignsmod.packs;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PackDefinition {
	public String id;
	public String name;
	public String version;
	public String author;
	/**
	 * Boxed Boolean, so it stays null when the pack does not set it.
	 */
	public Boolean text_enabled; // optional pack-level text setting
	public List<SignDefinition> signs = new ArrayList<>();
	public transient File folder; // folder containing pack.json
}
