/*
 * Drives linked traffic lights through a timed sequence of block variants while the controller at
 * the given position has a signal. execute picks the phase. startNormalPhase reads light positions
 * stored as keys in the controller's persistent data, switches each block at once and chains five
 * more switches through queueServerWork. Before every switch checkSignalAndSwitch re-tests the
 * signal, and the first light's chain ends by calling execute again, so the cycle repeats until
 * the signal drops.
 */
package de.zaltatia.sarosroadsignsmod.procedures;

import de.zaltatia.sarosroadsignsmod.SarosRoadSignsModMod;
import de.zaltatia.sarosroadsignsmod.block.entity.TrafficLightControlerBlockEntity;

import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2960;
import net.minecraft.class_5251;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

public class TrafficLightControlerRedstoneOnProcedure {

    // --- Block-IDs der Ampelzustände ---
    private static final class_2960 RL_1 = class_2960.method_60655("saros_road_signs_mod", "trafficlight_1");
    private static final class_2960 RL_2 = class_2960.method_60655("saros_road_signs_mod", "trafficlight_2");
    private static final class_2960 RL_3 = class_2960.method_60655("saros_road_signs_mod", "trafficlight_3");
    private static final class_2960 RL_5 = class_2960.method_60655("saros_road_signs_mod", "trafficlight_5");

    public static void execute(final class_1936 world, final double x, final double y, final double z) {
        // The casts truncate toward zero, so a coordinate of -3.7 becomes -3 rather than -4; the
        // position is exact only when whole block coordinates are passed.
        final class_2338 mainBlockPos = new class_2338((int) x, (int) y, (int) z);
        if (world instanceof class_1937 level) {
            if (level.method_49803(mainBlockPos)) {
                // Mit Redstone-Signal: Sequenz starten
                startNormalPhase(world, x, y, z, level, mainBlockPos);
            } else {
                startAlternatePhase(world, mainBlockPos, level);
            }
        }
    }

