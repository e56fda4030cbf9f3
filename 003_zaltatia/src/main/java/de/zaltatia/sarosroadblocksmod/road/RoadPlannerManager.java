/*
 * Keeps a waypoint list per player in static maps and turns a list into a sampled Catmull-Rom
 * curve through CurveUtil. It then lays a band of asphalt blocks across the curve at each sample,
 * recording each overwritten state so the build can be reverted. addWaypoint,
 * removeNearestWaypoint and clearWaypoints edit a player's list; buildPlannedRoad consumes it,
 * pushing a copy of the points onto UNDO_STACK and the replaced states onto UNDO_BLOCKS. undoLast
 * pops both stacks together, so they must be pushed and popped in step. The stacks are not keyed
 * by player, so undoLast reverts the most recent build by anyone.
 */
package de.zaltatia.sarosroadblocksmod.road;

import de.zaltatia.sarosroadblocksmod.SarosRoadBlocksModMod;
import de.zaltatia.sarosroadblocksmod.block.AsphaltBlock;
import de.zaltatia.sarosroadblocksmod.config.ModConfigs;
import de.zaltatia.sarosroadblocksmod.init.SarosRoadBlocksModModBlocks;
import de.zaltatia.sarosroadblocksmod.item.RoadPlannerItem;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3532;

public class RoadPlannerManager {
    /**
     * Gates the per-sample info log in placeAsphaltAlongCurveWide; while true, every curve sample
     * writes one log line.
     */
    private static final boolean DEBUG_PLANNER_COVERAGE = true;
    /**
     * Each player's waypoints in click order, which is the order the curve passes through them.
     */
    private static final Map<UUID, List<class_2338>> WAYPOINTS = new HashMap<>();
    /**
     * Waypoint lists of past builds, newest on top; each entry pairs with the entry at the same
     * depth of UNDO_BLOCKS.
     */
    private static final Deque<List<class_2338>> UNDO_STACK = new ArrayDeque<>();
    /**
     * For each build, the state each touched position held before its first overwrite in that
     * build.
     */
    private static final Deque<Map<class_2338, class_2680>> UNDO_BLOCKS = new ArrayDeque<>();

    public static void addWaypoint(class_1937 world, class_1657 player, class_2338 pos) {
        UUID id = player.method_5667();
        // Appends, so the new point becomes the last control point of the curve.
        WAYPOINTS.computeIfAbsent(id, k -> new ArrayList<>()).add(pos.method_10062());
        if (ModConfigs.debugRoadPlanner) {
            SarosRoadBlocksModMod.LOGGER.info("[RoadPlanner] add waypoint {} by {} -> {}", pos, player.method_5477().getString(), WAYPOINTS.get(id).size());
        }
        // Only class_3222 players get the status message and the syncTo call.
        if (player instanceof class_3222 sp) {
            sp.method_7353(class_2561.method_43470("Waypoint added: " + pos.method_10263() + "," + pos.method_10264() + "," + pos.method_10260()), true);
            syncTo(sp);
        }
    }

    public static void clearWaypoints(class_1937 world, class_1657 player) {
        // remove drops the whole entry, so a later addWaypoint starts a fresh list.
        List<class_2338> list = WAYPOINTS.remove(player.method_5667());
        if (list != null && ModConfigs.debugRoadPlanner) {
            SarosRoadBlocksModMod.LOGGER.info("[RoadPlanner] cleared {} waypoints for {}", list.size(), player.method_5477().getString());
        }
        if (player instanceof class_3222 sp) {
            sp.method_7353(class_2561.method_43470("Cleared waypoints"), true);
            syncTo(sp);
        }
    }

