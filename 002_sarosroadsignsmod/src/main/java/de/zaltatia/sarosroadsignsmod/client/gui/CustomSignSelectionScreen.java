/*
 * Lets the player choose a pack, then a sign from that pack, for the block at the origin
 * coordinates. Init rescans the packs and rebuilds all widgets for the current view (pack cards or
 * a scrolled sign list), and every view change or scroll step calls init again. Picking a sign
 * records it in SelectedSignState and, when connected, sends a select packet and a place packet to
 * the server. The render pass draws backgrounds, card labels and text badges itself, using the
 * same 34-pixel list top, 28-pixel cards and 26-pixel rows as init, so both places must change
 * together.
 */
package de.zaltatia.sarosroadsignsmod.client.gui;

import de.zaltatia.sarosroadsignsmod.SarosRoadSignsModMod;
import de.zaltatia.sarosroadsignsmod.client.gui.components.ModernButton;
import de.zaltatia.sarosroadsignsmod.network.payloads.CustomSignPlacePayload;
import de.zaltatia.sarosroadsignsmod.network.payloads.SelectSignPayload;
import de.zaltatia.sarosroadsignsmod.packs.PackDefinition;
import de.zaltatia.sarosroadsignsmod.packs.PackManager;
import de.zaltatia.sarosroadsignsmod.packs.SignDefinition;

import java.util.List;

import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_7077;

public class CustomSignSelectionScreen extends class_437 {
    private enum View { PACKS, SIGNS }

    /**
     * view and selectedPack persist across each re-init, so the screen stays in the same view
     * after a scroll.
     */
    private View view = View.PACKS;
    private PackDefinition selectedPack;
    private ModernButton editTextBtn;
    private class_7077 backToDefaultBtn;
    /**
     * Number of pixels the sign list is shifted up; kept between 0 and the maximum computed in
     * method_25401.
     */
    private int scrollOffset = 0;

    /**
     * These stay 0 when the one-argument constructor is used.
     */
    private int originX;
    private int originY;
    private int originZ;

    private class_437 parent;

    private List<PackDefinition> packs;

    @Override
    public boolean method_25421() { return false; }

    public CustomSignSelectionScreen(class_437 parent, int x, int y, int z) {
        this(parent);
        this.originX = x;
        this.originY = y;
        this.originZ = z;
    }

