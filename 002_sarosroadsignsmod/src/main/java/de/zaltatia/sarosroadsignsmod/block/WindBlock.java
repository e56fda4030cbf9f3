/*
 * Defines a horizontally facing, waterloggable sign block whose outline is a thin post with a
 * tiered plate on one side. Placement stores the placer's facing and whether the target spot holds
 * water in FACING and WATERLOGGED. Rotation, mirroring, the outline switch, the fluid state and
 * neighbour updates all read those two properties back. Breaking it gives the loot-table drops, or
 * one SCHLID_BLANK stack if that list is empty. Using it passes the block coordinates and the
 * player to Eck3Procedure.
 */
package de.zaltatia.sarosroadsignsmod.block;

import de.zaltatia.sarosroadsignsmod.init.SarosRoadSignsModModBlocks;
import de.zaltatia.sarosroadsignsmod.procedures.Eck3Procedure;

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

public class WindBlock extends class_2248 implements class_3737 {
   public static final class_2769<class_2350> FACING;
   public static final class_2746 WATERLOGGED;

   public WindBlock(class_5321<class_2248> key) {
      // Settings give hardness 1.0 and resistance 10.0, non-opaque rendering, and a position
      // predicate that always answers false.
      super(class_4970.class_2251.method_9637().method_9626(class_2498.field_11533).method_9629(1.0F, 10.0F).method_22488().method_9640().method_26236((bs, br, bp) -> {
         return false;
      }).method_42327().method_63500(key));
      // The default is north-facing and dry; normal placement replaces both values through
      // method_9605.
      this.method_9590((class_2680)((class_2680)this.field_10647.method_11664().method_11657(FACING, class_2350.field_11043)).method_11657(WATERLOGGED, false));
   }

   /**
    * True only while the block holds no water; setting WATERLOGGED flips the answer to false.
    */
   public boolean method_9579(class_2680 state) {
      return !(Boolean)state.method_11654(WATERLOGGED);
   }

   public int method_9505(class_2680 state) {
      return 0;
   }

   /**
    * Returns the empty shape for every state, so this query never sees the post or plate that the
    * outline below contains.
    */
   public class_265 method_26159(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
      return class_259.method_1073();
   }

