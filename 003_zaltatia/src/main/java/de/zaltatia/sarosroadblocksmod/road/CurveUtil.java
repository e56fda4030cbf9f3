package de.zaltatia.sarosroadblocksmod.road;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2338;
import net.minecraft.class_243;

public class CurveUtil {
    /**
     * Catmull-Rom curve through every waypoint in order, sampled about half a block apart. The end
     * points are repeated as their own outer control points, and the last waypoint closes the list.
     */
    public static List<class_243> sampleCatmullRomVec(List<class_2338> pts) {
        List<class_243> out = new ArrayList<>();
        if (pts.isEmpty()) return out;
        for (int i = 0; i + 1 < pts.size(); i++) {
            class_2338 p0 = pts.get(Math.max(0, i - 1));
            class_2338 p1 = pts.get(i);
            class_2338 p2 = pts.get(i + 1);
            class_2338 p3 = pts.get(Math.min(pts.size() - 1, i + 2));
            // Two samples per block of chord length, at least one per segment: the curve moves up to
            // 1.25 times the chord's pace mid-segment, so one a block would skip rows.
            int steps = Math.max(1, (int) Math.ceil(2 * Math.sqrt(p1.method_10262(p2))));
            for (int s = 0; s < steps; s++) {
                double t = (double) s / steps;
                out.add(new class_243(
                        catmullRom(p0.method_10263(), p1.method_10263(), p2.method_10263(), p3.method_10263(), t),
                        catmullRom(p0.method_10264(), p1.method_10264(), p2.method_10264(), p3.method_10264(), t),
                        catmullRom(p0.method_10260(), p1.method_10260(), p2.method_10260(), p3.method_10260(), t)));
            }
        }
        class_2338 last = pts.get(pts.size() - 1);
        out.add(new class_243(last.method_10263(), last.method_10264(), last.method_10260()));
        return out;
    }

    public static List<class_2338> sampleCatmullRomBlocks(List<class_2338> pts) {
        List<class_2338> out = new ArrayList<>();
        for (class_243 v : sampleCatmullRomVec(pts)) {
            out.add(VecUtil.roundToBlock(v));
        }
        return out;
    }

    private static double catmullRom(double p0, double p1, double p2, double p3, double t) {
        double t2 = t * t;
        double t3 = t2 * t;
        return 0.5 * (2 * p1 + (p2 - p0) * t + (2 * p0 - 5 * p1 + 4 * p2 - p3) * t2 + (3 * p1 - p0 - 3 * p2 + p3) * t3);
    }
}
