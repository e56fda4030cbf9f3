/*
 * Defines a waterloggable sign block whose state holds a horizontal facing and a water flag,
 * starting as facing north and dry. When placed, it takes the facing opposite the placer's
 * horizontal facing and becomes waterlogged if the target position holds water. Rotation and
 * mirroring then turn that stored facing, and the facing picks one of four three-box outlines.
 * While waterlogged it exposes still water and schedules water ticks on neighbour updates. Using
 * the block passes its coordinates and the player to Open4EckProcedure, and an empty loot result
 * is replaced by one SCHLID_BLANK item.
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

public class SchildSOSBlock extends class_2248 implements class_3737 {
   /**
    * Both properties are assigned in the static block at the end; class initialisation completes
    * before any constructor runs, so the default state set in the constructor can use them.
    */
   public static final class_2769<class_2350> FACING;
   public static final class_2746 WATERLOGGED;

   public SchildSOSBlock(class_5321<class_2248> blockKey) {
      // Hardness 1 and blast resistance 10; the lambda answers false for every state, world and
      // position, and the given registry key is attached last.
      super(class_4970.class_2251.method_9637().method_9626(class_2498.field_11533).method_9629(1.0F, 10.0F).method_22488().method_9640().method_26236((state, world, pos) -> {
         return false;
      }).method_42327().method_63500(blockKey));
      // method_9515 runs inside the super constructor, so both properties are already registered
      // when this default of north and dry is set.
      this.method_9590((class_2680)((class_2680)((class_2680)this.field_10647.method_11664()).method_11657(FACING, class_2350.field_11043)).method_11657(WATERLOGGED, false));
   }

   public boolean method_9579(class_2680 state) {
      // True only for a dry block; once waterlogged this returns false.
      return !(Boolean)state.method_11654(WATERLOGGED);
   }

   public int method_9505(class_2680 state) {
      // Fixed at 0 for every state.
      return 0;
   }

   public class_265 method_26159(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
      // An empty shape for every state, while the outline below depends on the facing.
      return class_259.method_1073();
   }

   // Post, bracket and sign plate, placed according to the facing
   public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
      // FACING only holds horizontal values, so exactly the four directions handled below can
      // arrive here.
      class_2350 direction = (class_2350)state.method_11654(FACING);
      class_265 shape;
      // Units are sixteenths of a block; each case unions the same post (x and z 7 to 9, rising to
      // 16.175, just above the block top) with a bracket and a plate that move with the facing.
      switch (direction) {
         default:
            // The default case serves the one horizontal facing without its own case: bracket at z
            // 8 to 9 and a 12-wide plate (x 2 to 14) only 0.15 thick at z 9 to 9.15, just past the
            // post's +z face.
            shape = class_259.method_17786(method_9541(7.0, 0.0, 7.0, 9.0, 16.175, 9.0), method_9541(6.0, 7.0, 8.0, 10.0, 10.0, 9.0), method_9541(2.0, 0.0, 9.0, 14.0, 16.0, 9.15));
            break;
         case field_11034:
            // The same plate turned to the +x side: x 9 to 9.15 across z 2 to 14, with the bracket
            // at x 8 to 9.
            shape = class_259.method_17786(method_9541(7.0, 0.0, 7.0, 9.0, 16.175, 9.0), method_9541(8.0, 7.0, 6.0, 9.0, 10.0, 10.0), method_9541(9.0, 0.0, 2.0, 9.15, 16.0, 14.0));
            break;
         case field_11039:
            // The +x layout reflected to the -x side: plate x 6.85 to 7, bracket x 7 to 8.
            shape = class_259.method_17786(method_9541(7.0, 0.0, 7.0, 9.0, 16.175, 9.0), method_9541(7.0, 7.0, 6.0, 8.0, 10.0, 10.0), method_9541(6.85, 0.0, 2.0, 7.0, 16.0, 14.0));
            break;
         case field_11043:
            // The plate sits on the -z side at z 6.85 to 7, flush against the post's -z face.
            shape = class_259.method_17786(method_9541(7.0, 0.0, 7.0, 9.0, 16.175, 9.0), method_9541(6.0, 7.0, 7.0, 10.0, 10.0, 8.0), method_9541(2.0, 0.0, 6.85, 14.0, 16.0, 7.0));
            break;
      }

      return shape;
   }

   protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
      // Setting a property on a state throws if it was not registered here, so both must stay
      // listed.
      builder.method_11667(new class_2769[]{FACING, WATERLOGGED});
   }

   public class_2680 method_9605(class_1750 context) {
      // Only water counts; any other fluid at the target leaves the flag false.
      boolean flag = context.method_8045().method_8316(context.method_8037()).method_15772() == class_3612.field_15910;
      // A player looking north places a sign facing south, toward the player.
      return (class_2680)((class_2680)this.method_9564().method_11657(FACING, context.method_8042().method_10153())).method_11657(WATERLOGGED, flag);
   }

   public class_2680 method_9598(class_2680 state, class_2470 rot) {
      // Only FACING changes; WATERLOGGED carries over untouched.
      return (class_2680)state.method_11657(FACING, rot.method_10503((class_2350)state.method_11654(FACING)));
   }

   public class_2680 method_9569(class_2680 state, class_2415 mirrorIn) {
      // The mirror is converted into a rotation for the current facing, and that rotation is
      // applied to the whole state.
      return state.method_26186(mirrorIn.method_10345((class_2350)state.method_11654(FACING)));
   }

   public class_3610 method_9545(class_2680 state) {
      // A waterlogged sign reports still, non-falling water; a dry one falls back to the
      // superclass fluid state.
      return (Boolean)state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
   }

   public class_2680 method_9559(class_2680 state, class_4538 level, class_10225 scheduledTickAccess, class_2338 pos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
      if ((Boolean)state.method_11654(WATERLOGGED)) {
         // Schedules a water tick here after water's tick delay for this level, so nearby water
         // keeps flowing after a neighbour changes.
         scheduledTickAccess.method_64312(pos, class_3612.field_15910, class_3612.field_15910.method_15789(level));
      }

      return super.method_9559(state, level, scheduledTickAccess, pos, direction, neighborPos, neighborState, random);
   }

   public List<class_1799> method_9560(class_2680 state, class_8567.class_8568 builder) {
      List<class_1799> dropsOriginal = super.method_9560(state, builder);
      // A non-empty loot result is returned as is; only an empty one becomes a single SCHLID_BLANK
      // stack.
      return !dropsOriginal.isEmpty() ? dropsOriginal : Collections.singletonList(new class_1799(SarosRoadSignsModModBlocks.SCHLID_BLANK));
   }

   public class_1269 method_55766(class_2680 blockstate, class_1937 world, class_2338 pos, class_1657 entity, class_3965 hit) {
      int x = pos.method_10263();
      int y = pos.method_10264();
      int z = pos.method_10260();
      double hitX = hit.method_17784().field_1352;
      double hitY = hit.method_17784().field_1351;
      double hitZ = hit.method_17784().field_1350;
      class_2350 direction = hit.method_17780();
      // Receives the block's integer coordinates and the interacting player; field_5812 is
      // returned whatever the procedure does.
      Open4EckProcedure.execute(world, x, y, z, entity);
      return class_1269.field_5812;
   }

   static {
      // Existing property instances from class_2383 and class_2741 are reused rather than new ones
      // created.
      FACING = class_2383.field_11177;
      WATERLOGGED = class_2741.field_12508;
   }
}