   /**
    * Picks one of four fixed outlines by FACING, in pixel units. Each joins the same 2x2 post (x
    * and z 7 to 9, up to 16.175) with a small bracket box and a stack of thin plate boxes, some of
    * which reach y 18, above the block space.
    */
   public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
      class_265 shape;
      switch ((class_2350)state.method_11654(FACING)) {
         case field_11043:
            // North: the plate lies in the 0.05-pixel slab z 6.95 to 7, just in front of the post;
            // its rows narrow upward, e.g. x 1 to 15 for y 0 to 6, then 3 to 13, 4 to 12, 5 to 11
            // and 6 to 10.
            shape = class_259.method_17786(method_9541(7.0, 0.0, 7.0, 9.0, 16.175, 9.0), new class_265[]{method_9541(6.0, 7.0, 7.0, 10.0, 10.0, 8.0), method_9541(1.0, 0.0, 6.95, 15.0, 6.0, 7.0), method_9541(3.0, 6.0, 6.95, 13.0, 8.0, 7.0), method_9541(4.0, 8.0, 6.95, 12.0, 10.0, 7.0), method_9541(5.0, 10.0, 6.95, 11.0, 12.0, 7.0), method_9541(6.0, 12.0, 6.95, 10.0, 14.0, 7.0), method_9541(6.0, 14.0, 6.95, 10.0, 16.0, 7.0), method_9541(0.0, 1.0, 6.95, 1.0, 6.0, 7.0), method_9541(1.0, 6.0, 6.95, 3.0, 8.0, 7.0), method_9541(13.0, 6.0, 6.95, 15.0, 8.0, 7.0), method_9541(15.0, 1.0, 6.95, 16.0, 6.0, 7.0), method_9541(13.0, 8.0, 6.95, 14.0, 10.0, 7.0), method_9541(12.0, 10.0, 6.95, 13.0, 12.0, 7.0), method_9541(11.0, 12.0, 6.95, 12.0, 14.0, 7.0), method_9541(10.0, 14.0, 6.95, 11.0, 16.0, 7.0), method_9541(6.0, 16.0, 6.95, 10.0, 18.0, 7.0), method_9541(12.0, 8.0, 6.95, 13.0, 10.0, 7.0), method_9541(2.0, 8.0, 6.95, 4.0, 10.0, 7.0), method_9541(3.0, 10.0, 6.95, 5.0, 12.0, 7.0), method_9541(11.0, 10.0, 6.95, 12.0, 12.0, 7.0), method_9541(10.0, 12.0, 6.95, 11.0, 14.0, 7.0), method_9541(4.0, 12.0, 6.95, 6.0, 14.0, 7.0), method_9541(5.0, 14.0, 6.95, 6.0, 16.0, 7.0)});
            break;
         case field_11034:
            // East swaps each north x range into z and puts the plate at x 9 to 9.05, e.g. north
            // (1,0,6.95)-(15,6,7) becomes (9,0,1)-(9.05,6,15).
            shape = class_259.method_17786(method_9541(7.0, 0.0, 7.0, 9.0, 16.175, 9.0), new class_265[]{method_9541(8.0, 7.0, 6.0, 9.0, 10.0, 10.0), method_9541(9.0, 0.0, 1.0, 9.05, 6.0, 15.0), method_9541(9.0, 6.0, 3.0, 9.05, 8.0, 13.0), method_9541(9.0, 8.0, 4.0, 9.05, 10.0, 12.0), method_9541(9.0, 10.0, 5.0, 9.05, 12.0, 11.0), method_9541(9.0, 12.0, 6.0, 9.05, 14.0, 10.0), method_9541(9.0, 14.0, 6.0, 9.05, 16.0, 10.0), method_9541(9.0, 1.0, 0.0, 9.05, 6.0, 1.0), method_9541(9.0, 6.0, 1.0, 9.05, 8.0, 3.0), method_9541(9.0, 6.0, 13.0, 9.05, 8.0, 15.0), method_9541(9.0, 1.0, 15.0, 9.05, 6.0, 16.0), method_9541(9.0, 8.0, 13.0, 9.05, 10.0, 14.0), method_9541(9.0, 10.0, 12.0, 9.05, 12.0, 13.0), method_9541(9.0, 12.0, 11.0, 9.05, 14.0, 12.0), method_9541(9.0, 14.0, 10.0, 9.05, 16.0, 11.0), method_9541(9.0, 16.0, 6.0, 9.05, 18.0, 10.0), method_9541(9.0, 8.0, 12.0, 9.05, 10.0, 13.0), method_9541(9.0, 8.0, 2.0, 9.05, 10.0, 4.0), method_9541(9.0, 10.0, 3.0, 9.05, 12.0, 5.0), method_9541(9.0, 10.0, 11.0, 9.05, 12.0, 12.0), method_9541(9.0, 12.0, 10.0, 9.05, 14.0, 11.0), method_9541(9.0, 12.0, 4.0, 9.05, 14.0, 6.0), method_9541(9.0, 14.0, 5.0, 9.05, 16.0, 6.0)});
            break;
         case field_11039:
            // West puts the plate in x 6.95 to 7 with the z ranges flipped, e.g. the north edge
            // box at x 0 to 1 appears at z 15 to 16.
            shape = class_259.method_17786(method_9541(7.0, 0.0, 7.0, 9.0, 16.175, 9.0), new class_265[]{method_9541(7.0, 7.0, 6.0, 8.0, 10.0, 10.0), method_9541(6.95, 0.0, 1.0, 7.0, 6.0, 15.0), method_9541(6.95, 6.0, 3.0, 7.0, 8.0, 13.0), method_9541(6.95, 8.0, 4.0, 7.0, 10.0, 12.0), method_9541(6.95, 10.0, 5.0, 7.0, 12.0, 11.0), method_9541(6.95, 12.0, 6.0, 7.0, 14.0, 10.0), method_9541(6.95, 14.0, 6.0, 7.0, 16.0, 10.0), method_9541(6.95, 1.0, 15.0, 7.0, 6.0, 16.0), method_9541(6.95, 6.0, 13.0, 7.0, 8.0, 15.0), method_9541(6.95, 6.0, 1.0, 7.0, 8.0, 3.0), method_9541(6.95, 1.0, 0.0, 7.0, 6.0, 1.0), method_9541(6.95, 8.0, 2.0, 7.0, 10.0, 3.0), method_9541(6.95, 10.0, 3.0, 7.0, 12.0, 4.0), method_9541(6.95, 12.0, 4.0, 7.0, 14.0, 5.0), method_9541(6.95, 14.0, 5.0, 7.0, 16.0, 6.0), method_9541(6.95, 16.0, 6.0, 7.0, 18.0, 10.0), method_9541(6.95, 8.0, 3.0, 7.0, 10.0, 4.0), method_9541(6.95, 8.0, 12.0, 7.0, 10.0, 14.0), method_9541(6.95, 10.0, 11.0, 7.0, 12.0, 13.0), method_9541(6.95, 10.0, 4.0, 7.0, 12.0, 5.0), method_9541(6.95, 12.0, 5.0, 7.0, 14.0, 6.0), method_9541(6.95, 12.0, 10.0, 7.0, 14.0, 12.0), method_9541(6.95, 14.0, 10.0, 7.0, 16.0, 11.0)});
            break;
         default:
            // FACING only holds horizontal values, so this branch serves south: the plate is in z
            // 9 to 9.05 and the x ranges are flipped, e.g. x 0 to 1 becomes 15 to 16.
            shape = class_259.method_17786(method_9541(7.0, 0.0, 7.0, 9.0, 16.175, 9.0), new class_265[]{method_9541(6.0, 7.0, 8.0, 10.0, 10.0, 9.0), method_9541(1.0, 0.0, 9.0, 15.0, 6.0, 9.05), method_9541(3.0, 6.0, 9.0, 13.0, 8.0, 9.05), method_9541(4.0, 8.0, 9.0, 12.0, 10.0, 9.05), method_9541(5.0, 10.0, 9.0, 11.0, 12.0, 9.05), method_9541(6.0, 12.0, 9.0, 10.0, 14.0, 9.05), method_9541(6.0, 14.0, 9.0, 10.0, 16.0, 9.05), method_9541(15.0, 1.0, 9.0, 16.0, 6.0, 9.05), method_9541(13.0, 6.0, 9.0, 15.0, 8.0, 9.05), method_9541(1.0, 6.0, 9.0, 3.0, 8.0, 9.05), method_9541(0.0, 1.0, 9.0, 1.0, 6.0, 9.05), method_9541(2.0, 8.0, 9.0, 3.0, 10.0, 9.05), method_9541(3.0, 10.0, 9.0, 4.0, 12.0, 9.05), method_9541(4.0, 12.0, 9.0, 5.0, 14.0, 9.05), method_9541(5.0, 14.0, 9.0, 6.0, 16.0, 9.05), method_9541(6.0, 16.0, 9.0, 10.0, 18.0, 9.05), method_9541(3.0, 8.0, 9.0, 4.0, 10.0, 9.05), method_9541(12.0, 8.0, 9.0, 14.0, 10.0, 9.05), method_9541(11.0, 10.0, 9.0, 13.0, 12.0, 9.05), method_9541(4.0, 10.0, 9.0, 5.0, 12.0, 9.05), method_9541(5.0, 12.0, 9.0, 6.0, 14.0, 9.05), method_9541(10.0, 12.0, 9.0, 12.0, 14.0, 9.05), method_9541(10.0, 14.0, 9.0, 11.0, 16.0, 9.05)});
      }

