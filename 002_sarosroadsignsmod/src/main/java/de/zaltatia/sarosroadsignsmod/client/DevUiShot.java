/*
 * Drives a scripted client-side capture run. Once a trigger file appears, it opens the most
 * recently modified save and places two signs in front of the player. It then photographs the
 * world and several of the mod's screens, deletes the trigger and stops the game. Every step runs
 * from the client tick handler and shares two counters: `step` picks the next action and `wait`
 * holds off for a number of ticks so that worlds, block entities and screens can settle. Positions
 * that step 2 computes are reused by later steps, so the step order must be kept.
 */
package de.zaltatia.sarosroadsignsmod.client;

import de.zaltatia.sarosroadsignsmod.block.CustomSignBlock;
import de.zaltatia.sarosroadsignsmod.block.entity.CustomSignBlockEntity;
import de.zaltatia.sarosroadsignsmod.client.gui.ColorPickerScreen;
import de.zaltatia.sarosroadsignsmod.client.gui.CustomSignSelectionScreen;
import de.zaltatia.sarosroadsignsmod.client.gui.SignTextEditScreen;
import de.zaltatia.sarosroadsignsmod.custom.CustomBlocks;
import de.zaltatia.sarosroadsignsmod.init.SarosRoadSignsModModBlocks;
import de.zaltatia.sarosroadsignsmod.trafficlight.TrafficLightControllerBlockEntity;
import de.zaltatia.sarosroadsignsmod.trafficlight.client.TrafficLightControllerScreen;

import java.io.File;

import net.minecraft.client.Minecraft;
import net.minecraft.client.Screenshot;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.event.ClientTickEvent;

// Development-only screenshot driver. Inert in production and unless a trigger
// file exists in the game dir.
@EventBusSubscriber(Dist.CLIENT)
public class DevUiShot {
    /**
     * -1 means idle. 100 falls through to the empty default branch, so nothing runs after the stop
     * request. 99 is the abort-and-finish step.
     */
    private static int step = -1;
    /**
     * Ticks to skip before the next step. A value of 30 means the next step runs on the 31st
     * following tick.
     */
    private static int wait = 0;
    // Legacy sign 3 blocks in front and one to the right, pack sign one to the
    // left, so the two neighbours are distinguishable in the same frame.
    private static BlockPos legacyPos;
    /**
     * Both positions stay null until step 2 has run, and every later step reads them.
     */
    private static BlockPos packPos;

    @SubscribeEvent
    public static void onTick(ClientTickEvent.Post e) {
        // Checked before any file access, so production clients never touch the disk here.
        if (FMLEnvironment.isProduction()) return;
        Minecraft mc = Minecraft.getInstance();
        File trigger = new File(mc.gameDirectory, "srs-uishot");
        // The trigger is only checked while idle. A run that has started continues even if the
        // file is removed.
        if (step < 0) {
            if (!trigger.isFile()) return;
            step = 0;
        }
        if (wait > 0) { wait--; return; }

        switch (step) {
            case 0 -> {
                // Polls every tick until the title screen is showing.
                if (!(mc.gui.screen() instanceof TitleScreen)) return;
                File saves = new File(mc.gameDirectory, "saves");
                // Only folders containing level.dat count. listFiles returns null when the saves
                // folder is missing, and either case jumps straight to shutdown.
                File[] dirs = saves.listFiles(f -> new File(f, "level.dat").isFile());
                if (dirs == null || dirs.length == 0) { step = 99; return; }
                File pick = dirs[0];
                // Keeps the newest folder. On equal timestamps the earlier entry stays.
                for (File d : dirs) if (d.lastModified() > pick.lastModified()) pick = d;
                mc.createWorldOpenFlows().openWorld(pick.getName(), () -> {});
                step = 1;
            }
            case 1 -> {
                // Polls until both the client world and the integrated server exist, then allows
                // 80 ticks to settle.
                if (mc.player == null || mc.level == null || mc.getSingleplayerServer() == null) return;
                wait = 80; step = 2;
            }
            case 2 -> {
                // Blocks are placed on the integrated server's level. Flag 3 notifies neighbours
                // and sends the change to clients.
                ServerLevel sl = mc.getSingleplayerServer().getLevel(mc.level.dimension());
                int px = mc.player.getBlockX(), pz = mc.player.getBlockZ();
                int top = sl.getHeight(Heightmap.Types.MOTION_BLOCKING, px, pz);
                mc.player.setPos(px + 0.5, top, pz + 0.5);
                mc.player.getAbilities().flying = true;
                Direction look = mc.player.getDirection();
                BlockPos base = new BlockPos(px, top + 1, pz);
                // Example: looking north from (10, top, 20) places the legacy sign at (11, top+1,
                // 17) and the pack sign at (9, top+1, 17).
                legacyPos = base.relative(look, 3).relative(look.getClockWise(), 1);
                packPos = base.relative(look, 3).relative(look.getCounterClockWise(), 1);
                // The signs face back toward the player.
                Direction face = look.getOpposite();
                sl.setBlock(legacyPos, ((Block) SarosRoadSignsModModBlocks.SCHILD_30.get()).defaultBlockState()
                    .setValue(BlockStateProperties.HORIZONTAL_FACING, face), 3);
                sl.setBlock(packPos, ((Block) CustomBlocks.CUSTOM_SIGN.get()).defaultBlockState()
                    .setValue(CustomSignBlock.FACING, face), 3);
                // The block entity may not exist yet, in which case step 3's retry covers it.
                if (sl.getBlockEntity(packPos) instanceof CustomSignBlockEntity be) {
                    be.set("traffic_control_misc", "street_name_green");
                    be.setTextAndColor("Main Street", 0xFFFFFFFF);
                }
                mc.player.setXRot(5f); // look slightly down so both signs fill the frame
                // Yaw is snapped to the exact cardinal direction, so the signs sit symmetrically
                // in frame.
                mc.player.setYRot(look.toYRot());
                wait = 40; step = 3;
            }
            case 3 -> {
                // Re-apply the pack sign's state once its block entity has settled.
                ServerLevel sl = mc.getSingleplayerServer().getLevel(mc.level.dimension());
                if (sl.getBlockEntity(packPos) instanceof CustomSignBlockEntity be) {
                    be.set("traffic_control_misc", "street_name_green");
                    be.setTextAndColor("Main Street", 0xFFFFFFFF);
                }
                wait = 30; step = 31;
            }
            // Step 31 sits between 3 and 4. Each case takes the screenshot for the previous setup
            // and then prepares the next one.
            case 31 -> { shot(mc, "srs_1_world_front"); sideView(mc); wait = 30; step = 4; }
            case 4 -> { shot(mc, "srs_2_world_side"); open(mc, legacyPos, "Round", null); wait = 30; step = 5; }
            case 5 -> { shot(mc, "srs_3_ui_builtin"); open(mc, packPos, "Circle", null); wait = 40; step = 6; }
            // Same selection screen, this time opened with the search text "street" and no group.
            case 6 -> { shot(mc, "srs_4_ui_pack"); open(mc, packPos, null, "street"); wait = 30; step = 7; }
            // Edit screen opens over a nearby sign that has text, else the pack sign.
            case 7 -> { shot(mc, "srs_5_ui_search"); mc.gui.setScreen(new SignTextEditScreen(null, textSign(mc), "")); wait = 30; step = 8; }
            // The picker's parent is the text edit screen, its start colour is opaque red, and the
            // chosen colour is ignored.
            case 8 -> { shot(mc, "srs_6_text_edit"); mc.gui.setScreen(new ColorPickerScreen(mc.gui.screen(), 0xFFD32F2F, c -> {})); wait = 30; step = 9; }
            case 9 -> {
                shot(mc, "srs_7_colour");
                // Open the controller UI on the first controller found nearby.
                for (BlockPos q : BlockPos.betweenClosed(mc.player.blockPosition().offset(-48, -12, -48), mc.player.blockPosition().offset(48, 12, 48))) {
                    if (mc.level.getBlockEntity(q) instanceof TrafficLightControllerBlockEntity be) { TrafficLightControllerScreen.open(be); break; }
                }
                wait = 30; step = 10;
            }
            case 10 -> { shot(mc, "srs_8_controller"); wait = 10; step = 99; }
            // Deleting the trigger stops the next launch from repeating the run.
            case 99 -> { trigger.delete(); step = 100; mc.stop(); }
            default -> {}
        }
    }

