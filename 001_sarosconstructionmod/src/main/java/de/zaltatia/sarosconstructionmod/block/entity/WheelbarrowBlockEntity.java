/*
 * Keeps a 36-slot item inventory for a block. m_183515_ writes it into the compound under
 * InventoryCustom, m_142466_ reads it back from there, and getCapability hands the same handler to
 * item-handler queries from any side. All three share the one inventory field, so items moved
 * through the capability are what gets written.
 */
package de.zaltatia.sarosconstructionmod.block.entity;

import de.zaltatia.sarosconstructionmod.init.SarosConstructionModModBlockEntities;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.ItemStackHandler;

public class WheelbarrowBlockEntity extends BlockEntity {
	/**
	 * 36 slots, as many as the wheelbarrow entity carries.
	 */
	private final ItemStackHandler inventory = new ItemStackHandler(36);

	public WheelbarrowBlockEntity(BlockPos position, BlockState state) {
		super(SarosConstructionModModBlockEntities.WHEELBARROW.get(), position, state);
	}

	@Override
	public void m_142466_(CompoundTag compound) {
		super.m_142466_(compound);
		// A missing or non-compound entry fails the instanceof test, so the inventory keeps its
		// current contents, which are 36 empty slots for a newly built entity.
		if (compound.m_128423_("InventoryCustom") instanceof CompoundTag inventoryTag)
			inventory.deserializeNBT(inventoryTag);
	}

	@Override
	protected void m_183515_(CompoundTag compound) {
		super.m_183515_(compound);
		// This key must match the one read in m_142466_, or saved items would not come back.
		compound.m_128365_("InventoryCustom", inventory.serializeNBT());
	}

	@Override
	public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> capability, @Nullable Direction facing) {
		// Every side, and the null side, gets the same inventory.
		if (capability == ForgeCapabilities.ITEM_HANDLER)
			return LazyOptional.of(() -> inventory).cast();
		return super.getCapability(capability, facing);
	}
}