      return shape;
   }

   protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
      // Both properties must be registered here, or the with-calls in the constructor and at
      // placement fail at runtime.
      builder.method_11667(new class_2769[]{FACING, WATERLOGGED});
   }

   public class_2680 method_9605(class_1750 context) {
      boolean flag = context.method_8045().method_8316(context.method_8037()).method_15772() == class_3612.field_15910;
      // FACING is the opposite of the placer's horizontal facing. A player looking north gets a
      // south-facing sign, whose plate then sits on the side toward that player.
      return (class_2680)((class_2680)this.method_9564().method_11657(FACING, context.method_8042().method_10153())).method_11657(WATERLOGGED, flag);
   }

   public class_2680 method_9598(class_2680 state, class_2470 rot) {
      // Only FACING turns; WATERLOGGED is kept, and the outline follows because it is rebuilt from
      // FACING on every call.
      return (class_2680)state.method_11657(FACING, rot.method_10503((class_2350)state.method_11654(FACING)));
   }

   public class_2680 method_9569(class_2680 state, class_2415 mirrorIn) {
      // The mirror is converted into the rotation it applies to the current facing, then handed to
      // the state's rotate, which reaches the method above.
      return state.method_26186(mirrorIn.method_10345((class_2350)state.method_11654(FACING)));
   }

   @Override
   public class_3610 method_9545(class_2680 state) {
      // While waterlogged the block reports still (non-falling) water; otherwise it reports what
      // the superclass does.
      return (Boolean)state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
   }

   @Override
   public class_2680 method_9559(class_2680 state, class_4538 level, class_10225 scheduledTickAccess, class_2338 pos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
      // On each neighbour update a waterlogged sign queues a water tick at its own position, using
      // water's tick rate, so the water can spread.
      if ((Boolean)state.method_11654(WATERLOGGED)) {
         scheduledTickAccess.method_64312(pos, class_3612.field_15910, class_3612.field_15910.method_15789(level));
      }

      return super.method_9559(state, level, scheduledTickAccess, pos, direction, neighborPos, neighborState, random);
   }

   @Override
   public List<class_1799> method_9560(class_2680 state, class_8567.class_8568 builder) {
      // Loot-table drops win when present; only an empty list is replaced, so a missing or empty
      // loot table still yields one SCHLID_BLANK stack.
      List<class_1799> dropsOriginal = super.method_9560(state, builder);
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
      // The integer block coordinates, the world and the player go to the procedure, and
      // field_5812 is returned whatever it does.
      Eck3Procedure.execute(world, x, y, z, entity);
      return class_1269.field_5812;
   }

   static {
      FACING = class_2383.field_11177;
      WATERLOGGED = class_2741.field_12508;
   }
}
