// Stand-in for Forge 1.20.1 (IItemHandlerModifiable): plain host code for running the mods, not the real Forge.
package net.minecraftforge.items;

import net.minecraft.world.item.ItemStack;

public interface IItemHandlerModifiable extends IItemHandler {
	void setStackInSlot(int slot, ItemStack stack);

	/** Fills the slot up to its limit and the stack's own, onto an empty slot or a stack of the same item. */
	@Override
	default ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
		if (stack.m_41619_())
			return ItemStack.f_41583_;
		ItemStack existing = getStackInSlot(slot);
		int limit = Math.min(getSlotLimit(slot), stack.m_41741_());
		if (!existing.m_41619_()) {
			if (!ItemStack.m_150942_(stack, existing))
				return stack;
			limit -= existing.m_41613_();
		}
		if (limit <= 0)
			return stack;
		int moved = Math.min(limit, stack.m_41613_());
		if (!simulate) {
			ItemStack placed = stack.m_41777_();
			placed.m_41764_(existing.m_41613_() + moved);
			setStackInSlot(slot, placed);
		}
		if (moved == stack.m_41613_())
			return ItemStack.f_41583_;
		ItemStack rest = stack.m_41777_();
		rest.m_41764_(stack.m_41613_() - moved);
		return rest;
	}
}
