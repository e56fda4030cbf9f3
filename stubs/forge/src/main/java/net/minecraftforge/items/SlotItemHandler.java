// Stand-in for Forge 1.20.1 (SlotItemHandler): plain host code for running the mods, not the real Forge.
package net.minecraftforge.items;

import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class SlotItemHandler extends Slot {
	private final IItemHandler itemHandler;
	private final int index;

	public SlotItemHandler(IItemHandler itemHandler, int index, int xPosition, int yPosition) {
		super(null, index, xPosition, yPosition);
		this.itemHandler = itemHandler;
		this.index = index;
	}

	@Override
	public ItemStack m_7993_() {
		return itemHandler.getStackInSlot(index);
	}
}
