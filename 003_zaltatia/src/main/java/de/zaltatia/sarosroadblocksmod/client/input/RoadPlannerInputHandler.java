package de.zaltatia.sarosroadblocksmod.client.input;

import de.zaltatia.sarosroadblocksmod.item.RoadPlannerItem;
import de.zaltatia.sarosroadblocksmod.network.RoadPlannerPackets;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_746;

/**
 * Handles mouse input for the Road Planner item.
 * Controls road width adjustment via scroll wheel.
 */
@Environment(EnvType.CLIENT)
public class RoadPlannerInputHandler {

    private static boolean wasScrolling = false;
    private static double accumulatedScroll = 0.0;

    public static void register() {
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
        });
    }

    /**
     * Called when mouse scroll occurs.
     * Changes the width only while the player holds a Road Planner.
     */
    public static void onMouseScroll(double delta) {
        class_310 client = class_310.method_1551();
        class_746 player = client.field_1724;
        
        // Without a player there is no held item, so scroll input is ignored.
        if (player == null) return;

        // Check if player is holding Road Planner in main hand
        class_1799 stack = player.method_6047();
        // Only the main hand counts. A Road Planner held in the off hand leaves the width
        // unchanged.
        if (!(stack.method_7909() instanceof RoadPlannerItem)) {
            return;
        }

        // Get current width
        int currentWidth = RoadPlannerItem.getWidth(stack);
        
        // Adjust width based on scroll direction
        // Scroll up = increase, Scroll down = decrease
        int widthChange = (int) Math.signum(delta);
        // signum limits each event to one step. A delta of 2.5 gives +1, -0.5 gives -1, and 0
        // gives no change.
        int newWidth = currentWidth + widthChange;
        
        // Clamp width between min and max
        newWidth = Math.max(3, 
                   Math.min(35, newWidth));
        
        // Clamping to 3..35 can undo the step, e.g. scrolling up at 35. No packet is sent then.
        // The stack itself is never changed here; only the packet carries the new width.
        if (newWidth != currentWidth) {
            // Send packet to server to update the item
            RoadPlannerPackets.sendWidthChange(newWidth);
        }
    }
}
