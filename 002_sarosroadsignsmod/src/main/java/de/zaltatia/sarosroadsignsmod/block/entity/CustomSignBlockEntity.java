/*
 * Holds a custom sign's pack id, sign id, text and ARGB text color in a block entity, and saves
 * and loads them under the keys pack, sign, text and textColor. Each setter marks the entity
 * changed and then pushes a block update, so clients receive the new data through the update
 * packet built from this entity.
 */
package de.zaltatia.sarosroadsignsmod.block.entity;

import de.zaltatia.sarosroadsignsmod.custom.CustomBlockEntities;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_7225;

public class CustomSignBlockEntity extends class_2586 {
    /**
     * packId and signId stay null until set() or a load runs; a load turns missing keys into empty
     * strings.
     */
    private String packId;
    private String signId;
    private String text = "";
    /**
     * -16777216 is 0xFF000000, the same default method_11014 uses when textColor is missing.
     */
    private int textColor = -16777216; // ARGB

    public CustomSignBlockEntity(class_2338 pos, class_2680 state) {
        super(CustomBlockEntities.CUSTOM_SIGN_BE, pos, state);
    }

    public String getPackId() {
        return packId;
    }

    public String getSignId() {
        return signId;
    }

    public String getText() {
        return text;
    }

    public int getTextColor() {
        return textColor;
    }

    /**
     * Either argument may be null; method_11007 then writes an empty string in its place.
     */
    public void set(String pack, String sign) {
        this.packId = pack;
        this.signId = sign;
        method_5431();
        notifyClients();
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        method_5431();
        notifyClients();
    }

    /**
     * Changes text and color together, so there is one change mark and one client update instead
     * of two.
     */
    public void setTextAndColor(String text, int color) {
        this.text = text == null ? "" : text;
        this.textColor = color;
        method_5431();
        notifyClients();
    }

    /**
     * Skipped when field_11863 is null or method_8608 returns true; passing the same state as old
     * and new with flag 3 sends the update without changing the block.
     */
    private void notifyClients() {
        if (field_11863 != null && !field_11863.method_8608()) {
            class_2680 state = method_11010();
            // Ensure clients get the new BE data (text, color, etc.)
            field_11863.method_8413(field_11867, state, state, 3);
        }
    }

    @Override
    protected void method_11014(class_11368 input) {
        super.method_11014(input);
        this.packId = input.method_71428("pack", "");
        this.signId = input.method_71428("sign", "");
        this.text = input.method_71428("text", "");
        this.textColor = input.method_71424("textColor", 0xFF000000);
    }

    @Override
    protected void method_11007(class_11372 output) {
        super.method_11007(output);
        output.method_71469("pack", packId == null ? "" : packId);
        output.method_71469("sign", signId == null ? "" : signId);
        output.method_71469("text", text == null ? "" : text);
        output.method_71465("textColor", textColor);
    }

    public class_2487 method_16887(class_7225.class_7874 registries) {
        return this.method_38244(registries);
    }

    public class_2622 getUpdatePacket() {
        return class_2622.method_38585(this);
    }

    /**
     * Delegates to getUpdatePacket, which builds a class_2622 from this entity.
     */
    public class_2596 method_38235() {
        return getUpdatePacket();
    }
}