    /**
     * Removes the waypoint closest to the clicked position by squared distance, if it lies within
     * radius, and returns whether one was removed. Example: radius 2 gives r2 4, so an offset
     * (1,1,1) with d2 3 qualifies and (2,1,0) with d2 5 does not. Because the comparison is
     * strict, ties keep the earlier index.
     */
    public static boolean removeNearestWaypoint(class_1937 world, class_1657 player, class_2338 clicked, double radius) {
        List<class_2338> list = WAYPOINTS.get(player.method_5667());
        if (list == null || list.isEmpty()) return false;
        // Comparing squares avoids a square root; a negative radius gives the same r2 as its
        // absolute value.
        double r2 = radius * radius;
        int idx = -1;
        double best = Double.MAX_VALUE;
        for (int i = 0; i < list.size(); i++) {
            class_2338 wp = list.get(i);
            double dx = wp.method_10263() - clicked.method_10263();
            double dy = wp.method_10264() - clicked.method_10264();
            double dz = wp.method_10260() - clicked.method_10260();
            double d2 = dx*dx + dy*dy + dz*dz;
            if (d2 <= r2 && d2 < best) { idx = i; best = d2; }
        }
        if (idx >= 0) {
            class_2338 removed = list.remove(idx);
            if (ModConfigs.debugRoadPlanner) {
                SarosRoadBlocksModMod.LOGGER.info("[RoadPlanner] removed waypoint {} at index {} by {}", removed, idx, player.method_5477().getString());
            }
            if (player instanceof class_3222 sp) {
                // The message shows a 1-based index.
                sp.method_7353(class_2561.method_43470("Removed waypoint #" + (idx + 1) + ": " + removed.method_10263() + "," + removed.method_10264() + "," + removed.method_10260()), true);
                syncTo(sp);
            }
            return true;
        }
        return false;
    }

    /**
     * Searches the lists of all players; the world argument is not consulted.
     */
    public static boolean isExistingWaypoint(class_1937 world, class_2338 pos) {
        for (List<class_2338> list : WAYPOINTS.values()) {
            for (class_2338 wp : list) {
                if (wp.equals(pos)) return true;
            }
        }
        return false;
    }

    /**
     * Same test limited to one player's list; a player with no list gives false.
     */
    public static boolean isExistingWaypoint(class_1937 world, class_1657 player, class_2338 pos) {
        List<class_2338> list = WAYPOINTS.get(player.method_5667());
        if (list == null) return false;
        for (class_2338 wp : list) {
            if (wp.equals(pos)) return true;
        }
        return false;
    }

    /**
     * Returns false without changing anything when fewer than two waypoints exist or the world is
     * not a class_3218; otherwise it records undo data, places the road and returns true even if
     * no block was placed. Width is 5 unless the item of the stack from method_6047 is a
     * RoadPlannerItem, in which case RoadPlannerItem.getWidth decides.
     */
    public static boolean buildPlannedRoad(class_1937 world, class_1657 player) {
        List<class_2338> pts = WAYPOINTS.get(player.method_5667());
        // derive width based on the player's carried item
        int width = 5;
        if (player != null && player.method_6047() != null && player.method_6047().method_7909() instanceof RoadPlannerItem) {
            width = RoadPlannerItem.getWidth(player.method_6047());
        }
        if (pts == null || pts.size() < 2) return false;
        if (!(world instanceof class_3218 sw)) return false;
        // A copy is pushed, so later edits to the player's list do not change what undoLast
        // resamples.
        UNDO_STACK.push(new ArrayList<>(pts));
        // These samples are fractional vectors, whereas undoLast resamples the same points with
        // sampleCatmullRomBlocks.
        List<class_243> curve = CurveUtil.sampleCatmullRomVec(pts);
        Map<class_2338, class_2680> replaced = new HashMap<>();
        int placed = placeAsphaltAlongCurveWide(sw, curve, replaced, width);
        // Pushed in the same call as UNDO_STACK, which keeps both stacks at equal depth.
        UNDO_BLOCKS.push(replaced);
        if (player instanceof class_3222 sp) {
            sp.method_7353(class_2561.method_43470("Built road blocks: " + placed), true);
            // Only class_3222 players have their waypoints cleared after a build; others keep
            // them.
            clearWaypoints(world, player);
        }
        return true;
    }

