/*
 * Defines a horizontally facing, waterloggable sign block whose outline is a thin post with a
 * full-size square plate on one side. Placement stores the placer's facing and whether the spot
 * holds water. The outline, rotation, mirror, fluid state and neighbour ticks are all driven by
 * those two properties. Drops fall back to one SCHLID_BLANK stack when the loot table yields
 * nothing, and using the block runs Open4EckProcedure with its coordinates and the player.
 */
package de.zaltatia.sarosroadsignsmod.block;

import de.zaltatia.sarosroadsignsmod.init.SarosRoadSignsModModBlocks;
import de.zaltatia.sarosroadsignsmod.procedures.Open4EckProcedure;

import java.util.Collections;
import java.util.List;

import net.minecraft.class_10225;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_2415;
import net.minecraft.class_2470;
import net.minecraft.class_2498;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2769;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3726;
import net.minecraft.class_3737;
import net.minecraft.class_3965;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_5819;
import net.minecraft.class_8567;

public class ZebraBlock extends class_2248 implements class_3737 {
   public static final class_2769<class_2350> FACING;
   public static final class_2746 WATERLOGGED;

   public ZebraBlock(class_5321<class_2248> key) {
      // Hardness 1.0 and resistance 10.0, non-opaque, with a position predicate that always
      // returns false.
      super(class_4970.class_2251.method_9637().method_9626(class_2498.field_11533).method_9629(1.0F, 10.0F).method_22488().method_9640().method_26236((bs, br, bp) -> {
         return false;
      }).method_42327().method_63500(key));
      // Starts north-facing and dry until placement sets real values.
      this.method_9590((class_2680)((class_2680)this.field_10647.method_11664().method_11657(FACING, class_2350.field_11043)).method_11657(WATERLOGGED, false));
   }

   /**
    * Dry states answer true; a waterlogged state answers false.
    */
   public boolean method_9579(class_2680 state) {
      return !(Boolean)state.method_11654(WATERLOGGED);
   }

   public int method_9505(class_2680 state) {
      return 0;
   }

   /**
    * Empty for every facing, unlike the outline shape below.
    */
   public class_265 method_26159(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
      return class_259.method_1073();
   }

   /**
    * Each case joins the shared post (x and z 7 to 9, height 16.175 pixels) with a bracket box and
    * one 16x16-pixel plate that is 0.1 pixel thick.
    */
   public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
      class_265 shape;
      switch ((class_2350)state.method_11654(FACING)) {
         case field_11043:
            // North plate fills z 6.9 to 7, touching the post's north face at z 7.
            shape = class_259.method_17786(method_9541(7.0, 0.0, 7.0, 9.0, 16.175, 9.0), new class_265[]{method_9541(6.0, 7.0, 7.0, 10.0, 10.0, 8.0), method_9541(0.0, 0.0, 6.9, 16.0, 16.0, 7.0)});
            break;
         case field_11034:
            // East plate fills x 9 to 9.1 on the post's east face; its bracket spans z 6 to 10.
            shape = class_259.method_17786(method_9541(7.0, 0.0, 7.0, 9.0, 16.175, 9.0), new class_265[]{method_9541(8.0, 7.0, 6.0, 9.0, 10.0, 10.0), method_9541(9.0, 0.0, 0.0, 9.1, 16.0, 16.0)});
            break;
         case field_11039:
            // West plate fills x 6.9 to 7 against the post's west face.
            shape = class_259.method_17786(method_9541(7.0, 0.0, 7.0, 9.0, 16.175, 9.0), new class_265[]{method_9541(7.0, 7.0, 6.0, 8.0, 10.0, 10.0), method_9541(6.9, 0.0, 0.0, 7.0, 16.0, 16.0)});
            break;
         default:
            // With only horizontal facings possible, this is south: the plate fills z 9 to 9.1.
            shape = class_259.method_17786(method_9541(7.0, 0.0, 7.0, 9.0, 16.175, 9.0), new class_265[]{method_9541(6.0, 7.0, 8.0, 10.0, 10.0, 9.0), method_9541(0.0, 0.0, 9.0, 16.0, 16.0, 9.1)});
      }

      return shape;
   }

   protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
      builder.method_11667(new class_2769[]{FACING, WATERLOGGED});
   }

   public class_2680 method_9605(class_1750 context) {
      // Waterlogged only when the fluid at the target block is water.
      boolean flag = context.method_8045().method_8316(context.method_8037()).method_15772() == class_3612.field_15910;
      // Facing is reversed from the placer's, so a player looking east places a west-facing sign
      // whose plate faces them.
      return (class_2680)((class_2680)this.method_9564().method_11657(FACING, context.method_8042().method_10153())).method_11657(WATERLOGGED, flag);
   }

   public class_2680 method_9598(class_2680 state, class_2470 rot) {
      return (class_2680)state.method_11657(FACING, rot.method_10503((class_2350)state.method_11654(FACING)));
   }

   public class_2680 method_9569(class_2680 state, class_2415 mirrorIn) {
      // Mirroring is turned into the rotation it applies to FACING and goes through the rotate
      // logic above.
      return state.method_26186(mirrorIn.method_10345((class_2350)state.method_11654(FACING)));
   }

   @Override
   public class_3610 method_9545(class_2680 state) {
      // A waterlogged state reports still water, so the block shows and behaves as filled.
      return (Boolean)state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
   }

   @Override
   public class_2680 method_9559(class_2680 state, class_4538 level, class_10225 scheduledTickAccess, class_2338 pos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
      if ((Boolean)state.method_11654(WATERLOGGED)) {
         // Each neighbour change while waterlogged queues a water tick here at water's own rate,
         // letting the water flow on.
         scheduledTickAccess.method_64312(pos, class_3612.field_15910, class_3612.field_15910.method_15789(level));
      }

      return super.method_9559(state, level, scheduledTickAccess, pos, direction, neighborPos, neighborState, random);
   }

   @Override
   public List<class_1799> method_9560(class_2680 state, class_8567.class_8568 builder) {
      List<class_1799> dropsOriginal = super.method_9560(state, builder);
      // An empty drop list becomes a single SCHLID_BLANK stack; a non-empty list is returned
      // unchanged.
      return !dropsOriginal.isEmpty() ? dropsOriginal : Collections.singletonList(new class_1799(SarosRoadSignsModModBlocks.SCHLID_BLANK));
   }

   public class_1269 method_55766(class_2680 blockstate, class_1937 world, class_2338 pos, class_1657 entity, class_3965 hit) {
      int x = pos.method_10263();
      int y = pos.method_10264();
      int z = pos.method_10260();
      double hitX = hit.method_17784().field_1352;
      double hitY = hit.method_17784().field_1351;
      double hitZ = hit.method_17784().field_1350;
      hit.method_17780();
      // The block coordinates, the world and the player go to Open4EckProcedure, and the method
      // reports field_5812 in every case.
      Open4EckProcedure.execute(world, x, y, z, entity);
      return class_1269.field_5812;
   }

   static {
      FACING = class_2383.field_11177;
      WATERLOGGED = class_2741.field_12508;
   }
}