    /**
     * Returns the first custom sign with non-empty text within a 65×17×65 box. Otherwise it
     * returns the pack sign. immutable() is needed because betweenClosed reuses one mutable
     * position.
     */
    private static BlockPos textSign(Minecraft mc) {
        for (BlockPos q : BlockPos.betweenClosed(mc.player.blockPosition().offset(-32, -8, -32), mc.player.blockPosition().offset(32, 8, 32)))
            if (mc.level.getBlockEntity(q) instanceof CustomSignBlockEntity be && be.getText() != null && !be.getText().isEmpty())
                return q.immutable();
        return packPos;
    }
    // Move beside the pack sign, just in front of its face, and look along it.
    private static void sideView(Minecraft mc) {
        // If the block there is no longer a custom sign, the player is left where they are.
        BlockState st = mc.level.getBlockState(packPos);
        if (!st.hasProperty(CustomSignBlock.FACING)) return;
        Direction face = (Direction) st.getValue(CustomSignBlock.FACING);
        Direction side = face.getClockWise();
        // Example: with the face pointing north and the side east, x = X+1.7 and z = Z+0.5−0.55.
        // The player then looks west along the sign.
        double x = packPos.getX() + 0.5 + face.getStepX() * 0.55 + side.getStepX() * 1.2;
        double z = packPos.getZ() + 0.5 + face.getStepZ() * 0.55 + side.getStepZ() * 1.2;
        mc.player.getAbilities().flying = true;
        // Feet one block below the sign put the eyes roughly level with it.
        mc.player.setPos(x, packPos.getY() - 1.0, z);
        mc.player.setYRot(side.getOpposite().toYRot());
        mc.player.setXRot(0f);
    }

    /**
     * Opens the selection screen for the sign at p, with an optional group and an optional search.
     * The search is applied only after setScreen has shown the screen.
     */
    private static void open(Minecraft mc, BlockPos p, String group, String search) {
        CustomSignSelectionScreen s = new CustomSignSelectionScreen(null, p.getX(), p.getY(), p.getZ(), group);
        mc.gui.setScreen(s);
        if (search != null) s.applySearch(search);
    }
    private static void shot(Minecraft mc, String name) {
        // Captures the main render target at scale 1 as name.png under the game directory. The
        // status message callback is discarded.
        Screenshot.grab(mc.gameDirectory, name + ".png", mc.gameRenderer.mainRenderTarget(), 1, c -> {});
    }
}
