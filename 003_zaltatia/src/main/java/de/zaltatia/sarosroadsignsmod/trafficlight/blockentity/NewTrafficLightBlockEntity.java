/*
 * Maps the strongest neighbouring redstone signal to a TrafficLightState on its block, using
 * per-block thresholds that are saved under named keys and sent to clients through the update tag
 * and packet. On the server, tick polls the signal every 10 game ticks and then flips between the
 * two blinking states at the configured rate. The threshold setters mark the entity dirty and push
 * a block update so that open clients see the new values. The static block entity type must be set
 * through setBlockEntityType before any instance is built, or the constructor throws. The entity
 * also serves as the MenuProvider for the configuration menu.
 */
package de.zaltatia.sarosroadsignsmod.trafficlight.blockentity;

import de.zaltatia.sarosroadsignsmod.trafficlight.block.NewTrafficLightBlock;
import de.zaltatia.sarosroadsignsmod.trafficlight.block.TrafficLightState;
import de.zaltatia.sarosroadsignsmod.trafficlight.client.TrafficLightConfigMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

import org.jetbrains.annotations.Nullable;

/**
 * New traffic light block entity with configurable redstone signal thresholds
 * Allows custom configuration of RED, YELLOW, GREEN, and blinking modes
 */
public class NewTrafficLightBlockEntity extends BlockEntity implements MenuProvider {
    // Redstone signal thresholds (0-15, representing signal strength levels)
    private int redMax = 0;           // Signal <= this shows RED
    /**
     * The four colour ranges are not required to be ordered or disjoint; determineStateFromPower
     * resolves any overlap by checking red, then yellow, then green.
     */
    private int yellowMin = 1;        // Signal >= this shows YELLOW
    private int yellowMax = 14;       // Signal <= this shows YELLOW  
    private int greenMin = 15;        // Signal >= this shows GREEN
    
    // Blinking configuration
    private int blinkMin = -1;        // Minimum signal for blinking (-1 = disabled)
    /**
     * Blinking is active only when both blinkMin and blinkMax are zero or more; a single -1 turns
     * it off.
     */
    private int blinkMax = -1;        // Maximum signal for blinking (-1 = disabled)
    /**
     * The value is compared against elapsed game time. A value of 0 or less makes every tick call
     * toggle the blink.
     */
    private int blinkRate = 10;       // Blink rate in ticks (10 ticks = 0.5 seconds)
    /**
     * This field is not saved, so after a load the blink phase starts from true again.
     */
    private boolean blinkOn = true;   // Current blink state
    /**
     * This field is not saved either. Because it starts at 0, the first blinking tick after a load
     * toggles at once whenever the game time is already at least blinkRate.
     */
    private long lastBlinkTime = 0;   // Last time blink state was toggled
    
    /**
     * This static field is shared by every instance and must be assigned during registration,
     * before any instance is constructed.
     */
    private static BlockEntityType<?> blockEntityType;

    public NewTrafficLightBlockEntity(BlockPos pos, BlockState state) {
        super(getBlockEntityType(), pos, state);
    }

    /**
     * Sets the block entity type
     */
    public static void setBlockEntityType(BlockEntityType<?> type) {
        blockEntityType = type;
    }

    /**
     * Fails fast instead of passing a null type to the BlockEntity constructor.
     */
    private static BlockEntityType<?> getBlockEntityType() {
        if (blockEntityType == null) {
            throw new IllegalStateException("BlockEntityType not set for NewTrafficLightBlockEntity");
        }
        return blockEntityType;
    }

    @Override
    protected void loadAdditional(ValueInput input) {
        super.loadAdditional(input);
        // Each fallback equals the field's initial value, so a tag that lacks a key gives the
        // default configuration: 0, 1, 14, 15, -1, -1, 10.
        redMax = input.getIntOr("RedMax", 0);
        yellowMin = input.getIntOr("YellowMin", 1);
        yellowMax = input.getIntOr("YellowMax", 14);
        greenMin = input.getIntOr("GreenMin", 15);
        blinkMin = input.getIntOr("BlinkMin", -1);
        blinkMax = input.getIntOr("BlinkMax", -1);
        blinkRate = input.getIntOr("BlinkRate", 10);
    }

    /**
     * Writes the same seven keys that loadAdditional reads. Blink phase and last toggle time are
     * left out.
     */
    @Override
    protected void saveAdditional(ValueOutput output) {
        super.saveAdditional(output);
        output.putInt("RedMax", redMax);
        output.putInt("YellowMin", yellowMin);
        output.putInt("YellowMax", yellowMax);
        output.putInt("GreenMin", greenMin);
        output.putInt("BlinkMin", blinkMin);
        output.putInt("BlinkMax", blinkMax);
        output.putInt("BlinkRate", blinkRate);
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider provider) {
        // The full saved data is sent as the client sync tag, so the client-side copy of the
        // entity holds every threshold for the config screen to read.
        return saveWithFullMetadata(provider);
    }

