/*
 * Static XZ-plane helpers for road layout: a horizontal unit perpendicular of a direction, and
 * rounding a vector to a block position.
 */
package de.zaltatia.sarosroadblocksmod.road;

import net.minecraft.class_2338;
import net.minecraft.class_243;

public class VecUtil {
    /**
     * Return a 2D (XZ-plane) unit normal for given direction vector.
     */
    public static class_243 normal2D(class_243 dir) {
        double len = Math.sqrt(dir.field_1352*dir.field_1352 + dir.field_1350*dir.field_1350);
        if (len < 1e-6) return new class_243(0,0,0);
        // 2D perpendicular
        double nx = -dir.field_1350 / len;
        double nz = dir.field_1352 / len;
        return new class_243(nx, 0, nz);
    }

    public static class_2338 roundToBlock(class_243 v) {
        return new class_2338((int) Math.round(v.field_1352), (int) Math.round(v.field_1351), (int) Math.round(v.field_1350));
    }
}
