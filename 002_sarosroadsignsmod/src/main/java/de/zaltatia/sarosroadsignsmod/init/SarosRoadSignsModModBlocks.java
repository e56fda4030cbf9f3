/*
 * Creates every block of the road sign mod and records each one in the game's block registry under
 * the namespace saros_road_signs_mod, keeping each instance in a public static field for the rest
 * of the program. register() drives the work: for each block it calls registerBlock with a
 * lowercase name and a constructor reference, then stores the returned instance in the matching
 * field. registerBlock turns the name into an id and a registry key, hands that key to the
 * constructor, and records the new block under the same key. The fields hold null until register()
 * has run, so register() must be called before any code reads them.
 */
package de.zaltatia.sarosroadsignsmod.init;

import de.zaltatia.sarosroadsignsmod.block.CustomSignShapeBlock;
import de.zaltatia.sarosroadsignsmod.block.EckenBlock;
import de.zaltatia.sarosroadsignsmod.block.FahrradvBlock;
import de.zaltatia.sarosroadsignsmod.block.FeuerloBlock;
import de.zaltatia.sarosroadsignsmod.block.FlugzeutwarnBlock;
import de.zaltatia.sarosroadsignsmod.block.FussverbotBlock;
import de.zaltatia.sarosroadsignsmod.block.GehwegBlock;
import de.zaltatia.sarosroadsignsmod.block.GradlinksBlock;
import de.zaltatia.sarosroadsignsmod.block.GradrechtsBlock;
import de.zaltatia.sarosroadsignsmod.block.KampingBlock;
import de.zaltatia.sarosroadsignsmod.block.KhBlock;
import de.zaltatia.sarosroadsignsmod.block.KreisverkehrSchildBlock;
import de.zaltatia.sarosroadsignsmod.block.LinksKurvBlock;
import de.zaltatia.sarosroadsignsmod.block.LinkskurveschwerBlock;
import de.zaltatia.sarosroadsignsmod.block.PfostenBlock;
import de.zaltatia.sarosroadsignsmod.block.PfostenUntenBlock;
import de.zaltatia.sarosroadsignsmod.block.RechtskurvBlock;
import de.zaltatia.sarosroadsignsmod.block.RechtskurveschwerBlock;
import de.zaltatia.sarosroadsignsmod.block.RechtslinksBlock;
import de.zaltatia.sarosroadsignsmod.block.ResturantBlock;
import de.zaltatia.sarosroadsignsmod.block.Schild100Block;
import de.zaltatia.sarosroadsignsmod.block.Schild100eBlock;
import de.zaltatia.sarosroadsignsmod.block.Schild30Block;
import de.zaltatia.sarosroadsignsmod.block.Schild30ZoneBlock;
import de.zaltatia.sarosroadsignsmod.block.Schild30ZoneeBlock;
import de.zaltatia.sarosroadsignsmod.block.Schild30eBlock;
import de.zaltatia.sarosroadsignsmod.block.Schild4EckBlock;
import de.zaltatia.sarosroadsignsmod.block.Schild50Block;
import de.zaltatia.sarosroadsignsmod.block.Schild50eBlock;
import de.zaltatia.sarosroadsignsmod.block.Schild70Block;
import de.zaltatia.sarosroadsignsmod.block.Schild70eBlock;
import de.zaltatia.sarosroadsignsmod.block.Schild80Block;
import de.zaltatia.sarosroadsignsmod.block.SchildAutobahnBlock;
import de.zaltatia.sarosroadsignsmod.block.SchildAutobahneBlock;
import de.zaltatia.sarosroadsignsmod.block.SchildBauBlock;
import de.zaltatia.sarosroadsignsmod.block.SchildHubBlock;
import de.zaltatia.sarosroadsignsmod.block.SchildLinkspBlock;
import de.zaltatia.sarosroadsignsmod.block.SchildParkBlock;
import de.zaltatia.sarosroadsignsmod.block.SchildRechtspBlock;
import de.zaltatia.sarosroadsignsmod.block.SchildSOSBlock;
import de.zaltatia.sarosroadsignsmod.block.SchildSackgasseBlock;
import de.zaltatia.sarosroadsignsmod.block.SchildStauBlock;
import de.zaltatia.sarosroadsignsmod.block.SchildTunnelBlock;
import de.zaltatia.sarosroadsignsmod.block.SchildUmgedrehtBlock;
import de.zaltatia.sarosroadsignsmod.block.SchildWarn1Block;
import de.zaltatia.sarosroadsignsmod.block.SchildWarn2Block;
import de.zaltatia.sarosroadsignsmod.block.SchildZebraBlock;
import de.zaltatia.sarosroadsignsmod.block.SchildamBlock;
import de.zaltatia.sarosroadsignsmod.block.SchildavBlock;
import de.zaltatia.sarosroadsignsmod.block.SchildbpBlock;
import de.zaltatia.sarosroadsignsmod.block.SchildeBlock;
import de.zaltatia.sarosroadsignsmod.block.SchildfahrradwegBlock;
import de.zaltatia.sarosroadsignsmod.block.SchildhotelBlock;
import de.zaltatia.sarosroadsignsmod.block.SchildiceBlock;
import de.zaltatia.sarosroadsignsmod.block.SchildkreiselBlock;
import de.zaltatia.sarosroadsignsmod.block.SchildlinksBlock;
import de.zaltatia.sarosroadsignsmod.block.SchildmitteBlock;
import de.zaltatia.sarosroadsignsmod.block.SchildpfeiloneBlock;
import de.zaltatia.sarosroadsignsmod.block.SchildppBlock;
import de.zaltatia.sarosroadsignsmod.block.SchildradBlock;
import de.zaltatia.sarosroadsignsmod.block.SchildrechtsBlock;
import de.zaltatia.sarosroadsignsmod.block.SchildschleuBlock;
import de.zaltatia.sarosroadsignsmod.block.SchilduBlock;
import de.zaltatia.sarosroadsignsmod.block.SchildueBlock;
import de.zaltatia.sarosroadsignsmod.block.SchildvBlock;
import de.zaltatia.sarosroadsignsmod.block.SchildverbotBlock;
import de.zaltatia.sarosroadsignsmod.block.SchildverboteBlock;
import de.zaltatia.sarosroadsignsmod.block.SchildvorBlock;
import de.zaltatia.sarosroadsignsmod.block.SchildwildBlock;
import de.zaltatia.sarosroadsignsmod.block.SchildzugBlock;
import de.zaltatia.sarosroadsignsmod.block.SchildzweipfeilBlock;
import de.zaltatia.sarosroadsignsmod.block.SchilfFahrradwegeBlock;
import de.zaltatia.sarosroadsignsmod.block.SchlidBlankBlock;
import de.zaltatia.sarosroadsignsmod.block.SchlidHuckelBlock;
import de.zaltatia.sarosroadsignsmod.block.SchuldFusBlock;
import de.zaltatia.sarosroadsignsmod.block.SeeBlock;
import de.zaltatia.sarosroadsignsmod.block.SpielBlock;
import de.zaltatia.sarosroadsignsmod.block.SpieleBlock;
import de.zaltatia.sarosroadsignsmod.block.StadtausgangBlock;
import de.zaltatia.sarosroadsignsmod.block.StadteingangBlock;
import de.zaltatia.sarosroadsignsmod.block.StoppSchildBlock;
import de.zaltatia.sarosroadsignsmod.block.TaxiBlock;
import de.zaltatia.sarosroadsignsmod.block.TrafficLightControlerBlock;
import de.zaltatia.sarosroadsignsmod.block.Trafficlight1Block;
import de.zaltatia.sarosroadsignsmod.block.Trafficlight2Block;
import de.zaltatia.sarosroadsignsmod.block.Trafficlight3Block;
import de.zaltatia.sarosroadsignsmod.block.Trafficlight5Block;
import de.zaltatia.sarosroadsignsmod.block.TrafficlightBlock;
import de.zaltatia.sarosroadsignsmod.block.VorFahrtBlock;
import de.zaltatia.sarosroadsignsmod.block.WarnSchildBlock;
import de.zaltatia.sarosroadsignsmod.block.WendenvBlock;
import de.zaltatia.sarosroadsignsmod.block.WindBlock;
import de.zaltatia.sarosroadsignsmod.block.ZebraBlock;

