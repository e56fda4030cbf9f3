/*
 * Defines the /srs_packs command for sources with permission level 2. Its gen-example subcommand
 * writes the example pack, rescans packs and reports the packs root path to the caller.
 */
package de.zaltatia.sarosroadsignsmod.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import de.zaltatia.sarosroadsignsmod.packs.PackManager;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;

public class SrsPackCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register((LiteralArgumentBuilder) Commands.literal("srs_packs").requires(src -> src.hasPermission(2))
                .then(Commands.literal("gen-example").executes(ctx -> genExample(ctx.getSource())))
        );
    }

    private static int genExample(CommandSourceStack source) {
        // Generation runs before the scan so the rescan includes the new example pack.
        PackManager.ensureExamplePack();
        PackManager.scan();
        // The true flag also broadcasts the message to other operators.
        source.sendSuccess(() -> Component.literal("Example pack generated at " + PackManager.getPacksRoot().getAbsolutePath()), true);
        // Brigadier treats 1 as one successful execution.
        return 1;
    }
}