    /**
     * Returns 0 when nothing is recorded. First, recorded prior states are written back wherever
     * asphalt still stands. Then the curve is resampled: recorded positions are left as the first
     * pass set them, and unrecorded asphalt on the curve is removed.
     */
    public static int undoLast(class_3218 world, class_3222 player) {
        if (UNDO_STACK.isEmpty()) return 0;
        List<class_2338> last = UNDO_STACK.pop();
        // With UNDO_BLOCKS empty, an empty map stands in, and both passes below only read it.
        Map<class_2338, class_2680> replaced = UNDO_BLOCKS.isEmpty() ? Collections.emptyMap() : UNDO_BLOCKS.pop();
        int restored = 0;

        // Recompute the sampled curve; prefer exact restores from replaced map
        List<class_2338> curve = CurveUtil.sampleCatmullRomBlocks(last);
        if (replaced != null && !replaced.isEmpty()) {
            // restore any recorded blocks first (covers terrain-adjusted positions)
            for (Map.Entry<class_2338, class_2680> e : replaced.entrySet()) {
                // only restore if current state is an asphalt block (safety)
                if (world.method_8320(e.getKey()).method_27852(SarosRoadBlocksModModBlocks.ASPHALT)) {
                    world.method_8652(e.getKey(), e.getValue(), 3);
                    restored++;
                }
            }
        }

        // Positions present in replaced were handled by the first pass, whatever it found there;
        // only curve positions never recorded can be cleared in this loop.
        for (class_2338 p : curve) {
            class_2680 prev = replaced.get(p);
            if (prev != null) {
                // already restored by the first pass, where asphalt still stood
                continue;
            } else {
                // fallback: if it is asphalt now, remove it
                if (world.method_8320(p).method_27852(SarosRoadBlocksModModBlocks.ASPHALT)) {
                    world.method_8650(p, false);
                    restored++;
                }
            }
        }
        // The count sums restores from both passes.
        player.method_7353(class_2561.method_43470("Undo restored blocks: " + restored), true);
        return restored;
    }

    /**
     * Places one asphalt block per position, skipping a position equal to the one just before,
     * with VARIANT chosen from the height step to the next position. putIfAbsent keeps the first
     * recorded state, so a position revisited later still maps to what stood there before.
     */
    private static int placeAsphaltAlongCurve(class_3218 world, List<class_2338> positions, Map<class_2338, class_2680> replacedOut) {
        int placed = 0;
        class_2338 prev = null;
        for (int i = 0; i < positions.size(); i++) {
            class_2338 p = positions.get(i);
            // avoid placing identical consecutive positions
            if (prev != null && p.equals(prev)) continue;
            class_2680 prevState = world.method_8320(p);
            replacedOut.putIfAbsent(p, prevState);

            // determine slope direction based on next point
            class_2338 next = i + 1 < positions.size() ? positions.get(i + 1) : p;
            int dy = next.method_10264() - p.method_10264();
            AsphaltBlock.Variant variant = slopeVariantFromDy(dy);
            class_2680 asphalt = SarosRoadBlocksModModBlocks.ASPHALT.method_9564().method_11657(AsphaltBlock.VARIANT, variant);
            world.method_8652(p, asphalt, 3);
            placed++;
            prev = p;
        }
        return placed;
    }

    /**
     * Only a step of exactly one block picks a sloped variant; dy 2 or -3 falls to DEFAULT.
     */
    private static AsphaltBlock.Variant slopeVariantFromDy(int dy) {
        return switch (dy) {
            case 1 -> AsphaltBlock.Variant.TWO;  // up -> upwards
            case -1 -> AsphaltBlock.Variant.THREE; // down -> downwards
            default -> AsphaltBlock.Variant.DEFAULT;
        };
    }

