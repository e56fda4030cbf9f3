/*
 * Builds the "roads" command tree: "debug brush on|off" and "debug roadplanner on|off" set the
 * matching static flag in ModConfigs and persist it with save, while "reload" rereads the config
 * file with load. Each branch sends a feedback message to the source and returns 1. The builder is
 * returned without being registered, so the caller has to attach it to a command dispatcher.
 */
package de.zaltatia.sarosroadblocksmod.command;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import de.zaltatia.sarosroadblocksmod.config.ModConfigs;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;

public class RoadsCommand {

    public static LiteralArgumentBuilder<class_2168> register() {
        // The requires check sits on the root literal, so it gates every subcommand below it, not
        // just one branch.
        return class_2170.method_9247("roads")
                .requires(source -> source.method_9259(2))
                .then(class_2170.method_9247("debug")
                        .then(class_2170.method_9247("brush")
                                .then(class_2170.method_9247("on")
                                        .executes(ctx -> {
                                            // The flag is set before save so that the written file
                                            // holds the new value; otherwise a later reload would
                                            // read the old value back from the file.
                                            ModConfigs.debugBrush = true;
                                            ModConfigs.save();
                                            ctx.getSource().method_45068(class_2561.method_43470("Brush debug ON"));
                                            // Returning 1 reports a single success to Brigadier.
                                            return 1;
                                        }))
                                .then(class_2170.method_9247("off")
                                        .executes(ctx -> {
                                            ModConfigs.debugBrush = false;
                                            ModConfigs.save();
                                            ctx.getSource().method_45068(class_2561.method_43470("Brush debug OFF"));
                                            return 1;
                                        })))
                        .then(class_2170.method_9247("roadplanner")
                                .then(class_2170.method_9247("on")
                                        .executes(ctx -> {
                                            ModConfigs.debugRoadPlanner = true;
                                            ModConfigs.save();
                                            ctx.getSource().method_45068(class_2561.method_43470("Road planner debug ON"));
                                            return 1;
                                        }))
                                .then(class_2170.method_9247("off")
                                        .executes(ctx -> {
                                            ModConfigs.debugRoadPlanner = false;
                                            ModConfigs.save();
                                            ctx.getSource().method_45068(class_2561.method_43470("Road planner debug OFF"));
                                            return 1;
                                        }))))
                .then(class_2170.method_9247("reload")
                        .executes(ctx -> {
                            // On success, load only changes flags whose keys are in the file; if
                            // the file is missing or unreadable, it is instead rewritten from the
                            // current in-memory flags.
                            ModConfigs.load();
                            ctx.getSource().method_45068(class_2561.method_43470("Config reloaded"));
                            return 1;
                        }));
    }
}
