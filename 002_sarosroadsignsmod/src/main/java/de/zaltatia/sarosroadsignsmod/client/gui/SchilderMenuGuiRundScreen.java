/*
 * Client-side screen for a SchilderMenuGuiRundMenu that shows twenty-four image buttons, mostly in
 * a grid, and reports clicks by index. The constructor copies the world, block position and player
 * from the menu and fixes the panel size at 476 by 466. Then method_25426 builds every button at
 * an offset from field_2776 and field_2800, records it in the guistate map it shares with the
 * menu, and registers it with method_37063. A click sends a SchilderMenuGuiRundButtonPayload with
 * the button's index and x, y, z to the server, then runs handleButtonAction with the same values
 * on this side. Key code 256 is caught to call method_7346 on the player.
 */
package de.zaltatia.sarosroadsignsmod.client.gui;

import de.zaltatia.sarosroadsignsmod.SarosRoadSignsModMod;
import de.zaltatia.sarosroadsignsmod.client.gui.components.LegacyImageButton;
import de.zaltatia.sarosroadsignsmod.network.payloads.SchilderMenuGuiRundButtonPayload;
import de.zaltatia.sarosroadsignsmod.world.inventory.SchilderMenuGuiRundMenu;

import java.util.HashMap;

import net.minecraft.class_11908;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_465;

/**
 * The menu type parameter lets the constructor read world, x, y, z and entity straight from the
 * container. Those values are fixed for the screen's lifetime and captured by every button
 * handler.
 */
public class SchilderMenuGuiRundScreen extends class_465<SchilderMenuGuiRundMenu> {

    /**
     * Same map object as SchilderMenuGuiRundMenu.guistate, not a copy, so entries put here are
     * visible to any code holding the menu's map. It is static, so every open instance of this
     * screen writes into one map.
     */
    private final static HashMap<String, Object> guistate = SchilderMenuGuiRundMenu.guistate;
    /**
     * Held only for completeness with the container's data; none of the shown methods read it.
     */
    private final class_1937 world;
    /**
     * Block coordinates from the container, sent unchanged in every button payload so the receiver
     * knows which position the click concerns.
     */
    private final int x, y, z;
    /**
     * Player passed to handleButtonAction for the client-side half of each click.
     */
    private final class_1657 entity;
    /**
     * One field per button, assigned in method_25426. Before that method runs they are null, and
     * each later call replaces them with new instances.
     */
    LegacyImageButton imagebutton_triangle0;
    LegacyImageButton imagebutton_triangle23;
    LegacyImageButton imagebutton_triangle19;
    LegacyImageButton imagebutton_triangle25;
    LegacyImageButton imagebutton_circle0;
    LegacyImageButton imagebutton_triangle36;
    LegacyImageButton imagebutton_triangle24;
    LegacyImageButton imagebutton_triangle32;
    LegacyImageButton imagebutton_triangle4;
    LegacyImageButton imagebutton_triangle3;
    LegacyImageButton imagebutton_triangle39;
    LegacyImageButton imagebutton_triangle9;
    LegacyImageButton imagebutton_triangle10;
    LegacyImageButton imagebutton_triangle11;
    LegacyImageButton imagebutton_triangle26;
    LegacyImageButton imagebutton_triangle28;
    LegacyImageButton imagebutton_1;
    LegacyImageButton imagebutton_triangle35;
    LegacyImageButton imagebutton_triangle29;
    LegacyImageButton imagebutton_triangle15;
    LegacyImageButton imagebutton_triangle20;
    LegacyImageButton imagebutton_triangle13;
    LegacyImageButton imagebutton_ne;
    LegacyImageButton imagebutton_triangle8;

    /**
     * Runs before method_25426, so the fields read by the button lambdas are already final and set
     * by the time any button exists.
     */
    public SchilderMenuGuiRundScreen(SchilderMenuGuiRundMenu container, class_1661 inventory, class_2561 text) {
        super(container, inventory, text);
        this.world = container.world;
        this.x = container.x;
        this.y = container.y;
        this.z = container.z;
        this.entity = container.entity;
        // Panel width 476 and height 466. The widest button ends at offset 412 + 32 = 444 and the
        // lowest at 310 + 32 = 342, so every button lies inside this area.
        this.field_2792 = 476;
        this.field_2779 = 466;
    }