    /**
     * Walks the integer XZ line from a to b with a Bresenham error term at a's Y, removing asphalt
     * in each cell including both ends; b's Y is ignored. Example: (0,0) to (3,1) gives dx 3, dz
     * 1, err 2, and visits cells (0,0), (1,0), (2,1), (3,1).
     */
    private static int removeAsphaltLine(class_3218 world, class_2338 a, class_2338 b) {
        int removed = 0;
        int x1 = a.method_10263(), y1 = a.method_10264(), z1 = a.method_10260();
        int x2 = b.method_10263(), z2 = b.method_10260();
        int dx = Math.abs(x2 - x1);
        int dz = Math.abs(z2 - z1);
        int sx = x1 < x2 ? 1 : -1;
        int sz = z1 < z2 ? 1 : -1;
        int err = dx - dz;
        int x = x1, z = z1;
        while (true) {
            class_2338 p = new class_2338(x, y1, z);
            if (world.method_8320(p).method_27852(SarosRoadBlocksModModBlocks.ASPHALT)) {
                world.method_8650(p, false);
                removed++;
            }
            if (x == x2 && z == z2) break;
            int e2 = 2 * err;
            if (e2 > -dz) { err -= dz; x += sx; }
            if (e2 < dx) { err += dx; z += sz; }
        }
        return removed;
    }

    private static void syncTo(class_3222 player) {
        List<class_2338> pts = WAYPOINTS.getOrDefault(player.method_5667(), List.of());
    }

