/*
 * Runs on the server tick and switches its linked traffic lights through an eight-step cycle. Each
 * link holds a phase group that picks one of two state tables, and both tables are read at the
 * same step index. Each step lasts one of four configurable durations. When redstone is required
 * and the controller is not powered, the lights flash yellow instead. When the controller becomes
 * active again, the cycle restarts at step 0. Changes to links and timings mark the entity dirty
 * and send a block update, and the same NBT is used for saving and for syncing to clients.
 */
package de.zaltatia.sarosroadsignsmod.trafficlight;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class TrafficLightControllerBlockEntity extends BlockEntity {

    /**
     * Holds a stored copy of the position, so later changes to a mutable BlockPos passed in cannot
     * move the link. A phase of 0 picks CYCLE_PHASE_0, and any other value picks CYCLE_PHASE_1.
     */
    public static class LinkedLight {
        public final BlockPos pos;
        public int phase; // 0 or 1

        public LinkedLight(BlockPos pos, int phase) {
            this.pos = pos.immutable();
            this.phase = phase;
        }
    }

    /**
     * addLight keeps positions unique, and the tick code updates lights in this list order.
     */
    private final List<LinkedLight> linkedLights = new ArrayList<>();

    // Timing in ticks
    private int greenDuration = 200;
    /**
     * At 20 ticks per second, the 200-tick green default lasts 10 s and this yellow lasts 2 s.
     */
    private int yellowDuration = 40;
    private int redDuration = 20;
    private int redYellowDuration = 40;

    /**
     * Defaults to true, so an unpowered controller flashes instead of cycling.
     */
    private boolean requiresRedstone = true;

    // Phase state machine
    private int currentPhaseIndex = 0; // 0-7
    /**
     * Zero means serverTick must load the current step's duration and apply it before counting
     * down.
     */
    private int ticksRemaining = 0;
    private boolean wasFlashing = false; // used to detect redstone-off -> restart sequence
    private int flashTimer = 0;
    private boolean flashOn = false;

    // State sequences for each phase index
    // Phase 0: GREEN -> YELLOW -> RED -> RED -> RED -> RED -> RED -> RED_YELLOW
    // Phase 1: RED -> RED -> RED -> RED_YELLOW -> GREEN -> YELLOW -> RED -> RED
    // When both are RED at the same time is fine.
    // Both run simultaneously:
    //   0: G Y   R R R R R RY
    //   1: R R R RY G Y   R R
    private static final TrafficLightState[] CYCLE_PHASE_0 = {
        TrafficLightState.GREEN,
        TrafficLightState.YELLOW,
        TrafficLightState.RED,
        TrafficLightState.RED,
        TrafficLightState.RED,
        TrafficLightState.RED,
        TrafficLightState.RED,
        TrafficLightState.RED_YELLOW
    };
    /**
     * Both tables must keep exactly eight entries, because currentPhaseIndex wraps modulo 8 and
     * indexes them directly.
     */
    private static final TrafficLightState[] CYCLE_PHASE_1 = {
        TrafficLightState.RED,
        TrafficLightState.RED,
        TrafficLightState.RED,
        TrafficLightState.RED_YELLOW,
        TrafficLightState.GREEN,
        TrafficLightState.YELLOW,
        TrafficLightState.RED,
        TrafficLightState.RED
    };

    public TrafficLightControllerBlockEntity(BlockPos pos, BlockState state) {
        super(TrafficLightRegistration.TRAFFIC_LIGHT_CONTROLLER_BE.get(), pos, state);
    }

    public List<LinkedLight> getLinkedLights() {
        return linkedLights;
    }

    /**
     * A duplicate position returns false and changes nothing; new links start in phase group 0.
     */
    public boolean addLight(BlockPos pos) {
        for (LinkedLight ll : linkedLights) {
            if (ll.pos.equals(pos)) return false;
        }
        linkedLights.add(new LinkedLight(pos, 0));
        setChanged();
        notifyClients();
        return true;
    }

    public boolean removeLight(BlockPos pos) {
        boolean removed = linkedLights.removeIf(ll -> ll.pos.equals(pos));
        if (removed) {
            setChanged();
            notifyClients();
        }
        return removed;
    }

    public boolean isLinked(BlockPos pos) {
        for (LinkedLight ll : linkedLights) {
            if (ll.pos.equals(pos)) return true;
        }
        return false;
    }

    /**
     * A position that is not linked is ignored silently, and the phase value is stored without a
     * range check.
     */
    public void setLightPhase(BlockPos pos, int phase) {
        for (LinkedLight ll : linkedLights) {
            if (ll.pos.equals(pos)) {
                ll.phase = phase;
                setChanged();
                notifyClients();
                return;
            }
        }
    }

    public int getGreenDuration() { return greenDuration; }
    public int getYellowDuration() { return yellowDuration; }
    public int getRedDuration() { return redDuration; }
    public int getRedYellowDuration() { return redYellowDuration; }

    /** Returns the 0-based index (0-7) of the currently running phase. */
    public int getCurrentPhaseIndex() { return currentPhaseIndex; }

    public boolean getRequiresRedstone() {
        return requiresRedstone;
    }

    public boolean isPowered() {
        return getBlockState().getValue(TrafficLightControllerBlock.POWERED);
    }

    /** True when the controller should be running (ignoring redstone if not required). */
    public boolean isActive() {
        // If redstone is not required, the controller is always active, whatever the POWERED value
        // is.
        return !requiresRedstone || isPowered();
    }

    public void setRequiresRedstone(boolean requiresRedstone) {
        this.requiresRedstone = requiresRedstone;
        setChanged();
        notifyClients();
    }

    public void setTimings(int greenDuration, int yellowDuration, int redDuration, int redYellowDuration) {
        // Each duration is clamped to 10..6000 ticks; for example, 5 becomes 10 and 9000 becomes
        // 6000.
        this.greenDuration = Math.max(10, Math.min(6000, greenDuration));
        this.yellowDuration = Math.max(10, Math.min(6000, yellowDuration));
        this.redDuration = Math.max(10, Math.min(6000, redDuration));
        this.redYellowDuration = Math.max(10, Math.min(6000, redYellowDuration));
        setChanged();
        notifyClients();
    }

    /** Synchronize cycle state to all nearby players. */
    private void notifyClients() {
        // Flag 3 notifies neighbours and sends the change to clients, which then request the
        // update packet below.
        if (level != null && !level.isClientSide) {
            BlockState state = getBlockState();
            level.sendBlockUpdated(worldPosition, state, state, 3);
        }
    }

    /**
     * Steps 0-3 and 4-7 share the same four timings. With the defaults, one full cycle is 2 × (200
     * + 40 + 20 + 40) = 600 ticks.
     */
    private int getDurationForPhase(int phaseIndex) {
        return switch (phaseIndex) {
            case 0, 4 -> greenDuration;
            case 1, 5 -> yellowDuration;
            case 2, 6 -> redDuration;
            case 3, 7 -> redYellowDuration;
            default -> greenDuration;
        };
    }

    // --- Tick ---

    public static void serverTick(Level level, BlockPos pos, BlockState state, TrafficLightControllerBlockEntity be) {
        // With no links, nothing happens, and neither the flashing state nor the countdown
        // advances.
        if (be.linkedLights.isEmpty()) return;

        boolean active = be.isActive();

        if (!active) {
            be.handleFlashingMode(level);
            return;
        }

        // Powered: if we were flashing before, restart from phase 0
        if (be.wasFlashing) {
            be.wasFlashing = false;
            be.currentPhaseIndex = 0;
            be.ticksRemaining = be.getDurationForPhase(0);
            be.applyCurrentPhase(level);
            return;
        }

        // Normal cycling
        if (be.ticksRemaining <= 0) {
            be.ticksRemaining = be.getDurationForPhase(be.currentPhaseIndex);
            be.applyCurrentPhase(level);
        }

        be.ticksRemaining--;

        if (be.ticksRemaining <= 0) {
            // Each step lasts exactly its duration. For example, yellow at 40 is set here and then
            // decremented on 40 later ticks before the index moves on, with 7 wrapping to 0.
            be.currentPhaseIndex = (be.currentPhaseIndex + 1) % 8;
            be.ticksRemaining = be.getDurationForPhase(be.currentPhaseIndex);
            be.applyCurrentPhase(level);
        }
    }

    /**
     * Positions without a TrafficLightBlockEntity are skipped but stay linked. setBlock runs only
     * when the state differs, which avoids redundant block updates.
     */
    private void applyCurrentPhase(Level level) {
        TrafficLightState s0 = CYCLE_PHASE_0[currentPhaseIndex];
        TrafficLightState s1 = CYCLE_PHASE_1[currentPhaseIndex];

        for (LinkedLight ll : linkedLights) {
            BlockEntity be = level.getBlockEntity(ll.pos);
            if (be instanceof TrafficLightBlockEntity) {
                TrafficLightState desired = (ll.phase == 0) ? s0 : s1;
                BlockState bs = be.getBlockState();
                if (bs.getValue(TrafficLightBlock.LIGHT_STATE) != desired) {
                    level.setBlock(ll.pos, bs.setValue(TrafficLightBlock.LIGHT_STATE, desired), 3);
                }
            }
        }
    }

    /**
     * Every 20 ticks the lights toggle, so each flash shows 20 ticks of YELLOW and 20 ticks of
     * OFF. wasFlashing makes the next active tick restart the cycle.
     */
    private void handleFlashingMode(Level level) {
        wasFlashing = true;
        flashTimer++;
        if (flashTimer >= 20) {
            flashTimer = 0;
            flashOn = !flashOn;
            TrafficLightState flashState = flashOn ? TrafficLightState.YELLOW : TrafficLightState.OFF;
            for (LinkedLight ll : linkedLights) {
                BlockEntity be = level.getBlockEntity(ll.pos);
                if (be instanceof TrafficLightBlockEntity) {
                    BlockState bs = be.getBlockState();
                    if (bs.getValue(TrafficLightBlock.LIGHT_STATE) != flashState) {
                        level.setBlock(ll.pos, bs.setValue(TrafficLightBlock.LIGHT_STATE, flashState), 3);
                    }
                }
            }
        }
    }

    // --- NBT ---

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider provider) {
        super.loadAdditional(tag, provider);

        // A missing key falls back to the field's default, and a missing RequiresRedstone means
        // true. Loaded values are not clamped the way setTimings clamps them.
        greenDuration = tag.contains("GreenDuration") ? tag.getInt("GreenDuration") : 200;
        yellowDuration = tag.contains("YellowDuration") ? tag.getInt("YellowDuration") : 40;
        redDuration = tag.contains("RedDuration") ? tag.getInt("RedDuration") : 20;
        redYellowDuration = tag.contains("RedYellowDuration") ? tag.getInt("RedYellowDuration") : 40;
        requiresRedstone = !tag.contains("RequiresRedstone") || tag.getBoolean("RequiresRedstone");

        // The list is cleared first, so repeated loads from client update tags replace the links
        // instead of appending to them.
        linkedLights.clear();
        if (tag.contains("LinkedLights", net.minecraft.nbt.Tag.TAG_LIST)) {
            ListTag list = tag.getList("LinkedLights", net.minecraft.nbt.Tag.TAG_COMPOUND);
            for (int i = 0; i < list.size(); i++) {
                CompoundTag entry = list.getCompound(i);
                // Entries are read as compounds, and a missing coordinate or Phase reads as 0.
                BlockPos lightPos = new BlockPos(entry.getInt("X"), entry.getInt("Y"), entry.getInt("Z"));
                int phase = entry.getInt("Phase");
                linkedLights.add(new LinkedLight(lightPos, phase));
            }
        }
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider provider) {
        super.saveAdditional(tag, provider);

        // These key names must match the ones read in loadAdditional.
        tag.putInt("GreenDuration", greenDuration);
        tag.putInt("YellowDuration", yellowDuration);
        tag.putInt("RedDuration", redDuration);
        tag.putInt("RedYellowDuration", redYellowDuration);
        tag.putBoolean("RequiresRedstone", requiresRedstone);

        ListTag list = new ListTag();
        for (LinkedLight ll : linkedLights) {
            CompoundTag entry = new CompoundTag();
            entry.putInt("X", ll.pos.getX());
            entry.putInt("Y", ll.pos.getY());
            entry.putInt("Z", ll.pos.getZ());
            entry.putInt("Phase", ll.phase);
            list.add(entry);
        }
        tag.put("LinkedLights", list);
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider provider) {
        // The client gets the full saved tag, so links and timings are visible there after chunk
        // load and after each notifyClients.
        return saveWithFullMetadata(provider);
    }

    @Override
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    public void handleUpdateTag(CompoundTag tag, HolderLookup.Provider provider) {
        // Client-side updates go straight through loadAdditional, which replaces the link list and
        // the timings.
        loadAdditional(tag, provider);
    }
}
