/*
 * Holds the per-frame snapshot of one custom sign: the pack and sign ids, the facing, the text,
 * the text colour and the packed light used when drawing it.
 */
package de.zaltatia.sarosroadsignsmod.client.render;

import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.core.Direction;

public class CustomSignRenderState extends BlockEntityRenderState {
    public String packId;
    public String signId;
    public Direction facing;
    public String text;
    public int textColor;
    public int packedLight;
}