    /**
     * For each curve sample it finds a horizontal tangent and its perpendicular, then fills a line
     * about width blocks wide across the road at one Y taken from smoothed heights. VARIANT comes
     * from the fractional height and FACING from the tangent. touched keeps any cell from being
     * set twice in one build, so the first sample to reach a cell decides its state; returns the
     * number of blocks placed.
     */
    private static int placeAsphaltAlongCurveWide(class_3218 world, List<class_243> curve, Map<class_2338, class_2680> replacedOut, int width) {
        int placed = 0;
        Set<class_2338> touched = new HashSet<>();
        // Fallback tangent used when the first samples have no horizontal direction.
        class_243 lastDir = new class_243(1, 0, 0);
        
        // Calculate smoothed Y values using a moving average to avoid jagged steps
        int smoothWindow = 5; // average over 5 points before and after
        double[] smoothedY = new double[curve.size()];
        // Each smoothedY is the mean of up to 11 raw Y values, indices i-5 to i+5 clipped to the
        // list; at i 0 only indices 0 to 5 count, so count is 6.
        for (int i = 0; i < curve.size(); i++) {
            double sum = 0;
            int count = 0;
            for (int j = Math.max(0, i - smoothWindow); j <= Math.min(curve.size() - 1, i + smoothWindow); j++) {
                sum += curve.get(j).field_1351;
                count++;
            }
            smoothedY[i] = sum / count;
        }
        
        for (int i = 0; i < curve.size(); i++) {
            class_243 c = curve.get(i);
            // tangent direction
            class_243 next = i + 1 < curve.size() ? curve.get(i + 1) : c;
            class_243 dir = next.method_1020(c);
            double dlen = Math.hypot(dir.field_1352, dir.field_1350);
            // When the step to the next sample has no horizontal length, as at the last sample
            // where next is c itself, the central difference from i-1 to i+1 is tried, then the
            // previous direction.
            if (dlen < 1e-6) {
                if (i > 0 && i + 1 < curve.size()) {
                    dir = curve.get(i + 1).method_1020(curve.get(i - 1));
                    dlen = Math.hypot(dir.field_1352, dir.field_1350);
                }
                if (dlen < 1e-6) dir = lastDir;
            }
            lastDir = dir;
            // get transverse normal
            class_243 normal = VecUtil.normal2D(dir);
            // use smoothed Y for terrain elevation to avoid jagged steps
            double ySmooth = smoothedY[i];
            // The surface goes one block below the smoothed height: ySmooth 65.3 gives 64.3, so
            // yFloorCenter is 64 and fracCenter 0.3.
            double yContCenter = ySmooth - 1.0;
            
            // compute block Y and fractional height for the center (used for heightPx)
            int yFloorCenter = (int) Math.floor(yContCenter);
            double fracCenter = yContCenter - yFloorCenter;
            if (fracCenter < 0) fracCenter = 0;
            if (fracCenter >= 1.0) fracCenter = 0.9999;
            
            // compute road slope (gradient) from the smoothed heights around this point
            double slope = 0.0;
            // Gradient over up to 10 samples each way; at either end one side is 0, slope stays 0
            // and blocks there get full height, as they do when the horizontal distance is under
            // 0.1.
            int lookAhead = Math.min(10, curve.size() - 1 - i);
            int lookBehind = Math.min(10, i);
            if (lookAhead > 0 && lookBehind > 0) {
                double yAhead = smoothedY[i + lookAhead];
                double yBehind = smoothedY[i - lookBehind];
                double dyTotal = yAhead - yBehind;
                double distTotal = Math.hypot(curve.get(i + lookAhead).field_1352 - curve.get(i - lookBehind).field_1352, 
                                              curve.get(i + lookAhead).field_1350 - curve.get(i - lookBehind).field_1350);
                if (distTotal > 0.1) slope = dyTotal / distTotal;
            }
            
            // for very shallow slopes, always use full height (16 pixels)
            int heightPx;
            // Example: slope 0.1 with fracCenter 0.3 gives round(4.8) = 5 pixels, which maps to
            // ELEVEN.
            if (Math.abs(slope) < 0.05) {
                // very shallow -> full block height
                heightPx = 16;
            } else {
                // steeper slopes -> use fractional height, clamped to [1,16] so there are no zero-height steps
                heightPx = Math.max(1, Math.min(16, (int) Math.round(fracCenter * 16.0)));
                if (heightPx == 0) heightPx = 1;
            }
            
            AsphaltBlock.Variant variant = variantForHeightPixels(heightPx);

            // compute facing in 4 horizontal rotation steps
            int hIdx = class_3532.method_15357(Math.toDegrees(Math.atan2(-dir.field_1352, dir.field_1350)) * 4.0 / 360.0 + 0.5) & 3;
            class_2350 baseFacing = switch (hIdx) {
                case 0 -> class_2350.field_11035;
                case 1 -> class_2350.field_11039;
                case 2 -> class_2350.field_11043;
                case 3 -> class_2350.field_11034;
                default -> class_2350.field_11035;
            };
            class_2350 rawFacing = baseFacing;
            // blocks face opposite to the direction of travel
            class_2350 facing = rawFacing.method_10153();
            // Half the width on each side of the center: width 5 gives span 2 and endpoints 4
            // blocks apart, while width 4 gives 1.5, so rounding decides which cells end the line.
            double span = (width - 1) / 2.0;
            class_243 left = c.method_1019(normal.method_1021(-span));
            class_243 right = c.method_1019(normal.method_1021(span));
            // use rounded integer coords along the lateral line to avoid offsets
            int x0 = (int) Math.round(left.field_1352);
            int z0 = (int) Math.round(left.field_1350);
            int x1 = (int) Math.round(right.field_1352);
            int z1 = (int) Math.round(right.field_1350);
            // place at the floor Y of the continuous center
            int placeY = yFloorCenter;
            // Every block of one sample shares placeY, so the road has no cross slope.
            List<class_2338> lateralLine = sampleLineXZRound(x0, z0, x1, z1, placeY);

            // pick blocks for this lateral line using LinkedHashSet to avoid duplicates
            LinkedHashSet<class_2338> band = new LinkedHashSet<>(lateralLine);
            // On slanted tangents the rounded endpoints can lie closer together, giving fewer
            // cells than width; half-block steps across the normal add whatever further cells
            // those offsets round to.
            if (band.size() < width) {
                // try additional fractional sampling across the normal to increase coverage
                double spanD = span;
                for (double off = -spanD; off <= spanD + 1e-6; off += 0.5) {
                    class_243 offPos = c.method_1019(normal.method_1021(off));
                    int bx = (int) Math.round(offPos.field_1352);
                    int bz = (int) Math.round(offPos.field_1350);
                    band.add(new class_2338(bx, placeY, bz));
                }
            }

            if (DEBUG_PLANNER_COVERAGE) {
                SarosRoadBlocksModMod.LOGGER.info("RoadPlanner[{}]: y={} frac={} slope={} heightPx={} variant={} facing={} band={}", i, String.format("%.2f", ySmooth), String.format("%.3f", fracCenter), String.format("%.4f", slope), heightPx, variant, facing, band.size());
            }

            for (class_2338 bp : band) {
                // A cell already set by an earlier sample keeps that sample's variant and facing.
                if (!touched.add(bp)) continue;
                class_2680 prevState = world.method_8320(bp);
                replacedOut.putIfAbsent(bp, prevState);
                class_2680 asphalt = SarosRoadBlocksModModBlocks.ASPHALT.method_9564()
                    .method_11657(AsphaltBlock.VARIANT, variant)
                    .method_11657(AsphaltBlock.FACING, facing);
                world.method_8652(bp, asphalt, 3);
                placed++;
            }
        }
        return placed;
    }
    
