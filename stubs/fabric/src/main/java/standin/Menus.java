// Stand-in for the menu opening of Minecraft and Fabric API: the server menu is built by the factory, the opening
// data goes through the menu type's codec, and the client menu and its registered screen are built from it.
package standin;

import io.netty.buffer.Unpooled;

import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerType;
import net.minecraft.class_1703;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_3908;
import net.minecraft.class_3929;
import net.minecraft.class_746;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public final class Menus {
	private static int nextSyncId;

	@SuppressWarnings({"unchecked", "rawtypes"})
	public static void open(class_3222 player, class_3908 factory) {
		int syncId = ++nextSyncId;
		class_1703 menu = factory.createMenu(syncId, player.method_31548(), player);
		if (menu == null)
			return;
		player.field_7512 = menu;
		class_746 client = player.standinClient;
		if (!(menu.method_17358() instanceof ExtendedScreenHandlerType type) || !(factory instanceof ExtendedScreenHandlerFactory extended))
			throw new UnsupportedOperationException("Only extended menu types are opened by this host");
		class_9139 codec = type.getPacketCodec();
		class_9129 buf = new class_9129(Unpooled.buffer());
		codec.encode(buf, extended.getScreenOpeningData(player));
		class_1703 clientMenu = type.create(syncId, client.method_31548(), codec.decode(buf));
		client.field_7512 = clientMenu;
		class_310.method_1551().method_1507(class_3929.standinCreate(type, clientMenu, client.method_31548(), factory.method_5476()));
	}
}
