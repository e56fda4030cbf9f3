/*
 * Links the clicked blocks through coordinates saved on the item stack, so that a first click and
 * a later click work together. Clicking any of the five traffic-light blocks saves that block's x,
 * y and z as the doubles "X", "Y" and "Z" on the stack. Clicking the controller block then toggles
 * a string entry in the controller block entity's persistent data, under a key built from those
 * saved coordinates. The entry goes under the prefix "Traffic_Light2_" when entity.method_5715()
 * is true and under "Traffic_Light_" otherwise. A traffic light must therefore be clicked before
 * the controller, or the controller click has no usable coordinates.
 */
package de.zaltatia.sarosroadsignsmod.procedures;

import de.zaltatia.sarosroadsignsmod.block.entity.TrafficLightControlerBlockEntity;
import de.zaltatia.sarosroadsignsmod.init.SarosRoadSignsModModBlocks;
import de.zaltatia.sarosroadsignsmod.util.ItemStackHelper;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;

/**
 * Holds no state; the coordinates stored on the item stack are the only data carried from one call
 * to the next.
 */
public class TunerRightclickedOnBlockProcedure {
    /**
     * The x, y and z arguments are the clicked block's position; itemstack is both read and
     * written, so the same stack must be used for both the traffic-light click and the controller
     * click.
     */
    public static void execute(class_1936 world, double x, double y, double z, class_1297 entity, class_1799 itemstack) {
        // Without an entity neither branch runs, so no coordinates are stored and no controller
        // entry changes.
        if (entity == null)
            return;
        // The block is looked up five times at the same position; the list of traffic-light blocks
        // accepted for pairing is exactly these five constants.
        if (world.method_8320(class_2338.method_49637(x, y, z)).method_26204() == SarosRoadSignsModModBlocks.TRAFFICLIGHT
                || world.method_8320(class_2338.method_49637(x, y, z)).method_26204() == SarosRoadSignsModModBlocks.TRAFFICLIGHT_1
                || world.method_8320(class_2338.method_49637(x, y, z)).method_26204() == SarosRoadSignsModModBlocks.TRAFFICLIGHT_2
                || world.method_8320(class_2338.method_49637(x, y, z)).method_26204() == SarosRoadSignsModModBlocks.TRAFFICLIGHT_3
                || world.method_8320(class_2338.method_49637(x, y, z)).method_26204() == SarosRoadSignsModModBlocks.TRAFFICLIGHT_5) {
            // The chat message only confirms which coordinates were picked up; storing them below
            // does not depend on it.
            if (entity instanceof class_1657 _player && !_player.method_73183().method_8608()) {
                _player.method_7353(class_2561.method_43470(

                        ("" + class_2561.method_43471("translation.traffic.light.parent").getString() + " " + new java.text.DecimalFormat("##.##").format(x) + " " + new java.text.DecimalFormat("##.##").format(y) + " " + new java.text.DecimalFormat("##.##").format(z)
                                + " " + class_2561.method_43471("translation.traffic.light.parent.end").getString())),

                        false);
            }

            // These three writes overwrite any previously saved traffic light, so the stack
            // remembers only the most recently clicked one.
            ItemStackHelper.putDouble(itemstack, "X", x);
            ItemStackHelper.putDouble(itemstack, "Y", y);
            ItemStackHelper.putDouble(itemstack, "Z", z);
        }
        // This is a separate check rather than an else, but the block cannot match both tests, so
        // at most one branch acts per call.
        if (world.method_8320(class_2338.method_49637(x, y, z)).method_26204() == SarosRoadSignsModModBlocks.TRAFFIC_LIGHT_CONTROLER) {
            // This choice fixes the key prefix for the whole branch, so one controller keeps two
            // independent sets of links, "Traffic_Light2_" here and "Traffic_Light_" in the
            // else-if branch below.
            if (entity.method_5715()) {
                // Existing link test: the entry counts as present only when its value is neither
                // "none" nor "". A present entry is removed, and an absent one is added in the
                // else branch.
                if (!new Object() {
                    // Returns the string stored under tag in the controller's persistent data, or
                    // "" when the block entity is not a controller or the tag is missing, so ""
                    // stands for no link.
                    public String getValue(class_1936 world, class_2338 pos, String tag) {
                        class_2586 blockEntity = world.method_8321(pos);
                        if (blockEntity instanceof TrafficLightControlerBlockEntity be)
                            return be.getPersistentData().method_10558(tag).orElse("");
                        return "";
                    }
                }.getValue(world, class_2338.method_49637(x, y, z),
                        "Traffic_Light2_" + new java.text.DecimalFormat("##.##").format(ItemStackHelper.getDouble(itemstack, "X")) + "_" + new java.text.DecimalFormat("##.##").format(ItemStackHelper.getDouble(itemstack, "Y")) + "_"
                                + new java.text.DecimalFormat("##.##").format(ItemStackHelper.getDouble(itemstack, "Z")))
                        .equals("none") && !new Object() {
                    public String getValue(class_1936 world, class_2338 pos, String tag) {
                        class_2586 blockEntity = world.method_8321(pos);
                        if (blockEntity instanceof TrafficLightControlerBlockEntity be)
                            return be.getPersistentData().method_10558(tag).orElse("");
                        return "";
                    }
                }.getValue(world, class_2338.method_49637(x, y, z),
                        "Traffic_Light2_" + new java.text.DecimalFormat("##.##").format(ItemStackHelper.getDouble(itemstack, "X")) + "_" + new java.text.DecimalFormat("##.##").format(ItemStackHelper.getDouble(itemstack, "Y")) + "_"
                                + new java.text.DecimalFormat("##.##").format(ItemStackHelper.getDouble(itemstack, "Z")))
                        .equals("")) {
                    // Data is only changed when world.method_8608() is false, while the chat reply
                    // below is sent independently of this check.
                    if (!world.method_8608()) {
                        class_2338 _bp = new class_2338((int) x, (int) y, (int) z);
                        class_2586 _blockEntity = world.method_8321(_bp);
                        class_2680 _bs = world.method_8320(_bp);
                        {
                            // The key must be built exactly as in the lookup above, or the removal
                            // would miss the entry. For example, saved X=12, Y=64, Z=-30 formats
                            // with "##.##" to "12", "64" and "-30", giving
                            // "Traffic_Light2_12_64_-30".
                            String _tagName = "Traffic_Light2_" + new java.text.DecimalFormat("##.##").format(ItemStackHelper.getDouble(itemstack, "X")) + "_" + new java.text.DecimalFormat("##.##").format(ItemStackHelper.getDouble(itemstack, "Y")) + "_"
                                    + new java.text.DecimalFormat("##.##").format(ItemStackHelper.getDouble(itemstack, "Z"));
                            // Checking method_10545 first means a key that is already gone causes
                            // no removal, no method_5431 call and no block update.
                            if (_blockEntity instanceof TrafficLightControlerBlockEntity be && be.getPersistentData().method_10545(_tagName)) {
                                be.getPersistentData().method_10551(_tagName);
                                // After method_10551 removes the key, method_5431 is called on the
                                // block entity, and then method_8413 is sent with the unchanged
                                // block state.
                                be.method_5431();
                                if (world instanceof class_1937 _level)
                                    _level.method_8413(_bp, _bs, _bs, 3);
                            }
                        }
                    }
                    // The trailing " 2" in the message marks a change made with the
                    // "Traffic_Light2_" prefix.
                    if (entity instanceof class_1657 _player && !_player.method_73183().method_8608())
                        _player.method_7353(class_2561.method_43470(class_2561.method_43471("translation.disconnected.a").getString() + new java.text.DecimalFormat("##.##").format(ItemStackHelper.getDouble(itemstack, "X")) + " "
                                + new java.text.DecimalFormat("##.##").format(ItemStackHelper.getDouble(itemstack, "Y")) + " " + new java.text.DecimalFormat("##.##").format(ItemStackHelper.getDouble(itemstack, "Z"))
                                + class_2561.method_43471("translation.disconnected.b").getString() + " 2"), false);
                } else {
                    // Linking requires all three saved coordinates to be nonzero. A traffic light
                    // with a coordinate of exactly 0 on any axis, for example X=0, gets the prompt
                    // message instead of a link.
                    if (ItemStackHelper.getDouble(itemstack, "Z") != 0 && ItemStackHelper.getDouble(itemstack, "X") != 0 && ItemStackHelper.getDouble(itemstack, "Y") != 0) {
                        if (!world.method_8608()) {
                            class_2338 _bp = class_2338.method_49637(x, y, z);
                            class_2586 _blockEntity = world.method_8321(_bp);
                            class_2680 _bs = world.method_8320(_bp);
                            // The value stored under the key holds the same formatted coordinates
                            // joined by commas. For example, X=12, Y=64, Z=-30 gives the value
                            // "12,64,-30" under the key "Traffic_Light2_12_64_-30".
                            if (_blockEntity instanceof TrafficLightControlerBlockEntity be)
                                be.getPersistentData().method_10582(("Traffic_Light2_" + new java.text.DecimalFormat("##.##").format(ItemStackHelper.getDouble(itemstack, "X")) + "_"
                                                + new java.text.DecimalFormat("##.##").format(ItemStackHelper.getDouble(itemstack, "Y")) + "_" + new java.text.DecimalFormat("##.##").format(ItemStackHelper.getDouble(itemstack, "Z"))),

                                        (new java.text.DecimalFormat("##.##").format(ItemStackHelper.getDouble(itemstack, "X")) + "," + new java.text.DecimalFormat("##.##").format(ItemStackHelper.getDouble(itemstack, "Y"))
                                                + "," + new java.text.DecimalFormat("##.##").format(ItemStackHelper.getDouble(itemstack, "Z"))));
                            // method_5431 runs only if the block entity is a controller, so
                            // nothing is flagged when the position holds some other block entity.
                            if (_blockEntity instanceof TrafficLightControlerBlockEntity be)
                                be.method_5431();
                            if (world instanceof class_1937 _level)
                                _level.method_8413(_bp, _bs, _bs, 3);
                        }
                        // This message is sent even when the data write above was skipped because
                        // world.method_8608() was true.
                        if (entity instanceof class_1657 _player && !_player.method_73183().method_8608())
                            _player.method_7353(class_2561.method_43470(class_2561.method_43471("translation.connected.a").getString() + new java.text.DecimalFormat("##.##").format(ItemStackHelper.getDouble(itemstack, "X")) + " "
                                    + new java.text.DecimalFormat("##.##").format(ItemStackHelper.getDouble(itemstack, "Y")) + " " + new java.text.DecimalFormat("##.##").format(ItemStackHelper.getDouble(itemstack, "Z"))
                                    + class_2561.method_43471("translation.connected.b").getString() + " 2"), false);
                    } else {
                        // Reached when a saved coordinate is zero, which asks the player to click
                        // a traffic light first.
                        if (entity instanceof class_1657 _player && !_player.method_73183().method_8608())
                            _player.method_7353(class_2561.method_43470(class_2561.method_43471("translation.click.traficlight").getString()), false);
                    }
                }
            } else if (!new Object() {
                // Same lookup as the helper above, used here for keys with the "Traffic_Light_"
                // prefix; "" means there is no controller or no entry.
                public String getValue(class_1936 world, class_2338 pos, String tag) {
                    class_2586 blockEntity = world.method_8321(pos);
                    if (blockEntity instanceof TrafficLightControlerBlockEntity be)
                        return be.getPersistentData().method_10558(tag).orElse("");
                    return "";
                }
            }.getValue(world, class_2338.method_49637(x, y, z),
                    "Traffic_Light_" + new java.text.DecimalFormat("##.##").format(ItemStackHelper.getDouble(itemstack, "X")) + "_" + new java.text.DecimalFormat("##.##").format(ItemStackHelper.getDouble(itemstack, "Y")) + "_"
                            + new java.text.DecimalFormat("##.##").format(ItemStackHelper.getDouble(itemstack, "Z")))
                    .equals("none") && !new Object() {
                public String getValue(class_1936 world, class_2338 pos, String tag) {
                    class_2586 blockEntity = world.method_8321(pos);
                    if (blockEntity instanceof TrafficLightControlerBlockEntity be)
                        return be.getPersistentData().method_10558(tag).orElse("");
                    return "";
                }
            }.getValue(world, class_2338.method_49637(x, y, z),
                    "Traffic_Light_" + new java.text.DecimalFormat("##.##").format(ItemStackHelper.getDouble(itemstack, "X")) + "_" + new java.text.DecimalFormat("##.##").format(ItemStackHelper.getDouble(itemstack, "Y")) + "_"
                            + new java.text.DecimalFormat("##.##").format(ItemStackHelper.getDouble(itemstack, "Z")))
                    .equals("")) {
                // This repeats the removal above for the "Traffic_Light_" prefix, so entries made
                // with the other prefix stay untouched.
                if (!world.method_8608()) {
                    class_2338 _bp = new class_2338((int) x, (int) y, (int) z);
                    class_2586 _blockEntity = world.method_8321(_bp);
                    class_2680 _bs = world.method_8320(_bp);
                    {
                        // For example, saved X=5.5, Y=70, Z=8 gives the key
                        // "Traffic_Light_5.5_70_8", with at most two fraction digits kept.
                        String _tagName = "Traffic_Light_" + new java.text.DecimalFormat("##.##").format(ItemStackHelper.getDouble(itemstack, "X")) + "_" + new java.text.DecimalFormat("##.##").format(ItemStackHelper.getDouble(itemstack, "Y")) + "_"
                                + new java.text.DecimalFormat("##.##").format(ItemStackHelper.getDouble(itemstack, "Z"));
                        // The key is only removed when it exists, and only then are method_5431
                        // and method_8413 called.
                        if (_blockEntity instanceof TrafficLightControlerBlockEntity be && be.getPersistentData().method_10545(_tagName)) {
                            be.getPersistentData().method_10551(_tagName);
                            be.method_5431();
                            if (world instanceof class_1937 _level)
                                _level.method_8413(_bp, _bs, _bs, 3);
                        }
                    }
                }
                // Unlike the "Traffic_Light2_" branch, this message carries no " 2" suffix.
                if (entity instanceof class_1657 _player && !_player.method_73183().method_8608())
                    _player.method_7353(class_2561.method_43470(class_2561.method_43471("translation.disconnected.a").getString() + new java.text.DecimalFormat("##.##").format(ItemStackHelper.getDouble(itemstack, "X")) + " "
                            + new java.text.DecimalFormat("##.##").format(ItemStackHelper.getDouble(itemstack, "Y")) + " " + new java.text.DecimalFormat("##.##").format(ItemStackHelper.getDouble(itemstack, "Z"))
                            + class_2561.method_43471("translation.disconnected.b").getString()), false);
            } else {
                // Uses the same rule that all three coordinates must be nonzero as the
                // "Traffic_Light2_" branch.
                if (ItemStackHelper.getDouble(itemstack, "Z") != 0 && ItemStackHelper.getDouble(itemstack, "X") != 0 && ItemStackHelper.getDouble(itemstack, "Y") != 0) {
                    if (!world.method_8608()) {
                        class_2338 _bp = class_2338.method_49637(x, y, z);
                        class_2586 _blockEntity = world.method_8321(_bp);
                        class_2680 _bs = world.method_8320(_bp);
                        // method_10582 writes "x,y,z" under the "Traffic_Light_" key and replaces
                        // any earlier value with the same key, so linking the same light twice
                        // keeps a single entry.
                        if (_blockEntity instanceof TrafficLightControlerBlockEntity be)
                            be.getPersistentData().method_10582(("Traffic_Light_" + new java.text.DecimalFormat("##.##").format(ItemStackHelper.getDouble(itemstack, "X")) + "_" + new java.text.DecimalFormat("##.##").format(ItemStackHelper.getDouble(itemstack, "Y")) + "_"
                                            + new java.text.DecimalFormat("##.##").format(ItemStackHelper.getDouble(itemstack, "Z"))),

                                    (new java.text.DecimalFormat("##.##").format(ItemStackHelper.getDouble(itemstack, "X")) + "," + new java.text.DecimalFormat("##.##").format(ItemStackHelper.getDouble(itemstack, "Y")) + ","
                                            + new java.text.DecimalFormat("##.##").format(ItemStackHelper.getDouble(itemstack, "Z"))));
                        if (_blockEntity instanceof TrafficLightControlerBlockEntity be)
                            be.method_5431();
                        if (world instanceof class_1937 _level)
                            _level.method_8413(_bp, _bs, _bs, 3);
                    }
                    // The chat confirmation repeats the saved coordinates separated by spaces,
                    // between the two translated fragments.
                    if (entity instanceof class_1657 _player && !_player.method_73183().method_8608())
                        _player.method_7353(class_2561.method_43470(class_2561.method_43471("translation.connected.a").getString() + new java.text.DecimalFormat("##.##").format(ItemStackHelper.getDouble(itemstack, "X")) + " "
                                + new java.text.DecimalFormat("##.##").format(ItemStackHelper.getDouble(itemstack, "Y")) + " " + new java.text.DecimalFormat("##.##").format(ItemStackHelper.getDouble(itemstack, "Z"))
                                + class_2561.method_43471("translation.connected.b").getString()), false);
                } else {
                    // The prompt to click a traffic light is sent when the link is refused because
                    // a saved coordinate is zero.
                    if (entity instanceof class_1657 _player && !_player.method_73183().method_8608())
                        _player.method_7353(class_2561.method_43470(class_2561.method_43471("translation.click.traficlight").getString()), false);
                }
            }
        }
    }
}
