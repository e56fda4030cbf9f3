/*
 * Gson model of a pack.json manifest whose field names are the JSON keys; Gson skips the transient
 * folder field, and the loader sets it after parsing.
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
    public Boolean text_enabled;

    public List<SignDefinition> signs = new ArrayList<>();

    public transient File folder;
}