    @Override
    public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float partialTicks) {
        // The game draws the background before this method. These two calls run in this order
        // every frame. Reordering them changes which output is drawn over which.
        super.method_25394(guiGraphics, mouseX, mouseY, partialTicks);
        this.method_2380(guiGraphics, mouseX, mouseY);
    }

    /**
     * Empty body, so no background texture is drawn here; only the default background and the
     * registered buttons appear.
     */
    protected void method_2389(class_332 guiGraphics, float partialTicks, int gx, int gy) {
    }

    @Override
    public boolean method_25404(class_11908 keyEvent) {
        // The code is compared exactly with 256. Any other key falls through to the superclass
        // handling below.
        if (keyEvent.comp_4795() == 256) {
            // Goes through the player obtained from field_22787 rather than closing the screen
            // locally. Returning true marks the key as consumed, so the superclass never sees it.
            this.field_22787.field_1724.method_7346();
            return true;
        }
        // All other keys keep the default screen behaviour.
        return super.method_25404(keyEvent);
    }

    /**
     * Only delegates. The screen has no per-tick state of its own to update.
     */
    @Override
    public void method_37432() {
        super.method_37432();
    }

    /**
     * Empty body, so this screen draws no title or inventory labels in the foreground hook.
     */
    protected void method_2388(class_332 guiGraphics, int mouseX, int mouseY) {
    }

    /**
     * Only delegates. The buttons are not removed from guistate here, so their entries stay in the
     * static map after the screen closes.
     */
    @Override
    public void method_25419() {
        super.method_25419();
    }

    @Override
    public void method_25426() {
        // Called first so the superclass setup is done before buttons are added. On a resize the
        // method runs again and creates fresh buttons with new positions.
        super.method_25426();
        // Arguments are left x, top y, width 32, height 32, then the fixed values 0, 0, 32, the
        // texture, 32 and 64, the same for every button. Positions come from a grid with columns
        // at offsets 48, 102, 156, 210, 264 and 318, 54 apart, and rows at 121, 166, 211 and 256,
        // 45 apart.
        imagebutton_triangle0 = new LegacyImageButton(this.field_2776 + 48, this.field_2800 + 121, 32, 32, 0, 0, 32, class_2960.method_60655("saros_road_signs_mod", "textures/screens/atlas/imagebutton_triangle0.png"), 32,
                64, e -> {
            // The index is fixed when the lambda is written, not derived from position. Button 0
            // sits at column 48, row 121, and the indices then run down each column: 0 to 3 in
            // column 48, 4 is the circle, 5 to 8 in column 102, and so on.
            SarosRoadSignsModMod.PACKET_HANDLER.sendToServer(new SchilderMenuGuiRundButtonPayload(0, x, y, z));
            // Runs after the packet is sent, with the same index and coordinates, so the
            // client-side effect matches the one requested from the server.
            SchilderMenuGuiRundButtonPayload.handleButtonAction(entity, 0, x, y, z);
        });
        // The key is "button:" followed by the field name. A later call to method_25426 overwrites
        // the entry with the new instance rather than adding a duplicate.
        guistate.put("button:imagebutton_triangle0", imagebutton_triangle0);
        // Registering the button is what makes it drawn and clickable. A button only stored in the
        // field and the map would not show.
        method_37063(imagebutton_triangle0);
        imagebutton_triangle23 = new LegacyImageButton(this.field_2776 + 48, this.field_2800 + 166, 32, 32, 0, 0, 32, class_2960.method_60655("saros_road_signs_mod", "textures/screens/atlas/imagebutton_triangle23.png"), 32,
                64, e -> {
            SarosRoadSignsModMod.PACKET_HANDLER.sendToServer(new SchilderMenuGuiRundButtonPayload(1, x, y, z));
            SchilderMenuGuiRundButtonPayload.handleButtonAction(entity, 1, x, y, z);
        });
        guistate.put("button:imagebutton_triangle23", imagebutton_triangle23);
        method_37063(imagebutton_triangle23);
        imagebutton_triangle19 = new LegacyImageButton(this.field_2776 + 48, this.field_2800 + 211, 32, 32, 0, 0, 32, class_2960.method_60655("saros_road_signs_mod", "textures/screens/atlas/imagebutton_triangle19.png"), 32,
                64, e -> {
            SarosRoadSignsModMod.PACKET_HANDLER.sendToServer(new SchilderMenuGuiRundButtonPayload(2, x, y, z));
            SchilderMenuGuiRundButtonPayload.handleButtonAction(entity, 2, x, y, z);
        });
        guistate.put("button:imagebutton_triangle19", imagebutton_triangle19);
        method_37063(imagebutton_triangle19);
        imagebutton_triangle25 = new LegacyImageButton(this.field_2776 + 48, this.field_2800 + 256, 32, 32, 0, 0, 32, class_2960.method_60655("saros_road_signs_mod", "textures/screens/atlas/imagebutton_triangle25.png"), 32,
                64, e -> {
            SarosRoadSignsModMod.PACKET_HANDLER.sendToServer(new SchilderMenuGuiRundButtonPayload(3, x, y, z));
            SchilderMenuGuiRundButtonPayload.handleButtonAction(entity, 3, x, y, z);
        });
        guistate.put("button:imagebutton_triangle25", imagebutton_triangle25);
        method_37063(imagebutton_triangle25);
        // Breaks the column pattern: x 30, y 310, below the grid. Its index 4 lies between the
        // first and second columns' indices because indices follow creation order.
        imagebutton_circle0 = new LegacyImageButton(this.field_2776 + 30, this.field_2800 + 310, 32, 32, 0, 0, 32, class_2960.method_60655("saros_road_signs_mod", "textures/screens/atlas/imagebutton_circle0.png"), 32,
                64, e -> {
            SarosRoadSignsModMod.PACKET_HANDLER.sendToServer(new SchilderMenuGuiRundButtonPayload(4, x, y, z));
            SchilderMenuGuiRundButtonPayload.handleButtonAction(entity, 4, x, y, z);
        });
        guistate.put("button:imagebutton_circle0", imagebutton_circle0);
        method_37063(imagebutton_circle0);
        // Second column, 54 to the right of the first (48 + 54 = 102), with indices 5 to 8 from
        // top to bottom.
        imagebutton_triangle36 = new LegacyImageButton(this.field_2776 + 102, this.field_2800 + 121, 32, 32, 0, 0, 32, class_2960.method_60655("saros_road_signs_mod", "textures/screens/atlas/imagebutton_triangle36.png"), 32,
                64, e -> {
            SarosRoadSignsModMod.PACKET_HANDLER.sendToServer(new SchilderMenuGuiRundButtonPayload(5, x, y, z));
            SchilderMenuGuiRundButtonPayload.handleButtonAction(entity, 5, x, y, z);
        });
        guistate.put("button:imagebutton_triangle36", imagebutton_triangle36);
        method_37063(imagebutton_triangle36);
        imagebutton_triangle24 = new LegacyImageButton(this.field_2776 + 102, this.field_2800 + 166, 32, 32, 0, 0, 32, class_2960.method_60655("saros_road_signs_mod", "textures/screens/atlas/imagebutton_triangle24.png"), 32,
                64, e -> {
            SarosRoadSignsModMod.PACKET_HANDLER.sendToServer(new SchilderMenuGuiRundButtonPayload(6, x, y, z));
            SchilderMenuGuiRundButtonPayload.handleButtonAction(entity, 6, x, y, z);
        });
        guistate.put("button:imagebutton_triangle24", imagebutton_triangle24);
        method_37063(imagebutton_triangle24);
        imagebutton_triangle32 = new LegacyImageButton(this.field_2776 + 102, this.field_2800 + 211, 32, 32, 0, 0, 32, class_2960.method_60655("saros_road_signs_mod", "textures/screens/atlas/imagebutton_triangle32.png"), 32,
                64, e -> {
            SarosRoadSignsModMod.PACKET_HANDLER.sendToServer(new SchilderMenuGuiRundButtonPayload(7, x, y, z));
            SchilderMenuGuiRundButtonPayload.handleButtonAction(entity, 7, x, y, z);
        });
        guistate.put("button:imagebutton_triangle32", imagebutton_triangle32);
        method_37063(imagebutton_triangle32);
        imagebutton_triangle4 = new LegacyImageButton(this.field_2776 + 102, this.field_2800 + 256, 32, 32, 0, 0, 32, class_2960.method_60655("saros_road_signs_mod", "textures/screens/atlas/imagebutton_triangle4.png"), 32,
                64, e -> {
            SarosRoadSignsModMod.PACKET_HANDLER.sendToServer(new SchilderMenuGuiRundButtonPayload(8, x, y, z));
            SchilderMenuGuiRundButtonPayload.handleButtonAction(entity, 8, x, y, z);
        });
        guistate.put("button:imagebutton_triangle4", imagebutton_triangle4);
        method_37063(imagebutton_triangle4);
        imagebutton_triangle3 = new LegacyImageButton(this.field_2776 + 156, this.field_2800 + 121, 32, 32, 0, 0, 32, class_2960.method_60655("saros_road_signs_mod", "textures/screens/atlas/imagebutton_triangle3.png"), 32,
                64, e -> {
            SarosRoadSignsModMod.PACKET_HANDLER.sendToServer(new SchilderMenuGuiRundButtonPayload(9, x, y, z));
            SchilderMenuGuiRundButtonPayload.handleButtonAction(entity, 9, x, y, z);
        });
        guistate.put("button:imagebutton_triangle3", imagebutton_triangle3);
        method_37063(imagebutton_triangle3);
        imagebutton_triangle39 = new LegacyImageButton(this.field_2776 + 156, this.field_2800 + 166, 32, 32, 0, 0, 32, class_2960.method_60655("saros_road_signs_mod", "textures/screens/atlas/imagebutton_triangle39.png"), 32,
                64, e -> {
            SarosRoadSignsModMod.PACKET_HANDLER.sendToServer(new SchilderMenuGuiRundButtonPayload(10, x, y, z));
            SchilderMenuGuiRundButtonPayload.handleButtonAction(entity, 10, x, y, z);
        });
        guistate.put("button:imagebutton_triangle39", imagebutton_triangle39);
        method_37063(imagebutton_triangle39);
        imagebutton_triangle9 = new LegacyImageButton(this.field_2776 + 156, this.field_2800 + 211, 32, 32, 0, 0, 32, class_2960.method_60655("saros_road_signs_mod", "textures/screens/atlas/imagebutton_triangle9.png"), 32,
                64, e -> {
            SarosRoadSignsModMod.PACKET_HANDLER.sendToServer(new SchilderMenuGuiRundButtonPayload(11, x, y, z));
            SchilderMenuGuiRundButtonPayload.handleButtonAction(entity, 11, x, y, z);
        });
        guistate.put("button:imagebutton_triangle9", imagebutton_triangle9);
        method_37063(imagebutton_triangle9);
        imagebutton_triangle10 = new LegacyImageButton(this.field_2776 + 156, this.field_2800 + 256, 32, 32, 0, 0, 32, class_2960.method_60655("saros_road_signs_mod", "textures/screens/atlas/imagebutton_triangle10.png"), 32,
                64, e -> {
            SarosRoadSignsModMod.PACKET_HANDLER.sendToServer(new SchilderMenuGuiRundButtonPayload(12, x, y, z));
            SchilderMenuGuiRundButtonPayload.handleButtonAction(entity, 12, x, y, z);
        });
        guistate.put("button:imagebutton_triangle10", imagebutton_triangle10);
        method_37063(imagebutton_triangle10);
        imagebutton_triangle11 = new LegacyImageButton(this.field_2776 + 210, this.field_2800 + 121, 32, 32, 0, 0, 32, class_2960.method_60655("saros_road_signs_mod", "textures/screens/atlas/imagebutton_triangle11.png"), 32,
                64, e -> {
            SarosRoadSignsModMod.PACKET_HANDLER.sendToServer(new SchilderMenuGuiRundButtonPayload(13, x, y, z));
            SchilderMenuGuiRundButtonPayload.handleButtonAction(entity, 13, x, y, z);
        });
        guistate.put("button:imagebutton_triangle11", imagebutton_triangle11);
        method_37063(imagebutton_triangle11);
        imagebutton_triangle26 = new LegacyImageButton(this.field_2776 + 210, this.field_2800 + 166, 32, 32, 0, 0, 32, class_2960.method_60655("saros_road_signs_mod", "textures/screens/atlas/imagebutton_triangle26.png"), 32,
                64, e -> {
            SarosRoadSignsModMod.PACKET_HANDLER.sendToServer(new SchilderMenuGuiRundButtonPayload(14, x, y, z));
            SchilderMenuGuiRundButtonPayload.handleButtonAction(entity, 14, x, y, z);
        });
        guistate.put("button:imagebutton_triangle26", imagebutton_triangle26);
        method_37063(imagebutton_triangle26);
        imagebutton_triangle28 = new LegacyImageButton(this.field_2776 + 210, this.field_2800 + 211, 32, 32, 0, 0, 32, class_2960.method_60655("saros_road_signs_mod", "textures/screens/atlas/imagebutton_triangle28.png"), 32,
                64, e -> {
            SarosRoadSignsModMod.PACKET_HANDLER.sendToServer(new SchilderMenuGuiRundButtonPayload(15, x, y, z));
            SchilderMenuGuiRundButtonPayload.handleButtonAction(entity, 15, x, y, z);
        });
        guistate.put("button:imagebutton_triangle28", imagebutton_triangle28);
        method_37063(imagebutton_triangle28);
        // Named differently from its neighbours but still the bottom cell of column 210, row 256,
        // with index 16.
        imagebutton_1 = new LegacyImageButton(this.field_2776 + 210, this.field_2800 + 256, 32, 32, 0, 0, 32, class_2960.method_60655("saros_road_signs_mod", "textures/screens/atlas/imagebutton_1.png"), 32,
                64, e -> {
            SarosRoadSignsModMod.PACKET_HANDLER.sendToServer(new SchilderMenuGuiRundButtonPayload(16, x, y, z));
            SchilderMenuGuiRundButtonPayload.handleButtonAction(entity, 16, x, y, z);
        });
        guistate.put("button:imagebutton_1", imagebutton_1);
        method_37063(imagebutton_1);
        imagebutton_triangle35 = new LegacyImageButton(this.field_2776 + 264, this.field_2800 + 121, 32, 32, 0, 0, 32, class_2960.method_60655("saros_road_signs_mod", "textures/screens/atlas/imagebutton_triangle35.png"), 32,
                64, e -> {
            SarosRoadSignsModMod.PACKET_HANDLER.sendToServer(new SchilderMenuGuiRundButtonPayload(17, x, y, z));
            SchilderMenuGuiRundButtonPayload.handleButtonAction(entity, 17, x, y, z);
        });
        guistate.put("button:imagebutton_triangle35", imagebutton_triangle35);
        method_37063(imagebutton_triangle35);
        imagebutton_triangle29 = new LegacyImageButton(this.field_2776 + 264, this.field_2800 + 166, 32, 32, 0, 0, 32, class_2960.method_60655("saros_road_signs_mod", "textures/screens/atlas/imagebutton_triangle29.png"), 32,
                64, e -> {
            SarosRoadSignsModMod.PACKET_HANDLER.sendToServer(new SchilderMenuGuiRundButtonPayload(18, x, y, z));
            SchilderMenuGuiRundButtonPayload.handleButtonAction(entity, 18, x, y, z);
        });
        guistate.put("button:imagebutton_triangle29", imagebutton_triangle29);
        method_37063(imagebutton_triangle29);
        imagebutton_triangle15 = new LegacyImageButton(this.field_2776 + 264, this.field_2800 + 211, 32, 32, 0, 0, 32, class_2960.method_60655("saros_road_signs_mod", "textures/screens/atlas/imagebutton_triangle15.png"), 32,
                64, e -> {
            SarosRoadSignsModMod.PACKET_HANDLER.sendToServer(new SchilderMenuGuiRundButtonPayload(19, x, y, z));
            SchilderMenuGuiRundButtonPayload.handleButtonAction(entity, 19, x, y, z);
        });
        guistate.put("button:imagebutton_triangle15", imagebutton_triangle15);
        method_37063(imagebutton_triangle15);
        imagebutton_triangle20 = new LegacyImageButton(this.field_2776 + 264, this.field_2800 + 256, 32, 32, 0, 0, 32, class_2960.method_60655("saros_road_signs_mod", "textures/screens/atlas/imagebutton_triangle20.png"), 32,
                64, e -> {
            SarosRoadSignsModMod.PACKET_HANDLER.sendToServer(new SchilderMenuGuiRundButtonPayload(20, x, y, z));
            SchilderMenuGuiRundButtonPayload.handleButtonAction(entity, 20, x, y, z);
        });
        guistate.put("button:imagebutton_triangle20", imagebutton_triangle20);
        method_37063(imagebutton_triangle20);
        // The column at 318 gets only two buttons, this one at row 121 and imagebutton_triangle8
        // at row 166, because imagebutton_ne is created between them.
        imagebutton_triangle13 = new LegacyImageButton(this.field_2776 + 318, this.field_2800 + 121, 32, 32, 0, 0, 32, class_2960.method_60655("saros_road_signs_mod", "textures/screens/atlas/imagebutton_triangle13.png"), 32,
                64, e -> {
            SarosRoadSignsModMod.PACKET_HANDLER.sendToServer(new SchilderMenuGuiRundButtonPayload(21, x, y, z));
            SchilderMenuGuiRundButtonPayload.handleButtonAction(entity, 21, x, y, z);
        });
        guistate.put("button:imagebutton_triangle13", imagebutton_triangle13);
        method_37063(imagebutton_triangle13);
        // Placed at x 412, y 310, on the same row as imagebutton_circle0 but at the far right, and
        // given index 22 because of creation order.
        imagebutton_ne = new LegacyImageButton(this.field_2776 + 412, this.field_2800 + 310, 32, 32, 0, 0, 32, class_2960.method_60655("saros_road_signs_mod", "textures/screens/atlas/imagebutton_ne.png"), 32,
                64, e -> {
            SarosRoadSignsModMod.PACKET_HANDLER.sendToServer(new SchilderMenuGuiRundButtonPayload(22, x, y, z));
            SchilderMenuGuiRundButtonPayload.handleButtonAction(entity, 22, x, y, z);
        });
        guistate.put("button:imagebutton_ne", imagebutton_ne);
        method_37063(imagebutton_ne);
        // Last button, index 23, filling row 166 of column 318. The highest index sent by this
        // screen is therefore 23, whatever the on-screen order.
        imagebutton_triangle8 = new LegacyImageButton(this.field_2776 + 318, this.field_2800 + 166, 32, 32, 0, 0, 32, class_2960.method_60655("saros_road_signs_mod", "textures/screens/atlas/imagebutton_triangle8.png"), 32,
                64, e -> {
            SarosRoadSignsModMod.PACKET_HANDLER.sendToServer(new SchilderMenuGuiRundButtonPayload(23, x, y, z));
            SchilderMenuGuiRundButtonPayload.handleButtonAction(entity, 23, x, y, z);
        });
        guistate.put("button:imagebutton_triangle8", imagebutton_triangle8);
        // Final registration. After this the map holds twenty-four "button:" entries from this
        // screen.
        method_37063(imagebutton_triangle8);
    }
}
