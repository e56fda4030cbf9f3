package de.zaltatia.sarosroadsignsmod.trafficlight.client;

import de.zaltatia.sarosroadsignsmod.block.entity.TrafficLightControlerBlockEntity;
import de.zaltatia.sarosroadsignsmod.trafficlight.TrafficLightRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Container menu for the Traffic Light Controller GUI
 */
public class TrafficLightControllerMenu extends AbstractContainerMenu {
    private final BlockPos controllerPos;
    private final Level level;

    public TrafficLightControllerMenu(int containerId, Inventory playerInventory, FriendlyByteBuf extraData) {
        // Reads only a position, so the opener must write exactly one BlockPos.
        this(containerId, playerInventory, extraData.readBlockPos());
    }

    public TrafficLightControllerMenu(int containerId, Inventory playerInventory, BlockPos controllerPos) {
        // The registry entry must be registered before any menu is built.
        super(TrafficLightRegistry.TRAFFIC_LIGHT_CONTROLLER_MENU.get(), containerId);
        this.controllerPos = controllerPos;
        this.level = playerInventory.player.level();
    }

    /**
     * Only distance is checked (64.0 is 8 squared). Unlike the config menu, this one stays open if
     * the controller block is removed.
     */
    @Override
    public boolean stillValid(Player player) {
        // Check if player is within 8 blocks of the controller
        return player.distanceToSqr(controllerPos.getX() + 0.5, controllerPos.getY() + 0.5, controllerPos.getZ() + 0.5) <= 64.0;
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        // No item slots, so no quick move
        return ItemStack.EMPTY;
    }

    public BlockPos getControllerPos() {
        return controllerPos;
    }

    public Level getLevel() {
        return level;
    }

    /**
     * Gets the controller block entity
     * @return The controller block entity, or null if not found
     */
    public TrafficLightControlerBlockEntity getBlockEntity() {
        // The block entity is looked up on every call, so removal or replacement shows up as null.
        if (level != null && level.getBlockEntity(controllerPos) instanceof TrafficLightControlerBlockEntity be) {
            return be;
        }
        return null;
    }

}
