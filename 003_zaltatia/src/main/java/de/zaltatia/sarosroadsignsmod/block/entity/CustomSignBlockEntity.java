/*
 * Stores which sign of which pack is shown, together with a text line and its ARGB colour, for one
 * placed custom sign. Each setter marks the entity as changed and, on the server, calls
 * sendBlockUpdated. The client then receives getUpdateTag or getUpdatePacket, both of which go
 * through saveAdditional, so every field reaches the client by the same path as disk saves.
 */
package de.zaltatia.sarosroadsignsmod.block.entity;

import de.zaltatia.sarosroadsignsmod.custom.CustomBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public class CustomSignBlockEntity extends BlockEntity {
    /**
     * Stays null until set() or loading runs. Saving writes null as an empty string.
     */
    private String packId;
    private String signId;
    private String text = "";
    /**
     * Opaque black is the default; the top byte 0xFF is the alpha.
     */
    private int textColor = 0xFF000000;

    public CustomSignBlockEntity(BlockPos pos, BlockState state) {
        super(CustomBlockEntities.CUSTOM_SIGN_BE, pos, state);
    }

    public String getPackId() { return packId; }
    public String getSignId() { return signId; }
    public String getText() { return text; }
    public int getTextColor() { return textColor; }

    public void set(String pack, String sign) {
        this.packId = pack;
        this.signId = sign;
        setChanged();
        notifyClients();
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        setChanged();
        notifyClients();
    }

    public void setTextAndColor(String text, int color) {
        this.text = text == null ? "" : text;
        this.textColor = color;
        setChanged();
        notifyClients();
    }

    /**
     * Flag 3 both updates neighbours and sends the change to clients. On the client side nothing
     * is sent, because only the server should send updates.
     */
    private void notifyClients() {
        if (this.level != null && !this.level.isClientSide()) {
            BlockState state = getBlockState();
            this.level.sendBlockUpdated(this.worldPosition, state, state, 3);
        }
    }

    @Override
    protected void loadAdditional(ValueInput tag) {
        super.loadAdditional(tag);
        this.packId = tag.getString("pack").orElse("");
        this.signId = tag.getString("sign").orElse("");
        // A missing text key gives an empty string.
        this.text = tag.contains("text") ? tag.getString("text").orElse("") : "";
        // A missing textColor key restores opaque black. A key that is present but unreadable
        // gives 0, which is fully transparent black.
        this.textColor = tag.contains("textColor") ? tag.getInt("textColor").orElse(0) : 0xFF000000;
    }

    @Override
    protected void saveAdditional(ValueOutput tag) {
        super.saveAdditional(tag);
        tag.putString("pack", packId == null ? "" : packId);
        tag.putString("sign", signId == null ? "" : signId);
        tag.putString("text", text == null ? "" : text);
        tag.putInt("textColor", textColor);
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        return saveWithoutMetadata(registries);
    }

    @Override
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }
}
