/*
 * Defines the srs_packs command with a gen-example subcommand, open only to sources passing the
 * permission-level-2 check, which writes the example pack and rescans packs.
 */
package de.zaltatia.sarosroadsignsmod.command;

import com.mojang.brigadier.CommandDispatcher;

import de.zaltatia.sarosroadsignsmod.packs.PackManager;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;

public class SrsPackCommand {
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(class_2170.method_9247("srs_packs")
            .requires(src -> src.method_9259(2))
            .then(class_2170.method_9247("gen-example").executes(ctx -> genExample(ctx.getSource())))
        );
    }

    /**
     * The example pack is written before scanning so the scan picks it up; the message is built
     * lazily, sent with the broadcast flag set, and returning 1 reports one success.
     */
    private static int genExample(class_2168 source) {
        PackManager.ensureExamplePack();
        PackManager.scan();
        source.method_9226(() -> class_2561.method_43470("Example pack generated at " + PackManager.getPacksRoot().getAbsolutePath()), true);
        return 1;
    }
}
