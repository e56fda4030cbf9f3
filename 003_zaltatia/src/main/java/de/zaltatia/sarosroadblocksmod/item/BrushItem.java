/*
 * Restyles asphalt blocks. The stack's custom data holds a mode string under modi, and using the
 * item on an asphalt block either rotates the block, resets it to the default texture, or applies
 * the texture variant whose enum name matches that mode. Each of these keeps the block state and
 * RoadTextureManager's texture record in step. Sneaking, in air or on a block, instead opens the
 * GUIMenu screen on the server, with the player's own position as opening data. After a change the
 * block state is set, and on the server any block entity there is marked dirty and resent.
 * Painting plays a sound only when the JSON config file enables sounds.
 */
package de.zaltatia.sarosroadblocksmod.item;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import de.zaltatia.sarosroadblocksmod.SarosRoadBlocksModMod;
import de.zaltatia.sarosroadblocksmod.block.AsphaltBlock;
import de.zaltatia.sarosroadblocksmod.config.ModConfigs;
import de.zaltatia.sarosroadblocksmod.init.SarosRoadBlocksModModSounds;
import de.zaltatia.sarosroadblocksmod.util.RoadTextureManager;
import de.zaltatia.sarosroadblocksmod.world.inventory.GUIMenu;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1814;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2470;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3419;
import net.minecraft.class_5321;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

/**
 * Brush item for customizing asphalt blocks.
 */
public class BrushItem extends class_1792 {

    /**
     * Stacks to one with the brush rarity; the settings carry the registry key the item is
     * registered under.
     */
    public BrushItem(class_5321<class_1792> registryKey) {
        super(new class_1792.class_1793().method_63686(registryKey).method_7889(1).method_7894(class_1814.field_8907));
    }

    private boolean isPainted(class_1799 stack) {
        class_9279 nbtComponent = stack.method_58695(class_9334.field_49628, class_9279.field_49302);
        class_2487 tag = nbtComponent.method_57461();
        return tag.method_10545("Painted") && tag.method_10577("Painted").orElse(false);
    }

