/*
 * Block entity of the traffic light controller. It keeps its links as keys in one compound tag.
 * getLinkedLights parses them back into positions with a group flag, and applyPhaseChanges
 * rewrites them all at once. The tag is read and written whole under PersistentData.
 */
package de.zaltatia.sarosroadsignsmod.block.entity;

import de.zaltatia.sarosroadsignsmod.init.SarosRoadSignsModModBlockEntities;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_7225;

/**
 * Holds the controller's links in its persistent data, as the tuner writes them: group A under
 * "Traffic_Light_x_y_z", group B (reversed) under "Traffic_Light2_x_y_z", each valued "x,y,z".
 */
public class TrafficLightControlerBlockEntity extends class_2586 {
    private class_2487 persistentData = new class_2487();

    public TrafficLightControlerBlockEntity(class_2338 pos, class_2680 state) {
        super(SarosRoadSignsModModBlockEntities.TRAFFIC_LIGHT_CONTROLER, pos, state);
    }

    /**
     * Returns the live tag, not a copy; edits made through it skip the calls that
     * applyPhaseChanges makes afterwards.
     */
    public class_2487 getPersistentData() {
        return persistentData;
    }

    /**
     * Keys that do not end in three whole coordinates are skipped, as the redstone procedure does.
     */
    public List<LinkedLight> getLinkedLights() {
        List<LinkedLight> lights = new ArrayList<>();
        for (String key : persistentData.method_10541()) {
            // A group B key cannot match the group A prefix, because its character at index 13 is
            // 2, so each key falls into one group at most.
            boolean reversed = key.startsWith("Traffic_Light2_");
            if (!reversed && !key.startsWith("Traffic_Light_"))
                continue;
            // The prefixes are 14 and 15 characters long. Traffic_Light2_-3_64_10 leaves -3_64_10,
            // which splits into -3, 64 and 10: a group B link at (-3, 64, 10).
            String[] xyz = key.substring(reversed ? 15 : 14).split("_");
            if (xyz.length != 3)
                continue;
            // A part that is not a whole int drops just that key.
            try {
                lights.add(new LinkedLight(new class_2338(Integer.parseInt(xyz[0]), Integer.parseInt(xyz[1]), Integer.parseInt(xyz[2])), reversed));
            } catch (NumberFormatException e) {
            }
        }
        // The order follows the tag's key iteration.
        return lights;
    }

    /**
     * Replaces every link with the given lights, each in the group its reversed flag names.
     */
    public void applyPhaseChanges(List<LinkedLight> lights) {
        // Old links are collected into a list first, so keys are removed only after the walk over
        // the key set has ended. Keys that fail parsing are not links and stay in the tag.
        for (LinkedLight light : getLinkedLights()) {
            persistentData.method_10551(key("Traffic_Light_", light.pos));
            persistentData.method_10551(key("Traffic_Light2_", light.pos));
        }
        // A position given twice with different flags ends up in both groups; each value spells
        // the position as x,y,z.
        for (LinkedLight light : lights) {
            persistentData.method_10582(key(light.reversed ? "Traffic_Light2_" : "Traffic_Light_", light.pos),
                    light.pos.method_10263() + "," + light.pos.method_10264() + "," + light.pos.method_10260());
        }
        method_5431();
        // When field_11863 is null the call is skipped; otherwise method_8413 gets the current
        // state as both old and new state, with the flag 3.
        if (field_11863 != null)
            field_11863.method_8413(field_11867, method_11010(), method_11010(), 3);
    }

    private static String key(String prefix, class_2338 pos) {
        return prefix + pos.method_10263() + "_" + pos.method_10264() + "_" + pos.method_10260();
    }

    @Override
    protected void method_11014(class_11368 input) {
        super.method_11014(input);
        // A missing or wrong-typed entry yields a new empty tag, which replaces whatever the field
        // held before.
        this.persistentData = input.method_71426("PersistentData", class_2487.field_25128).orElseGet(class_2487::new);
    }

    @Override
    protected void method_11007(class_11372 output) {
        super.method_11007(output);
        output.method_71468("PersistentData", class_2487.field_25128, persistentData);
    }

    public class_2487 method_16887(class_7225.class_7874 registries) {
        return this.method_38244(registries);
    }

    public class_2596 method_38235() {
        return class_2622.method_38585(this);
    }

    public static class LinkedLight {
        public final class_2338 pos;
        /**
         * Not final, unlike pos, so a parsed link can change group before it is passed back to
         * applyPhaseChanges.
         */
        public boolean reversed;

        public LinkedLight(class_2338 pos, boolean reversed) {
            this.pos = pos;
            this.reversed = reversed;
        }
    }
}
