package de.zaltatia.sarosroadblocksmod.mixin;

import de.zaltatia.sarosroadblocksmod.client.input.RoadPlannerInputHandler;
import de.zaltatia.sarosroadblocksmod.item.RoadPlannerItem;

import net.minecraft.class_310;
import net.minecraft.class_312;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Fabric API has no event for scrolling in the world, so this joins the mouse's scroll handler.
 * While a Road Planner is held and no screen is open, the scroll changes its width instead of the
 * hotbar slot.
 */
@Mixin(class_312.class)
public class MouseMixin {
    @Inject(method = "method_1598", at = @At("HEAD"), cancellable = true)
    private void saros_road_blocks_mod$onMouseScroll(long window, double horizontal, double vertical, CallbackInfo ci) {
        class_310 client = class_310.method_1551();
        if (client.field_1755 == null && client.field_1724 != null
                && client.field_1724.method_6047().method_7909() instanceof RoadPlannerItem) {
            RoadPlannerInputHandler.onMouseScroll(vertical);
            ci.cancel();
        }
    }
}
