/*
 * Opens SchilderMenuGuiRundMenu for a server player at a block position, gated by a config flag.
 * Each call reads saro´s_road_signs_mod.json from the game directory's config folder with Gson.
 * When "brush to edit" is true the player must hold a PAINT_BRUSH, and otherwise any server player
 * gets the menu. Both branches build an ExtendedScreenHandlerFactory whose screen opening data is
 * the block position, and they differ only in the title text.
 */
package de.zaltatia.sarosroadsignsmod.procedures;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import de.zaltatia.sarosroadsignsmod.init.SarosRoadSignsModModItems;
import de.zaltatia.sarosroadsignsmod.world.inventory.SchilderMenuGuiRundMenu;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_1936;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

public class Eck3Procedure {
    /**
     * A null entity returns before the config is read.
     */
    public static void execute(class_1936 world, double x, double y, double z, class_1297 entity) {
        if (entity == null)
            return;
        // Starts as an empty object, so a failed read leaves main with no keys.
        JsonObject main = new JsonObject();
        // The child begins with a separator, which File resolves against the parent, giving
        // config/saro´s_road_signs_mod.json inside the game directory.
        File configsigns = new File(FabricLoader.getInstance().getGameDir().toString() + "/config/",
                File.separator + "saro´s_road_signs_mod.json");
        // The config is read on every call; a missing or unreadable file opens the menu without
        // the brush check.
        try {
            BufferedReader bufferedReader = new BufferedReader(new FileReader(configsigns));
            StringBuilder jsonstringbuilder = new StringBuilder();
            String line;
            // Lines are joined without separators, which Gson still parses when the line breaks
            // fall between tokens.
            while ((line = bufferedReader.readLine()) != null) {
                jsonstringbuilder.append(line);
            }
            bufferedReader.close();
            // Gson returns null for empty text, which the main != null test below covers.
            main = new Gson().fromJson(jsonstringbuilder.toString(), JsonObject.class);
        } catch (IOException e) {
            e.printStackTrace();
        }
            // Without a "brush to edit" entry any player gets the menu. When it is true, the menu opens only
            // if method_6047 returns a PAINT_BRUSH stack; an entity that is not living counts as
            // holding the empty stack and never matches.
            if (main != null && main.get("brush to edit") != null && main.get("brush to edit").getAsBoolean() == true) {
                if ((entity instanceof class_1309 _livEnt ? _livEnt.method_6047() : class_1799.field_8037)
                        .method_7909() == SarosRoadSignsModModItems.PAINT_BRUSH) {
                    // An entity holding the brush that is not a class_3222 gets no menu.
                    if (entity instanceof class_3222 _ent) {
                        // Held in a final local so the anonymous factory can hand the same
                        // position to both the client and the server menu.
                        final class_2338 _bpos = class_2338.method_49637(x, y, z);
                        _ent.method_17355(new ExtendedScreenHandlerFactory() {
                            @Override
                            public class_2561 method_5476() {
                                return class_2561.method_43470("SchilderMenuGuiRund");
                            }

                            @Override
                            public class_1703 createMenu(int id, class_1661 inventory, class_1657 player) {
                                return new SchilderMenuGuiRundMenu(id, inventory, _bpos);
                            }

                            @Override
                            public class_2338 getScreenOpeningData(class_3222 player) {
                                // Sent to the client so its menu is built for the same block as
                                // the server's.
                                return _bpos;
                            }
                        });
                    }
                }
            } else {
                // This branch differs from the brush branch only in its title, "Eck 3".
                if (entity instanceof class_3222 _ent) {
                    final class_2338 _bpos = class_2338.method_49637(x, y, z);
                    _ent.method_17355(new ExtendedScreenHandlerFactory() {
                        @Override
                        public class_2338 getScreenOpeningData(class_3222 player) {
                            return _bpos;
                        }

                        @Override
                        public class_2561 method_5476() {
                            return class_2561.method_43470("Eck 3");
                        }

                        @Override
                        public class_1703 createMenu(int id, class_1661 inventory, class_1657 player) {
                            return new SchilderMenuGuiRundMenu(id, inventory, _bpos);
                        }
                    });
                }
            }
    }
}
