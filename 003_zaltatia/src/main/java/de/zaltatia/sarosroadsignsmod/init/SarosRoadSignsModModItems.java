/*
 * Creates the mod's items and puts each one into the game's item registry and into a public static
 * field of the class below, under the namespace saros_road_signs_mod. register() does all the
 * work: it calls registerBlockItem once for each block read from SarosRoadSignsModModBlocks, then
 * calls registerItem for the two tool items, which are built from factories. The block fields must
 * already hold blocks when register() runs. Every field here stays null until register() has run,
 * so the creative tab code that reads PAINT_BRUSH and TUNER depends on register() being called
 * first.
 */
package de.zaltatia.sarosroadsignsmod.init;

import de.zaltatia.sarosroadsignsmod.item.PaintBrushItem;
import de.zaltatia.sarosroadsignsmod.item.TunerItem;

import java.util.function.Function;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

// Registriert alle Items des Mods und mapped Block-Items aus `SarosRoadSignsModModBlocks`.
public class SarosRoadSignsModModItems {
	// Generischer Helper zum Registrieren einer beliebigen `Item`-Factory.
	private static <T extends Item> T registerItem(String name, Function<Item.Properties, T> factory) {
		// The item id is the fixed namespace plus the given name, so the name "schild_30" yields
		// saros_road_signs_mod:schild_30. The name must be a valid lowercase path, or Identifier
		// rejects it.
		ResourceKey<Item> itemKey = ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("saros_road_signs_mod", name));
		// The key is set on the Properties before the factory runs because the Item constructor
		// reads its id from them. The factory has to pass these Properties on to that constructor.
		T item = factory.apply(new Item.Properties().useItemDescriptionPrefix().setId(itemKey));
		// The registry rejects duplicate keys, so registering the same name twice fails. Each name
		// passed to either helper must therefore be unique.
		Registry.register(BuiltInRegistries.ITEM, itemKey, item);
		// Returns the instance typed as T, so callers keep the concrete subclass instead of a
		// plain Item.
		return item;
	}

	/**
	 * Uses the same key scheme as registerItem but builds a BlockItem directly instead of going
	 * through a factory. The block passed in is what the item places, so the block must already
	 * exist and the block registration has to have run before this.
	 */
	private static Item registerBlockItem(String name, Block block) {
		ResourceKey<Item> itemKey = ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("saros_road_signs_mod", name));
		// The item's id comes only from name and not from the block. Every call in register()
		// passes the field name in lowercase as name.
		BlockItem blockItem = new BlockItem(block, new Item.Properties().useItemDescriptionPrefix().setId(itemKey));
		Registry.register(BuiltInRegistries.ITEM, itemKey, blockItem);
		// Returned as a plain Item so it can be stored straight into the untyped fields below.
		return blockItem;
	}

	// Block-Item-Referenzen
	public static Item PFOSTEN;
	/**
	 * Each of these fields is null until register() assigns it. Reading one earlier, for example
	 * from another class's static initializer, gives null instead of an item.
	 */
	public static Item PFOSTEN_UNTEN;
	/**
	 * The registry path string, not the field name, is the id stored for item stacks. Renaming a
	 * field is harmless, but editing its path string in register() changes the item's id.
	 */
	public static Item SCHLID_BLANK;
	public static Item SCHILD_30;
	public static Item SCHILD_50;
	public static Item SCHILD_70;
	public static Item SCHILD_80;
	public static Item SCHILD_100;
	public static Item SCHILD_30E;
	public static Item SCHILD_50E;
	public static Item SCHILD_70E;
	public static Item SCHILD_100E;
	public static Item SCHILDU;
	public static Item SCHILDUE;
	public static Item SCHILDV;
	public static Item SCHILDAV;
	public static Item SCHILDE;
	public static Item ECKEN;
	public static Item WARN_SCHILD;
	public static Item SCHILD_BAU;
	public static Item SCHILD_STAU;
	public static Item SCHILD_ZEBRA;
	public static Item SCHILDWILD;
	public static Item SCHILDSCHLEU;
	public static Item SCHILDAM;
	public static Item SCHLID_HUCKEL;
	public static Item SCHILDVOR;
	public static Item SCHILD_UMGEDREHT;
	public static Item SCHILDKREISEL;
	public static Item STOPP_SCHILD;
	public static Item SCHILDVERBOT;
	public static Item SCHILDVERBOTE;
	public static Item SCHILDZUG;
	public static Item SCHILDLINKS;
	public static Item SCHILDRECHTS;
	public static Item SCHILDMITTE;
	public static Item SCHILDRAD;
	public static Item SCHULD_FUS;
	public static Item SCHILDICE;
	public static Item SCHILD_4_ECK;
	public static Item SCHILD_AUTOBAHN;
	public static Item SCHILD_AUTOBAHNE;
	public static Item SCHILD_30_ZONE;
	public static Item SCHILD_30_ZONEE;
	public static Item SCHILD_PARK;
	public static Item SCHILD_WARN_1;
	public static Item SCHILD_WARN_2;
	public static Item SCHILD_RECHTSP;
	public static Item SCHILD_LINKSP;
	public static Item SCHILD_SOS;
	public static Item SCHILDPP;
	public static Item VOR_FAHRT;
	public static Item SCHILDBP;
	public static Item SCHILD_HUB;
	public static Item SCHILD_SACKGASSE;
	public static Item SCHILDFAHRRADWEG;
	public static Item SCHILF_FAHRRADWEGE;
	public static Item FAHRRADV;
	public static Item GEHWEG;
	public static Item SCHILD_TUNNEL;
	public static Item FUSSVERBOT;
	public static Item RECHTSKURV;
	public static Item LINKS_KURV;
	public static Item GRADLINKS;
	public static Item GRADRECHTS;
	public static Item RECHTSLINKS;
	public static Item FLUGZEUTWARN;
	public static Item WIND;
	public static Item ZEBRA;
	public static Item SCHILDHOTEL;
	public static Item KH;
	public static Item KAMPING;
	public static Item RESTURANT;
	public static Item FEUERLO;
	public static Item TAXI;
	public static Item STADTEINGANG;
	public static Item STADTAUSGANG;
	public static Item SPIEL;
	public static Item SPIELE;
	public static Item LINKSKURVESCHWER;
	public static Item RECHTSKURVESCHWER;
	public static Item SEE;
	public static Item WENDENV;
	public static Item KREISVERKEHR_SCHILD;
	public static Item SCHILDZWEIPFEIL;
	public static Item SCHILDPFEILONE;
	public static Item TRAFFICLIGHT;
	public static Item TRAFFICLIGHT_1;
	public static Item TRAFFICLIGHT_2;
	public static Item TRAFFICLIGHT_3;
	public static Item TRAFFICLIGHT_5;
	/**
	 * This is the last block-item field, and its assignment is the last block-item call in
	 * register(), just before the two tool items.
	 */
	public static Item TRAFFIC_LIGHT_CONTROLER;

	// Zusätzliche Items
	public static Item PAINT_BRUSH;
	/**
	 * Not a block item: it is set by registerItem, with TunerItem's constructor as the factory.
	 */
	public static Item TUNER;

	/**
	 * Call this only once, because a second call would try to register every key again and fail on
	 * the first duplicate. Each line reads its block from SarosRoadSignsModModBlocks at that
	 * moment, so that class's registration has to finish before this runs.
	 */
	public static void register() {
		// Registriere alle Block-Items und weise sie den statischen Feldern zu.
		PFOSTEN = registerBlockItem("pfosten", SarosRoadSignsModModBlocks.PFOSTEN);
		PFOSTEN_UNTEN = registerBlockItem("pfosten_unten", SarosRoadSignsModModBlocks.PFOSTEN_UNTEN);
		SCHLID_BLANK = registerBlockItem("schlid_blank", SarosRoadSignsModModBlocks.SCHLID_BLANK);
		// Each path is the field name in lowercase, so SCHILD_30E becomes "schild_30e" and then
		// saros_road_signs_mod:schild_30e.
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
		// Digits and underscores are allowed in a path, so "schild_4_eck" is a valid id as
		// written.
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
		// Short names such as "kh" work the same way, because the id only needs to be unique
		// within the mod's namespace.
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
		// The traffic-light entries use the same plain BlockItem as the signs, and nothing
		// item-specific is added. They differ only in the block they carry.
		TRAFFICLIGHT = registerBlockItem("trafficlight", SarosRoadSignsModModBlocks.TRAFFICLIGHT);
		TRAFFICLIGHT_1 = registerBlockItem("trafficlight_1", SarosRoadSignsModModBlocks.TRAFFICLIGHT_1);
		TRAFFICLIGHT_2 = registerBlockItem("trafficlight_2", SarosRoadSignsModModBlocks.TRAFFICLIGHT_2);
		TRAFFICLIGHT_3 = registerBlockItem("trafficlight_3", SarosRoadSignsModModBlocks.TRAFFICLIGHT_3);
		TRAFFICLIGHT_5 = registerBlockItem("trafficlight_5", SarosRoadSignsModModBlocks.TRAFFICLIGHT_5);
		// After this line every block field has its item. The two remaining calls create items
		// with no block behind them.
		TRAFFIC_LIGHT_CONTROLER = registerBlockItem("traffic_light_controler", SarosRoadSignsModModBlocks.TRAFFIC_LIGHT_CONTROLER);

		// Weitere nicht-Block-Items
		PAINT_BRUSH = registerItem("paint_brush", PaintBrushItem::new);
		// Both tool items go through registerItem with a constructor reference, so PaintBrushItem
		// and TunerItem each need a constructor that takes Item.Properties. They are registered
		// after all block items, though nothing here depends on that order.
		TUNER = registerItem("tuner", TunerItem::new);
	}
}
