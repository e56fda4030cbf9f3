/*
 * Creates the mod's items, registers them under the "saros_road_signs_mod" namespace and keeps
 * each one in a public static field for the rest of the mod. register() fills every field in one
 * pass. Entries backed by a block from SarosRoadSignsModModBlocks go through registerBlockItem,
 * which wraps that existing block in a block item. The two tools go through registerItem, which
 * lets the tool class build itself from prepared settings. Both helpers build the identifier and
 * registry key the same way and attach the key to the settings before the item is constructed, so
 * nothing exists until register() is called.
 */
package de.zaltatia.sarosroadsignsmod.init;

import de.zaltatia.sarosroadsignsmod.item.PaintBrushItem;
import de.zaltatia.sarosroadsignsmod.item.TunerItem;

import java.util.function.Function;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public class SarosRoadSignsModModItems {
    // Blöcke
    public static class_1792 PFOSTEN;
    /**
     * These fields are public, static and not final, so they hold null until register() has run.
     * Any code that reads one earlier, such as a creative tab or recipe setup, gets null instead
     * of an item.
     */
    public static class_1792 PFOSTEN_UNTEN;
    public static class_1792 SCHLID_BLANK;
    public static class_1792 SCHILD_30;
    public static class_1792 SCHILD_50;
    public static class_1792 SCHILD_70;
    public static class_1792 SCHILD_80;
    public static class_1792 SCHILD_100;
    public static class_1792 SCHILD_30E;
    public static class_1792 SCHILD_50E;
    public static class_1792 SCHILD_70E;
    public static class_1792 SCHILD_100E;
    public static class_1792 SCHILDU;
    public static class_1792 SCHILDUE;
    public static class_1792 SCHILDV;
    public static class_1792 SCHILDAV;
    public static class_1792 SCHILDE;
    public static class_1792 ECKEN;
    public static class_1792 WARN_SCHILD;
    public static class_1792 SCHILD_BAU;
    public static class_1792 SCHILD_STAU;
    public static class_1792 SCHILD_ZEBRA;
    public static class_1792 SCHILDWILD;
    public static class_1792 SCHILDSCHLEU;
    public static class_1792 SCHILDAM;
    public static class_1792 SCHLID_HUCKEL;
    public static class_1792 SCHILDVOR;
    public static class_1792 SCHILD_UMGEDREHT;
    public static class_1792 SCHILDKREISEL;
    public static class_1792 STOPP_SCHILD;
    public static class_1792 SCHILDVERBOT;
    public static class_1792 SCHILDVERBOTE;
    public static class_1792 SCHILDZUG;
    public static class_1792 SCHILDLINKS;
    public static class_1792 SCHILDRECHTS;
    public static class_1792 SCHILDMITTE;
    public static class_1792 SCHILDRAD;
    public static class_1792 SCHULD_FUS;
    public static class_1792 SCHILDICE;
    public static class_1792 SCHILD_4_ECK;
    public static class_1792 SCHILD_AUTOBAHN;
    public static class_1792 SCHILD_AUTOBAHNE;
    public static class_1792 SCHILD_30_ZONE;
    public static class_1792 SCHILD_30_ZONEE;
    public static class_1792 SCHILD_PARK;
    public static class_1792 SCHILD_WARN_1;
    public static class_1792 SCHILD_WARN_2;
    public static class_1792 SCHILD_RECHTSP;
    public static class_1792 SCHILD_LINKSP;
    public static class_1792 SCHILD_SOS;
    public static class_1792 SCHILDPP;
    public static class_1792 VOR_FAHRT;
    public static class_1792 SCHILDBP;
    public static class_1792 SCHILD_HUB;
    public static class_1792 SCHILD_SACKGASSE;
    public static class_1792 SCHILDFAHRRADWEG;
    public static class_1792 SCHILF_FAHRRADWEGE;
    public static class_1792 FAHRRADV;
    public static class_1792 GEHWEG;
    public static class_1792 SCHILD_TUNNEL;
    public static class_1792 FUSSVERBOT;
    public static class_1792 RECHTSKURV;
    public static class_1792 LINKS_KURV;
    public static class_1792 GRADLINKS;
    public static class_1792 GRADRECHTS;
    public static class_1792 RECHTSLINKS;
    public static class_1792 FLUGZEUTWARN;
    public static class_1792 WIND;
    public static class_1792 ZEBRA;
    public static class_1792 SCHILDHOTEL;
    public static class_1792 KH;
    public static class_1792 KAMPING;
    public static class_1792 RESTURANT;
    public static class_1792 FEUERLO;
    public static class_1792 TAXI;
    public static class_1792 STADTEINGANG;
    public static class_1792 STADTAUSGANG;
    public static class_1792 SPIEL;
    public static class_1792 SPIELE;
    public static class_1792 LINKSKURVESCHWER;
    public static class_1792 RECHTSKURVESCHWER;
    public static class_1792 SEE;
    public static class_1792 WENDENV;
    public static class_1792 KREISVERKEHR_SCHILD;
    public static class_1792 SCHILDZWEIPFEIL;
    public static class_1792 SCHILDPFEILONE;
    public static class_1792 TRAFFICLIGHT;
    public static class_1792 TRAFFICLIGHT_1;
    public static class_1792 TRAFFICLIGHT_2;
    public static class_1792 TRAFFICLIGHT_3;
    public static class_1792 TRAFFICLIGHT_5;
    public static class_1792 TRAFFIC_LIGHT_CONTROLER;

    // Werkzeuge
    public static class_1792 PAINT_BRUSH;
    /**
     * Both tool fields are filled by registerItem rather than registerBlockItem, because their
     * items are instances of their own classes and are not tied to a block.
     */
    public static class_1792 TUNER;

    /**
     * Returns the item as its concrete type T, so a caller that needs PaintBrushItem or TunerItem
     * keeps that type without a cast. The factory receives the finished settings and must return a
     * new item built from them. It is called once per registration.
     */
    private static <T extends class_1792> T registerItem(String name, Function<class_1792.class_1793, T> factory) {
        // The name becomes the path of the identifier, so "paint_brush" gives
        // saros_road_signs_mod:paint_brush. The path must keep to identifier characters; every
        // name passed in this class is lower case with digits and underscores only.
        class_2960 id = class_2960.method_60655("saros_road_signs_mod", name);
        // The same key object is used twice, once inside the settings and once for the registry
        // call below, so the item and its registry entry refer to the same id.
        class_5321<class_1792> key = class_5321.method_29179(class_7924.field_41197, id);
        // The key must be in the settings before the factory runs, because the item is built from
        // these settings. Moving this step after construction would leave the item without its id.
        class_1792.class_1793 settings = new class_1792.class_1793().method_63686(key);
        // With a constructor reference such as PaintBrushItem::new, this line calls that class's
        // constructor taking only the settings.
        T item = factory.apply(settings);
        // Adds the item to the item registry under the key. The call's return value is not used
        // here; the local item is returned instead.
        class_2378.method_39197(class_7923.field_41178, key, item);
        return item;
    }

    /**
     * Does the same steps as registerItem, except the constructor is fixed: the settings are
     * paired with the given block in a plain block item. In every call from register(), the name
     * is the lower-case form of the field name, and the block comes from the
     * SarosRoadSignsModModBlocks field with that same name.
     */
    private static class_1792 registerBlockItem(String name, class_2248 block) {
        class_2960 id = class_2960.method_60655("saros_road_signs_mod", name);
        class_5321<class_1792> key = class_5321.method_29179(class_7924.field_41197, id);
        class_1792.class_1793 settings = new class_1792.class_1793().method_63686(key);
        // Holding this item and placing it puts the given block into the world. The block is read
        // when register() runs, so that block field must already hold its block at that point.
        class_1747 item = new class_1747(block, settings);
        // Unlike registerItem, this returns what the registry call gives back, typed only as the
        // general item class.
        return class_2378.method_39197(class_7923.field_41178, key, item);
    }


    /**
     * Must run once during mod setup, after the blocks have been created, because every block-item
     * line reads a block field at call time. Changing an id string changes the registered id.
     * Stacks saved under the old id, and models or translations looked up by it, would then no
     * longer match, so ids are kept as they stand even where they are spelled oddly.
     */
    public static void register() {
        // Blöcke
        PFOSTEN = registerBlockItem("pfosten", SarosRoadSignsModModBlocks.PFOSTEN);
        // To add another block-backed entry, declare a field above, make sure the block field of
        // the same name exists, and add a line here with the matching lower-case id. The order of
        // these lines only decides the order of registration.
        PFOSTEN_UNTEN = registerBlockItem("pfosten_unten", SarosRoadSignsModModBlocks.PFOSTEN_UNTEN);
        SCHLID_BLANK = registerBlockItem("schlid_blank", SarosRoadSignsModModBlocks.SCHLID_BLANK);
        SCHILD_30 = registerBlockItem("schild_30", SarosRoadSignsModModBlocks.SCHILD_30);
        SCHILD_50 = registerBlockItem("schild_50", SarosRoadSignsModModBlocks.SCHILD_50);
        SCHILD_70 = registerBlockItem("schild_70", SarosRoadSignsModModBlocks.SCHILD_70);
        SCHILD_80 = registerBlockItem("schild_80", SarosRoadSignsModModBlocks.SCHILD_80);
        SCHILD_100 = registerBlockItem("schild_100", SarosRoadSignsModModBlocks.SCHILD_100);
        SCHILD_30E = registerBlockItem("schild_30e", SarosRoadSignsModModBlocks.SCHILD_30E);
        SCHILD_50E = registerBlockItem("schild_50e", SarosRoadSignsModModBlocks.SCHILD_50E);
        SCHILD_70E = registerBlockItem("schild_70e", SarosRoadSignsModModBlocks.SCHILD_70E);
        SCHILD_100E = registerBlockItem("schild_100e", SarosRoadSignsModModBlocks.SCHILD_100E);
        SCHILDU = registerBlockItem("schildu", SarosRoadSignsModModBlocks.SCHILDU);
        SCHILDUE = registerBlockItem("schildue", SarosRoadSignsModModBlocks.SCHILDUE);
        SCHILDV = registerBlockItem("schildv", SarosRoadSignsModModBlocks.SCHILDV);
        SCHILDAV = registerBlockItem("schildav", SarosRoadSignsModModBlocks.SCHILDAV);
        SCHILDE = registerBlockItem("schilde", SarosRoadSignsModModBlocks.SCHILDE);
        ECKEN = registerBlockItem("ecken", SarosRoadSignsModModBlocks.ECKEN);
        WARN_SCHILD = registerBlockItem("warn_schild", SarosRoadSignsModModBlocks.WARN_SCHILD);
        SCHILD_BAU = registerBlockItem("schild_bau", SarosRoadSignsModModBlocks.SCHILD_BAU);
        SCHILD_STAU = registerBlockItem("schild_stau", SarosRoadSignsModModBlocks.SCHILD_STAU);
        SCHILD_ZEBRA = registerBlockItem("schild_zebra", SarosRoadSignsModModBlocks.SCHILD_ZEBRA);
        SCHILDWILD = registerBlockItem("schildwild", SarosRoadSignsModModBlocks.SCHILDWILD);
        SCHILDSCHLEU = registerBlockItem("schildschleu", SarosRoadSignsModModBlocks.SCHILDSCHLEU);
        SCHILDAM = registerBlockItem("schildam", SarosRoadSignsModModBlocks.SCHILDAM);
        SCHLID_HUCKEL = registerBlockItem("schlid_huckel", SarosRoadSignsModModBlocks.SCHLID_HUCKEL);
        SCHILDVOR = registerBlockItem("schildvor", SarosRoadSignsModModBlocks.SCHILDVOR);
        SCHILD_UMGEDREHT = registerBlockItem("schild_umgedreht", SarosRoadSignsModModBlocks.SCHILD_UMGEDREHT);
        SCHILDKREISEL = registerBlockItem("schildkreisel", SarosRoadSignsModModBlocks.SCHILDKREISEL);
        STOPP_SCHILD = registerBlockItem("stopp_schild", SarosRoadSignsModModBlocks.STOPP_SCHILD);
        SCHILDVERBOT = registerBlockItem("schildverbot", SarosRoadSignsModModBlocks.SCHILDVERBOT);
        SCHILDVERBOTE = registerBlockItem("schildverbote", SarosRoadSignsModModBlocks.SCHILDVERBOTE);
        SCHILDZUG = registerBlockItem("schildzug", SarosRoadSignsModModBlocks.SCHILDZUG);
        SCHILDLINKS = registerBlockItem("schildlinks", SarosRoadSignsModModBlocks.SCHILDLINKS);
        SCHILDRECHTS = registerBlockItem("schildrechts", SarosRoadSignsModModBlocks.SCHILDRECHTS);
        SCHILDMITTE = registerBlockItem("schildmitte", SarosRoadSignsModModBlocks.SCHILDMITTE);
        SCHILDRAD = registerBlockItem("schildrad", SarosRoadSignsModModBlocks.SCHILDRAD);
        SCHULD_FUS = registerBlockItem("schuld_fus", SarosRoadSignsModModBlocks.SCHULD_FUS);
        SCHILDICE = registerBlockItem("schildice", SarosRoadSignsModModBlocks.SCHILDICE);
        SCHILD_4_ECK = registerBlockItem("schild_4_eck", SarosRoadSignsModModBlocks.SCHILD_4_ECK);
        SCHILD_AUTOBAHN = registerBlockItem("schild_autobahn", SarosRoadSignsModModBlocks.SCHILD_AUTOBAHN);
        SCHILD_AUTOBAHNE = registerBlockItem("schild_autobahne", SarosRoadSignsModModBlocks.SCHILD_AUTOBAHNE);
        SCHILD_30_ZONE = registerBlockItem("schild_30_zone", SarosRoadSignsModModBlocks.SCHILD_30_ZONE);
        SCHILD_30_ZONEE = registerBlockItem("schild_30_zonee", SarosRoadSignsModModBlocks.SCHILD_30_ZONEE);
        SCHILD_PARK = registerBlockItem("schild_park", SarosRoadSignsModModBlocks.SCHILD_PARK);
        SCHILD_WARN_1 = registerBlockItem("schild_warn_1", SarosRoadSignsModModBlocks.SCHILD_WARN_1);
        SCHILD_WARN_2 = registerBlockItem("schild_warn_2", SarosRoadSignsModModBlocks.SCHILD_WARN_2);
        SCHILD_RECHTSP = registerBlockItem("schild_rechtsp", SarosRoadSignsModModBlocks.SCHILD_RECHTSP);
        SCHILD_LINKSP = registerBlockItem("schild_linksp", SarosRoadSignsModModBlocks.SCHILD_LINKSP);
        SCHILD_SOS = registerBlockItem("schild_sos", SarosRoadSignsModModBlocks.SCHILD_SOS);
        SCHILDPP = registerBlockItem("schildpp", SarosRoadSignsModModBlocks.SCHILDPP);
        VOR_FAHRT = registerBlockItem("vor_fahrt", SarosRoadSignsModModBlocks.VOR_FAHRT);
        SCHILDBP = registerBlockItem("schildbp", SarosRoadSignsModModBlocks.SCHILDBP);
        SCHILD_HUB = registerBlockItem("schild_hub", SarosRoadSignsModModBlocks.SCHILD_HUB);
        SCHILD_SACKGASSE = registerBlockItem("schild_sackgasse", SarosRoadSignsModModBlocks.SCHILD_SACKGASSE);
        SCHILDFAHRRADWEG = registerBlockItem("schildfahrradweg", SarosRoadSignsModModBlocks.SCHILDFAHRRADWEG);
        SCHILF_FAHRRADWEGE = registerBlockItem("schilf_fahrradwege", SarosRoadSignsModModBlocks.SCHILF_FAHRRADWEGE);
        FAHRRADV = registerBlockItem("fahrradv", SarosRoadSignsModModBlocks.FAHRRADV);
        GEHWEG = registerBlockItem("gehweg", SarosRoadSignsModModBlocks.GEHWEG);
        SCHILD_TUNNEL = registerBlockItem("schild_tunnel", SarosRoadSignsModModBlocks.SCHILD_TUNNEL);
        FUSSVERBOT = registerBlockItem("fussverbot", SarosRoadSignsModModBlocks.FUSSVERBOT);
        RECHTSKURV = registerBlockItem("rechtskurv", SarosRoadSignsModModBlocks.RECHTSKURV);
        LINKS_KURV = registerBlockItem("links_kurv", SarosRoadSignsModModBlocks.LINKS_KURV);
        GRADLINKS = registerBlockItem("gradlinks", SarosRoadSignsModModBlocks.GRADLINKS);
        GRADRECHTS = registerBlockItem("gradrechts", SarosRoadSignsModModBlocks.GRADRECHTS);
        RECHTSLINKS = registerBlockItem("rechtslinks", SarosRoadSignsModModBlocks.RECHTSLINKS);
        FLUGZEUTWARN = registerBlockItem("flugzeutwarn", SarosRoadSignsModModBlocks.FLUGZEUTWARN);
        WIND = registerBlockItem("wind", SarosRoadSignsModModBlocks.WIND);
        ZEBRA = registerBlockItem("zebra", SarosRoadSignsModModBlocks.ZEBRA);
        SCHILDHOTEL = registerBlockItem("schildhotel", SarosRoadSignsModModBlocks.SCHILDHOTEL);
        KH = registerBlockItem("kh", SarosRoadSignsModModBlocks.KH);
        KAMPING = registerBlockItem("kamping", SarosRoadSignsModModBlocks.KAMPING);
        RESTURANT = registerBlockItem("resturant", SarosRoadSignsModModBlocks.RESTURANT);
        FEUERLO = registerBlockItem("feuerlo", SarosRoadSignsModModBlocks.FEUERLO);
        TAXI = registerBlockItem("taxi", SarosRoadSignsModModBlocks.TAXI);
        STADTEINGANG = registerBlockItem("stadteingang", SarosRoadSignsModModBlocks.STADTEINGANG);
        STADTAUSGANG = registerBlockItem("stadtausgang", SarosRoadSignsModModBlocks.STADTAUSGANG);
        SPIEL = registerBlockItem("spiel", SarosRoadSignsModModBlocks.SPIEL);
        SPIELE = registerBlockItem("spiele", SarosRoadSignsModModBlocks.SPIELE);
        LINKSKURVESCHWER = registerBlockItem("linkskurveschwer", SarosRoadSignsModModBlocks.LINKSKURVESCHWER);
        RECHTSKURVESCHWER = registerBlockItem("rechtskurveschwer", SarosRoadSignsModModBlocks.RECHTSKURVESCHWER);
        SEE = registerBlockItem("see", SarosRoadSignsModModBlocks.SEE);
        WENDENV = registerBlockItem("wendenv", SarosRoadSignsModModBlocks.WENDENV);
        KREISVERKEHR_SCHILD = registerBlockItem("kreisverkehr_schild", SarosRoadSignsModModBlocks.KREISVERKEHR_SCHILD);
        SCHILDZWEIPFEIL = registerBlockItem("schildzweipfeil", SarosRoadSignsModModBlocks.SCHILDZWEIPFEIL);
        SCHILDPFEILONE = registerBlockItem("schildpfeilone", SarosRoadSignsModModBlocks.SCHILDPFEILONE);
        // The traffic-light entries are registered like the others. Their ids are taken literally
        // from the strings, so the numbers in them need not form a sequence.
        TRAFFICLIGHT = registerBlockItem("trafficlight", SarosRoadSignsModModBlocks.TRAFFICLIGHT);
        TRAFFICLIGHT_1 = registerBlockItem("trafficlight_1", SarosRoadSignsModModBlocks.TRAFFICLIGHT_1);
        TRAFFICLIGHT_2 = registerBlockItem("trafficlight_2", SarosRoadSignsModModBlocks.TRAFFICLIGHT_2);
        TRAFFICLIGHT_3 = registerBlockItem("trafficlight_3", SarosRoadSignsModModBlocks.TRAFFICLIGHT_3);
        TRAFFICLIGHT_5 = registerBlockItem("trafficlight_5", SarosRoadSignsModModBlocks.TRAFFICLIGHT_5);
        TRAFFIC_LIGHT_CONTROLER = registerBlockItem("traffic_light_controler", SarosRoadSignsModModBlocks.TRAFFIC_LIGHT_CONTROLER);

        // Werkzeuge
        PAINT_BRUSH = registerItem("paint_brush", PaintBrushItem::new);
        // Each tool class needs a constructor that takes only the item settings, because that is
        // the shape the method references bind to for registerItem's factory.
        TUNER = registerItem("tuner", TunerItem::new);

    }
}
