/*
 * Checks the construction mod end to end. It verifies what gets registered, that a wheelbarrow
 * passes between block and entity form with its items, that it follows pushes, and that it opens
 * its menu. One host serves every test. Each test works at its own x range (10, 20, 30 or
 * negative), so position filters see only that test's blocks and entities. Helpers spawn entities
 * at y 64 and unwrap item-handler capabilities.
 */
package de.zaltatia.sarosconstructionmod;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;

import de.zaltatia.sarosconstructionmod.block.WheelbarrowBlock;
import de.zaltatia.sarosconstructionmod.client.gui.WheelbarrowGUIScreen;
import de.zaltatia.sarosconstructionmod.entity.WheelbarrowEntityEntity;
import de.zaltatia.sarosconstructionmod.init.SarosConstructionModModBlocks;
import de.zaltatia.sarosconstructionmod.init.SarosConstructionModModEntities;
import de.zaltatia.sarosconstructionmod.init.SarosConstructionModModItems;
import de.zaltatia.sarosconstructionmod.init.SarosConstructionModModTabs;
import de.zaltatia.sarosconstructionmod.world.inventory.WheelbarrowGUIMenu;

import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.ForgeHost;

/** The mod as standin.ForgeHost starts it; each test acts as the player at its own place in the one level. */
class SarosConstructionModTest {
	/**
	 * Namespace prefix carried by every id in the registration map.
	 */
	private static final String M = "saros_construction_mod:";
	private static ForgeHost host;

	/**
	 * Runs once, in a temporary game directory, so the level and registrations persist from test
	 * to test.
	 */
	@BeforeAll
	static void start(@TempDir Path gameDir) throws Exception {
		host = ForgeHost.start(gameDir);
	}

	@Test
	void startRegistersBlocksItemsEntityMenuRendererAndTab() {
		// The whole map must match, lists in this order, so any added, missing or renamed entry
		// fails here. Item ids repeat the block ids because block items take their block's name.
		assertEquals(Map.ofEntries(Map.entry("block", List.of(M + "cone", M + "barrier", M + "wheelbarrow")),
				Map.entry("item", List.of(M + "cone", M + "barrier", M + "wheelbarrow", M + "logo")), Map.entry("block_entity_type", List.of(M + "wheelbarrow")),
				Map.entry("entity_type", List.of(M + "wheelbarrow_entity")), Map.entry("attributes", List.of(M + "wheelbarrow_entity")),
				Map.entry("menu", List.of(M + "wheelbarrow_gui")), Map.entry("screens", List.of(M + "wheelbarrow_gui")),
				Map.entry("renderers", List.of(M + "wheelbarrow_entity")), Map.entry("layers", List.of(M + "modelwheelbarrow_converted#main")),
				Map.entry("creative_mode_tab", List.of(M + "saros_construction_mod")), Map.entry("tab " + M + "saros_construction_mod", List.of(M + "cone", M + "barrier", M + "wheelbarrow"))),
				host.registered.get("saros_construction_mod"));
		// The tab's icon stack must hold the logo item itself.
		assertSame(SarosConstructionModModItems.LOGO.get(), SarosConstructionModModTabs.SAROS_CONSTRUCTION_MOD.get().m_40787_().m_41720_());
		// The wheelbarrow entity's m_22245_ value for Attributes.f_22276_ must be 1.0.
		assertEquals(1.0, host.attributes.get(SarosConstructionModModEntities.WHEELBARROW_ENTITY.get()).m_22245_(Attributes.f_22276_));
	}

