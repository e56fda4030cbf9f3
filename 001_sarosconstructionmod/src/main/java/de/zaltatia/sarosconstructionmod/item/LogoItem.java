/*
 * An item built with EPIC rarity and one further property set to 1.
 */
package de.zaltatia.sarosconstructionmod.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class LogoItem extends Item {
	public LogoItem() {
		super(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC));
	}
}
