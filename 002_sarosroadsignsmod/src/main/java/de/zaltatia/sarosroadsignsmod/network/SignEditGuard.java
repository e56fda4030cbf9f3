package de.zaltatia.sarosroadsignsmod.network;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Server-side validation for sign edit packets such as {@link UpdateSignTextMessage}.
 * Rejects updates from players who are not in range, not holding the paint brush, or who may not build at the position.
 */
public final class SignEditGuard {
    /**
     * Static checks only, so no instances are made.
     */
    private SignEditGuard() {
    }

    /** Maximum squared distance to the block centre (8 blocks). */
    private static final double MAX_DIST_SQ = 64.0;

    /**
     * Text longer than this many chars is cut. For example, 300 chars keep the first 256.
     */
    public static final int MAX_TEXT = 256;

    /**
     * @param player sending player
     * @return true if the player is allowed to edit the mod block at pos
     */
    public static boolean allowed(Player player, BlockPos pos) {
        // Rejects as early as possible. The chunk check comes before any block lookup, so
        // getBlockState never reaches an unloaded chunk.
        if (player == null || pos == null) {
            return false;
        }
        if (!player.isAlive()) {
            return false;
        }
        Level level = player.level();
        if (!level.hasChunkAt(pos)) {
            return false;
        }
        // Measured to the block centre. 64 is 8 squared, so a player exactly 8 blocks away passes
        // and one 8.01 away fails.
        if (player.distanceToSqr(Vec3.atCenterOf(pos)) > MAX_DIST_SQ) {
            return false;
        }
        if (!holdsBrush(player)) {
            return false;
        }
        if (!player.mayBuild() || !level.mayInteract(player, pos)) {
            return false;
        }
        // Only blocks of this mod can be edited. Air or any other block at pos fails.
        Identifier id = BuiltInRegistries.BLOCK.getKey(level.getBlockState(pos).getBlock());
        return id != null && "saros_road_signs_mod".equals(id.getNamespace());
    }

    private static boolean holdsBrush(Player player) {
        // A brush in either main or off hand counts.
        for (InteractionHand hand : InteractionHand.values()) {
            Identifier id = BuiltInRegistries.ITEM.getKey(player.getItemInHand(hand).getItem());
            if (id != null && "saros_road_signs_mod".equals(id.getNamespace()) && "paint_brush".equals(id.getPath())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Null becomes an empty string. Text at or below MAX_TEXT is returned unchanged.
     */
    public static String clampText(String text) {
        if (text == null) {
            return "";
        }
        return text.length() > MAX_TEXT ? text.substring(0, MAX_TEXT) : text;
    }
}