    /**
     * The caller clamps to 1..16, so only the explicit cases are reached from there.
     */
    private static AsphaltBlock.Variant variantForHeightPixels(int px) {
        // map pixel height (1..16) to AsphaltBlock.Variant names FIFTEEN..DEFAULT
        return switch (px) {
            case 1 -> AsphaltBlock.Variant.FIFTEEN;
            case 2 -> AsphaltBlock.Variant.FOURTEEN;
            case 3 -> AsphaltBlock.Variant.THIRTEEN;
            case 4 -> AsphaltBlock.Variant.TWELVE;
            case 5 -> AsphaltBlock.Variant.ELEVEN;
            case 6 -> AsphaltBlock.Variant.TEN;
            case 7 -> AsphaltBlock.Variant.NINE;
            case 8 -> AsphaltBlock.Variant.EIGHT;
            case 9 -> AsphaltBlock.Variant.SEVEN;
            case 10 -> AsphaltBlock.Variant.SIX;
            case 11 -> AsphaltBlock.Variant.FIVE;
            case 12 -> AsphaltBlock.Variant.FOUR;
            case 13 -> AsphaltBlock.Variant.THREE;
            case 14 -> AsphaltBlock.Variant.TWO;
            case 15 -> AsphaltBlock.Variant.ONE;
            case 16 -> AsphaltBlock.Variant.DEFAULT;
            default -> AsphaltBlock.Variant.DEFAULT;
        };
    }

    /**
     * Takes steps+1 evenly spaced points from (x0,z0) to (x1,z1), steps being the larger axis
     * difference, and rounds each to a cell at height y. The LinkedHashSet drops repeats while
     * keeping start-to-end order. Example: (0,0) to (4,2) gives steps 4 and cells (0,0), (1,1),
     * (2,1), (3,2), (4,2), with Math.round lifting 0.5 and 1.5 upward.
     */
    private static List<class_2338> sampleLineXZRound(int x0, int z0, int x1, int z1, int y) {
        LinkedHashSet<class_2338> pts = new LinkedHashSet<>();
        int dx = x1 - x0;
        int dz = z1 - z0;
        int steps = Math.max(Math.abs(dx), Math.abs(dz));
        if (steps == 0) {
            pts.add(new class_2338(x0, y, z0));
        } else {
            for (int i = 0; i <= steps; i++) {
                double t = (double) i / (double) steps;
                int x = (int) Math.round(x0 + t * dx);
                int z = (int) Math.round(z0 + t * dz);
                pts.add(new class_2338(x, y, z));
            }
        }
        return new ArrayList<>(pts);
    }
}
