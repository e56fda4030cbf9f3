/*
 * Carries a single position from client to server so the server can place this mod's custom sign
 * there. The client calls sendToServer, STREAM_CODEC reads and writes only the position, and
 * handleServer does the work inside a task passed to the server's execute. That task reads the
 * pack and sign the player chose earlier from SelectedSignServerState and checks the position and
 * the block already there. It then places the sign with a facing and writes the pack and sign into
 * the sign's block entity.
 */
package de.zaltatia.sarosroadsignsmod.network.payloads;

import de.zaltatia.sarosroadsignsmod.SarosRoadSignsModMod;
import de.zaltatia.sarosroadsignsmod.block.CustomSignBlock;
import de.zaltatia.sarosroadsignsmod.block.entity.CustomSignBlockEntity;
import de.zaltatia.sarosroadsignsmod.custom.CustomBlocks;
import de.zaltatia.sarosroadsignsmod.server.SelectedSignServerState;
import de.zaltatia.sarosroadsignsmod.util.ConfigUtil;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1936;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_7923;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record CustomSignPlacePayload(class_2338 pos) implements class_8710 {
    public static final class_8710.class_9154<CustomSignPlacePayload> TYPE =
            new class_8710.class_9154<>(class_2960.method_60655("saros_road_signs_mod", "custom_sign_place"));

    /**
     * Only the position crosses the network, so the pack and sign always come from server-side
     * state and not from the client.
     */
    public static final class_9139<class_9129, CustomSignPlacePayload> STREAM_CODEC =
            class_9139.method_56434(
                    class_2338.field_48404.method_56430(), CustomSignPlacePayload::pos,
                    CustomSignPlacePayload::new
            );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }

    public static void handleServer(CustomSignPlacePayload payload, ServerPlayNetworking.Context context) {
        context.server().execute(() -> {
            class_3222 player = context.player();

            // Get selected sign from server state using player UUID
            String group = SelectedSignServerState.getPack(player.method_5667());
            String sign = SelectedSignServerState.getSign(player.method_5667());

            // A player with no stored pack or no stored sign gets no placement and no reply.
            if (group == null || sign == null) {
                return;
            }

            class_1936 world = player.method_37908();

            // The position must pass method_22340 and method_8505 for this player, and must lie
            // within isWithinReach. If any one fails, the task ends and the world is unchanged.
            if (!world.method_22340(payload.pos())
                    || !player.method_37908().method_8505(player, payload.pos())
                    || !isWithinReach(player, payload.pos())) {
                return;
            }

            // Send a block update for the current state at this position
            if (world instanceof class_3218 serverWorld) {
                // This runs before the replaceability check below, so the update is sent even when
                // placement is then refused; the same state is passed as both old and new.
                serverWorld.method_8413(payload.pos(), serverWorld.method_8320(payload.pos()), serverWorld.method_8320(payload.pos()), 3);
            }

            // Get the old block state to preserve orientation if applicable
            class_2680 oldBlockState = world.method_8320(payload.pos());
            // Only a replaceable block or one of this mod's signs, which the sign menu swaps, is replaced.
            if (!oldBlockState.method_45474() && !class_7923.field_41175.method_10221(oldBlockState.method_26204()).method_12836().equals("saros_road_signs_mod")) {
                return;
            }
            class_2350 facing = class_2350.field_11043; // Default fallback

            // Try to get facing from old block if it had this property
            if (oldBlockState != null && oldBlockState.method_28498(class_2741.field_12481)) {
                facing = oldBlockState.method_11654(class_2741.field_12481);
            } else {
                // Otherwise use player's facing
                facing = player.method_5735().method_10153();
            }

            // Place the block
            class_2680 blockState = CustomBlocks.CUSTOM_SIGN.method_9564();
            if (blockState.method_28498(CustomSignBlock.FACING)) {
                blockState = blockState.method_11657(CustomSignBlock.FACING, facing);
            }

            world.method_8652(payload.pos(), blockState, 3);

            // Set the block entity data
            class_2586 be = world.method_8321(payload.pos());
            // The lookup happens after placing, so it finds the new block's entity; if that is not
            // a CustomSignBlockEntity, the sign has no pack or sign set.
            if (be instanceof CustomSignBlockEntity signBe) {
                signBe.set(group, sign);
            }

            if (ConfigUtil.isDebugEnabled()) {
                SarosRoadSignsModMod.LOGGER.info("[SRS] Placed custom sign at {} {} {} => {}/{}",
                        payload.pos().method_10263(), payload.pos().method_10264(), payload.pos().method_10260(), group, sign);
            }
        });
    }

    /**
     * Compares squared distances, with no square root, from the block centre to the player's
     * coordinates, allowing one unit more than method_55754. Example: a value of 4.5 gives a range
     * of 5.5 and a limit of 30.25; offsets dx 3, dy 4, dz 1 give 9 + 16 + 1 = 26, so the position
     * counts as within reach.
     */
    private static boolean isWithinReach(class_3222 player, class_2338 pos) {
        double range = player.method_55754() + 1.0;
        double dx = pos.method_10263() + 0.5 - player.method_23317();
        double dy = pos.method_10264() + 0.5 - player.method_23320();
        double dz = pos.method_10260() + 0.5 - player.method_23321();
        return dx * dx + dy * dy + dz * dz <= range * range;
    }

    /**
     * Client side: only wraps and sends the position, and all checks happen in handleServer.
     */
    public static void sendToServer(class_2338 pos) {
        ClientPlayNetworking.send(new CustomSignPlacePayload(pos));
    }
}