	@Test
	void startingToBreakTheBlockTurnsItIntoTheEntityWithItsItems() {
		BlockPos pos = new BlockPos(10, 64, 0);
		// Placed facing EAST so the test can check that the entity keeps that facing.
		host.level.m_7731_(pos, SarosConstructionModModBlocks.WHEELBARROW.get().m_49966_().m_61124_(WheelbarrowBlock.FACING, Direction.EAST), 3);
		items(host.level.m_7702_(pos).getCapability(ForgeCapabilities.ITEM_HANDLER, null)).insertItem(3, new ItemStack(SarosConstructionModModItems.CONE.get(), 5), false);
		host.startDestroyBlock(pos);
		// Exactly one entity must stand at the block position.
		List<Entity> there = host.level.entities().stream().filter(e -> e.m_20183_().equals(pos)).toList();
		WheelbarrowEntityEntity wheelbarrow = assertInstanceOf(WheelbarrowEntityEntity.class, there.get(0));
		assertEquals(List.of(1, true, Direction.EAST), List.of(there.size(), host.level.m_8055_(pos).m_60795_(), wheelbarrow.m_6350_()));
		// The five cones put into slot 3 turn up in the entity's slot 0.
		assertEquals("5 saros_construction_mod:cone", items(wheelbarrow.getCapability(ForgeCapabilities.ITEM_HANDLER, null)).getStackInSlot(0).toString());
		// No dropped item entities: the flag on WheelbarrowBlock stopped the removal from
		// scattering the contents.
		assertFalse(host.level.entities().stream().anyMatch(ItemEntity.class::isInstance));
	}

	@Test
	void rightClickPushesAndSneakRightClickOpensTheMenu() throws InterruptedException {
		// Player and wheelbarrow start on the same spot, the player at yaw 90.
		WheelbarrowEntityEntity wheelbarrow = spawn(20.5, 0.5);
		host.player.m_6034_(20.5, 64, 0.5);
		host.player.m_146922_(90);
		push(wheelbarrow);
		// After the push the wheelbarrow stands 2 blocks further toward negative x, at 18.5,
		// turned to yaw 270, to within 1e-9.
		assertArrayEquals(new double[] { 18.5, 0.5, 270 }, new double[] { wheelbarrow.m_20185_(), wheelbarrow.m_20189_(), wheelbarrow.m_146908_() }, 1e-9);

		host.player.m_20260_(true);
		// A right-click while sneaking opens the screen instead of pushing; sneaking is switched
		// off again so the later pushes are plain clicks.
		host.player.m_36157_(wheelbarrow, InteractionHand.MAIN_HAND);
		host.player.m_20260_(false);
		WheelbarrowGUIMenu menu = assertInstanceOf(WheelbarrowGUIScreen.class, host.minecraft.f_91080_).m_6262_();
		IItemHandler carried = items(wheelbarrow.getCapability(ForgeCapabilities.ITEM_HANDLER, null));
		// Inserted after the menu opened, so the next checks show that the menu reads the entity's
		// handler as it is now.
		carried.insertItem(35, new ItemStack(SarosConstructionModModItems.BARRIER.get(), 2), false);
		// 72 slots are 36 wheelbarrow slots plus 27 main and 9 hotbar player slots; menu.x is 20,
		// the block column of x 20.5.
		assertEquals(List.of(72, 20, host.minecraft.f_91074_), List.of(menu.f_38839_.size(), menu.x, menu.entity));
		// The menu slot must hold the very same stack object, not an equal copy.
		assertSame(carried.getStackInSlot(35), menu.f_38839_.get(35).m_7993_());

		// At negative coordinates, too, it steps up onto the cone in the block that holds the point in front.
		for (int x = -8; x <= -5; x++)
			for (int z = -4; z <= 0; z++)
				host.level.m_7731_(new BlockPos(x, 63, z), SarosConstructionModModBlocks.BARRIER.get().m_49966_(), 3);
		host.level.m_7731_(new BlockPos(-7, 64, -2), SarosConstructionModModBlocks.CONE.get().m_49966_(), 3);
		WheelbarrowEntityEntity negative = spawn(-6.5, -2.5);
		host.player.m_6034_(-6.5, 64, -3.5);
		host.player.m_146922_(0);
		push(negative);
		// It ends one block higher, at y 65, and at z -1.5. The cone's block (-7, 64, -2) contains
		// x -6.5 and z -1.5 only when coordinates are floored; truncating toward zero would point
		// at (-6, 64, -1), where there is no cone.
		assertArrayEquals(new double[] { -6.5, 65, -1.5 }, new double[] { negative.m_20185_(), negative.m_20186_(), negative.m_20189_() }, 1e-9);

		// A wall two blocks high stops it where it stands.
		host.level.m_7731_(new BlockPos(-7, 65, -1), SarosConstructionModModBlocks.BARRIER.get().m_49966_(), 3);
		// Barriers at y 65 and 66 in the column ahead, so a single step up still meets a wall.
		host.level.m_7731_(new BlockPos(-7, 66, -1), SarosConstructionModModBlocks.BARRIER.get().m_49966_(), 3);
		// The player stands behind the wheelbarrow at its new height, still at yaw 0, facing +z.
		host.player.m_6034_(-6.5, 65, -2.5);
		push(negative);
		// The position is unchanged.
		assertArrayEquals(new double[] { -6.5, 65, -1.5 }, new double[] { negative.m_20185_(), negative.m_20186_(), negative.m_20189_() }, 1e-9);
	}

