/*
 * Lets the player browse sign packs in two levels: the first view lists authorized packs as cards,
 * and choosing one switches to a scrollable list of that pack's signs. State lives in view,
 * selectedPack and scrollOffset, and every change to them calls init again, which clears and
 * rebuilds all widgets from that state. Picking a sign records it in SelectedSignState and, when
 * connected, asks the server to select it and place it at the constructor's origin.
 * extractRenderState paints the cards and badges itself, using the same 34 px top and row spacing
 * as init.
 */
package de.zaltatia.sarosroadsignsmod.client.gui;

import de.zaltatia.sarosroadsignsmod.client.gui.components.ModernButton;
import de.zaltatia.sarosroadsignsmod.network.payloads.CustomSignPlacePayload;
import de.zaltatia.sarosroadsignsmod.network.payloads.SelectSignPayload;
import de.zaltatia.sarosroadsignsmod.packs.PackDefinition;
import de.zaltatia.sarosroadsignsmod.packs.PackManager;
import de.zaltatia.sarosroadsignsmod.packs.SignDefinition;

import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.PlainTextButton;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;

public class CustomSignSelectionScreen extends Screen {
    @Override
    public boolean isPauseScreen() { return false; }
    private enum View {PACKS, SIGNS}
    private View view = View.PACKS;
    private PackDefinition selectedPack;
    private ModernButton editTextBtn;
    private PlainTextButton backToDefaultBtn;
    private int scrollOffset = 0;

    /**
     * These stay 0, 0, 0 when the one-argument constructor is used; sign clicks and Edit Text
     * build their BlockPos from them.
     */
    private int originX, originY, originZ;
    private Screen parent;
    private List<PackDefinition> packs;

    public CustomSignSelectionScreen(Screen parent, int x, int y, int z) {
        this(parent);
        this.originX = x; this.originY = y; this.originZ = z;
    }

