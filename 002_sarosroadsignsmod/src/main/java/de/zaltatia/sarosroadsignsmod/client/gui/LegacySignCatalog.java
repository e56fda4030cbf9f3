/*
 * Holds a fixed table of road signs, each tying a group label, one of four legacy menus, a button
 * id within that menu, an atlas icon path and the block holder it places. entries() builds the
 * table through add() on its first call, caches it in a static field and returns that same
 * unmodifiable list afterwards, in the order the add calls appear. Entry.send replays a sign's
 * legacy button click. It sends a GUIButtonPayload carrying a numeric menu id and the button id to
 * the server, then runs that menu's handleButtonAction on the client with the same arguments.
 * Nothing happens while there is no client player.
 */
package de.zaltatia.sarosroadsignsmod.client.gui;

import de.zaltatia.sarosroadsignsmod.ModNetwork;
import de.zaltatia.sarosroadsignsmod.init.SarosRoadSignsModModBlocks;
import de.zaltatia.sarosroadsignsmod.network.Schild4eckGUiButtonMessage;
import de.zaltatia.sarosroadsignsmod.network.SchildUmgedrehtGuiButtonMessage;
import de.zaltatia.sarosroadsignsmod.network.SchilderMenuGuiButtonMessage;
import de.zaltatia.sarosroadsignsmod.network.SchilderMenuGuiRundButtonMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.client.network.ClientPacketDistributor;
import net.neoforged.neoforge.registries.DeferredHolder;

/**
 * The catalogue of signs offered by the legacy button-grid GUIs.
 *
 * <p>One {@link Entry} per sign: its group, its legacy menu and button, its icon texture and the
 * block it places. Each entry can replay its legacy button action.
 */
public final class LegacySignCatalog {
    /**
     * Null until the first entries() call; from then on it holds the one unmodifiable list that
     * every later call returns, so the table is built at most once per successful initialisation.
     */
    private static List<Entry> entries;

    /** The four legacy menus — each is sent with its own menu id. */
    public enum Menu {SCHILDERMENUGUISCREEN, SCHILDERMENUGUIRUNDSCREEN, SCHILD4ECKGUISCREEN, SCHILDUMGEDREHTGUISCREEN}

    /**
     * One sign.
     *
     * @param group   the group this sign belongs to
     * @param menu    the screen its button lives on
     * @param button  the legacy button id within that screen (together with {@code menu} = the exact action)
     * @param icon    the atlas texture shown as the sign's tile
     * @param block   the block it places, e.g. {@code SCHILD_30}
     */
    public record Entry(
            String group,
            Menu menu,
            int button,
            Identifier icon,
            DeferredHolder<Block, Block> block
    ) {
        /** Sends the menu-exact button payload for placing the entry's sign. */
        public void send(int x, int y, int z) {
            // Both the local handler call and the payload are tied to a player, so the client's
            // current player is read first; it is null when no world is loaded.
            Player player = Minecraft.getInstance().player;
            // Without a player the method returns before anything is sent, so neither the server
            // nor the local handler sees the click.
            if (player == null) {
                return;
            }
            // Send the (menu id + button id) payload and run the same shared handler locally.
            switch (menu) {
                case SCHILDERMENUGUISCREEN -> {
                    // Menu id 1 is paired with the unchanged button id. For example, the SCHILD_30
                    // entry (button 1) sends payload (1, 1, x, y, z).
                    ClientPacketDistributor.sendToServer(new ModNetwork.GUIButtonPayload(1, button, x, y, z));
                    // The handler runs locally right after the send, with the same button id and
                    // coordinates, so the client applies the same action the server is asked to
                    // perform.
                    SchilderMenuGuiButtonMessage.handleButtonAction(player, button, x, y, z);
                }
                case SCHILDERMENUGUIRUNDSCREEN -> {
                    // The RUND menu is sent as id 2. The "Triangle" group in entries() is
                    // registered on this menu, so every triangle sign travels with id 2.
                    ClientPacketDistributor.sendToServer(new ModNetwork.GUIButtonPayload(2, button, x, y, z));
                    SchilderMenuGuiRundButtonMessage.handleButtonAction(player, button, x, y, z);
                }
                case SCHILD4ECKGUISCREEN -> {
                    // The 4ECK menu is sent as id 0 even though it is the third enum constant.
                    // This is the menu used by the "Rectangle" group.
                    ClientPacketDistributor.sendToServer(new ModNetwork.GUIButtonPayload(0, button, x, y, z));
                    Schild4eckGUiButtonMessage.handleButtonAction(player, button, x, y, z);
                }
                case SCHILDUMGEDREHTGUISCREEN -> {
                    // The UMGEDREHT menu is sent as id 3. This is the menu used by the "Priority &
                    // Stop" group.
                    ClientPacketDistributor.sendToServer(new ModNetwork.GUIButtonPayload(3, button, x, y, z));
                    SchildUmgedrehtGuiButtonMessage.handleButtonAction(player, button, x, y, z);
                }
                // Every current constant has its own case, so this branch runs only for a constant
                // added without a case; then nothing is sent or handled.
                default -> {
                }
            }
        }
    }

