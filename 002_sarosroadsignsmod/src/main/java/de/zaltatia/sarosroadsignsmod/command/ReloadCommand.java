package de.zaltatia.sarosroadsignsmod.command;

import de.zaltatia.sarosroadsignsmod.network.ClientReloadPayload;
import de.zaltatia.sarosroadsignsmod.packs.PackManager;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.network.PacketDistributor;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.GAME)
public class ReloadCommand {
    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        event.getDispatcher().register(Commands.literal("saros_roadsigns")
                .requires(src -> src.hasPermission(2))
                .then(Commands.literal("reload").executes(ctx -> executeReload(ctx.getSource()))));
    }

    private static int executeReload(CommandSourceStack source) {
        try {
            PackManager.reload();
            source.sendSuccess(() -> Component.literal("[SRS] Packs reloaded."), true);
            // Notify all connected players to reload their client packs
            if (source.getServer() != null) {
                for (ServerPlayer sp : source.getServer().getPlayerList().getPlayers()) {
                    PacketDistributor.sendToPlayer(sp, new ClientReloadPayload());
                }
            }
            return 1;
        } catch (Exception e) {
            source.sendFailure(Component.literal("[SRS] Reload failed: " + e.getMessage()));
            return 0;
        }
    }
}
