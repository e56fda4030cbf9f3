/*
 * Defines a full-width road block whose state carries a facing, one of sixteen height variants and
 * a texture variant, and which creates a RoadBlockEntity for each placed block. Its shape runs
 * from the bottom up to a height picked by getHeightForVariant, one pixel lower for each variant
 * step. Placement sets FACING from the context and resets both variants to DEFAULT, while rotation
 * and mirroring remap FACING only. The crash barrier blocks read VARIANT from this block to sink
 * themselves by the same pixel amounts.
 */
package de.zaltatia.sarosroadblocksmod.block;

import de.zaltatia.sarosroadblocksmod.block.entity.RoadBlockEntity;

import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2350;
import net.minecraft.class_2415;
import net.minecraft.class_2470;
import net.minecraft.class_2498;
import net.minecraft.class_2586;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2754;
import net.minecraft.class_3542;
import net.minecraft.class_3620;
import net.minecraft.class_3726;
import net.minecraft.class_4970;
import net.minecraft.class_5321;

public class AsphaltBlock extends class_2248 implements class_2343 {
    public static final class_2754<class_2350> FACING = class_2741.field_12481;
    /**
     * Serialized under "variant". Its value decides the shape height, and CrashBarrierBlock and
     * CrashBarrierCorner2Block map it to the same heights.
     */
    public static final class_2754<Variant> VARIANT = class_2754.method_11850("variant", Variant.class);
    /**
     * Serialized only by its string names. Nothing in this class reads it for the shape or for
     * behaviour.
     */
    public static final class_2754<TextureVariant> TEXTURE_VARIANT = class_2754.method_11850("texture_variant", TextureVariant.class);

    public AsphaltBlock(class_5321<class_2248> registryKey) {
        super(class_4970.class_2251.method_9637()
                .method_63500(registryKey)
                .method_9626(class_2498.field_11544)
                .method_9629(1.5f, 6f)
                .method_29292()
                .method_31710(class_3620.field_16009));
        // The default state uses class_2350.field_11043 for FACING and DEFAULT for both variants,
        // so it is full height.
        this.method_9590(this.field_10647.method_11664()
                .method_11657(FACING, class_2350.field_11043)
                .method_11657(VARIANT, Variant.DEFAULT)
                .method_11657(TEXTURE_VARIANT, TextureVariant.DEFAULT));
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new RoadBlockEntity(pos, state);
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // Example: VARIANT FOUR gives height 12, so the box spans 16 by 12 by 16 pixels, three
        // quarters of a block tall.
        int height = getHeightForVariant(state.method_11654(VARIANT));
        return class_2248.method_9541(0, 0, 0, 16, height, 16);
    }

    /**
     * Returns 16 minus the variant's number, so results range from 16 for DEFAULT down to 1 for
     * FIFTEEN. The result is never zero, which keeps the shape non-empty.
     */
    private int getHeightForVariant(Variant variant) {
        switch (variant) {
            case ONE: return 15;
            case TWO: return 14;
            case THREE: return 13;
            case FOUR: return 12;
            case FIVE: return 11;
            case SIX: return 10;
            case SEVEN: return 9;
            case EIGHT: return 8;
            case NINE: return 7;
            case TEN: return 6;
            case ELEVEN: return 5;
            case TWELVE: return 4;
            case THIRTEEN: return 3;
            case FOURTEEN: return 2;
            case FIFTEEN: return 1;
            case DEFAULT:
            default: return 16;
        }
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Registers the three properties that the constructor and method_9605 set.
        builder.method_11667(FACING, VARIANT, TEXTURE_VARIANT);
    }

    @Override
    public class_2680 method_9605(class_1750 context) {
        // Both variants are reset to DEFAULT, so every newly placed block starts at full height
        // with the default texture variant.
        return this.method_9564()
                .method_11657(FACING, context.method_8042().method_10153())
                .method_11657(VARIANT, Variant.DEFAULT)
                .method_11657(TEXTURE_VARIANT, TextureVariant.DEFAULT);
    }

    @Override
    public class_2680 method_9598(class_2680 state, class_2470 rotation) {
        // Only FACING changes under rotation; VARIANT and TEXTURE_VARIANT carry over unchanged.
        return state.method_11657(FACING, rotation.method_10503(state.method_11654(FACING)));
    }

    @Override
    public class_2680 method_9569(class_2680 state, class_2415 mirror) {
        return state.method_26186(mirror.method_10345(state.method_11654(FACING)));
    }

    @Override
    public boolean method_9526(class_2680 state) {
        return true;
    }

    /**
     * Each constant's string is its serialized name: "default", then "1" to "15". A number n
     * corresponds to a height of 16 minus n pixels.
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

        @Override
        public String method_15434() {
            return this.name;
        }
    }

    /**
     * Each constant is serialized by the lowercase string given to it. None of these constants
     * changes the block's shape.
     */
    public enum TextureVariant implements class_3542 {
        DEFAULT("default"),
        STRAIGHT("straight"),
        CORNER("corner"),
        CROSS("cross"),
        TWO("two"),
        TT("tt"),
        TF("tf"),
        TS("ts"),
        TSE("tse"),
        TE("te"),
        NT("nt"),
        THIRTY("thirty"),
        OHAE("ohae"),
        OHAT("ohat"),
        TTA("tta"),
        TTS("tts"),
        TTD("ttd"),
        TTF("ttf"),
        TTG("ttg"),
        TTH("tth"),
        TTJ("ttj"),
        TTK("ttk"),
        ARROW("arrow"),
        ROAD_BLOCK_LINIE_CROSS_YELLOW("road_block_linie_cross_yellow"),
        ROAD_BLOCK_LINIE_ECKE_YELLOW("road_block_linie_ecke_yellow"),
        ROAD_BLOCK_LINIE_GRAD_ECK_YELLOW("road_block_linie_grad_eck_yellow"),
        ROAD_BLOCK_LINIE_YELLOW("road_block_linie_yellow"),
        ECKE_WHITE("ecke_white"),
        CORNER_STRAIGHT("corner_straight");

        private final String name;

        TextureVariant(String name) {
            this.name = name;
        }

        @Override
        public String method_15434() {
            return this.name;
        }
    }
}
