package de.zaltatia.sarosroadblocksmod.util;

import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

/**
 * Writes single values into an item stack's custom data, where BrushItem reads them back.
 */
public class NbtUtil {

    public static void putDouble(class_1799 stack, String key, double value) {
        class_2487 tag = stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461();
        tag.method_10549(key, value);
        // The tag is a copy, so it only takes effect once stored back on the stack.
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(tag));
    }

    public static void putString(class_1799 stack, String key, String value) {
        class_2487 tag = stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461();
        tag.method_10582(key, value);
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(tag));
    }
}
