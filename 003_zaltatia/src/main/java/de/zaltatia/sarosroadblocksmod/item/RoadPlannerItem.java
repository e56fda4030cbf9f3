/*
 * Road planning item whose stack stores a road width in its custom data, clamped to 3 through 35
 * and defaulting to 5, read and written through the static getWidth and setWidth helpers. Using it
 * on a block acts on the server through RoadPlannerManager. Sneaking clears the player's
 * waypoints, clicking a new spot adds a waypoint, and clicking an existing waypoint again builds
 * the planned road.
 */
package de.zaltatia.sarosroadblocksmod.item;

import de.zaltatia.sarosroadblocksmod.config.ModConfigs;
import de.zaltatia.sarosroadblocksmod.road.RoadPlannerManager;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1814;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_5321;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

public class RoadPlannerItem extends class_1792 {

    public static final String NBT_WIDTH = "width";
    public static final int MIN_WIDTH = 3;
    public static final int MAX_WIDTH = 35;
    public static final int DEFAULT_WIDTH = 5;

    public RoadPlannerItem(class_5321<class_1792> registryKey) {
        super(new class_1792.class_1793().method_63686(registryKey).method_7889(1).method_7894(class_1814.field_8907));
    }

    /**
     * Null or empty stacks and stacks without the key give the default; a stored value is clamped,
     * so 50 reads as 35 and 1 reads as 3.
     */
    public static int getWidth(class_1799 stack) {
        if (stack == null || stack.method_7960()) return DEFAULT_WIDTH;
        class_9279 nbt = stack.method_58695(class_9334.field_49628, class_9279.field_49302);
        class_2487 tag = nbt.method_57461();
        if (tag.method_10545(NBT_WIDTH)) {
            return Math.max(MIN_WIDTH, Math.min(MAX_WIDTH, tag.method_10550(NBT_WIDTH).orElse(DEFAULT_WIDTH)));
        }
        return DEFAULT_WIDTH;
    }

    /**
     * Ignores null or empty stacks and clamps before writing, so setWidth(stack, 40) stores 35;
     * the tag is then written back as new custom data.
     */
    public static void setWidth(class_1799 stack, int width) {
        if (stack == null || stack.method_7960()) return;
        int w = Math.max(MIN_WIDTH, Math.min(MAX_WIDTH, width));
        class_9279 nbt = stack.method_58695(class_9334.field_49628, class_9279.field_49302);
        class_2487 tag = nbt.method_57461();
        tag.method_10569(NBT_WIDTH, w);
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(tag));
    }

    @Override
    public class_1269 method_7884(class_1838 ctx) {
        class_1937 world = ctx.method_8045();
        class_1657 player = ctx.method_8036();
        // Without a player there is no one to attach waypoints to, so the use passes.
        if (player == null) return class_1269.field_5811;

        class_2338 pos = ctx.method_8037();
        // Use the Y coordinate of the hit position for waypoint placement
        int targetY = (int) Math.floor(ctx.method_17698().field_1351);
        // Keeps the clicked block's X and Z but floors the exact hit Y: a hit on the top face of a
        // block at y 64 lands at 65.0 and gives 65, while a side hit at 64.3 gives 64.
        pos = new class_2338(pos.method_10263(), targetY, pos.method_10260());

        if (player.method_5715()) {
            if (!world.method_8608()) {
                RoadPlannerManager.clearWaypoints(world, player);
            }
            return class_1269.field_5812;
        }

        if (!world.method_8608()) {
            // Clicking a waypoint that is already placed is the build trigger; the failure message
            // appears only with debugRoadPlanner on.
            if (RoadPlannerManager.isExistingWaypoint(world, player, pos)) {
                boolean built = RoadPlannerManager.buildPlannedRoad(world, player);
                if (!built && ModConfigs.debugRoadPlanner) {
                    player.method_7353(class_2561.method_43470("No road built: need at least 2 waypoints"), true);
                }
            } else {
                RoadPlannerManager.addWaypoint(world, player, pos);
            }
        }
        return class_1269.field_5812;
    }
}
