package de.zaltatia.sarosroadsignsmod.util;

import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

public class ItemStackHelper {
    
    /**
     * Get or create a custom data compound tag for an ItemStack
     */
    public static class_2487 getOrCreateTag(class_1799 stack) {
        // Without the component, a new empty tag is returned that is not attached to the stack.
        // Changes persist only through setTag.
        class_9279 component = stack.method_58694(class_9334.field_49628);
        if (component != null) {
            return component.method_57461();
        }
        return new class_2487();
    }
    
    /**
     * Set a custom data compound tag on an ItemStack
     */
    public static void setTag(class_1799 stack, class_2487 tag) {
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(tag));
    }
    
    /**
     * Get a double value from an ItemStack's custom data
     */
    public static double getDouble(class_1799 stack, String key) {
        class_2487 tag = getOrCreateTag(stack);
        // An absent value reads as 0.0.
        return tag.method_10574(key).orElse(0.0);
    }
    
    /**
     * Set a double value in an ItemStack's custom data
     */
    public static void putDouble(class_1799 stack, String key, double value) {
        class_2487 tag = getOrCreateTag(stack);
        tag.method_10549(key, value);
        // Writes the tag back, so a newly created tag is stored on the stack.
        setTag(stack, tag);
    }
}
