/*
 * Container menu of the wheelbarrow. It binds 36 slots to the item handler of the entity named in
 * the opening data, then adds the 27 main player slots and the 9 hotbar slots, 72 in all. The menu
 * stays valid only while that entity exists and m_6084_ holds for it. The shift-click method
 * touches no slot.
 */
package de.zaltatia.sarosconstructionmod.world.inventory;

import de.zaltatia.sarosconstructionmod.init.SarosConstructionModModMenus;

import java.util.HashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.SlotItemHandler;

public class WheelbarrowGUIMenu extends AbstractContainerMenu {
	/**
	 * Shared with WheelbarrowGUIScreen.guistate.
	 */
	public final static HashMap<String, Object> guistate = new HashMap<>();
	public final Level world;
	public final Player entity;
	public int x, y, z;
	private IItemHandler internal;
	/**
	 * Stays null when there is no extra data or the id names no entity; m_6875_ then reports
	 * false.
	 */
	private Entity boundEntity = null;

	/**
	 * The extra data is what the wheelbarrow entity writes when it opens this menu: a position, a padding byte and the
	 * entity id. Its first 36 slots are bound, then the player inventory.
	 */
	public WheelbarrowGUIMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(SarosConstructionModModMenus.WHEELBARROW_GUI.get(), id);
		this.entity = inv.f_35978_;
		this.world = inv.f_35978_.m_9236_();
		// Fallback: if no entity handler replaces it, the 36 slots show this empty handler, which
		// belongs to this menu alone.
		this.internal = new ItemStackHandler(36);
		if (extraData != null) {
			// Fields must be read in the order the writer used. x, y and z stay 0 when there is no
			// extra data; the test's wheelbarrow at x 20.5 gives x 20.
			BlockPos pos = extraData.m_130135_();
			this.x = pos.m_123341_();
			this.y = pos.m_123342_();
			this.z = pos.m_123343_();
			extraData.readByte(); // drop padding
			boundEntity = world.m_6815_(extraData.m_130242_());
			if (boundEntity != null)
				boundEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> this.internal = capability);
		}
		for (int si = 0; si < 36; ++si)
			this.m_38897_(new SlotItemHandler(internal, si, 8 + (si % 9) * 18, 8 + (si / 9) * 18));
		for (int si = 0; si < 3; ++si)
			for (int sj = 0; sj < 9; ++sj)
				this.m_38897_(new Slot(inv, sj + (si + 1) * 9, 8 + sj * 18, 84 + si * 18));
		for (int si = 0; si < 9; ++si)
			this.m_38897_(new Slot(inv, si, 8 + si * 18, 142));
	}

	@Override
	public boolean m_6875_(Player player) {
		return boundEntity != null && boundEntity.m_6084_();
	}

	@Override
	public ItemStack m_7648_(Player playerIn, int index) {
		// Returns the same value for any index without touching a slot.
		return ItemStack.f_41583_;
	}
}