    /** Every sign the old button-grid menus could place, in the old menus' order. */
    public static List<Entry> entries() {
        // Lazy initialisation: the add calls below run only while the cached field is still null.
        if (entries == null) {
            List<Entry> out = new ArrayList<>();
            // Button ids are sent verbatim and must match the numbering the legacy handler for
            // that menu expects. They are not list indices: some numbers are skipped, so an
            // entry's position in the list and its button id can differ.
            add(out, "Round", Menu.SCHILDERMENUGUISCREEN, 0, "imagebutton_circle0", SarosRoadSignsModModBlocks.SCHLID_BLANK);
            add(out, "Round", Menu.SCHILDERMENUGUISCREEN, 1, "imagebutton_circle8", SarosRoadSignsModModBlocks.SCHILD_30);
            add(out, "Round", Menu.SCHILDERMENUGUISCREEN, 2, "imagebutton_circle9", SarosRoadSignsModModBlocks.SCHILD_50);
            add(out, "Round", Menu.SCHILDERMENUGUISCREEN, 3, "imagebutton_circle10", SarosRoadSignsModModBlocks.SCHILD_70);
            add(out, "Round", Menu.SCHILDERMENUGUISCREEN, 4, "imagebutton_circle11", SarosRoadSignsModModBlocks.SCHILD_80);
            add(out, "Round", Menu.SCHILDERMENUGUISCREEN, 5, "imagebutton_circle12", SarosRoadSignsModModBlocks.SCHILD_100);
            add(out, "Round", Menu.SCHILDERMENUGUISCREEN, 6, "imagebutton_circle16", SarosRoadSignsModModBlocks.SCHILD_30E);
            add(out, "Round", Menu.SCHILDERMENUGUISCREEN, 7, "imagebutton_circle17", SarosRoadSignsModModBlocks.SCHILD_50E);
            add(out, "Round", Menu.SCHILDERMENUGUISCREEN, 8, "imagebutton_circle18", SarosRoadSignsModModBlocks.SCHILD_70E);
            add(out, "Round", Menu.SCHILDERMENUGUISCREEN, 9, "imagebutton_circle20", SarosRoadSignsModModBlocks.SCHILD_100E);
            add(out, "Round", Menu.SCHILDERMENUGUISCREEN, 10, "imagebutton_circle24", SarosRoadSignsModModBlocks.SCHILDU);
            add(out, "Round", Menu.SCHILDERMENUGUISCREEN, 11, "imagebutton_circle70", SarosRoadSignsModModBlocks.SCHILDUE);
            add(out, "Round", Menu.SCHILDERMENUGUISCREEN, 12, "imagebutton_circle27", SarosRoadSignsModModBlocks.FAHRRADV);
            add(out, "Round", Menu.SCHILDERMENUGUISCREEN, 13, "imagebutton_circle69", SarosRoadSignsModModBlocks.SCHILDE);
            add(out, "Round", Menu.SCHILDERMENUGUISCREEN, 14, "imagebutton_circle29", SarosRoadSignsModModBlocks.FUSSVERBOT);
            add(out, "Round", Menu.SCHILDERMENUGUISCREEN, 15, "imagebutton_circle4", SarosRoadSignsModModBlocks.WENDENV);
            add(out, "Round", Menu.SCHILDERMENUGUISCREEN, 16, "imagebutton_circle7", SarosRoadSignsModModBlocks.SCHILDVERBOT);
            add(out, "Round", Menu.SCHILDERMENUGUISCREEN, 17, "imagebutton_circle6", SarosRoadSignsModModBlocks.SCHILDVERBOTE);
            add(out, "Round", Menu.SCHILDERMENUGUISCREEN, 18, "imagebutton_circle65", SarosRoadSignsModModBlocks.SCHILDV);
            add(out, "Round", Menu.SCHILDERMENUGUISCREEN, 19, "imagebutton_circle66", SarosRoadSignsModModBlocks.SCHILDAV);
            add(out, "Round", Menu.SCHILDERMENUGUISCREEN, 20, "imagebutton_circle59", SarosRoadSignsModModBlocks.SCHILDFAHRRADWEG);
            add(out, "Round", Menu.SCHILDERMENUGUISCREEN, 21, "imagebutton_circle59e", SarosRoadSignsModModBlocks.SCHILF_FAHRRADWEGE);
            add(out, "Round", Menu.SCHILDERMENUGUISCREEN, 22, "imagebutton_circle119", SarosRoadSignsModModBlocks.RECHTSKURV);
            add(out, "Round", Menu.SCHILDERMENUGUISCREEN, 23, "imagebutton_circle118", SarosRoadSignsModModBlocks.LINKS_KURV);
            add(out, "Round", Menu.SCHILDERMENUGUISCREEN, 24, "imagebutton_circle53", SarosRoadSignsModModBlocks.GRADLINKS);
            add(out, "Round", Menu.SCHILDERMENUGUISCREEN, 25, "imagebutton_circle52", SarosRoadSignsModModBlocks.GRADRECHTS);
            add(out, "Round", Menu.SCHILDERMENUGUISCREEN, 26, "imagebutton_circle117", SarosRoadSignsModModBlocks.RECHTSLINKS);
            add(out, "Round", Menu.SCHILDERMENUGUISCREEN, 27, "imagebutton_circle60", SarosRoadSignsModModBlocks.GEHWEG);
            // Button 29 follows button 27 here; the Round group has no entry with button 28.
            add(out, "Round", Menu.SCHILDERMENUGUISCREEN, 29, "imagebutton_circle57", SarosRoadSignsModModBlocks.KREISVERKEHR_SCHILD);

            // The Triangle group starts over at button 0 because button ids are scoped per menu.
            // The pair (menu, button) identifies an action, not the button id alone.
            add(out, "Triangle", Menu.SCHILDERMENUGUIRUNDSCREEN, 0, "imagebutton_triangle0", SarosRoadSignsModModBlocks.ECKEN);
            add(out, "Triangle", Menu.SCHILDERMENUGUIRUNDSCREEN, 1, "imagebutton_triangle23", SarosRoadSignsModModBlocks.WARN_SCHILD);
            add(out, "Triangle", Menu.SCHILDERMENUGUIRUNDSCREEN, 2, "imagebutton_triangle19", SarosRoadSignsModModBlocks.SCHILD_ZEBRA);
            add(out, "Triangle", Menu.SCHILDERMENUGUIRUNDSCREEN, 3, "imagebutton_triangle25", SarosRoadSignsModModBlocks.SCHILD_BAU);
            // Button 4 is not registered for this menu, so the ids jump from 3 to 5.
            add(out, "Triangle", Menu.SCHILDERMENUGUIRUNDSCREEN, 5, "imagebutton_triangle36", SarosRoadSignsModModBlocks.SCHILDICE);
            add(out, "Triangle", Menu.SCHILDERMENUGUIRUNDSCREEN, 6, "imagebutton_triangle24", SarosRoadSignsModModBlocks.FLUGZEUTWARN);
            add(out, "Triangle", Menu.SCHILDERMENUGUIRUNDSCREEN, 7, "imagebutton_triangle32", SarosRoadSignsModModBlocks.WIND);
            add(out, "Triangle", Menu.SCHILDERMENUGUIRUNDSCREEN, 8, "imagebutton_triangle4", SarosRoadSignsModModBlocks.LINKSKURVESCHWER);
            add(out, "Triangle", Menu.SCHILDERMENUGUIRUNDSCREEN, 9, "imagebutton_triangle3", SarosRoadSignsModModBlocks.RECHTSKURVESCHWER);
            add(out, "Triangle", Menu.SCHILDERMENUGUIRUNDSCREEN, 10, "imagebutton_triangle39", SarosRoadSignsModModBlocks.SEE);
            add(out, "Triangle", Menu.SCHILDERMENUGUIRUNDSCREEN, 11, "imagebutton_triangle9", SarosRoadSignsModModBlocks.SCHILDLINKS);
            add(out, "Triangle", Menu.SCHILDERMENUGUIRUNDSCREEN, 12, "imagebutton_triangle10", SarosRoadSignsModModBlocks.SCHILDRECHTS);
            add(out, "Triangle", Menu.SCHILDERMENUGUIRUNDSCREEN, 13, "imagebutton_triangle11", SarosRoadSignsModModBlocks.SCHILDMITTE);
            add(out, "Triangle", Menu.SCHILDERMENUGUIRUNDSCREEN, 14, "imagebutton_triangle26", SarosRoadSignsModModBlocks.SCHILDAM);
            add(out, "Triangle", Menu.SCHILDERMENUGUIRUNDSCREEN, 15, "imagebutton_triangle28", SarosRoadSignsModModBlocks.SCHILD_STAU);
            // The icon name is used exactly as given; add() only wraps it in the atlas path and
            // does not check that the name follows the group's prefix pattern.
            add(out, "Triangle", Menu.SCHILDERMENUGUIRUNDSCREEN, 16, "imagebutton_1", SarosRoadSignsModModBlocks.SCHULD_FUS);
            add(out, "Triangle", Menu.SCHILDERMENUGUIRUNDSCREEN, 17, "imagebutton_triangle35", SarosRoadSignsModModBlocks.SCHILDRAD);
            add(out, "Triangle", Menu.SCHILDERMENUGUIRUNDSCREEN, 18, "imagebutton_triangle29", SarosRoadSignsModModBlocks.SCHILDZUG);
            add(out, "Triangle", Menu.SCHILDERMENUGUIRUNDSCREEN, 19, "imagebutton_triangle15", SarosRoadSignsModModBlocks.SCHILDSCHLEU);
            add(out, "Triangle", Menu.SCHILDERMENUGUIRUNDSCREEN, 20, "imagebutton_triangle20", SarosRoadSignsModModBlocks.SCHILDWILD);
            add(out, "Triangle", Menu.SCHILDERMENUGUIRUNDSCREEN, 21, "imagebutton_triangle13", SarosRoadSignsModModBlocks.SCHLID_HUCKEL);
            // Button 22 is skipped, so the last triangle entry uses 23.
            add(out, "Triangle", Menu.SCHILDERMENUGUIRUNDSCREEN, 23, "imagebutton_triangle8", SarosRoadSignsModModBlocks.SCHILDZWEIPFEIL);

            // The Rectangle group is sent through SCHILD4ECKGUISCREEN (menu id 0) and again starts
            // at button 0.
            add(out, "Rectangle", Menu.SCHILD4ECKGUISCREEN, 0, "imagebutton_rectangle0", SarosRoadSignsModModBlocks.SCHILD_4_ECK);
            add(out, "Rectangle", Menu.SCHILD4ECKGUISCREEN, 1, "imagebutton_rectangle59", SarosRoadSignsModModBlocks.SCHILD_AUTOBAHN);
            add(out, "Rectangle", Menu.SCHILD4ECKGUISCREEN, 2, "imagebutton_rectangle60", SarosRoadSignsModModBlocks.SCHILD_AUTOBAHNE);
            add(out, "Rectangle", Menu.SCHILD4ECKGUISCREEN, 3, "imagebutton_rectangle43", SarosRoadSignsModModBlocks.SCHILD_30_ZONE);
            // As in the Triangle group, button 4 has no entry here.
            add(out, "Rectangle", Menu.SCHILD4ECKGUISCREEN, 5, "imagebutton_rectangle44", SarosRoadSignsModModBlocks.SCHILD_30_ZONEE);
            add(out, "Rectangle", Menu.SCHILD4ECKGUISCREEN, 6, "imagebutton_rectangle35", SarosRoadSignsModModBlocks.SCHILD_PARK);
            add(out, "Rectangle", Menu.SCHILD4ECKGUISCREEN, 7, "imagebutton_rectangle47", SarosRoadSignsModModBlocks.SCHILD_RECHTSP);
            add(out, "Rectangle", Menu.SCHILD4ECKGUISCREEN, 8, "imagebutton_rectangle48", SarosRoadSignsModModBlocks.SCHILD_LINKSP);
            add(out, "Rectangle", Menu.SCHILD4ECKGUISCREEN, 9, "imagebutton_rectangle53", SarosRoadSignsModModBlocks.SCHILD_WARN_1);
            add(out, "Rectangle", Menu.SCHILD4ECKGUISCREEN, 10, "imagebutton_rectangle54", SarosRoadSignsModModBlocks.SCHILD_WARN_2);
            add(out, "Rectangle", Menu.SCHILD4ECKGUISCREEN, 11, "imagebutton_rectangle65", SarosRoadSignsModModBlocks.SCHILD_SOS);
            add(out, "Rectangle", Menu.SCHILD4ECKGUISCREEN, 12, "imagebutton_rectangle90", SarosRoadSignsModModBlocks.SCHILDBP);
            add(out, "Rectangle", Menu.SCHILD4ECKGUISCREEN, 13, "imagebutton_rectangle66", SarosRoadSignsModModBlocks.SCHILDHOTEL);
            add(out, "Rectangle", Menu.SCHILD4ECKGUISCREEN, 14, "imagebutton_rectangle79", SarosRoadSignsModModBlocks.SCHILD_HUB);
            add(out, "Rectangle", Menu.SCHILD4ECKGUISCREEN, 15, "imagebutton_rectangle67", SarosRoadSignsModModBlocks.KH);
            add(out, "Rectangle", Menu.SCHILD4ECKGUISCREEN, 16, "imagebutton_rectangle74", SarosRoadSignsModModBlocks.TAXI);
            add(out, "Rectangle", Menu.SCHILD4ECKGUISCREEN, 17, "imagebutton_rectangle68", SarosRoadSignsModModBlocks.KAMPING);
            add(out, "Rectangle", Menu.SCHILD4ECKGUISCREEN, 18, "imagebutton_rectangle72", SarosRoadSignsModModBlocks.FEUERLO);
            add(out, "Rectangle", Menu.SCHILD4ECKGUISCREEN, 19, "imagebutton_rectangle71", SarosRoadSignsModModBlocks.RESTURANT);
            // From button 20 on, the icons use the "imagebutton_square" prefix, but the entries
            // stay in the "Rectangle" group and on the same menu. The group label, not the icon
            // name, decides grouping.
            add(out, "Rectangle", Menu.SCHILD4ECKGUISCREEN, 20, "imagebutton_square26", SarosRoadSignsModModBlocks.SCHILD_SACKGASSE);
            add(out, "Rectangle", Menu.SCHILD4ECKGUISCREEN, 21, "imagebutton_square38", SarosRoadSignsModModBlocks.SCHILD_TUNNEL);
            add(out, "Rectangle", Menu.SCHILD4ECKGUISCREEN, 22, "imagebutton_square29", SarosRoadSignsModModBlocks.ZEBRA);
            add(out, "Rectangle", Menu.SCHILD4ECKGUISCREEN, 23, "imagebutton_square40", SarosRoadSignsModModBlocks.SPIEL);
            add(out, "Rectangle", Menu.SCHILD4ECKGUISCREEN, 24, "imagebutton_square41", SarosRoadSignsModModBlocks.SPIELE);
            add(out, "Rectangle", Menu.SCHILD4ECKGUISCREEN, 25, "imagebutton_square37", SarosRoadSignsModModBlocks.SCHILDPP);
            add(out, "Rectangle", Menu.SCHILD4ECKGUISCREEN, 26, "imagebutton_square42", SarosRoadSignsModModBlocks.STADTEINGANG);
            add(out, "Rectangle", Menu.SCHILD4ECKGUISCREEN, 27, "imagebutton_square43", SarosRoadSignsModModBlocks.STADTAUSGANG);
            add(out, "Rectangle", Menu.SCHILD4ECKGUISCREEN, 28, "imagebutton_square54", SarosRoadSignsModModBlocks.SCHILDPFEILONE);

            // This group has no button 0; its ids run 1 to 4, all on menu id 3.
            add(out, "Priority & Stop", Menu.SCHILDUMGEDREHTGUISCREEN, 1, "imagebutton_ne", SarosRoadSignsModModBlocks.SCHILD_UMGEDREHT);
            add(out, "Priority & Stop", Menu.SCHILDUMGEDREHTGUISCREEN, 2, "imagebutton_misc5", SarosRoadSignsModModBlocks.SCHILDVOR);
            add(out, "Priority & Stop", Menu.SCHILDUMGEDREHTGUISCREEN, 3, "imagebutton_diamond114", SarosRoadSignsModModBlocks.VOR_FAHRT);
            add(out, "Priority & Stop", Menu.SCHILDUMGEDREHTGUISCREEN, 4, "imagebutton_misc1", SarosRoadSignsModModBlocks.STOPP_SCHILD);
            // The wrapped list rejects add, remove and set with UnsupportedOperationException, so
            // callers cannot change the shared table. The field is assigned only after all entries
            // are added.
            entries = Collections.unmodifiableList(out);
        }
        return entries;
    }

    /**
     * Builds each entry's icon from the atlas name. For example, "imagebutton_circle8" becomes
     * saros_road_signs_mod:textures/screens/atlas/imagebutton_circle8.png.
     * Identifier.fromNamespaceAndPath rejects characters not allowed in resource paths, so an
     * invalid atlas name would fail while the table is being built.
     */
    private static void add(List<Entry> out, String group, Menu menu, int button, String atlas, DeferredHolder<Block, Block> block) {
        out.add(new Entry(group, menu, button, Identifier.fromNamespaceAndPath("saros_road_signs_mod", "textures/screens/atlas/" + atlas + ".png"), block));
    }

    /**
     * The private constructor keeps the class from being instantiated, so it is used only through
     * its static entries() method and the nested types.
     */
    private LegacySignCatalog() {
    }
}
