package de.zaltatia.sarosroadsignsmod.packs;

/**
 * Gson fills this from each entry of a pack.json "signs" array, so field names are the JSON keys;
 * renaming one breaks existing packs.
 */
public class SignDefinition {
	public enum Shape {ROUND, TRIANGLE, RECTANGLE, DIAMOND, OTHER, CUSTOM}

	public String id;
	public String displayName;
	public Shape shape;
	public String texture; // Resource path relative to pack root, e.g., "/textures/foo.png"
	public boolean text_enabled = false; // Enable text rendering on sign
	public String text_h_align; // horizontal text alignment
	public String text_v_align; // vertical text alignment
	public float text_offset_x = 0f;
	public float text_offset_y = 0f;
	public float text_size = 1f;
	public boolean hidden = false;
}
