/*
 * Supplies a container menu for a block position: the position is returned as screen opening data
 * for the client, and createMenu hands the sync id, the inventory and that same position to a
 * caller-supplied MenuCreator.
 */
package de.zaltatia.sarosroadsignsmod.world.inventory;

import net.fabricmc.fabric.api.menu.v1.ExtendedMenuProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

import org.jetbrains.annotations.Nullable;

public class MenuFactory implements ExtendedMenuProvider<BlockPos> {
    private final BlockPos pos;
    private final Component title;
    private final MenuCreator creator;

    public MenuFactory(BlockPos pos, Component title, MenuCreator creator) {
        this.pos = pos;
        this.title = title;
        this.creator = creator;
    }

    @Override
    public BlockPos getScreenOpeningData(ServerPlayer player) {
        return pos;
    }

    @Override
    public Component getDisplayName() {
        return title;
    }

    @Override
    @Nullable
    public AbstractContainerMenu createMenu(int syncId, Inventory inv, Player player) {
        // The player argument is dropped; the creator sees only the sync id, the inventory and the
        // stored position, the same position the client received.
        return creator.create(syncId, inv, pos);
    }

    @FunctionalInterface
    public interface MenuCreator {
        AbstractContainerMenu create(int syncId, Inventory inv, BlockPos pos);
    }
}
