/*
 * Registers CustomSignRenderer as the block entity renderer for CUSTOM_SIGN_BE through the vanilla
 * renderer registry, and logs the registration only when PackManager reports debug mode.
 */
package de.zaltatia.sarosroadsignsmod.client;

import de.zaltatia.sarosroadsignsmod.SarosRoadSignsModMod;
import de.zaltatia.sarosroadsignsmod.client.render.CustomSignRenderer;
import de.zaltatia.sarosroadsignsmod.custom.CustomBlockEntities;
import de.zaltatia.sarosroadsignsmod.packs.PackManager;

import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;

public class ClientBootstrap {
    public static void init() {
        BlockEntityRenderers.register(CustomBlockEntities.CUSTOM_SIGN_BE, CustomSignRenderer::new);
        // Gating the log means normal startups print nothing here.
        if (PackManager.isDebugEnabled()) {
            SarosRoadSignsModMod.LOGGER.info("[SRS] Registered CustomSignRenderer for CUSTOM_SIGN_BE");
        }
    }
}