import java.util.function.Function;

import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

/**
 * The class has no instance members; its fields and both methods are static, so all state lives in
 * the fields below.
 */
public class SarosRoadSignsModModBlocks {
	/**
	 * Each field is assigned once, by register(), and is null before that call. The fields are not
	 * final because their values come from register() at the time it is called rather than from a
	 * static initializer.
	 */
	public static class_2248 PFOSTEN;
	public static class_2248 PFOSTEN_UNTEN;
	/**
	 * Field names are the registry names upper-cased, spellings included. The string passed in
	 * register(), not the field name, forms the id.
	 */
	public static class_2248 SCHLID_BLANK;
	public static class_2248 SCHILD_30;
	public static class_2248 SCHILD_50;
	public static class_2248 SCHILD_70;
	public static class_2248 SCHILD_80;
	public static class_2248 SCHILD_100;
	public static class_2248 SCHILD_30E;
	public static class_2248 SCHILD_50E;
	public static class_2248 SCHILD_70E;
	public static class_2248 SCHILD_100E;
	public static class_2248 SCHILDU;
	public static class_2248 SCHILDUE;
	public static class_2248 SCHILDV;
	public static class_2248 SCHILDAV;
	public static class_2248 SCHILDE;
	public static class_2248 ECKEN;
	public static class_2248 WARN_SCHILD;
	public static class_2248 SCHILD_BAU;
	public static class_2248 SCHILD_STAU;
	public static class_2248 SCHILD_ZEBRA;
	public static class_2248 SCHILDWILD;
	public static class_2248 SCHILDSCHLEU;
	public static class_2248 SCHILDAM;
	public static class_2248 SCHLID_HUCKEL;
	public static class_2248 SCHILDVOR;
	public static class_2248 SCHILD_UMGEDREHT;
	public static class_2248 SCHILDKREISEL;
	public static class_2248 STOPP_SCHILD;
	public static class_2248 SCHILDVERBOT;
	public static class_2248 SCHILDVERBOTE;
	public static class_2248 SCHILDZUG;
	public static class_2248 SCHILDLINKS;
	public static class_2248 SCHILDRECHTS;
	public static class_2248 SCHILDMITTE;
	public static class_2248 SCHILDRAD;
	public static class_2248 SCHULD_FUS;
	public static class_2248 SCHILDICE;
	public static class_2248 SCHILD_4_ECK;
	public static class_2248 SCHILD_AUTOBAHN;
	public static class_2248 SCHILD_AUTOBAHNE;
	public static class_2248 SCHILD_30_ZONE;
	public static class_2248 SCHILD_30_ZONEE;
	public static class_2248 SCHILD_PARK;
	public static class_2248 SCHILD_WARN_1;
	public static class_2248 SCHILD_WARN_2;
	public static class_2248 SCHILD_RECHTSP;
	public static class_2248 SCHILD_LINKSP;
	public static class_2248 SCHILD_SOS;
	public static class_2248 SCHILDPP;
	public static class_2248 VOR_FAHRT;
	public static class_2248 CUSTOM_SIGN_SHAPE;
	public static class_2248 SCHILDBP;
	public static class_2248 SCHILD_HUB;
	public static class_2248 SCHILD_SACKGASSE;
	public static class_2248 SCHILDFAHRRADWEG;
	public static class_2248 SCHILF_FAHRRADWEGE;
	public static class_2248 FAHRRADV;
	public static class_2248 GEHWEG;
	public static class_2248 SCHILD_TUNNEL;
	public static class_2248 FUSSVERBOT;
	public static class_2248 RECHTSKURV;
	public static class_2248 LINKS_KURV;
	public static class_2248 GRADLINKS;
	public static class_2248 GRADRECHTS;
	public static class_2248 RECHTSLINKS;
	public static class_2248 FLUGZEUTWARN;
	public static class_2248 WIND;
	public static class_2248 ZEBRA;
	public static class_2248 SCHILDHOTEL;
	public static class_2248 KH;
	public static class_2248 KAMPING;
	public static class_2248 RESTURANT;
	public static class_2248 FEUERLO;
	public static class_2248 TAXI;
	public static class_2248 STADTEINGANG;
	public static class_2248 STADTAUSGANG;
	public static class_2248 SPIEL;
	public static class_2248 SPIELE;
	public static class_2248 LINKSKURVESCHWER;
	public static class_2248 RECHTSKURVESCHWER;
	public static class_2248 SEE;
	public static class_2248 WENDENV;
	public static class_2248 KREISVERKEHR_SCHILD;
	public static class_2248 SCHILDZWEIPFEIL;
	public static class_2248 SCHILDPFEILONE;
	/**
	 * Typed as class_2248 like every other field. registerBlock returns the concrete subclass, for
	 * example Trafficlight1Block, but storing it here keeps only the base type. Code that needs
	 * methods of the concrete class must cast.
	 */
	public static class_2248 TRAFFICLIGHT;
	public static class_2248 TRAFFICLIGHT_1;
	public static class_2248 TRAFFICLIGHT_2;
	public static class_2248 TRAFFICLIGHT_3;
	public static class_2248 TRAFFICLIGHT_5;
	public static class_2248 TRAFFIC_LIGHT_CONTROLER;