    public CustomSignSelectionScreen(class_437 parent) {
        super(class_2561.method_43470("Custom Signs"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        // Ensure example pack exists and scan packs
        PackManager.ensureExamplePack();
        // Runs on every init, including each scroll step and view change.
        PackManager.scan();
        // packs is replaced on each init; the render pass reads this same list, so the card labels
        // line up with the card buttons.
        this.packs = PackManager.getServerAuthorizedPacksOrLocalIfNone();

        // Clear widgets from the previous init so they aren't duplicated
        this.method_37067();

        // "Back to default" button at top-right
        backToDefaultBtn = new class_7077(this.field_22789 - 180, 8, 170, 20,
            class_2561.method_43471("gui.saros_road_signs_mod.custom_pack_gui.back_to_default"), b -> {
                // return to parent screen
                if (parent != null) class_310.method_1551().method_1507(parent);
                else class_310.method_1551().method_1507(null);
            }, class_310.method_1551().field_1772);
        this.method_37063(backToDefaultBtn);

        int x = 14;
        int y = 34;
        if (view == View.PACKS) {
            // draw packs with increased spacing
            int cardHeight = 28;
            for (PackDefinition p : packs) {
                int cardTop = y;
                int cardBottom = y + cardHeight;
                int cardLeft = x;
                int cardRight = this.field_22789 - 14;
                // Transparent button to make the whole card clickable
                class_4185 card = new ModernButton(cardLeft, cardTop, cardRight - cardLeft, cardHeight, class_2561.method_43470(""), b -> {
                    selectedPack = p;
                    view = View.SIGNS;
                    scrollOffset = 0;
                    this.method_25426();
                }, 0x44000000, 0x66888888, 0xFFFFFFFF);
                // The card button is only a hit area; its background and labels are drawn in
                // method_25394.
                card.method_25350(0.0f); // make the button fully transparent
                this.method_37063(card);
                y = cardBottom + 6; // extra spacing between cards
            }
        } else if (view == View.SIGNS && selectedPack != null) {
            // Build a fixed top bar: Edit Text button (no scroll)
            editTextBtn = new ModernButton(x, 8, 100, 20, class_2561.method_43470("Edit Text"), b -> {
                // The enabled flag is checked here because method_25394 sets it from the chosen
                // sign's text_enabled; the edit screen opens at the origin with empty starting
                // text and this screen as its parent.
                if (editTextBtn != null && editTextBtn.field_22763 && SelectedSignState.hasSelection()) {
                    class_2338 bp = new class_2338(originX, originY, originZ);
                    class_310.method_1551().method_1507(new SignTextEditScreen(this, bp, ""));
                }
            }, 0xFF2D7CF6, 0xFF3E8CFF, 0xFFFFFFFF);
            this.method_37063(editTextBtn);

            // Scrollable list area below 34
            int visibleTop = y;
            int visibleBottom = this.field_22790 - 8;
            // draw signs
            int sx = x + 8;
            // Rows are 20 pixels tall and spaced 26 pixels apart, shifted by scrollOffset; only
            // rows overlapping y 34 to the screen height minus 8 get a button. E.g. with
            // scrollOffset 52, rows 0 and 1 end at y 2 and 28 and are skipped.
            int sy = y - scrollOffset;
            int btnW = 200;
            for (SignDefinition s : selectedPack.signs) {
                int rowTop = sy;
                int rowBottom = sy + 20;
                if (rowBottom >= visibleTop && rowTop <= visibleBottom) {
                    // Falls back to the id when no display name is set.
                    String label = s.displayName == null ? s.id : s.displayName;
                    int btnX = sx + 52;
                    class_4185 btn = new ModernButton(btnX, sy, btnW, 20, class_2561.method_43470(label), b -> {
                        // The selection is stored locally even without a connection; the packets
                        // are sent only when method_1562 returns non-null.
                        SelectedSignState.set(selectedPack.id, s.id);
                        if (class_310.method_1551().method_1562() != null) {
                            SarosRoadSignsModMod.PACKET_HANDLER.sendToServer(new SelectSignPayload(selectedPack.id, s.id));
                            // Sent after the select packet, with the origin position given at
                            // construction.
                            SarosRoadSignsModMod.PACKET_HANDLER.sendToServer(new CustomSignPlacePayload(new class_2338(originX, originY, originZ)));
                        }
                    }, 0xFF3A3A3A, 0xFF4A4A4A, 0xFFFFFFFF);
                    this.method_37063(btn);
                }
                sy += 26;
            }
            // Back button at top-right (below the back-to-default button)
            this.method_37063(new ModernButton(this.field_22789 - 90, 32, 80, 20, class_2561.method_43470("< Back"), b -> {
                // selectedPack is kept; only the view changes.
                view = View.PACKS;
                this.method_25426();
            }, 0xFF2D7CF6, 0xFF3E8CFF, 0xFFFFFFFF));
        }
    }

    @Override
    public void method_25420(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        // The translucent background is drawn in method_25394 before the cards instead of the default one
    }

    // Handle scrolling of the signs list when in SIGNS view
    @Override
    public boolean method_25401(double mouseX, double mouseY, double scrollX, double scrollY) {
        if (view == View.SIGNS && selectedPack != null) {
            int listTop = 34;
            int listBottom = this.field_22790 - 8;
            // E.g. a window 240 pixels high gives 240 - 8 - 34 = 198 visible pixels; 10 signs give
            // 260 content pixels, so scrollOffset is capped at 62.
            int visibleHeight = Math.max(0, listBottom - listTop);
            int contentHeight = Math.max(0, selectedPack.signs.size() * 26);
            int maxScroll = Math.max(0, contentHeight - visibleHeight);
            // scroll speed
            scrollOffset -= (int)Math.round(scrollY * 20);
            if (scrollOffset < 0) scrollOffset = 0;
            if (scrollOffset > maxScroll) scrollOffset = maxScroll;
            // Re-init rebuilds the visible row buttons at their new positions.
            this.method_25426();
            return true;
        }
        return super.method_25401(mouseX, mouseY, scrollX, scrollY);
    }

    @Override
    public void method_25394(class_332 gg, int mouseX, int mouseY, float partialTicks) {
        // This translucent full-screen fill replaces the default background that method_25420
        // leaves out.
        gg.method_25294(0, 0, this.field_22789, this.field_22790, 0xC0101010);
        // header bar
        gg.method_25296(0, 0, this.field_22789, 30, 0xCC111111, 0x00000000);
        if (view == View.PACKS) {
            // The title appears only in the pack view; in the sign view the top bar holds the Edit
            // Text button.
            gg.method_27535(this.field_22793, this.field_22785, 12, 12, 0xFFFFFFFF);
        }
        int y = 34;
        int x = 14;
        if (view == View.PACKS && packs != null) {
            for (PackDefinition p : packs) {
                // card gradient
                int cardTop = y;
                int cardBottom = y + 28;
                int left = x; int right = this.field_22789 - 14;
                // The hover test repeats the card bounds used in init.
                boolean hover = (mouseX >= left && mouseX <= right && mouseY >= cardTop && mouseY <= cardBottom);
                int topCol = hover ? 0x66888888 : 0x44000000;
                int botCol = hover ? 0x33444444 : 0x22000000;
                gg.method_25296(left, cardTop, right, cardBottom, topCol, botCol);
                // text
                gg.method_27535(this.field_22793, class_2561.method_43470(p.name), x + 8, y + 8, 0xFFFFFFFF);
                // badge with number of signs
                gg.method_27535(this.field_22793, class_2561.method_43470("Signs: " + p.signs.size()), right - 80, y + 8, 0xFFAAAAAA);
                y = cardBottom + 6;
            }
        } else if (view == View.SIGNS && selectedPack != null) {
            // draw small T badge for text-enabled signs
            int sxBadge = x + 8 + 52 + 200 + 6; // right next to each button regardless of label length
            // Starts at the same scrolled y as the row buttons and advances 26 pixels per sign.
            int syBadge = 34 - scrollOffset;
            for (SignDefinition s : selectedPack.signs) {
                if (s.text_enabled) {
                    gg.method_25294(sxBadge, syBadge + 4, sxBadge + 12, syBadge + 16, 0xFF2D7CF6);
                    gg.method_27535(this.field_22793, class_2561.method_43470("T"), sxBadge + 3, syBadge + 6, 0xFFFFFFFF);
                }
                syBadge += 26;
            }
            // Enable Edit Text button based on selected sign's text_enabled flag
            if (editTextBtn != null) {
                boolean enable = false;
                String psel = SelectedSignState.getPackId();
                String ssel = SelectedSignState.getSignId();
                // Enabled only when the stored selection belongs to the pack on screen and that
                // sign has text_enabled set.
                if (psel != null && ssel != null && selectedPack != null && psel.equals(selectedPack.id)) {
                    SignDefinition def = selectedPack.signs.stream().filter(sd -> ssel.equals(sd.id)).findFirst().orElse(null);
                    enable = def != null && def.text_enabled;
                }
                editTextBtn.field_22763 = enable;
                editTextBtn.field_22764 = true; // visible
                // no tooltips; disabled looks via alpha dimming
                editTextBtn.method_25350(enable ? 1.0f : 0.5f);
            }
        }
        // Widgets are drawn last, on top of the cards and badges.
        super.method_25394(gg, mouseX, mouseY, partialTicks);
    }
}
