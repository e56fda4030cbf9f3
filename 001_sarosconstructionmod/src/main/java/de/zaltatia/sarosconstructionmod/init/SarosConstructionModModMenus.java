/*
 * Registers the wheelbarrow menu type under the shared namespace. IForgeMenuType.create wraps a
 * factory that also receives the extra data buffer sent when the menu opens, so
 * WheelbarrowGUIMenu::new must accept that signature.
 */
package de.zaltatia.sarosconstructionmod.init;

import de.zaltatia.sarosconstructionmod.world.inventory.WheelbarrowGUIMenu;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class SarosConstructionModModMenus {
	public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "saros_construction_mod");
	public static final RegistryObject<MenuType<WheelbarrowGUIMenu>> WHEELBARROW_GUI = REGISTRY.register("wheelbarrow_gui", () -> IForgeMenuType.create(WheelbarrowGUIMenu::new));
}
