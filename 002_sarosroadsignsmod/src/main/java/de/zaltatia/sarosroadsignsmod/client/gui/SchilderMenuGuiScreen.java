/*
 * Builds a client screen for the SchilderMenuGuiMenu container: a grid of 30 image buttons, each
 * tied to a fixed index from 0 to 29, plus one text button labelled "Custom Signpacks". The
 * constructor copies the container's world, block coordinates and entity into final fields.
 * Clicking an image button sends a SchilderMenuGuiButtonPayload carrying its index and those
 * coordinates through PACKET_HANDLER, then runs SchilderMenuGuiButtonPayload.handleButtonAction on
 * the client with the same values. Every image button is also stored in the static guistate map
 * shared with SchilderMenuGuiMenu, under the key "button:" followed by its field name. The text
 * button sends no payload and instead asks ClientHooks to open a sign-selection screen for the
 * same block position.
 */
package de.zaltatia.sarosroadsignsmod.client.gui;

import de.zaltatia.sarosroadsignsmod.SarosRoadSignsModMod;
import de.zaltatia.sarosroadsignsmod.client.ClientHooks;
import de.zaltatia.sarosroadsignsmod.client.gui.components.LegacyImageButton;
import de.zaltatia.sarosroadsignsmod.network.payloads.SchilderMenuGuiButtonPayload;
import de.zaltatia.sarosroadsignsmod.world.inventory.SchilderMenuGuiMenu;

import java.util.HashMap;

import net.minecraft.class_11908;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_465;

/**
 * Screen bound to SchilderMenuGuiMenu; everything it sends or opens is addressed by the x, y, z
 * copied from that container, never by anything read later.
 */
public class SchilderMenuGuiScreen extends class_465<SchilderMenuGuiMenu> {
   /**
    * Same map object as SchilderMenuGuiMenu.guistate, not a copy, so entries written here are
    * visible through the menu class and persist across screen instances because the field is
    * static.
    */
   private final static HashMap<String, Object> guistate = SchilderMenuGuiMenu.guistate;
   private final class_1937 world;
   /**
    * Block coordinates fixed at construction; every payload and the sign-selection call reuse
    * them, so one screen instance always targets the same position.
    */
   private final int x, y, z;
   /**
    * Passed to handleButtonAction on each click so the client-side handling runs for the same
    * entity the container reports.
    */
   private final class_1657 entity;
   /**
    * Each button field holds the instance built by the most recent run of method_25426 and is
    * replaced, not reused, when that method runs again.
    */
   LegacyImageButton imagebutton_circle0;
   LegacyImageButton imagebutton_circle8;
   LegacyImageButton imagebutton_circle9;
   LegacyImageButton imagebutton_circle10;
   LegacyImageButton imagebutton_circle11;
   LegacyImageButton imagebutton_circle12;
   LegacyImageButton imagebutton_circle16;
   LegacyImageButton imagebutton_circle17;
   LegacyImageButton imagebutton_circle18;
   LegacyImageButton imagebutton_circle20;
   LegacyImageButton imagebutton_circle24;
   LegacyImageButton imagebutton_circle70;
   LegacyImageButton imagebutton_circle27;
   LegacyImageButton imagebutton_circle69;
   LegacyImageButton imagebutton_circle29;
   LegacyImageButton imagebutton_circle4;
   LegacyImageButton imagebutton_circle7;
   LegacyImageButton imagebutton_circle6;
   LegacyImageButton imagebutton_circle65;
   LegacyImageButton imagebutton_circle66;
   LegacyImageButton imagebutton_circle59;
   LegacyImageButton imagebutton_circle59e;
   LegacyImageButton imagebutton_circle119;
   LegacyImageButton imagebutton_circle118;
   LegacyImageButton imagebutton_circle53;
   LegacyImageButton imagebutton_circle52;
   LegacyImageButton imagebutton_circle117;
   LegacyImageButton imagebutton_circle60;
   LegacyImageButton imagebutton_triangle0;
   LegacyImageButton imagebutton_circle57;

   /**
    * Takes position, world and entity from the container rather than from the inventory or text
    * arguments, which go only to the super constructor.
    */
   public SchilderMenuGuiScreen(SchilderMenuGuiMenu container, class_1661 inventory, class_2561 text) {
      super(container, inventory, text);
      this.world = container.world;
      this.x = container.x;
      this.y = container.y;
      this.z = container.z;
      this.entity = container.entity;
      // Fixed values 476 and 366 assigned after super returns, so they replace whatever the super
      // constructor left in these two inherited fields.
      this.field_2792 = 476;
      this.field_2779 = 366;
   }

