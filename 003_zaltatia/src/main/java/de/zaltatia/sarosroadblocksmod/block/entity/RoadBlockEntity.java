/*
 * A block entity that holds one texture id string per block, starting as "default". The setter
 * marks the entity for saving and, on the server only, fires a block update so clients receive the
 * new value through the update packet. Saving and loading keep the value under the TextureId key.
 */
package de.zaltatia.sarosroadblocksmod.block.entity;

import de.zaltatia.sarosroadblocksmod.init.SarosRoadBlocksModModBlockEntities;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_7225;

public class RoadBlockEntity extends class_2586 {
    private String textureId = "default";

    public RoadBlockEntity(class_2338 pos, class_2680 state) {
        super(SarosRoadBlocksModModBlockEntities.ROAD_BLOCK_ENTITY, pos, state);
    }

    public String getTextureId() {
        return textureId;
    }

    public void setTextureId(String textureId) {
        this.textureId = textureId;
        method_5431();
        class_1937 world = method_10997();
        // Updates are sent only from the server side. On a client, or before the entity has a
        // world, the value changes locally only. Flag 3 with identical old and new states pushes
        // the entity data without altering the block.
        if (world != null && !world.method_8608()) {
            class_2680 state = method_11010();
            world.method_8413(method_11016(), state, state, 3);
        }
    }

    @Override
    protected void method_11007(class_11372 nbt) {
        nbt.method_71469("TextureId", textureId);
    }

    @Override
    protected void method_11014(class_11368 nbt) {
        // If saved data has no TextureId, the current value is kept instead of being cleared.
        textureId = nbt.method_71428("TextureId", textureId);
    }

    @Override
    public class_2596<class_2602> method_38235() {
        // Clients receive the update through the standard block entity packet built from this
        // entity.
        return class_2622.method_38585(this);
    }

    @Override
    public class_2487 method_16887(class_7225.class_7874 registries) {
        // Chunk data and the update packet both carry only the TextureId written by method_11007.
        return this.method_38244(registries);
    }
}
