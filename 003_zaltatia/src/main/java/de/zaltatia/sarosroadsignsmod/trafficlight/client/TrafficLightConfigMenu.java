/*
 * A slotless container menu tied to a traffic light's block position. The client builds it by
 * reading that position from the extra-data buffer, and the server builds it directly from the
 * position. The block entity is looked up once at construction, while stillValid checks the block
 * again on every call. The static menu type must be set through setMenuType before any menu is
 * constructed.
 */
package de.zaltatia.sarosroadsignsmod.trafficlight.client;

import de.zaltatia.sarosroadsignsmod.trafficlight.blockentity.NewTrafficLightBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

/**
 * Menu for traffic light configuration
 * Simple menu with no slots
 */
public class TrafficLightConfigMenu extends AbstractContainerMenu {
    public final BlockPos pos;
    public final Level world;
    public final Player player;
    /**
     * This stays null when the position does not hold a NewTrafficLightBlockEntity; the config
     * screen checks for that case.
     */
    private NewTrafficLightBlockEntity blockEntity;
    private static MenuType<TrafficLightConfigMenu> menuType;

    /**
     * Sets the menu type
     */
    public static void setMenuType(MenuType<TrafficLightConfigMenu> type) {
        menuType = type;
    }

    private static MenuType<TrafficLightConfigMenu> getMenuType() {
        if (menuType == null) {
            throw new IllegalStateException("MenuType not set for TrafficLightConfigMenu");
        }
        return menuType;
    }

    public TrafficLightConfigMenu(int id, Inventory playerInventory, FriendlyByteBuf extraData) {
        // The position must be the first thing in the buffer, since it is read before anything
        // else.
        this(id, playerInventory, extraData.readBlockPos());
    }

    public TrafficLightConfigMenu(int id, Inventory playerInventory, BlockPos pos) {
        super(getMenuType(), id);
        this.pos = pos;
        this.player = playerInventory.player;
        this.world = playerInventory.player.level();

        // Get block entity reference
        BlockEntity be = world.getBlockEntity(pos);
        if (be instanceof NewTrafficLightBlockEntity) {
            this.blockEntity = (NewTrafficLightBlockEntity) be;
        }
    }

    @Override
    public boolean stillValid(Player player) {
        // 64 is 8 squared, so the menu closes once the player is more than 8 blocks from the block
        // centre or the traffic light is gone.
        return world.getBlockEntity(pos) instanceof NewTrafficLightBlockEntity
                && player.distanceToSqr(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5) <= 64.0;
    }

    /**
     * Gets the traffic light block entity
     */
    public NewTrafficLightBlockEntity getBlockEntity() {
        return blockEntity;
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        // With no slots there is nothing to move, so shift-clicking never transfers items.
        return ItemStack.EMPTY;
    }
}