   /**
    * The game draws the background (method_25420) before this method. The two calls keep this
    * order; reordering them changes which one runs last in each frame.
    */
   @Override
   public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float partialTicks) {
      super.method_25394(guiGraphics, mouseX, mouseY, partialTicks);
      this.method_2380(guiGraphics, mouseX, mouseY);
   }

   /**
    * Empty override: nothing from the supertype runs when method_2389 is called on this screen.
    */
   @Override
   protected void method_2389(class_332 guiGraphics, float partialTicks, int gx, int gy) {
   }

   /**
    * Handles key events; key code 256 is consumed here and every other key goes to the supertype
    * unchanged.
    */
   @Override
   public boolean method_25404(class_11908 keyEvent) {
      // Escape closes the screen
      if (keyEvent.comp_4795() == 256) {
         // Calls method_7346 on field_1724 of field_22787; this runs only for key code 256.
         this.field_22787.field_1724.method_7346();
         // Returning true reports the key as handled, so the supertype's method_25404 is not
         // called for this key.
         return true;
      }
      // Any key other than 256 falls through, keeping the supertype's default key handling.
      return super.method_25404(keyEvent);
   }

   /**
    * Override that only delegates; removing the super call would drop the supertype's behaviour
    * for method_37432.
    */
   @Override
   public void method_37432() {
      super.method_37432();
   }

   /**
    * Empty override: nothing from the supertype runs when method_2388 is called on this screen.
    */
   @Override
   protected void method_2388(class_332 guiGraphics, int mouseX, int mouseY) {
   }

   /**
    * Delegates only; any extra close-time work would go after the super call.
    */
   @Override
   public void method_25419() {
      super.method_25419();
   }

   /**
    * Creates all 31 buttons. Positions are offsets from field_2776 and field_2800 as they are when
    * this runs, so each run places the buttons relative to the current values of those fields.
    */
   @Override
   public void method_25426() {
      // Super runs first so the supertype's own setup completes before the buttons below are
      // added.
      super.method_25426();
      // Arguments after the position are identical for all 30 image buttons; only the two offsets,
      // the texture path and the payload index differ. First column sits at x offset 48, first row
      // at y offset 71.
      this.imagebutton_circle0 = new LegacyImageButton(this.field_2776 + 48, this.field_2800 + 71, 32, 32, 0, 0, 32, class_2960.method_60655("saros_road_signs_mod", "textures/screens/atlas/imagebutton_circle0.png"), 32, 64, e -> {
         // The first argument is the button's index; this one sends 0, and the indices run in
         // creation order up to 29, independent of the numbers in the field names.
         SarosRoadSignsModMod.PACKET_HANDLER.sendToServer(new SchilderMenuGuiButtonPayload(0, this.x, this.y, this.z));
         // Runs after the packet is sent, with the same index and coordinates, so the client
         // applies the action itself instead of relying on a reply.
         SchilderMenuGuiButtonPayload.handleButtonAction(this.entity, 0, this.x, this.y, this.z);
      });
      // Key is "button:" plus the field name; a later run of method_25426 overwrites the entry
      // with the new instance instead of adding a duplicate.
      guistate.put("button:imagebutton_circle0", this.imagebutton_circle0);
      // Without method_37063 the button would be built and stored in guistate but not handed to
      // the screen.
      this.method_37063(this.imagebutton_circle0);
      // Rows step by 45: 71 + 45 = 116, then 161, 206 and 251. With 32-pixel-high buttons that
      // leaves 13 pixels between rows.
      this.imagebutton_circle8 = new LegacyImageButton(this.field_2776 + 48, this.field_2800 + 116, 32, 32, 0, 0, 32, class_2960.method_60655("saros_road_signs_mod", "textures/screens/atlas/imagebutton_circle8.png"), 32, 64, e -> {
         SarosRoadSignsModMod.PACKET_HANDLER.sendToServer(new SchilderMenuGuiButtonPayload(1, this.x, this.y, this.z));
         SchilderMenuGuiButtonPayload.handleButtonAction(this.entity, 1, this.x, this.y, this.z);
      });
      guistate.put("button:imagebutton_circle8", this.imagebutton_circle8);
      this.method_37063(this.imagebutton_circle8);
      this.imagebutton_circle9 = new LegacyImageButton(this.field_2776 + 48, this.field_2800 + 161, 32, 32, 0, 0, 32, class_2960.method_60655("saros_road_signs_mod", "textures/screens/atlas/imagebutton_circle9.png"), 32, 64, e -> {
         SarosRoadSignsModMod.PACKET_HANDLER.sendToServer(new SchilderMenuGuiButtonPayload(2, this.x, this.y, this.z));
         SchilderMenuGuiButtonPayload.handleButtonAction(this.entity, 2, this.x, this.y, this.z);
      });
      guistate.put("button:imagebutton_circle9", this.imagebutton_circle9);
      this.method_37063(this.imagebutton_circle9);
      this.imagebutton_circle10 = new LegacyImageButton(this.field_2776 + 48, this.field_2800 + 206, 32, 32, 0, 0, 32, class_2960.method_60655("saros_road_signs_mod", "textures/screens/atlas/imagebutton_circle10.png"), 32, 64, e -> {
         SarosRoadSignsModMod.PACKET_HANDLER.sendToServer(new SchilderMenuGuiButtonPayload(3, this.x, this.y, this.z));
         SchilderMenuGuiButtonPayload.handleButtonAction(this.entity, 3, this.x, this.y, this.z);
      });
      guistate.put("button:imagebutton_circle10", this.imagebutton_circle10);
      this.method_37063(this.imagebutton_circle10);
      this.imagebutton_circle11 = new LegacyImageButton(this.field_2776 + 48, this.field_2800 + 251, 32, 32, 0, 0, 32, class_2960.method_60655("saros_road_signs_mod", "textures/screens/atlas/imagebutton_circle11.png"), 32, 64, e -> {
         SarosRoadSignsModMod.PACKET_HANDLER.sendToServer(new SchilderMenuGuiButtonPayload(4, this.x, this.y, this.z));
         SchilderMenuGuiButtonPayload.handleButtonAction(this.entity, 4, this.x, this.y, this.z);
      });
      guistate.put("button:imagebutton_circle11", this.imagebutton_circle11);
      this.method_37063(this.imagebutton_circle11);
      // Second column: columns step by 54 from 48, so 48 + 54 = 102. With 32-pixel-wide buttons
      // that leaves a 22-pixel gap between columns.
      this.imagebutton_circle12 = new LegacyImageButton(this.field_2776 + 102, this.field_2800 + 71, 32, 32, 0, 0, 32, class_2960.method_60655("saros_road_signs_mod", "textures/screens/atlas/imagebutton_circle12.png"), 32, 64, e -> {
         SarosRoadSignsModMod.PACKET_HANDLER.sendToServer(new SchilderMenuGuiButtonPayload(5, this.x, this.y, this.z));
         SchilderMenuGuiButtonPayload.handleButtonAction(this.entity, 5, this.x, this.y, this.z);
      });
      guistate.put("button:imagebutton_circle12", this.imagebutton_circle12);
      this.method_37063(this.imagebutton_circle12);
      this.imagebutton_circle16 = new LegacyImageButton(this.field_2776 + 102, this.field_2800 + 116, 32, 32, 0, 0, 32, class_2960.method_60655("saros_road_signs_mod", "textures/screens/atlas/imagebutton_circle16.png"), 32, 64, e -> {
         SarosRoadSignsModMod.PACKET_HANDLER.sendToServer(new SchilderMenuGuiButtonPayload(6, this.x, this.y, this.z));
         SchilderMenuGuiButtonPayload.handleButtonAction(this.entity, 6, this.x, this.y, this.z);
      });
      guistate.put("button:imagebutton_circle16", this.imagebutton_circle16);
      this.method_37063(this.imagebutton_circle16);
      this.imagebutton_circle17 = new LegacyImageButton(this.field_2776 + 102, this.field_2800 + 161, 32, 32, 0, 0, 32, class_2960.method_60655("saros_road_signs_mod", "textures/screens/atlas/imagebutton_circle17.png"), 32, 64, e -> {
         SarosRoadSignsModMod.PACKET_HANDLER.sendToServer(new SchilderMenuGuiButtonPayload(7, this.x, this.y, this.z));
         SchilderMenuGuiButtonPayload.handleButtonAction(this.entity, 7, this.x, this.y, this.z);
      });
      guistate.put("button:imagebutton_circle17", this.imagebutton_circle17);
      this.method_37063(this.imagebutton_circle17);
      this.imagebutton_circle18 = new LegacyImageButton(this.field_2776 + 102, this.field_2800 + 206, 32, 32, 0, 0, 32, class_2960.method_60655("saros_road_signs_mod", "textures/screens/atlas/imagebutton_circle18.png"), 32, 64, e -> {
         SarosRoadSignsModMod.PACKET_HANDLER.sendToServer(new SchilderMenuGuiButtonPayload(8, this.x, this.y, this.z));
         SchilderMenuGuiButtonPayload.handleButtonAction(this.entity, 8, this.x, this.y, this.z);
      });
      guistate.put("button:imagebutton_circle18", this.imagebutton_circle18);
      this.method_37063(this.imagebutton_circle18);
      this.imagebutton_circle20 = new LegacyImageButton(this.field_2776 + 102, this.field_2800 + 251, 32, 32, 0, 0, 32, class_2960.method_60655("saros_road_signs_mod", "textures/screens/atlas/imagebutton_circle20.png"), 32, 64, e -> {
         SarosRoadSignsModMod.PACKET_HANDLER.sendToServer(new SchilderMenuGuiButtonPayload(9, this.x, this.y, this.z));
         SchilderMenuGuiButtonPayload.handleButtonAction(this.entity, 9, this.x, this.y, this.z);
      });
      guistate.put("button:imagebutton_circle20", this.imagebutton_circle20);
      this.method_37063(this.imagebutton_circle20);
      // Third column at x offset 156 (102 + 54), again starting on row 71.
      this.imagebutton_circle24 = new LegacyImageButton(this.field_2776 + 156, this.field_2800 + 71, 32, 32, 0, 0, 32, class_2960.method_60655("saros_road_signs_mod", "textures/screens/atlas/imagebutton_circle24.png"), 32, 64, e -> {
         SarosRoadSignsModMod.PACKET_HANDLER.sendToServer(new SchilderMenuGuiButtonPayload(10, this.x, this.y, this.z));
         SchilderMenuGuiButtonPayload.handleButtonAction(this.entity, 10, this.x, this.y, this.z);
      });
      guistate.put("button:imagebutton_circle24", this.imagebutton_circle24);
      this.method_37063(this.imagebutton_circle24);
      this.imagebutton_circle70 = new LegacyImageButton(this.field_2776 + 156, this.field_2800 + 116, 32, 32, 0, 0, 32, class_2960.method_60655("saros_road_signs_mod", "textures/screens/atlas/imagebutton_circle70.png"), 32, 64, e -> {
         SarosRoadSignsModMod.PACKET_HANDLER.sendToServer(new SchilderMenuGuiButtonPayload(11, this.x, this.y, this.z));
         SchilderMenuGuiButtonPayload.handleButtonAction(this.entity, 11, this.x, this.y, this.z);
      });
      guistate.put("button:imagebutton_circle70", this.imagebutton_circle70);
      this.method_37063(this.imagebutton_circle70);
      // Index 12 sits on row 206 while index 13 below sits on row 161, so in this column the index
      // order does not follow the vertical order; the index, not the position, decides what a
      // click sends.
      this.imagebutton_circle27 = new LegacyImageButton(this.field_2776 + 156, this.field_2800 + 206, 32, 32, 0, 0, 32, class_2960.method_60655("saros_road_signs_mod", "textures/screens/atlas/imagebutton_circle27.png"), 32, 64, e -> {
         SarosRoadSignsModMod.PACKET_HANDLER.sendToServer(new SchilderMenuGuiButtonPayload(12, this.x, this.y, this.z));
         SchilderMenuGuiButtonPayload.handleButtonAction(this.entity, 12, this.x, this.y, this.z);
      });
      guistate.put("button:imagebutton_circle27", this.imagebutton_circle27);
      this.method_37063(this.imagebutton_circle27);
      // Index 13, placed on the middle row (161) of the third column.
      this.imagebutton_circle69 = new LegacyImageButton(this.field_2776 + 156, this.field_2800 + 161, 32, 32, 0, 0, 32, class_2960.method_60655("saros_road_signs_mod", "textures/screens/atlas/imagebutton_circle69.png"), 32, 64, e -> {
         SarosRoadSignsModMod.PACKET_HANDLER.sendToServer(new SchilderMenuGuiButtonPayload(13, this.x, this.y, this.z));
         SchilderMenuGuiButtonPayload.handleButtonAction(this.entity, 13, this.x, this.y, this.z);
      });
      guistate.put("button:imagebutton_circle69", this.imagebutton_circle69);
      this.method_37063(this.imagebutton_circle69);
      // Index 14 closes the third column on the last row, y offset 251.
      this.imagebutton_circle29 = new LegacyImageButton(this.field_2776 + 156, this.field_2800 + 251, 32, 32, 0, 0, 32, class_2960.method_60655("saros_road_signs_mod", "textures/screens/atlas/imagebutton_circle29.png"), 32, 64, e -> {
         SarosRoadSignsModMod.PACKET_HANDLER.sendToServer(new SchilderMenuGuiButtonPayload(14, this.x, this.y, this.z));
         SchilderMenuGuiButtonPayload.handleButtonAction(this.entity, 14, this.x, this.y, this.z);
      });
      guistate.put("button:imagebutton_circle29", this.imagebutton_circle29);
      this.method_37063(this.imagebutton_circle29);
      // Fourth column at x offset 210 (156 + 54); indices 15 to 19 fill its five rows from top to
      // bottom.
      this.imagebutton_circle4 = new LegacyImageButton(this.field_2776 + 210, this.field_2800 + 71, 32, 32, 0, 0, 32, class_2960.method_60655("saros_road_signs_mod", "textures/screens/atlas/imagebutton_circle4.png"), 32, 64, e -> {
         SarosRoadSignsModMod.PACKET_HANDLER.sendToServer(new SchilderMenuGuiButtonPayload(15, this.x, this.y, this.z));
         SchilderMenuGuiButtonPayload.handleButtonAction(this.entity, 15, this.x, this.y, this.z);
      });
      guistate.put("button:imagebutton_circle4", this.imagebutton_circle4);
      this.method_37063(this.imagebutton_circle4);
      this.imagebutton_circle7 = new LegacyImageButton(this.field_2776 + 210, this.field_2800 + 116, 32, 32, 0, 0, 32, class_2960.method_60655("saros_road_signs_mod", "textures/screens/atlas/imagebutton_circle7.png"), 32, 64, e -> {
         SarosRoadSignsModMod.PACKET_HANDLER.sendToServer(new SchilderMenuGuiButtonPayload(16, this.x, this.y, this.z));
         SchilderMenuGuiButtonPayload.handleButtonAction(this.entity, 16, this.x, this.y, this.z);
      });
      guistate.put("button:imagebutton_circle7", this.imagebutton_circle7);
      this.method_37063(this.imagebutton_circle7);
      this.imagebutton_circle6 = new LegacyImageButton(this.field_2776 + 210, this.field_2800 + 161, 32, 32, 0, 0, 32, class_2960.method_60655("saros_road_signs_mod", "textures/screens/atlas/imagebutton_circle6.png"), 32, 64, e -> {
         SarosRoadSignsModMod.PACKET_HANDLER.sendToServer(new SchilderMenuGuiButtonPayload(17, this.x, this.y, this.z));
         SchilderMenuGuiButtonPayload.handleButtonAction(this.entity, 17, this.x, this.y, this.z);
      });
      guistate.put("button:imagebutton_circle6", this.imagebutton_circle6);
      this.method_37063(this.imagebutton_circle6);
      this.imagebutton_circle65 = new LegacyImageButton(this.field_2776 + 210, this.field_2800 + 206, 32, 32, 0, 0, 32, class_2960.method_60655("saros_road_signs_mod", "textures/screens/atlas/imagebutton_circle65.png"), 32, 64, e -> {
         SarosRoadSignsModMod.PACKET_HANDLER.sendToServer(new SchilderMenuGuiButtonPayload(18, this.x, this.y, this.z));
         SchilderMenuGuiButtonPayload.handleButtonAction(this.entity, 18, this.x, this.y, this.z);
      });
      guistate.put("button:imagebutton_circle65", this.imagebutton_circle65);
      this.method_37063(this.imagebutton_circle65);
      this.imagebutton_circle66 = new LegacyImageButton(this.field_2776 + 210, this.field_2800 + 251, 32, 32, 0, 0, 32, class_2960.method_60655("saros_road_signs_mod", "textures/screens/atlas/imagebutton_circle66.png"), 32, 64, e -> {
         SarosRoadSignsModMod.PACKET_HANDLER.sendToServer(new SchilderMenuGuiButtonPayload(19, this.x, this.y, this.z));
         SchilderMenuGuiButtonPayload.handleButtonAction(this.entity, 19, this.x, this.y, this.z);
      });
      guistate.put("button:imagebutton_circle66", this.imagebutton_circle66);
      this.method_37063(this.imagebutton_circle66);
      // Fifth column at x offset 264 (210 + 54); indices 20 to 24 fill its rows from top to
      // bottom.
      this.imagebutton_circle59 = new LegacyImageButton(this.field_2776 + 264, this.field_2800 + 71, 32, 32, 0, 0, 32, class_2960.method_60655("saros_road_signs_mod", "textures/screens/atlas/imagebutton_circle59.png"), 32, 64, e -> {
         SarosRoadSignsModMod.PACKET_HANDLER.sendToServer(new SchilderMenuGuiButtonPayload(20, this.x, this.y, this.z));
         SchilderMenuGuiButtonPayload.handleButtonAction(this.entity, 20, this.x, this.y, this.z);
      });
      guistate.put("button:imagebutton_circle59", this.imagebutton_circle59);
      this.method_37063(this.imagebutton_circle59);
      // The field name, texture path and guistate key all end in "59e", so this key stays distinct
      // from the "circle59" entry created just above.
      this.imagebutton_circle59e = new LegacyImageButton(this.field_2776 + 264, this.field_2800 + 116, 32, 32, 0, 0, 32, class_2960.method_60655("saros_road_signs_mod", "textures/screens/atlas/imagebutton_circle59e.png"), 32, 64, e -> {
         SarosRoadSignsModMod.PACKET_HANDLER.sendToServer(new SchilderMenuGuiButtonPayload(21, this.x, this.y, this.z));
         SchilderMenuGuiButtonPayload.handleButtonAction(this.entity, 21, this.x, this.y, this.z);
      });
      guistate.put("button:imagebutton_circle59e", this.imagebutton_circle59e);
      this.method_37063(this.imagebutton_circle59e);
      this.imagebutton_circle119 = new LegacyImageButton(this.field_2776 + 264, this.field_2800 + 161, 32, 32, 0, 0, 32, class_2960.method_60655("saros_road_signs_mod", "textures/screens/atlas/imagebutton_circle119.png"), 32, 64, e -> {
         SarosRoadSignsModMod.PACKET_HANDLER.sendToServer(new SchilderMenuGuiButtonPayload(22, this.x, this.y, this.z));
         SchilderMenuGuiButtonPayload.handleButtonAction(this.entity, 22, this.x, this.y, this.z);
      });
      guistate.put("button:imagebutton_circle119", this.imagebutton_circle119);
      this.method_37063(this.imagebutton_circle119);
      this.imagebutton_circle118 = new LegacyImageButton(this.field_2776 + 264, this.field_2800 + 206, 32, 32, 0, 0, 32, class_2960.method_60655("saros_road_signs_mod", "textures/screens/atlas/imagebutton_circle118.png"), 32, 64, e -> {
         SarosRoadSignsModMod.PACKET_HANDLER.sendToServer(new SchilderMenuGuiButtonPayload(23, this.x, this.y, this.z));
         SchilderMenuGuiButtonPayload.handleButtonAction(this.entity, 23, this.x, this.y, this.z);
      });
      guistate.put("button:imagebutton_circle118", this.imagebutton_circle118);
      this.method_37063(this.imagebutton_circle118);
      this.imagebutton_circle53 = new LegacyImageButton(this.field_2776 + 264, this.field_2800 + 251, 32, 32, 0, 0, 32, class_2960.method_60655("saros_road_signs_mod", "textures/screens/atlas/imagebutton_circle53.png"), 32, 64, e -> {
         SarosRoadSignsModMod.PACKET_HANDLER.sendToServer(new SchilderMenuGuiButtonPayload(24, this.x, this.y, this.z));
         SchilderMenuGuiButtonPayload.handleButtonAction(this.entity, 24, this.x, this.y, this.z);
      });
      guistate.put("button:imagebutton_circle53", this.imagebutton_circle53);
      this.method_37063(this.imagebutton_circle53);
      // Sixth column at x offset 318 (264 + 54). Only four of its rows get a button: indices 25 to
      // 27 here and index 29 further down, leaving row 251 empty.
      this.imagebutton_circle52 = new LegacyImageButton(this.field_2776 + 318, this.field_2800 + 71, 32, 32, 0, 0, 32, class_2960.method_60655("saros_road_signs_mod", "textures/screens/atlas/imagebutton_circle52.png"), 32, 64, e -> {
         SarosRoadSignsModMod.PACKET_HANDLER.sendToServer(new SchilderMenuGuiButtonPayload(25, this.x, this.y, this.z));
         SchilderMenuGuiButtonPayload.handleButtonAction(this.entity, 25, this.x, this.y, this.z);
      });
      guistate.put("button:imagebutton_circle52", this.imagebutton_circle52);
      this.method_37063(this.imagebutton_circle52);
      this.imagebutton_circle117 = new LegacyImageButton(this.field_2776 + 318, this.field_2800 + 116, 32, 32, 0, 0, 32, class_2960.method_60655("saros_road_signs_mod", "textures/screens/atlas/imagebutton_circle117.png"), 32, 64, e -> {
         SarosRoadSignsModMod.PACKET_HANDLER.sendToServer(new SchilderMenuGuiButtonPayload(26, this.x, this.y, this.z));
         SchilderMenuGuiButtonPayload.handleButtonAction(this.entity, 26, this.x, this.y, this.z);
      });
      guistate.put("button:imagebutton_circle117", this.imagebutton_circle117);
      this.method_37063(this.imagebutton_circle117);
      this.imagebutton_circle60 = new LegacyImageButton(this.field_2776 + 318, this.field_2800 + 161, 32, 32, 0, 0, 32, class_2960.method_60655("saros_road_signs_mod", "textures/screens/atlas/imagebutton_circle60.png"), 32, 64, e -> {
         SarosRoadSignsModMod.PACKET_HANDLER.sendToServer(new SchilderMenuGuiButtonPayload(27, this.x, this.y, this.z));
         SchilderMenuGuiButtonPayload.handleButtonAction(this.entity, 27, this.x, this.y, this.z);
      });
      guistate.put("button:imagebutton_circle60", this.imagebutton_circle60);
      this.method_37063(this.imagebutton_circle60);
      // The single triangle button sits outside the grid at offsets 411 and 260; 260 is 9 below
      // the last row's 251, and 411 lies past the sixth column's right edge at 318 + 32 = 350.
      this.imagebutton_triangle0 = new LegacyImageButton(this.field_2776 + 411, this.field_2800 + 260, 32, 32, 0, 0, 32, class_2960.method_60655("saros_road_signs_mod", "textures/screens/atlas/imagebutton_triangle0.png"), 32, 64, e -> {
         SarosRoadSignsModMod.PACKET_HANDLER.sendToServer(new SchilderMenuGuiButtonPayload(28, this.x, this.y, this.z));
         SchilderMenuGuiButtonPayload.handleButtonAction(this.entity, 28, this.x, this.y, this.z);
      });
      guistate.put("button:imagebutton_triangle0", this.imagebutton_triangle0);
      this.method_37063(this.imagebutton_triangle0);
      // Created after the triangle, so it gets index 29 even though it fills the sixth column's
      // row 206, between index 27 at row 161 and the unused row 251.
      this.imagebutton_circle57 = new LegacyImageButton(this.field_2776 + 318, this.field_2800 + 206, 32, 32, 0, 0, 32, class_2960.method_60655("saros_road_signs_mod", "textures/screens/atlas/imagebutton_circle57.png"), 32, 64, e -> {
         SarosRoadSignsModMod.PACKET_HANDLER.sendToServer(new SchilderMenuGuiButtonPayload(29, this.x, this.y, this.z));
         SchilderMenuGuiButtonPayload.handleButtonAction(this.entity, 29, this.x, this.y, this.z);
      });
      guistate.put("button:imagebutton_circle57", this.imagebutton_circle57);
      this.method_37063(this.imagebutton_circle57);

      // Text button built through class_4185.method_46430 and finished by method_46431. It is
      // neither stored in a field nor put into guistate, so only the screen holds it.
      this.method_37063(class_4185.method_46430(class_2561.method_43470("Custom Signpacks"), e -> {
         // Sends no payload and does not call handleButtonAction; it only passes a new class_2338
         // built from the stored x, y, z to ClientHooks.openSignSelectionScreen.
         ClientHooks.openSignSelectionScreen(new class_2338(this.x, this.y, this.z));
      }).method_46434(this.field_2776 + 325, this.field_2800 + 30, 100, 20).method_46431());
   }

}
