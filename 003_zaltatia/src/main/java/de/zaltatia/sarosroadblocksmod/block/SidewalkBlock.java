/*
 * Defines a sidewalk block with a horizontal FACING and a VARIANT. The guard-rail ends read that
 * variant: they map "1" to "15" to surface heights 15 down to 1 pixel and DEFAULT to full height.
 * Placement only sets the facing, opposite the player's, and always picks DEFAULT.
 */
package de.zaltatia.sarosroadblocksmod.block;

import net.minecraft.class_1750;
import net.minecraft.class_2248;
import net.minecraft.class_2350;
import net.minecraft.class_2415;
import net.minecraft.class_2498;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2754;
import net.minecraft.class_3542;
import net.minecraft.class_3620;
import net.minecraft.class_4970;
import net.minecraft.class_5321;

public class SidewalkBlock extends class_2248 {

    public static final class_2754<class_2350> FACING = class_2741.field_12481;

    /**
     * The string each constant returns from method_15434 is its value for the VARIANT property, so
     * "default" and "1".."15" must stay distinct.
     */
    public enum Variant implements class_3542 {

        DEFAULT("default"),
        ONE("1"),
        TWO("2"),
        THREE("3"),
        FOUR("4"),
        FIVE("5"),
        SIX("6"),
        SEVEN("7"),
        EIGHT("8"),
        NINE("9"),
        TEN("10"),
        ELEVEN("11"),
        TWELVE("12"),
        THIRTEEN("13"),
        FOURTEEN("14"),
        FIFTEEN("15");

        private final String name;

        Variant(String name) {
            this.name = name;
        }

        public String method_15434() {
            return name;
        }
    }
    public static final class_2754<Variant> VARIANT =
            class_2754.method_11850("variant", Variant.class);

    public SidewalkBlock(class_5321<class_2248> key) {
        super(class_4970.class_2251.method_9637()
                .method_63500(key)
                .method_9626(class_2498.field_11544)
                .method_9629(1.50f, 6.0f)
                .method_29292()
                .method_31710(class_3620.field_15978));


        this.method_9590(this.field_10647.method_11664()
                .method_11657(FACING, class_2350.field_11043)
                .method_11657(VARIANT, Variant.DEFAULT));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING, VARIANT);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // Placement always resets VARIANT to DEFAULT and never chooses a lower variant.
        return this.method_9564()
                .method_11657(FACING, ctx.method_8042().method_10153())
                .method_11657(VARIANT, Variant.DEFAULT);
    }

    @Override
    public boolean method_9526(class_2680 state) {
        return true;
    }

    /**
     * Returns the state unchanged, so FACING keeps its value under any mirror. This class has no
     * rotate override.
     */
    @Override
    public class_2680 method_9569(class_2680 state, class_2415 mirror) {

        return state;
    }

}
