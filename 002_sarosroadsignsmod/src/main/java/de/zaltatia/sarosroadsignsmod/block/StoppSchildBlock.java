/*
 * Defines a directional, waterloggable sign block whose state holds FACING and WATERLOGGED.
 * Placement sets both, rotation and mirroring remap FACING, and the shape method picks one of four
 * box unions by FACING. While WATERLOGGED is true, the block reports a field_15910 fluid and
 * schedules a tick for it on each neighbour update. Using the block hands its coordinates and the
 * player to GUIUmgedrehtOpenProcedure. An empty loot result is replaced by one SCHLID_BLANK stack.
 */
package de.zaltatia.sarosroadsignsmod.block;

import de.zaltatia.sarosroadsignsmod.init.SarosRoadSignsModModBlocks;
import de.zaltatia.sarosroadsignsmod.procedures.GUIUmgedrehtOpenProcedure;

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

public class StoppSchildBlock extends class_2248 implements class_3737 {
   /**
    * Both property fields are assigned in the static block at the end of the class; every state
    * read or write below depends on method_9515 registering them.
    */
   public static final class_2769<class_2350> FACING;
   public static final class_2746 WATERLOGGED;

   /**
    * Sets sound class_2498.field_11533, the pair 1.0F and 10.0F, and a three-argument predicate
    * that answers false for every input. FACING field_11043 with WATERLOGGED false becomes the
    * default state, so an unplaced state takes the first shape case.
    */
   public StoppSchildBlock(class_5321<class_2248> blockKey) {
      super(class_4970.class_2251.method_9637().method_9626(class_2498.field_11533)
              .method_9629(1.0F, 10.0F).method_22488().method_9640().method_26236((bs, br, bp) -> {
                 return false;
              }).method_42327().method_63500(blockKey));
      this.method_9590((class_2680)(this.field_10647.method_11664())
              .method_11657(FACING, class_2350.field_11043)
              .method_11657(WATERLOGGED, false));
   }

   /**
    * True only for dry states; a waterlogged sign answers false.
    */
   public boolean method_9579(class_2680 state) {
      return !(Boolean)state.method_11654(WATERLOGGED);
   }

   public int method_9505(class_2680 state) {
      return 0;
   }

   public class_265 method_26159(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
      return class_259.method_1073();
   }

   /**
    * Each case unions a shared post (7..9 on both horizontal axes, 0..16.175 high) with a 4-by-3
    * bracket and a 0.025-thin plate built from stepped columns. In the first case x 0..1 spans y
    * 4..12, 1..2 spans 3..13, 2..3 spans 2..14, and 3..4 spans 1..15. The middle 4..11.975 spans
    * the full 0..16, and the steps repeat in mirror image on the other side.
    */
   public class_265 method_9530(class_2680 state, class_1922 worldIn, class_2338 pos, class_3726 context) {
      class_265 shape;
      switch ((class_2350)state.method_11654(FACING)) {
         case field_11043:
            // The plate lies between z 6.975 and 7.0, flush with the post's z 7 face.
            shape = class_259.method_17786(method_9541(7.0, 0.0, 7.0, 9.0, 16.175, 9.0), new class_265[]{method_9541(6.0, 7.0, 7.0, 10.0, 10.0, 8.0), method_9541(4.0, 0.0, 6.975, 11.975, 16.0, 7.0), method_9541(11.95, 1.0, 6.975, 12.975, 15.0, 7.0), method_9541(3.0, 1.0, 6.975, 4.0, 15.0, 7.0), method_9541(2.0, 2.0, 6.975, 3.0, 14.0, 7.0), method_9541(12.9, 2.0, 6.975, 13.975, 14.0, 7.0), method_9541(13.925, 3.0, 6.975, 14.975, 13.0, 7.0), method_9541(1.0, 3.0, 6.975, 2.0, 13.0, 7.0), method_9541(0.0, 4.0, 6.975, 1.0, 12.0, 7.0), method_9541(14.975, 4.0, 6.975, 15.975, 12.0, 7.0)});
            break;
         case field_11034:
            // Same outline turned onto the x axis, with the plate at x 9.0..9.025 on the post's x
            // 9 face.
            shape = class_259.method_17786(method_9541(7.0, 0.0, 7.0, 9.0, 16.175, 9.0), new class_265[]{method_9541(8.0, 7.0, 6.0, 9.0, 10.0, 10.0), method_9541(9.0, 0.0, 4.0, 9.025, 16.0, 11.975), method_9541(9.0, 1.0, 11.95, 9.025, 15.0, 12.975), method_9541(9.0, 1.0, 3.0, 9.025, 15.0, 4.0), method_9541(9.0, 2.0, 2.0, 9.025, 14.0, 3.0), method_9541(9.0, 2.0, 12.9, 9.025, 14.0, 13.975), method_9541(9.0, 3.0, 13.925, 9.025, 13.0, 14.975), method_9541(9.0, 3.0, 1.0, 9.025, 13.0, 2.0), method_9541(9.0, 4.0, 0.0, 9.025, 12.0, 1.0), method_9541(9.0, 4.0, 14.975, 9.025, 12.0, 15.975)});
            break;
         case field_11039:
            // Plate at x 6.975..7.0; here the column edges are offset by fractions, such as
            // 3.025..4.05, rather than whole units.
            shape = class_259.method_17786(method_9541(7.0, 0.0, 7.0, 9.0, 16.175, 9.0), new class_265[]{method_9541(7.0, 7.0, 6.0, 8.0, 10.0, 10.0), method_9541(6.975, 0.0, 4.025, 7.0, 16.0, 12.0), method_9541(6.975, 1.0, 3.025, 7.0, 15.0, 4.05), method_9541(6.975, 1.0, 12.0, 7.0, 15.0, 13.0), method_9541(6.975, 2.0, 13.0, 7.0, 14.0, 14.0), method_9541(6.975, 2.0, 2.025, 7.0, 14.0, 3.1), method_9541(6.975, 3.0, 1.025, 7.0, 13.0, 2.075), method_9541(6.975, 3.0, 14.0, 7.0, 13.0, 15.0), method_9541(6.975, 4.0, 15.0, 7.0, 12.0, 16.0), method_9541(6.975, 4.0, 0.025, 7.0, 12.0, 1.025)});
            break;
         // Any FACING value not named in the cases above lands here, putting the plate at z
         // 9.0..9.025 on the post's other z face.
         default:
            shape = class_259.method_17786(method_9541(7.0, 0.0, 7.0, 9.0, 16.175, 9.0), new class_265[]{method_9541(6.0, 7.0, 8.0, 10.0, 10.0, 9.0), method_9541(4.025, 0.0, 9.0, 12.0, 16.0, 9.025), method_9541(3.025, 1.0, 9.0, 4.05, 15.0, 9.025), method_9541(12.0, 1.0, 9.0, 13.0, 15.0, 9.025), method_9541(13.0, 2.0, 9.0, 14.0, 14.0, 9.025), method_9541(2.025, 2.0, 9.0, 3.1, 14.0, 9.025), method_9541(1.025, 3.0, 9.0, 2.075, 13.0, 9.025), method_9541(14.0, 3.0, 9.0, 15.0, 13.0, 9.025), method_9541(15.0, 4.0, 9.0, 16.0, 12.0, 9.025), method_9541(0.025, 4.0, 9.0, 1.025, 12.0, 9.025)});
            break;
      }

      return shape;
   }

   protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
      builder.method_11667(new class_2769[]{FACING, WATERLOGGED});
   }

   public class_2680 method_9605(class_1750 context) {
      // Only a fluid of type field_15910 counts; any other fluid at the target position leaves
      // WATERLOGGED false.
      boolean flag = context.method_8045().method_8316(context.method_8037()).method_15772() == class_3612.field_15910;
      return (class_2680)((class_2680)this.method_9564().method_11657(FACING, context.method_8042().method_10153()))
              .method_11657(WATERLOGGED, flag);
   }

   public class_2680 method_9598(class_2680 state, class_2470 rot) {
      // Only FACING changes under rotation; WATERLOGGED is carried over from the input state.
      return (class_2680)state.method_11657(FACING, rot.method_10503((class_2350) state.method_11654(FACING)));
   }

   public class_2680 method_9569(class_2680 state, class_2415 mirrorIn) {
      // Mirroring never sets FACING directly: it passes mirrorIn.method_10345 for the current
      // FACING to the state's method_26186.
      return state.method_26186(mirrorIn.method_10345((class_2350)state.method_11654(FACING)));
   }

   @Override
   public class_3610 method_9545(class_2680 state) {
      // A waterlogged state reports field_15910 via method_15729(false); a dry one falls back to
      // the superclass fluid state.
      return (Boolean)state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
   }

   @Override
   public class_2680 method_9559(class_2680 state, class_4538 level, class_10225 scheduledTickAccess, class_2338 pos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
      if ((Boolean)state.method_11654(WATERLOGGED)) {
         // The tick is scheduled at this position with the delay method_15789 gives for the level;
         // the returned state comes from the superclass.
         scheduledTickAccess.method_64312(pos, class_3612.field_15910, class_3612.field_15910.method_15789(level));
      }

      return super.method_9559(state, level, scheduledTickAccess, pos, direction, neighborPos, neighborState, random);
   }

   public class_1269 method_55766(class_2680 blockstate, class_1937 world, class_2338 pos, class_1657 entity, class_3965 hit) {
      int x = pos.method_10263();
      int y = pos.method_10264();
      int z = pos.method_10260();
      double hitX = hit.method_17784().field_1352;
      double hitY = hit.method_17784().field_1351;
      double hitZ = hit.method_17784().field_1350;
      hit.method_17780();
      // Only the block coordinates and the player reach the procedure, and field_5812 is returned
      // on every call, whatever the procedure does.
      GUIUmgedrehtOpenProcedure.execute(world, x, y, z, entity);
      return class_1269.field_5812;
   }

   @Override
   public List<class_1799> method_9560(class_2680 state, class_8567.class_8568 builder) {
      List<class_1799> dropsOriginal = super.method_9560(state, builder);
      if (!dropsOriginal.isEmpty()) {
         return dropsOriginal;
      } else {
         // Without loot table drops, the blank sign is returned
         class_1799 item = new class_1799(SarosRoadSignsModModBlocks.SCHLID_BLANK);
         // Collections.singletonList yields an immutable one-element list, so callers cannot add
         // to the fallback drop.
         return Collections.singletonList(item);
      }
   }

   static {
      FACING = class_2383.field_11177;
      WATERLOGGED = class_2741.field_12508;
   }
}
