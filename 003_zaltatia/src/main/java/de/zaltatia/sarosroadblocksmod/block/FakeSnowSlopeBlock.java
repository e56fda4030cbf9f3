package de.zaltatia.sarosroadblocksmod.block;

import net.minecraft.class_1922;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2498;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2754;
import net.minecraft.class_3620;
import net.minecraft.class_3726;
import net.minecraft.class_4970;
import net.minecraft.class_5321;

/**
 * A thin snow layer for the block above lowered asphalt or sidewalk, where the game's own snow
 * does not settle. VARIANT is the height variant of the block below.
 */
public class FakeSnowSlopeBlock extends class_2248 {
    public static final class_2754<AsphaltBlock.Variant> VARIANT = class_2754.method_11850("variant", AsphaltBlock.Variant.class);

    public FakeSnowSlopeBlock(class_5321<class_2248> registryKey) {
        super(class_4970.class_2251.method_9637()
                .method_63500(registryKey)
                .method_9626(class_2498.field_11548)
                .method_9632(0.1f)
                .method_31710(class_3620.field_16022));
        this.method_9590(this.field_10647.method_11664().method_11657(VARIANT, AsphaltBlock.Variant.DEFAULT));
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // Variant N lowers the surface below by N pixels, so the two-pixel layer starts N pixels
        // under this block and lies on that surface.
        int drop = state.method_11654(VARIANT).ordinal();
        return class_2248.method_9541(0, -drop, 0, 16, 2 - drop, 16);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(VARIANT);
    }
}
