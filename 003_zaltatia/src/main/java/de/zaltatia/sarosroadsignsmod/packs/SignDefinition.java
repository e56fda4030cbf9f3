/*
 * Gson model of one sign entry in a pack manifest; keys missing from the JSON keep the defaults
 * set here, so text is off, offsets are zero and size is 1.
 */
package de.zaltatia.sarosroadsignsmod.packs;

public class SignDefinition {
    public String id;
    public String displayName;
    public Shape shape;
    public String texture;
    public boolean text_enabled = false;
    public String text_h_align;
    public String text_v_align;
    public float text_offset_x = 0.0f;
    public float text_offset_y = 0.0f;
    public float text_size = 1.0f;

    public enum Shape {
        /**
         * Gson matches shape strings to these constant names; an unmatched name leaves shape null.
         */
        ROUND, TRIANGLE, RECTANGLE, DIAMOND, OTHER, CUSTOM
    }
}