	// Builds the block from its registry key and registers it under the mod namespace.
	private static <T extends class_2248> T registerBlock(String name, Function<class_5321<class_2248>, T> factory) {
		// Joins the fixed namespace with name. For name "schild_30" the id is
		// saros_road_signs_mod:schild_30. name is used unchanged, so it must already be a valid
		// lowercase id path; every name passed in register() uses only lowercase letters, digits
		// and underscores.
		class_2960 id = class_2960.method_60655("saros_road_signs_mod", name);
		// Pairs the id with class_7924.field_41254, so the key names both the registry and the
		// entry. The same key object is used for construction and for registration below, which
		// keeps the block's own key and its registry entry in agreement.
		class_5321<class_2248> key = class_5321.method_29179(class_7924.field_41254, id);
		// The factory runs before registration and receives the key, so the block is built knowing
		// its own key. With a constructor reference such as PfostenBlock::new, the key goes
		// straight to that class's constructor taking a class_5321<class_2248>.
		T block = factory.apply(key);
		// Records the block in class_7923.field_41175 under key. The method does no check of its
		// own for a name already in use; every name passed from register() is distinct, so each
		// key is used once.
		class_2378.method_39197(class_7923.field_41175, key, block);
		// Returns the same instance it registered, typed as T. The caller can store it without a
		// cast, and the field and the registry entry then refer to one object.
		return block;
	}

