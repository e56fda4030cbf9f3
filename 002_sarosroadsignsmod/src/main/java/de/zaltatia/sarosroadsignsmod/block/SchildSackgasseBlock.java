/*
 * Defines a waterloggable sign block with a horizontal facing and a water flag in its state,
 * defaulting to north and dry. Placement sets the facing opposite the placer's horizontal facing
 * and sets the water flag from the fluid at the target. The stored facing then follows rotation
 * and mirroring and chooses one of four outlines made of a post, a bracket and a full-width plate.
 * When waterlogged, the block reports still water and keeps scheduling water ticks. Interaction
 * forwards the position and player to Open4EckProcedure, and an empty drop list yields one
 * SCHLID_BLANK item.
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

public class SchildSackgasseBlock extends class_2248 implements class_3737 {
   /**
    * Assigned in the static block at the end, which runs during class initialisation and so before
    * the constructor reads these properties.
    */
   public static final class_2769<class_2350> FACING;
   public static final class_2746 WATERLOGGED;

   public SchildSackgasseBlock(class_5321<class_2248> blockKey) {
      // Strength is 1 hardness and 10 blast resistance; the lambda returns false for any state and
      // position, and the registry key supplied by the caller is attached last.
      super(class_4970.class_2251.method_9637().method_9626(class_2498.field_11533).method_9629(1.0F, 10.0F).method_22488().method_9640().method_26236((state, world, pos) -> {
         return false;
      }).method_42327().method_63500(blockKey));
      // The super constructor has already called method_9515, so FACING and WATERLOGGED exist on
      // the state manager when this north, dry default is built.
      this.method_9590((class_2680)((class_2680)((class_2680)this.field_10647.method_11664()).method_11657(FACING, class_2350.field_11043)).method_11657(WATERLOGGED, false));
   }

   public boolean method_9579(class_2680 state) {
      // Returns false as soon as the block holds water.
      return !(Boolean)state.method_11654(WATERLOGGED);
   }

   public int method_9505(class_2680 state) {
      // Always 0, independent of the state.
      return 0;
   }

   public class_265 method_26159(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
      // Empty for every state; only the outline shape reacts to facing.
      return class_259.method_1073();
   }

   // Post, bracket and sign plate, placed according to the facing
   public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
      // FACING is a horizontal property, so only the four cases handled below occur.
      class_2350 direction = (class_2350)state.method_11654(FACING);
      class_265 shape;
      // Coordinates are in sixteenths of a block; each case unions a fixed post (x and z 7 to 9,
      // height 16.175) with a bracket and a plate placed by the facing.
      switch (direction) {
         default:
            // Used for the horizontal facing that has no case of its own: bracket z 8 to 9, plate
            // the full width x 0 to 16 and 0.1 thick at z 9 to 9.1.
            shape = class_259.method_17786(method_9541(7.0, 0.0, 7.0, 9.0, 16.175, 9.0), method_9541(6.0, 7.0, 8.0, 10.0, 10.0, 9.0), method_9541(0.0, 0.0, 9.0, 16.0, 16.0, 9.1));
            break;
         case field_11034:
            // Plate moved to the +x side at x 9 to 9.1 across the full z 0 to 16, bracket x 8 to
            // 9.
            shape = class_259.method_17786(method_9541(7.0, 0.0, 7.0, 9.0, 16.175, 9.0), method_9541(8.0, 7.0, 6.0, 9.0, 10.0, 10.0), method_9541(9.0, 0.0, 0.0, 9.1, 16.0, 16.0));
            break;
         case field_11039:
            // Reflection of the +x case: plate x 6.9 to 7, bracket x 7 to 8.
            shape = class_259.method_17786(method_9541(7.0, 0.0, 7.0, 9.0, 16.175, 9.0), method_9541(7.0, 7.0, 6.0, 8.0, 10.0, 10.0), method_9541(6.9, 0.0, 0.0, 7.0, 16.0, 16.0));
            break;
         case field_11043:
            // Plate on the -z side at z 6.9 to 7, touching the post's -z face at 7.
            shape = class_259.method_17786(method_9541(7.0, 0.0, 7.0, 9.0, 16.175, 9.0), method_9541(6.0, 7.0, 7.0, 10.0, 10.0, 8.0), method_9541(0.0, 0.0, 6.9, 16.0, 16.0, 7.0));
            break;
      }

      return shape;
   }

   protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
      // Every property set on this block's states must be listed here, or setting it throws.
      builder.method_11667(new class_2769[]{FACING, WATERLOGGED});
   }

   public class_2680 method_9605(class_1750 context) {
      // True only when the target position holds water, not some other fluid.
      boolean flag = context.method_8045().method_8316(context.method_8037()).method_15772() == class_3612.field_15910;
      // Placed while facing east, the sign gets FACING west and so faces back toward the player.
      return (class_2680)((class_2680)this.method_9564().method_11657(FACING, context.method_8042().method_10153())).method_11657(WATERLOGGED, flag);
   }

   public class_2680 method_9598(class_2680 state, class_2470 rot) {
      // Rotates the facing alone; the water flag stays as it was.
      return (class_2680)state.method_11657(FACING, rot.method_10503((class_2350)state.method_11654(FACING)));
   }

   public class_2680 method_9569(class_2680 state, class_2415 mirrorIn) {
      // The mirror yields a rotation for the current facing, which is then applied to the state.
      return state.method_26186(mirrorIn.method_10345((class_2350)state.method_11654(FACING)));
   }

   public class_3610 method_9545(class_2680 state) {
      // Waterlogged means still, non-falling water; otherwise the superclass decides.
      return (Boolean)state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
   }

   public class_2680 method_9559(class_2680 state, class_4538 level, class_10225 scheduledTickAccess, class_2338 pos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
      if ((Boolean)state.method_11654(WATERLOGGED)) {
         // Queues a water tick at this position using water's tick delay for the level, so water
         // keeps spreading after neighbour changes.
         scheduledTickAccess.method_64312(pos, class_3612.field_15910, class_3612.field_15910.method_15789(level));
      }

      return super.method_9559(state, level, scheduledTickAccess, pos, direction, neighborPos, neighborState, random);
   }

   public List<class_1799> method_9560(class_2680 state, class_8567.class_8568 builder) {
      List<class_1799> dropsOriginal = super.method_9560(state, builder);
      // Loot table results pass through unchanged; if it gives nothing, one SCHLID_BLANK stack
      // drops.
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
      // Hands over the integer block coordinates and the player; field_5812 is returned regardless
      // of what the procedure does.
      Open4EckProcedure.execute(world, x, y, z, entity);
      return class_1269.field_5812;
   }

   static {
      // Both properties reuse existing instances from class_2383 and class_2741.
      FACING = class_2383.field_11177;
      WATERLOGGED = class_2741.field_12508;
   }
}
