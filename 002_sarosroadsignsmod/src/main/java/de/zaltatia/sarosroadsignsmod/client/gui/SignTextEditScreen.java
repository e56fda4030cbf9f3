/*
 * Edits the text and color of the sign at one block position. A Color button opens
 * ColorPickerScreen with this screen as its parent, and Save sends the text and color to the
 * server in an UpdateSignTextPayload, then returns to the parent. Each new instance starts with
 * black as its color.
 */
package de.zaltatia.sarosroadsignsmod.client.gui;

import de.zaltatia.sarosroadsignsmod.SarosRoadSignsModMod;
import de.zaltatia.sarosroadsignsmod.client.gui.components.ModernButton;
import de.zaltatia.sarosroadsignsmod.network.payloads.UpdateSignTextPayload;

import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_437;

public class SignTextEditScreen extends class_437 {
    private final class_437 parent;
    private final class_2338 pos;
    private final String initialText;
    private class_342 editBox;
    /**
     * Changed only by the color picker callback; because it lives on this instance, it survives
     * the round trip through the picker.
     */
    private int argbColor = 0xFF000000; // default black

    public SignTextEditScreen(class_437 parent, class_2338 pos, String initialText) {
        super(class_2561.method_43470("Edit Sign Text"));
        this.parent = parent;
        this.pos = pos;
        this.initialText = initialText;
    }

    @Override
    protected void method_25426() {
    int w = 240, h = 20;
    int x = (this.field_22789 - w) / 2;
    int y = this.field_22790 / 2 - h;
    // Keep typed text when the screen is re-initialized (e.g. after the color picker)
    String currentText = editBox != null ? editBox.method_1882() : initialText;
    editBox = new class_342(this.field_22793, x, y, w, h, class_2561.method_43470("Sign text"));
    editBox.method_1880(128);
        if (currentText != null) editBox.method_1852(currentText);
        this.method_37063(editBox);

        // Color picker button
        this.method_37063(new ModernButton(x, y + 26, 70, 20, class_2561.method_43470("Color"), b -> {
            // The picker callback stores the chosen color and switches back to this same instance,
            // which runs init again and keeps the typed text through the branch above.
            class_310.method_1551().method_1507(new ColorPickerScreen(this, argbColor, chosen -> {
                this.argbColor = chosen;
                class_310.method_1551().method_1507(this);
            }));
        }, 0xFF2D7CF6, 0xFF3E8CFF, 0xFFFFFFFF));

        // Save
        this.method_37063(new ModernButton(x + 76, y + 26, 70, 20, class_2561.method_43470("Save"), b -> {
            // Sends whatever the box holds at click time, even an empty string.
            SarosRoadSignsModMod.PACKET_HANDLER.sendToServer(new UpdateSignTextPayload(pos, editBox.method_1882(), argbColor));
            this.method_25419();
        }, 0xFF2D7CF6, 0xFF3E8CFF, 0xFFFFFFFF));
        // Cancel
        this.method_37063(new ModernButton(x + 152, y + 26, 70, 20, class_2561.method_43470("Cancel"), b -> {
            this.method_25419();
        }, 0xFF6C6C6C, 0xFF888888, 0xFFFFFFFF));
    }

    @Override
    public void method_25394(class_332 gg, int mouseX, int mouseY, float partialTicks) {
        // The title is centered by its measured width, 60 pixels above the middle of the screen.
        gg.method_27535(this.field_22793, this.field_22785, (this.field_22789 - this.field_22793.method_27525(this.field_22785)) / 2, this.field_22790 / 2 - 60, 0xFFFFFFFF);
        super.method_25394(gg, mouseX, mouseY, partialTicks);
        // Preview swatch for selected color
        int x = (this.field_22789 - 240) / 2;
        int previewY = this.field_22790 / 2 - 34;
        // A black frame one pixel larger than the 40x20 swatch, placed above the text box at its
        // left edge, with the RGB hex value to its right.
        gg.method_25294(x - 1, previewY - 13, x + 41, previewY + 9, 0xFF000000);
        gg.method_25294(x, previewY - 12, x + 40, previewY + 8, argbColor);
        gg.method_27535(this.field_22793, class_2561.method_43470(String.format("#%06X", (0xFFFFFF & argbColor))), x + 46, previewY - 6, 0xFFFFFFFF);
    }

    @Override
    public boolean method_25421() { return false; }

    @Override
    public void method_25419() {
        class_310.method_1551().method_1507(parent);
    }
}