	/**
	 * Creates and registers all 93 blocks in the order written, one registerBlock call per field.
	 * Each line supplies a name and a constructor reference, and the name alone decides the id.
	 * The calls run in sequence with no error handling, so if one constructor throws, the blocks
	 * after it are neither created nor registered and their fields stay null.
	 */
	public static void register() {
		// No call here reads a field set by an earlier line, so the blocks do not depend on each
		// other while being created. Only the order of registration follows the order of these
		// lines.
		PFOSTEN = registerBlock("pfosten", PfostenBlock::new);
		PFOSTEN_UNTEN = registerBlock("pfosten_unten", PfostenUntenBlock::new);
		SCHLID_BLANK = registerBlock("schlid_blank", SchlidBlankBlock::new);
		// Worked case: registerBlock("schild_30", Schild30Block::new) builds the id
		// saros_road_signs_mod:schild_30 and wraps it in a key. It then calls new
		// Schild30Block(key), registers the result under that key, and returns it into SCHILD_30.
		SCHILD_30 = registerBlock("schild_30", Schild30Block::new);
		SCHILD_50 = registerBlock("schild_50", Schild50Block::new);
		SCHILD_70 = registerBlock("schild_70", Schild70Block::new);
		SCHILD_80 = registerBlock("schild_80", Schild80Block::new);
		SCHILD_100 = registerBlock("schild_100", Schild100Block::new);
		// "schild_30e" and the three e-suffixed names after it are ids distinct from "schild_30"
		// and the others. Each such pair yields two separate blocks with their own classes.
		SCHILD_30E = registerBlock("schild_30e", Schild30eBlock::new);
		SCHILD_50E = registerBlock("schild_50e", Schild50eBlock::new);
		SCHILD_70E = registerBlock("schild_70e", Schild70eBlock::new);
		SCHILD_100E = registerBlock("schild_100e", Schild100eBlock::new);
		// Short names such as schildu, schildue and schildv are registered exactly as spelled.
		// Changing any string in this method changes that block's id, so a lookup by the old id
		// would no longer find it.
		SCHILDU = registerBlock("schildu", SchilduBlock::new);
		SCHILDUE = registerBlock("schildue", SchildueBlock::new);
		SCHILDV = registerBlock("schildv", SchildvBlock::new);
		SCHILDAV = registerBlock("schildav", SchildavBlock::new);
		SCHILDE = registerBlock("schilde", SchildeBlock::new);
		ECKEN = registerBlock("ecken", EckenBlock::new);
		WARN_SCHILD = registerBlock("warn_schild", WarnSchildBlock::new);
		SCHILD_BAU = registerBlock("schild_bau", SchildBauBlock::new);
		SCHILD_STAU = registerBlock("schild_stau", SchildStauBlock::new);
		SCHILD_ZEBRA = registerBlock("schild_zebra", SchildZebraBlock::new);
		SCHILDWILD = registerBlock("schildwild", SchildwildBlock::new);
		SCHILDSCHLEU = registerBlock("schildschleu", SchildschleuBlock::new);
		SCHILDAM = registerBlock("schildam", SchildamBlock::new);
		SCHLID_HUCKEL = registerBlock("schlid_huckel", SchlidHuckelBlock::new);
		SCHILDVOR = registerBlock("schildvor", SchildvorBlock::new);
		SCHILD_UMGEDREHT = registerBlock("schild_umgedreht", SchildUmgedrehtBlock::new);
		SCHILDKREISEL = registerBlock("schildkreisel", SchildkreiselBlock::new);
		STOPP_SCHILD = registerBlock("stopp_schild", StoppSchildBlock::new);
		SCHILDVERBOT = registerBlock("schildverbot", SchildverbotBlock::new);
		SCHILDVERBOTE = registerBlock("schildverbote", SchildverboteBlock::new);
		SCHILDZUG = registerBlock("schildzug", SchildzugBlock::new);
		SCHILDLINKS = registerBlock("schildlinks", SchildlinksBlock::new);
		SCHILDRECHTS = registerBlock("schildrechts", SchildrechtsBlock::new);
		SCHILDMITTE = registerBlock("schildmitte", SchildmitteBlock::new);
		SCHILDRAD = registerBlock("schildrad", SchildradBlock::new);
		SCHULD_FUS = registerBlock("schuld_fus", SchuldFusBlock::new);
		SCHILDICE = registerBlock("schildice", SchildiceBlock::new);
		SCHILD_4_ECK = registerBlock("schild_4_eck", Schild4EckBlock::new);
		SCHILD_AUTOBAHN = registerBlock("schild_autobahn", SchildAutobahnBlock::new);
		SCHILD_AUTOBAHNE = registerBlock("schild_autobahne", SchildAutobahneBlock::new);
		SCHILD_30_ZONE = registerBlock("schild_30_zone", Schild30ZoneBlock::new);
		SCHILD_30_ZONEE = registerBlock("schild_30_zonee", Schild30ZoneeBlock::new);
		SCHILD_PARK = registerBlock("schild_park", SchildParkBlock::new);
		SCHILD_WARN_1 = registerBlock("schild_warn_1", SchildWarn1Block::new);
		SCHILD_WARN_2 = registerBlock("schild_warn_2", SchildWarn2Block::new);
		SCHILD_RECHTSP = registerBlock("schild_rechtsp", SchildRechtspBlock::new);
		SCHILD_LINKSP = registerBlock("schild_linksp", SchildLinkspBlock::new);
		SCHILD_SOS = registerBlock("schild_sos", SchildSOSBlock::new);
		SCHILDPP = registerBlock("schildpp", SchildppBlock::new);
		VOR_FAHRT = registerBlock("vor_fahrt", VorFahrtBlock::new);
		// custom_sign_shape goes through the same path as the numbered signs: its constructor
		// receives the key, and the result is registered and stored like every other entry.
		CUSTOM_SIGN_SHAPE = registerBlock("custom_sign_shape", CustomSignShapeBlock::new);
		SCHILDBP = registerBlock("schildbp", SchildbpBlock::new);
		SCHILD_HUB = registerBlock("schild_hub", SchildHubBlock::new);
		SCHILD_SACKGASSE = registerBlock("schild_sackgasse", SchildSackgasseBlock::new);
		SCHILDFAHRRADWEG = registerBlock("schildfahrradweg", SchildfahrradwegBlock::new);
		SCHILF_FAHRRADWEGE = registerBlock("schilf_fahrradwege", SchilfFahrradwegeBlock::new);
		FAHRRADV = registerBlock("fahrradv", FahrradvBlock::new);
		GEHWEG = registerBlock("gehweg", GehwegBlock::new);
		SCHILD_TUNNEL = registerBlock("schild_tunnel", SchildTunnelBlock::new);
		FUSSVERBOT = registerBlock("fussverbot", FussverbotBlock::new);
		RECHTSKURV = registerBlock("rechtskurv", RechtskurvBlock::new);
		LINKS_KURV = registerBlock("links_kurv", LinksKurvBlock::new);
		GRADLINKS = registerBlock("gradlinks", GradlinksBlock::new);
		GRADRECHTS = registerBlock("gradrechts", GradrechtsBlock::new);
		RECHTSLINKS = registerBlock("rechtslinks", RechtslinksBlock::new);
		FLUGZEUTWARN = registerBlock("flugzeutwarn", FlugzeutwarnBlock::new);
		WIND = registerBlock("wind", WindBlock::new);
		ZEBRA = registerBlock("zebra", ZebraBlock::new);
		SCHILDHOTEL = registerBlock("schildhotel", SchildhotelBlock::new);
		KH = registerBlock("kh", KhBlock::new);
		KAMPING = registerBlock("kamping", KampingBlock::new);
		RESTURANT = registerBlock("resturant", ResturantBlock::new);
		FEUERLO = registerBlock("feuerlo", FeuerloBlock::new);
		TAXI = registerBlock("taxi", TaxiBlock::new);
		STADTEINGANG = registerBlock("stadteingang", StadteingangBlock::new);
		STADTAUSGANG = registerBlock("stadtausgang", StadtausgangBlock::new);
		SPIEL = registerBlock("spiel", SpielBlock::new);
		SPIELE = registerBlock("spiele", SpieleBlock::new);
		LINKSKURVESCHWER = registerBlock("linkskurveschwer", LinkskurveschwerBlock::new);
		RECHTSKURVESCHWER = registerBlock("rechtskurveschwer", RechtskurveschwerBlock::new);
		SEE = registerBlock("see", SeeBlock::new);
		WENDENV = registerBlock("wendenv", WendenvBlock::new);
		KREISVERKEHR_SCHILD = registerBlock("kreisverkehr_schild", KreisverkehrSchildBlock::new);
		SCHILDZWEIPFEIL = registerBlock("schildzweipfeil", SchildzweipfeilBlock::new);
		SCHILDPFEILONE = registerBlock("schildpfeilone", SchildpfeiloneBlock::new);
		// The traffic light ids are trafficlight, trafficlight_1, trafficlight_2, trafficlight_3
		// and trafficlight_5, each passed as written. Renumbering them would change their ids in
		// the registry.
		TRAFFICLIGHT = registerBlock("trafficlight", TrafficlightBlock::new);
		TRAFFICLIGHT_1 = registerBlock("trafficlight_1", Trafficlight1Block::new);
		TRAFFICLIGHT_2 = registerBlock("trafficlight_2", Trafficlight2Block::new);
		TRAFFICLIGHT_3 = registerBlock("trafficlight_3", Trafficlight3Block::new);
		TRAFFICLIGHT_5 = registerBlock("trafficlight_5", Trafficlight5Block::new);
		// Last entry. To add a block, declare a field above and add one more line here with a name
		// not yet used. Its class then needs a constructor that takes the key, so the reference
		// fits the factory type of registerBlock.
		TRAFFIC_LIGHT_CONTROLER = registerBlock("traffic_light_controler", TrafficLightControlerBlock::new);
	}
}