	/** Right-click starts the push that follows the player every 100 ms; the second click stops it. */
	private static void push(WheelbarrowEntityEntity wheelbarrow) throws InterruptedException {
		host.player.m_36157_(wheelbarrow, InteractionHand.MAIN_HAND);
		// The 350 ms wait lets about three steps pass before the second click.
		Thread.sleep(350);
		host.player.m_36157_(wheelbarrow, InteractionHand.MAIN_HAND);
	}

	@Test
	void hittingTheEntityTurnsItBackIntoTheBlockWithItsItems() {
		WheelbarrowEntityEntity wheelbarrow = spawn(30.5, 0.5);
		// Yaw 90 on the entity becomes WEST on the placed block.
		wheelbarrow.m_146922_(90);
		items(wheelbarrow.getCapability(ForgeCapabilities.ITEM_HANDLER, null)).insertItem(0, new ItemStack(SarosConstructionModModItems.CONE.get(), 7), false);
		// The player attacks the entity.
		host.player.m_5706_(wheelbarrow);
		BlockPos pos = new BlockPos(30, 64, 0);
		BlockState state = host.level.m_8055_(pos);
		// The block is back at the floored position with the entity's facing, and m_6084_ is false
		// for the entity.
		assertEquals(List.of(SarosConstructionModModBlocks.WHEELBARROW.get(), Direction.WEST, false), List.of(state.m_60734_(), state.m_61143_(WheelbarrowBlock.FACING), wheelbarrow.m_6084_()));
		assertEquals("7 saros_construction_mod:cone", items(host.level.m_7702_(pos).getCapability(ForgeCapabilities.ITEM_HANDLER, null)).getStackInSlot(0).toString());
		// the items stay when the chunk is saved and its block entity is loaded again
		BlockEntity loaded = ((WheelbarrowBlock) state.m_60734_()).m_142194_(pos, state);
		loaded.m_142466_(host.level.m_7702_(pos).m_187482_());
		assertEquals("7 saros_construction_mod:cone", items(loaded.getCapability(ForgeCapabilities.ITEM_HANDLER, null)).getStackInSlot(0).toString());
	}

	private static WheelbarrowEntityEntity spawn(double x, double z) {
		// Every caller gives only x and z; the entity is placed at y 64 and added to the host
		// level.
		WheelbarrowEntityEntity wheelbarrow = new WheelbarrowEntityEntity(SarosConstructionModModEntities.WHEELBARROW_ENTITY.get(), host.level);
		wheelbarrow.m_6034_(x, 64, z);
		host.level.m_7967_(wheelbarrow);
		return wheelbarrow;
	}

	private static IItemHandler items(LazyOptional<IItemHandler> capability) {
		// The one-element array lets the lambda hand out the handler. If the capability is absent
		// the result is null and the calling line fails.
		IItemHandler[] handler = new IItemHandler[1];
		capability.ifPresent(h -> handler[0] = h);
		return handler[0];
	}
}
