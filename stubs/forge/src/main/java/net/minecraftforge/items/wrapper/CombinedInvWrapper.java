// Stand-in for Forge 1.20.1 (CombinedInvWrapper): plain host code for running the mods, not the real Forge.
package net.minecraftforge.items.wrapper;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandlerModifiable;

/** The slots of the given handlers one after another. */
public class CombinedInvWrapper implements IItemHandlerModifiable {
	protected final IItemHandlerModifiable[] itemHandler;

	public CombinedInvWrapper(IItemHandlerModifiable... itemHandler) {
		this.itemHandler = itemHandler;
	}

	private int handlerIndex(int slot) {
		int i = 0;
		while (i < itemHandler.length && slot >= itemHandler[i].getSlots())
			slot -= itemHandler[i++].getSlots();
		// A slot past the last handler throws here. Forge instead routes it to an empty handler
		// that returns an empty stack, ignores sets and accepts nothing.
		if (i == itemHandler.length)
			throw new IndexOutOfBoundsException("Slot out of range");
		return i;
	}

	private int slotInHandler(int slot) {
		int index = handlerIndex(slot);
		for (int i = 0; i < index; i++)
			slot -= itemHandler[i].getSlots();
		return slot;
	}

	@Override
	public int getSlots() {
		int slots = 0;
		for (IItemHandlerModifiable handler : itemHandler)
			slots += handler.getSlots();
		return slots;
	}

	@Override
	public ItemStack getStackInSlot(int slot) {
		return itemHandler[handlerIndex(slot)].getStackInSlot(slotInHandler(slot));
	}

	@Override
	public void setStackInSlot(int slot, ItemStack stack) {
		itemHandler[handlerIndex(slot)].setStackInSlot(slotInHandler(slot), stack);
	}

	@Override
	public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
		return itemHandler[handlerIndex(slot)].insertItem(slotInHandler(slot), stack, simulate);
	}

	@Override
	public int getSlotLimit(int slot) {
		return itemHandler[handlerIndex(slot)].getSlotLimit(slotInHandler(slot));
	}
}