    private static void startNormalPhase(final class_1936 world, final double x, final double y, final double z, final class_1937 level, final class_2338 mainBlockPos) {
        // Returns before any lookup when method_8608 is true or method_8503 gives null; the queued
        // steps and broadcastError below rely on that server.
        if (world.method_8608() || world.method_8503() == null)
            return;

        class_2586 blockEntity = world.method_8321(mainBlockPos);
        if (!(blockEntity instanceof TrafficLightControlerBlockEntity be)) return;

        // Blöcke aus der Registry laden, fehlende werden zu Luft
        final class_2248 replacementBlock1 = class_7923.field_41175.method_10223(RL_1).map(class_6880::comp_349).orElse(class_2246.field_10124);
        final class_2248 replacementBlock2 = class_7923.field_41175.method_10223(RL_2).map(class_6880::comp_349).orElse(class_2246.field_10124);
        final class_2248 replacementBlock3 = class_7923.field_41175.method_10223(RL_3).map(class_6880::comp_349).orElse(class_2246.field_10124);
        final class_2248 replacementBlock5 = class_7923.field_41175.method_10223(RL_5).map(class_6880::comp_349).orElse(class_2246.field_10124);

        // If any of the four variants is missing, every player gets a red error line and no light
        // is touched, instead of lights being replaced by the fallback block.
        if (isInvalid(replacementBlock1) || isInvalid(replacementBlock2) || isInvalid(replacementBlock3) || isInvalid(replacementBlock5)) {
            broadcastError(world, "Error: Traffic Light blocks missing.");
            return;
        }

        boolean loopQueued = false;
        // Keys look like Traffic_Light_<x>_<y>_<z> for normal lights and
        // Traffic_Light2_<x>_<y>_<z> for reversed ones. For Traffic_Light2_10_64_-5 the first
        // replace finds nothing, the second leaves 10_64_-5, and the split gives three parts, so
        // negative coordinates parse. Keys with another part count are skipped, and non-numeric
        // parts end in the NumberFormatException catch.
        for (String key : be.getPersistentData().method_10541()) {
            if (key.startsWith("Traffic_Light_") || key.startsWith("Traffic_Light2_")) {
                String coordinates = key.replace("Traffic_Light_", "").replace("Traffic_Light2_", "");
                String[] xyz = coordinates.split("_");
                if (xyz.length != 3) continue;

                try {
                    class_2338 targetPos = new class_2338(Integer.parseInt(xyz[0]), Integer.parseInt(xyz[1]), Integer.parseInt(xyz[2]));
                    class_2680 currentState = world.method_8320(targetPos);
                    // Positions whose state satisfies method_26215 are skipped before loopQueued
                    // is set, so the restart belongs to the first light that actually gets a
                    // sequence.
                    if (currentState.method_26215()) continue;

                    boolean isReversed = key.startsWith("Traffic_Light2_");
                    // Only the first light's sequence restarts the loop, which restarts every light.
                    final boolean restartsLoop = !loopQueued;
                    loopQueued = true;

                    // --- SIGNALSEQUENZ ---
                    // Jeder Schritt prüft vorher, ob das Redstone-Signal noch anliegt

                    // 1. Schritt
                    if (checkSignalAndSwitch(world, mainBlockPos, level)) {
                        // Normal lights go through variants 2, 1, 5, 1, 5 and finally 1; reversed
                        // lights go through 1, 2, 1, 2, 3 and finally 5.
                        class_2680 state1 = isReversed ? replacementBlock1.method_9564() : replacementBlock2.method_9564();
                        updateBlock(world, targetPos, currentState, state1);

                        // 2. Schritt
                        SarosRoadSignsModMod.queueServerWork(250, () -> {
                            if (!checkSignalAndSwitch(world, mainBlockPos, level)) return;

                            class_2680 state2 = isReversed ? replacementBlock2.method_9564() : replacementBlock1.method_9564();
                            // Later steps re-read the block's state when they run instead of
                            // reusing currentState, so the facing copied in updateBlock is
                            // whatever the block has at that moment.
                            updateBlock(world, targetPos, world.method_8320(targetPos), state2);

                            // 3. Schritt
                            SarosRoadSignsModMod.queueServerWork(20, () -> {
                                if (!checkSignalAndSwitch(world, mainBlockPos, level)) return;

                                class_2680 state3 = isReversed ? replacementBlock1.method_9564() : replacementBlock5.method_9564();
                                updateBlock(world, targetPos, world.method_8320(targetPos), state3);

                                // 4. Schritt
                                SarosRoadSignsModMod.queueServerWork(20, () -> {
                                    if (!checkSignalAndSwitch(world, mainBlockPos, level)) return;

                                    class_2680 state4 = isReversed ? replacementBlock2.method_9564() : replacementBlock1.method_9564();
                                    updateBlock(world, targetPos, world.method_8320(targetPos), state4);

                                    // 5. Schritt
                                    SarosRoadSignsModMod.queueServerWork(20, () -> {
                                        if (!checkSignalAndSwitch(world, mainBlockPos, level)) return;

                                        class_2680 state5 = isReversed ? replacementBlock3.method_9564() : replacementBlock5.method_9564();
                                        updateBlock(world, targetPos, world.method_8320(targetPos), state5);

                                        // 6. Schritt
                                        SarosRoadSignsModMod.queueServerWork(20, () -> {
                                            if (!checkSignalAndSwitch(world, mainBlockPos, level)) return;

                                            // Finaler Zustand, dann warten
                                            class_2680 finalState = isReversed ? replacementBlock5.method_9564() : replacementBlock1.method_9564();
                                            updateBlock(world, targetPos, world.method_8320(targetPos), finalState);

                                            // Loop neu starten
                                            SarosRoadSignsModMod.queueServerWork(50, () -> {
                                                // Only the owning chain restarts, and only if the
                                                // signal still holds; execute rescans the persistent
                                                // data, so links added or removed since the last
                                                // pass take effect in the next cycle.
                                                if (restartsLoop && checkSignalAndSwitch(world, mainBlockPos, level)) {
                                                    execute(world, x, y, z);
                                                }
                                            });
                                        });
                                    });
                                });
                            });
                        });
                    } else {
                        // A missing signal at the first step ends the whole scan, so lights later
                        // in key order get no sequence this pass; checkSignalAndSwitch has already
                        // called startAlternatePhase.
                        return;
                    }
                } catch (NumberFormatException e) {
                    continue;
                }
            }
        }
    }

    private static void startAlternatePhase(final class_1936 world, final class_2338 pos, final class_1937 level) {
    }

    private static boolean checkSignalAndSwitch(final class_1936 world, final class_2338 mainBlockPos, final class_1937 level) {
        // Called before every switch, so losing the signal mid-sequence stops each light's
        // remaining steps and leaves it at the last variant placed.
        if (!level.method_49803(mainBlockPos)) {
            startAlternatePhase(world, mainBlockPos, level);
            return false;
        }
        return true;
    }

    // Update-Methode, die die horizontale Ausrichtung des alten Zustands übernimmt
    private static void updateBlock(final class_1936 world, final class_2338 pos, class_2680 oldState, class_2680 newState) {
        // The facing property is copied only when both states have it; otherwise the new state
        // keeps its own default.
        if (oldState.method_28498(class_2741.field_12481) && newState.method_28498(class_2741.field_12481)) {
            newState = newState.method_11657(class_2741.field_12481, oldState.method_11654(class_2741.field_12481));
        }
        world.method_8652(pos, newState, 3);
    }

    private static boolean isInvalid(final class_2248 block) {
        return block == null || block == class_2246.field_10124;
    }

    private static void broadcastError(final class_1936 world, final String msg) {
        if (world.method_8503() != null) {
            // The message goes to every player as literal text coloured 0xFF0000 (red); when
            // method_8503 is null nothing is sent.
            world.method_8503().method_3760().method_43514(class_2561.method_43470(msg).method_27694(s -> s.method_27703(class_5251.method_27717(0xFF0000))), false);
        }
    }
}