    @Override
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        // ClientboundBlockEntityDataPacket.create builds its payload from getUpdateTag, so a block
        // update carries the thresholds.
        return ClientboundBlockEntityDataPacket.create(this);
    }

    /**
     * Server tick - handles blinking and state updates
     */
    public void tick() {
        // Only the server drives light changes; client copies just mirror the block state they
        // receive.
        if (level == null || level.isClientSide()) {
            return;
        }

        // Re-check the redstone signal every 10 ticks
        if (level.getGameTime() % 10 == 0) {
            updateStateFromRedstone();
        }

        // Handle blinking
        BlockState currentBlockState = level.getBlockState(worldPosition);
        if (currentBlockState.getBlock() instanceof NewTrafficLightBlock) {
            TrafficLightState currentState = currentBlockState.getValue(NewTrafficLightBlock.LIGHT_STATE);
            
            // If in blinking mode, toggle blink state at configured rate
            if (currentState == TrafficLightState.BLINKING_ON || currentState == TrafficLightState.BLINKING_OFF) {
                long currentTime = level.getGameTime();
                // Example with blinkRate 10: a toggle at game time 100 makes the next toggle fire
                // on the first tick call at time 110 or later.
                if (currentTime - lastBlinkTime >= blinkRate) {
                    blinkOn = !blinkOn;
                    lastBlinkTime = currentTime;
                    
                    TrafficLightState newBlinkState = blinkOn ? TrafficLightState.BLINKING_ON : TrafficLightState.BLINKING_OFF;
                    // Flag 3 notifies neighbours and sends the new state to clients.
                    level.setBlock(worldPosition, currentBlockState.setValue(NewTrafficLightBlock.LIGHT_STATE, newBlinkState), 3);
                }
            }
        }
    }

    /**
     * Updates the traffic light state based on current redstone power level
     */
    public void updateStateFromRedstone() {
        if (level == null || level.isClientSide()) {
            return;
        }

        // Get redstone signal strength (0-15)
        int redstonePower = level.getBestNeighborSignal(worldPosition);
        // Example with the defaults: power 0 gives RED, 1 to 14 give YELLOW, and 15 gives GREEN.
        TrafficLightState newState = determineStateFromPower(redstonePower);

        BlockState currentBlockState = level.getBlockState(worldPosition);
        if (currentBlockState.getBlock() instanceof NewTrafficLightBlock) {
            TrafficLightState currentState = currentBlockState.getValue(NewTrafficLightBlock.LIGHT_STATE);
            
            // Only update if state changed
            if (currentState != newState) {
                // The block is only written when the state differs, so polling every 10 ticks
                // causes no neighbour updates while the signal stays steady.
                level.setBlock(worldPosition, currentBlockState.setValue(NewTrafficLightBlock.LIGHT_STATE, newState), 3);
            }
        }
    }

    /**
     * Determines the traffic light state based on redstone power level
     * @param power Redstone signal strength (0-15)
     * @return The appropriate TrafficLightState
     */
    private TrafficLightState determineStateFromPower(int power) {
        // Check blinking first (takes priority)
        if (blinkMin >= 0 && blinkMax >= 0 && power >= blinkMin && power <= blinkMax) {
            // The phase comes from blinkOn, the same flag tick uses, so polling does not fight the
            // toggle. Example: blinkMin 8, blinkMax 10, power 9 gives blinking even when 9 also
            // falls in the yellow range.
            return blinkOn ? TrafficLightState.BLINKING_ON : TrafficLightState.BLINKING_OFF;
        }

        // Check red
        if (power <= redMax) {
            // Example: with redMax 5 and yellowMin 3, power 4 gives RED, because red is checked
            // before yellow.
            return TrafficLightState.RED;
        }

        // Check yellow
        if (power >= yellowMin && power <= yellowMax) {
            return TrafficLightState.YELLOW;
        }

        // Check green
        if (power >= greenMin) {
            // A power that lies in no range falls through to OFF. Example: with redMax 0 and
            // yellowMin 5, power 3 gives OFF.
            return TrafficLightState.GREEN;
        }

        // Default to off
        return TrafficLightState.OFF;
    }

    // Getters and Setters
    public int getRedMax() {
        return redMax;
    }

    /**
     * The threshold setters do not re-evaluate the light. A new threshold takes effect at the next
     * 10-tick poll or the next direct call to updateStateFromRedstone.
     */
    public void setRedMax(int redMax) {
        this.redMax = redMax;
        setChanged();
        if (level != null && !level.isClientSide()) {
            // Passing the same state as old and new only forces a resend of the block entity data
            // to clients; the block itself stays unchanged.
            level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), 3);
        }
    }

    public int getYellowMin() {
        return yellowMin;
    }

    public void setYellowMin(int yellowMin) {
        this.yellowMin = yellowMin;
        setChanged();
        if (level != null && !level.isClientSide()) {
            level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), 3);
        }
    }

    public int getYellowMax() {
        return yellowMax;
    }

    public void setYellowMax(int yellowMax) {
        this.yellowMax = yellowMax;
        setChanged();
        if (level != null && !level.isClientSide()) {
            level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), 3);
        }
    }

    public int getGreenMin() {
        return greenMin;
    }

    public void setGreenMin(int greenMin) {
        this.greenMin = greenMin;
        setChanged();
        if (level != null && !level.isClientSide()) {
            level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), 3);
        }
    }

    public int getBlinkMin() {
        return blinkMin;
    }

    public void setBlinkMin(int blinkMin) {
        this.blinkMin = blinkMin;
        setChanged();
        if (level != null && !level.isClientSide()) {
            level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), 3);
        }
    }

    public int getBlinkMax() {
        return blinkMax;
    }

    public void setBlinkMax(int blinkMax) {
        this.blinkMax = blinkMax;
        setChanged();
        if (level != null && !level.isClientSide()) {
            level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), 3);
        }
    }

    public boolean isBlinkOn() {
        return blinkOn;
    }

    public int getBlinkRate() {
        return blinkRate;
    }

    public void setBlinkRate(int blinkRate) {
        this.blinkRate = blinkRate;
        setChanged();
        if (level != null && !level.isClientSide()) {
            level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), 3);
        }
    }

    // MenuProvider implementation
    @Override
    public Component getDisplayName() {
        return Component.translatable("container.saros_road_signs_mod.traffic_light_config");
    }

    @Nullable
    @Override
    public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
        // Only the position is handed over; the menu looks the block entity up again from the
        // player's level.
        return new TrafficLightConfigMenu(id, inventory, this.worldPosition);
    }
}