    public CustomSignSelectionScreen(Screen parent) {
        super(Component.literal("Custom Signs"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        // Runs on every rebuild, including each scroll step and view switch, so packs are
        // rescanned each time.
        PackManager.ensureExamplePack();
        PackManager.scan();
        this.packs = PackManager.getServerAuthorizedPacksOrLocalIfNone();

        this.clearWidgets();

        // Top-right tools
        this.backToDefaultBtn = new PlainTextButton(
                this.width - 180, 8, 170, 20,
                Component.translatable("gui.saros_road_signs_mod.custom_pack_gui.back_to_default"),
                b -> {
                    // With no parent, setting a null screen closes the GUI.
                    if (parent != null) {
                        Minecraft.getInstance().setScreen(parent);
                    } else {
                        Minecraft.getInstance().setScreen(null);
                    }
                }, Minecraft.getInstance().font
        );
        this.addRenderableWidget(backToDefaultBtn);

        // List area
        int x = 14;
        int y = 34;
        if (view == View.PACKS) {
            int cardHeight = 28;
            for (PackDefinition p : packs) {
                int cardTop = y;
                int cardBottom = y + cardHeight;
                int cardLeft = x;
                int cardRight = this.width - 14;

                // The card is a full-width 28 px hit area; clicking it switches to the sign view,
                // resets scrolling and rebuilds.
                Button card = new ModernButton(cardLeft, cardTop, cardRight - cardLeft, cardHeight, Component.literal(""), b -> {
                    this.selectedPack = p; this.view = View.SIGNS; this.scrollOffset = 0; this.init();
                }, 0x44000000, 0x66888888, 0xFFFFFFFF);
                // Invisible but clickable; the card itself is drawn in extractRenderState
                card.setAlpha(0);
                this.addRenderableWidget(card);

                // Cards advance by 28 + 6 px; extractRenderState repeats this spacing so the drawn
                // cards line up with the hidden buttons.
                y = cardBottom + 6;
            }
        } else if (view == View.SIGNS && selectedPack != null) {
            // Edit Text button
            editTextBtn = new ModernButton(14, 8, 100, 20, Component.literal("Edit Text"), b -> {
                // Rechecks active and the selection because active is only refreshed each frame in
                // extractRenderState; the editor opens with this screen as parent and empty text.
                if (editTextBtn != null && editTextBtn.active && SelectedSignState.hasSelection()) {
                    var pos = new BlockPos(originX, originY, originZ);
                    // Open with empty text
                    Minecraft.getInstance().setScreen(new SignTextEditScreen(this, pos, ""));
                }
            }, 0xFF2D7CF6, 0xFF3E8CFF, 0xFFFFFFFF);
            this.addRenderableWidget(editTextBtn);

            // Signs list with dynamic click handlers that respect scrollOffset
            int visibleTop = y;
            int visibleBottom = this.height - 8; // reserve small margin
            int sx = x + 8;
            // Rows start at the list top shifted up by scrollOffset and advance 26 px, which is a
            // 20 px button plus a 6 px gap.
            int sy = y - scrollOffset;
            int btnW = 200;
            for (SignDefinition s : selectedPack.signs) {
                // Compute visibility
                int rowTop = sy;
                int rowBottom = sy + 20;
                // Only create widget if visible
                if (rowBottom >= visibleTop && rowTop <= visibleBottom) {
                    // Falls back to the sign id when no display name is set.
                    String label = s.displayName == null ? s.id : s.displayName;
                    int btnX = sx + 52;
                    Button btn = new ModernButton(btnX, sy, btnW, 20, Component.literal(label), b -> {
                        SelectedSignState.set(selectedPack.id, s.id);
                        // Apply the selection on the server and request placement at the origin position
                        var mcLocal = Minecraft.getInstance();
                        // Without a connection only the local selection is stored and nothing is
                        // sent.
                        if (mcLocal.getConnection() != null) {
                            ClientPlayNetworking.send(new SelectSignPayload(selectedPack.id, s.id));
                            var trigPos = new BlockPos(originX, originY, originZ);
                            // Sent after the select payload, at the origin position rather than at
                            // a clicked block.
                            CustomSignPlacePayload.sendToServer(trigPos);
                        }
                    }, 0xFF3A3A3A, 0xFF4A4A4A, 0xFFFFFFFF);
                    this.addRenderableWidget(btn);
                }
                sy += 26;
            }

            // Back button
            this.addRenderableWidget(new ModernButton(this.width - 90, 32, 80, 20, Component.literal("< Back"), b -> {
                view = View.PACKS;
                this.init();
            }, 0xFF2D7CF6, 0xFF3E8CFF, 0xFFFFFFFF));
        }
    }

    @Override
    public void extractBackground(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Replaces the default background with a flat translucent dark fill.
        guiGraphics.fill(0, 0, this.width, this.height, 0xC0101010);
    }

    @Override
    public boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) {
        if (view == View.SIGNS && selectedPack != null) {
            int listTop = 34;
            int listBottom = this.height - 8;
            // maxScroll is content height minus visible height, never negative; e.g. height 240
            // gives 232 - 34 = 198 visible, and 20 signs give 520 content, so the offset is capped
            // at 322.
            int visibleHeight = Math.max(0, listBottom - listTop);
            int contentHeight = Math.max(0, selectedPack.signs.size() * 26);
            int maxScroll = Math.max(0, contentHeight - visibleHeight);
            // Adjust sign offset
            scrollOffset -= (int)Math.round(scrollY * 20);
            if (scrollOffset < 0) scrollOffset = 0;
            if (scrollOffset > maxScroll) scrollOffset = maxScroll;
            // Rebuilds so the sign buttons move to the new offset.
            this.init();
            return true;
        }
        return super.mouseScrolled(mouseX, mouseY, scrollX, scrollY);
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor gg, int mouseX, int mouseY, float partialTicks) {
        // Draw background gradients and title
        gg.fillGradient(0, 0, this.width, 30, 0xCC111111, 0x00000000);
        if (view == View.PACKS) {
            gg.text(this.font, this.title, 12, 12, 0xFFFFFFFF);
        }

        int y = 34;
        int x = 14;
        if (view == View.PACKS && packs != null) {
            for (PackDefinition p : packs) {
                int cardTop = y;
                int cardBottom = y + 28;
                int left = x;
                int right = this.width - 14;
                boolean hover = mouseX >= left && mouseX <= right && mouseY >= cardTop && mouseY <= cardBottom;
                int topCol = hover ? 0x66888888 : 0x44000000;
                int botCol = hover ? 0x33444444 : 0x22000000;
                gg.fillGradient(left, cardTop, right, cardBottom, topCol, botCol);
                gg.text(this.font, Component.literal(p.name), x + 8, y + 8, 0xFFFFFFFF);
                gg.text(this.font, Component.literal("Signs: " + p.signs.size()), right - 80, y + 8, 0xFFAAAAAA);
                y = cardBottom + 6;
            }
        } else if (view == View.SIGNS && selectedPack != null) {
            // Show small text badge for text-capable signs
            int sxBadge = x + 8 + 52 + 200 + 6;
            int syBadge = 34 - scrollOffset;
            for (SignDefinition s : selectedPack.signs) {
                if (s.text_enabled) {
                    gg.fill(sxBadge, syBadge + 4, sxBadge + 12, syBadge + 16, 0xFF2D7CF6);
                    gg.text(this.font, Component.literal("T"), sxBadge + 3, syBadge + 6, 0xFFFFFFFF);
                }
                syBadge += 26;
            }
            if (editTextBtn != null) {
                boolean enable = false;
                String psel = SelectedSignState.getPackId();
                String ssel = SelectedSignState.getSignId();
                // Edit Text is enabled only when the stored selection belongs to the pack on
                // screen and that sign has text_enabled; otherwise it stays visible but inactive
                // at half alpha.
                if (psel != null && ssel != null && this.selectedPack != null && psel.equals(this.selectedPack.id)) {
                    SignDefinition def = this.selectedPack.signs.stream().filter(sd -> ssel.equals(sd.id)).findFirst().orElse(null);
                    enable = def != null && def.text_enabled;
                }
                editTextBtn.active = enable;
                editTextBtn.visible = true;
                editTextBtn.setAlpha(enable ? 1.0f : 0.5f);
            }
        }

        // Called last so the widgets draw over the cards and badges painted above.
        super.extractRenderState(gg, mouseX, mouseY, partialTicks);
    }
}
