/*
 * Registers a saros_roadsigns reload command that re-reads packs on the server and then tells each
 * listed player to rescan packs on their own side.
 */
package de.zaltatia.sarosroadsignsmod.command;

import com.mojang.brigadier.CommandDispatcher;

import de.zaltatia.sarosroadsignsmod.network.payloads.ClientReloadPayload;
import de.zaltatia.sarosroadsignsmod.packs.PackManager;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

public class ReloadCommand {
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        // Only the full literal path saros_roadsigns reload executes, because the root has no
        // executes of its own, and src.method_9259(2) must pass for either node to be usable.
        dispatcher.register(class_2170.method_9247("saros_roadsigns")
                .requires(src -> src.method_9259(2))
                .then(class_2170.method_9247("reload").executes(ctx -> executeReload(ctx.getSource()))));
    }

    private static int executeReload(class_2168 source) {
        try {
            PackManager.reload();
            source.method_9226(() -> class_2561.method_43470("[SRS] Packs reloaded."), true);
            // Notify all connected players to reload their client packs
            if (source.method_9211() != null) {
                // Each element of the returned list gets its own ClientReloadPayload; if
                // PackManager.reload throws, this loop is skipped and the catch reports the
                // message with result 0.
                for (class_3222 sp : source.method_9211().method_3760().method_14571()) {
                    ClientReloadPayload.sendToPlayer(sp);
                }
            }
            return 1;
        } catch (Exception e) {
            source.method_9213(class_2561.method_43470("[SRS] Reload failed: " + e.getMessage()));
            return 0;
        }
    }
}
