/*
 * Client-side startup: attaches CustomSignRenderer to the custom sign block entity type, logs that
 * step when pack debug is enabled, and empties the dynamic texture cache each time the client
 * joins a server.
 */
package de.zaltatia.sarosroadsignsmod.client;

import de.zaltatia.sarosroadsignsmod.SarosRoadSignsModMod;
import de.zaltatia.sarosroadsignsmod.client.render.CustomSignRenderer;
import de.zaltatia.sarosroadsignsmod.client.util.DynamicTextureUtil;
import de.zaltatia.sarosroadsignsmod.custom.CustomBlockEntities;
import de.zaltatia.sarosroadsignsmod.packs.PackManager;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.minecraft.class_5616;

public class ClientBootstrap {
    public static void init() {
        // The constructor reference is passed as the factory, so init must run before any custom
        // sign is rendered.
        class_5616.method_32144(CustomBlockEntities.CUSTOM_SIGN_BE, CustomSignRenderer::new);
        if (PackManager.isDebugEnabled()) {
            SarosRoadSignsModMod.LOGGER
                    .info("[SRS] Registered CustomSignRenderer for CUSTOM_SIGN_BE");
        }
        // Clear dynamic texture cache on join to avoid stale entries between servers/worlds
        ClientPlayConnectionEvents.JOIN.register((handler, sender, client) -> DynamicTextureUtil.clearCache());
    }
}
