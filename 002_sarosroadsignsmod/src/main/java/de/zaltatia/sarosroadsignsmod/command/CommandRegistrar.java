/*
 * Hooks the mod's commands into Fabric's command registration event; each time the event fires,
 * both the pack command and the reload command are added to the dispatcher it supplies.
 */
package de.zaltatia.sarosroadsignsmod.command;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;

public class CommandRegistrar {
    public static void register() {
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            de.zaltatia.sarosroadsignsmod.command.SrsPackCommand.register(dispatcher);
            de.zaltatia.sarosroadsignsmod.command.ReloadCommand.register(dispatcher);
        });
    }
}