    private void togglePainted(class_1799 stack) {
        class_9279 nbtComponent = stack.method_58695(class_9334.field_49628, class_9279.field_49302);
        class_2487 tag = nbtComponent.method_57461();
        boolean newPainted = !isPainted(stack);
        tag.method_10556("Painted", newPainted);
        tag.method_10569("CustomModelData", newPainted ? 1 : 0); // 1 = Gemalt, 0 = Ungemalt
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(tag));
    }

    /**
     * Handle Use on air: open GUI when sneaking
     */
    @Override
    public class_1269 method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        // Sneak-use in air: the menu opens only on the server, but success is returned on both
        // sides so the client also treats the use as handled; without sneaking the default item
        // use applies.
        if (player != null && player.method_5715()) {
            if (!world.method_8608()) {
                openMenu(player, player.method_24515());
            }
            return class_1269.field_5812;
        }
        return super.method_7836(world, player, hand);
    }

    /**
     * The permission check runs first, so a player who may not modify the clicked block cannot
     * open the GUI by sneaking on it either; after that, sneaking opens the GUI and only a plain
     * use edits the block.
     */
    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1657 player = context.method_8036();
        class_1937 world = context.method_8045();
        class_1799 stack = context.method_8041();
        
        // Check whether the player may modify the targeted block
        if (player != null && world instanceof class_3218 serverWorld) {
            // This check happens only on the server, where the world is a server world; the client
            // skips it. The message and log appear only with debugBrush on, so otherwise a denied
            // use fails silently.
            if (!player.method_36971(serverWorld, context.method_8037())) {
                if (ModConfigs.debugBrush) {
                    SarosRoadBlocksModMod.LOGGER.warn("[Brush] no permission to use at {} {} {}", context.method_8037().method_10263(), context.method_8037().method_10264(), context.method_8037().method_10260());
                    player.method_7353(class_2561.method_43471("message.saros_road_blocks_mod.brush.no_permission"), true);
                }
                return class_1269.field_5814;
            }
        }

        // Open GUI when player sneaks
        if (player != null && player.method_5715()) {
            // The opening data is the player's own block position, not the clicked block.
            if (!world.method_8608()) {
                openMenu(player, player.method_24515());
            }
            return class_1269.field_5812;
        }

        class_2338 pos = context.method_8037();
        class_2680 blockState = world.method_8320(pos);

        // Anything other than an AsphaltBlock is left untouched and the use passes.
        if (blockState.method_26204() instanceof AsphaltBlock) {
            class_9279 nbtComponent = stack.method_58695(class_9334.field_49628, class_9279.field_49302);
            class_2487 itemNbt = nbtComponent.method_57461();

            // A brush with no stored mode gets an empty string, which matches neither keyword and
            // makes valueOf throw below, so the use passes without change.
            String modi = itemNbt.method_10558("modi").orElse("");

            class_2680 newState = blockState;
            boolean textureChanged = false;

            // Rotation changes only the state and leaves textureChanged false, so the block is
            // written below only if the rotated state is a different instance; block states are
            // shared canonical objects, so identity shows an unchanged result.
            if ("rotate".equals(modi)) {
                newState = blockState.method_26186(class_2470.field_11463);
            } else if ("remove".equals(modi)) {
                // Resetting writes both the state property and the texture record to the default
                // and sets textureChanged, so the state is written below even when the variant was
                // already DEFAULT.
                newState = blockState.method_11657(AsphaltBlock.TEXTURE_VARIANT, AsphaltBlock.TextureVariant.DEFAULT);
                RoadTextureManager.setTextureForBlock(world, pos, "default");
                textureChanged = true;
                if (!world.method_8608())
                    world.method_8413(pos, blockState, newState, 3);
            } else {
                try {
                    if (ModConfigs.debugBrush) {
                        SarosRoadBlocksModMod.LOGGER.info("[Brush] applying modi={} at {} {} {}", modi, pos.method_10263(), pos.method_10264(), pos.method_10260());
                    }
                    // The mode is upper-cased to find the enum constant and lower-cased for the
                    // texture record, so its case does not matter: a mode of abc looks up ABC and
                    // stores abc. A mode with no matching constant throws and lands in the catch.
                    AsphaltBlock.TextureVariant variant = AsphaltBlock.TextureVariant.valueOf(modi.toUpperCase());
                    newState = blockState.method_11657(AsphaltBlock.TEXTURE_VARIANT, variant);
                    // Set facing to player's facing
                    class_2350 playerFacing = player.method_5735();
                    // The painted variant takes the player's horizontal facing at the moment of
                    // painting.
                    newState = newState.method_11657(AsphaltBlock.FACING, playerFacing);
                    // Apply texture via RoadTextureManager
                    RoadTextureManager.setTextureForBlock(world, pos, modi.toLowerCase());
                    textureChanged = true;
                    if (!world.method_8608()) {
                        world.method_8413(pos, blockState, newState, 3);
                    }
                    // textureChanged was set just above, so the paint sound is attempted on every
                    // successful variant application, even when the state itself is unchanged.
                    if (newState != blockState || textureChanged) {
                        playPaintSound(world, pos);
                    }
                } catch (IllegalArgumentException e) {
                    if (ModConfigs.debugBrush && player != null) {
                        player.method_7353(class_2561.method_43469("message.saros_road_blocks_mod.brush.invalid_mode", modi), true);
                        SarosRoadBlocksModMod.LOGGER.error("[Brush] invalid modi '{}'", modi);
                    }
                    // Unknown mode: no state or texture was written, and the use passes.
                    return class_1269.field_5811;
                }
            }

            // Reached by rotate only when the state changed, and by the remove and variant modes.
            // Flag 3 notifies neighbours and sends the change to clients.
            if (newState != blockState || textureChanged) {
                world.method_8652(pos, newState, 3);
                if (!world.method_8608()) {
                    // On the server, a block entity at the position is marked dirty so it is
                    // saved, and listeners get another update so clients resync it.
                    class_2586 blockEntity = world.method_8321(pos);
                    if (blockEntity != null) {
                        blockEntity.method_5431();
                        world.method_8413(pos, newState, newState, 3);
                    }
                }
                return class_1269.field_5812;
            }
        } else {
            if (ModConfigs.debugBrush && player != null) {
                player.method_7353(class_2561.method_43471("message.saros_road_blocks_mod.brush.not_asphalt"), true);
                SarosRoadBlocksModMod.LOGGER.warn("[Brush] tried to use on non-asphalt at {} {} {}", pos.method_10263(), pos.method_10264(), pos.method_10260());
            }
        }
        // Non-asphalt targets and rotations that leave the state unchanged fall through to a pass
        // result.
        return class_1269.field_5811;
    }

    /**
     * The menu type is an extended one, so the position goes to the client as opening data.
     */
    private static void openMenu(class_1657 player, class_2338 pos) {
        // The anonymous factory takes the screen title from a translation key and builds a GUIMenu
        // bound to the given position on the server. It sends that same position to the client so
        // the client's menu can be built with it.
        player.method_17355(new ExtendedScreenHandlerFactory() {
            @Override
            public class_2561 method_5476() {
                return class_2561.method_43471("gui.saros_road_blocks_mod.gui");
            }

            @Override
            public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 playerEntity) {
                return new GUIMenu(syncId, playerInventory, pos);
            }

            @Override
            public class_2338 getScreenOpeningData(class_3222 serverPlayer) {
                return pos;
            }
        });
    }

    /**
     * Reads the config file from the game directory's config folder on every call, joins its lines
     * and parses them as a JSON object. The sound plays only if the sounds value is true and the
     * world is the server's. Any exception, such as a missing file, malformed JSON or an absent
     * key, is caught and no sound plays.
     */
    private void playPaintSound(class_1937 world, class_2338 pos) {
        File configroads = new File(FabricLoader.getInstance().getGameDir().toFile(),
                "config" + File.separator + "saros_road_blocks_mod.json");
        try {
            BufferedReader bufferedReader = new BufferedReader(new FileReader(configroads));
            StringBuilder jsonstringbuilder = new StringBuilder();
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                jsonstringbuilder.append(line);
            }
            bufferedReader.close();
            JsonObject main = new Gson().fromJson(jsonstringbuilder.toString(), JsonObject.class);
            if (main.get("sounds").getAsBoolean() && !world.method_8608()) {
                // A null player excludes no one, so the user hears the sound along with nearby
                // players.
                world.method_8396(null, pos, SarosRoadBlocksModModSounds.STREICHEN, class_3419.field_15245, 1.0f, 1.0f);
            }
        } catch (Exception e) {
        }
    }
}
