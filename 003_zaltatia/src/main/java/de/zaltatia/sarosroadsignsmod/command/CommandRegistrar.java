/*
 * Hooks the pack command into Fabric's command registration event, so SrsPackCommand adds it to
 * each dispatcher built.
 */
package de.zaltatia.sarosroadsignsmod.command;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;

public class CommandRegistrar {
    public static void register() {
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> SrsPackCommand.register(dispatcher));
    }
}
