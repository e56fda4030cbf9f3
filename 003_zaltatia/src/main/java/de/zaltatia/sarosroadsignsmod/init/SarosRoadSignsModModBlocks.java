/*
 * Creates the mod's blocks, adds each one to the game's global block registry, and keeps a static
 * reference to each. register() goes through a fixed list of names and calls registerBlock once
 * per name. registerBlock turns the name into a namespaced registry key and puts that key on a
 * fresh set of block properties. It then builds the block through a constructor reference and
 * records it in BuiltInRegistries.BLOCK. The public static fields are the shared state: they stay
 * null until register() has run, and register() must be called once, while the block registry
 * still accepts new entries.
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

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * The class keeps no instance state; everything is static, so it serves only as the registration
 * entry point and as the holder other code reads the created blocks from.
 */
public class SarosRoadSignsModModBlocks {
	/**
	 * The fields are not final because register() fills them in, not class loading; reading one
	 * before register() runs gives null. Each is typed Block even though registerBlock returns the
	 * concrete subclass, so callers that need the subclass must cast.
	 */
	public static Block PFOSTEN;
	public static Block PFOSTEN_UNTEN;
	public static Block SCHLID_BLANK;
	public static Block SCHILD_30;
	public static Block SCHILD_50;
	public static Block SCHILD_70;
	public static Block SCHILD_80;
	public static Block SCHILD_100;
	public static Block SCHILD_30E;
	public static Block SCHILD_50E;
	public static Block SCHILD_70E;
	public static Block SCHILD_100E;
	public static Block SCHILDU;
	public static Block SCHILDUE;
	public static Block SCHILDV;
	public static Block SCHILDAV;
	public static Block SCHILDE;
	public static Block ECKEN;
	public static Block WARN_SCHILD;
	public static Block SCHILD_BAU;
	public static Block SCHILD_STAU;
	public static Block SCHILD_ZEBRA;
	public static Block SCHILDWILD;
	public static Block SCHILDSCHLEU;
	public static Block SCHILDAM;
	public static Block SCHLID_HUCKEL;
	public static Block SCHILDVOR;
	public static Block SCHILD_UMGEDREHT;
	public static Block SCHILDKREISEL;
	public static Block STOPP_SCHILD;
	public static Block SCHILDVERBOT;
	public static Block SCHILDVERBOTE;
	public static Block SCHILDZUG;
	public static Block SCHILDLINKS;
	public static Block SCHILDRECHTS;
	public static Block SCHILDMITTE;
	public static Block SCHILDRAD;
	public static Block SCHULD_FUS;
	public static Block SCHILDICE;
	public static Block SCHILD_4_ECK;
	public static Block SCHILD_AUTOBAHN;
	public static Block SCHILD_AUTOBAHNE;
	public static Block SCHILD_30_ZONE;
	public static Block SCHILD_30_ZONEE;
	public static Block SCHILD_PARK;
	public static Block SCHILD_WARN_1;
	public static Block SCHILD_WARN_2;
	public static Block SCHILD_RECHTSP;
	public static Block SCHILD_LINKSP;
	public static Block SCHILD_SOS;
	public static Block SCHILDPP;
	public static Block VOR_FAHRT;
	/**
	 * Nothing in this class treats CUSTOM_SIGN_SHAPE differently from its neighbours; any distinct
	 * behaviour comes from the constructor passed for it in register().
	 */
	public static Block CUSTOM_SIGN_SHAPE;
	public static Block SCHILDBP;
	public static Block SCHILD_HUB;
	public static Block SCHILD_SACKGASSE;
	public static Block SCHILDFAHRRADWEG;
	public static Block SCHILF_FAHRRADWEGE;
	public static Block FAHRRADV;
	public static Block GEHWEG;
	public static Block SCHILD_TUNNEL;
	public static Block FUSSVERBOT;
	public static Block RECHTSKURV;
	public static Block LINKS_KURV;
	public static Block GRADLINKS;
	public static Block GRADRECHTS;
	public static Block RECHTSLINKS;
	public static Block FLUGZEUTWARN;
	public static Block WIND;
	public static Block ZEBRA;
	public static Block SCHILDHOTEL;
	public static Block KH;
	public static Block KAMPING;
	public static Block RESTURANT;
	public static Block FEUERLO;
	public static Block TAXI;
	public static Block STADTEINGANG;
	public static Block STADTAUSGANG;
	public static Block SPIEL;
	public static Block SPIELE;
	public static Block LINKSKURVESCHWER;
	public static Block RECHTSKURVESCHWER;
	public static Block SEE;
	public static Block WENDENV;
	public static Block KREISVERKEHR_SCHILD;
	public static Block SCHILDZWEIPFEIL;
	public static Block SCHILDPFEILONE;
	/**
	 * The traffic light fields are declared together and filled together at the end of register();
	 * this class sets up no link between them.
	 */
	public static Block TRAFFICLIGHT;
	public static Block TRAFFICLIGHT_1;
	public static Block TRAFFICLIGHT_2;
	public static Block TRAFFICLIGHT_3;
	public static Block TRAFFICLIGHT_5;
	/**
	 * TRAFFIC_LIGHT_CONTROLER is the last field declared and the last assigned; its spelling is
	 * mirrored in the id string "traffic_light_controler", which keeps field and id easy to pair.
	 */
	public static Block TRAFFIC_LIGHT_CONTROLER;

	// The registry key has to be set on the properties before the block is constructed.
	private static <T extends Block> T registerBlock(String name, Function<BlockBehaviour.Properties, T> factory,
			BlockBehaviour.Properties properties) {
		// The namespace is fixed, so the full id is saros_road_signs_mod:<name>; for the name
		// "pfosten" this gives saros_road_signs_mod:pfosten. The name must be a valid identifier
		// path (lowercase letters, digits and symbols such as underscore), or this call throws
		// before anything is registered.
		Identifier id = Identifier.fromNamespaceAndPath("saros_road_signs_mod", name);
		// The id is wrapped in a key scoped to the block registry, and the same key is used for
		// the properties and the registry entry below. This keeps the id the block carries equal
		// to the id it is registered under.
		ResourceKey<Block> key = ResourceKey.create(Registries.BLOCK, id);
		// The result is assigned back so the factory in the next step receives the properties that
		// carry the key.
		properties = properties.setId(key);
		// The factory is a constructor reference such as PfostenBlock::new, so the block subclass
		// is created here. An exception from that constructor leaves register(), and the blocks
		// after it in the list are not registered.
		T block = factory.apply(properties);
		// The block is added under the key. Registering the same name twice, or registering after
		// the game has frozen the block registry, makes this call throw, so each name may appear
		// only once in register() and register() must run during mod initialisation.
		Registry.register(BuiltInRegistries.BLOCK, key, block);
		// The method returns the same instance that was registered, typed as T, so a field and its
		// registry entry are one object.
		return block;
	}

	/**
	 * Assigns the fields in declaration order, one registerBlock call per field, each with default
	 * Properties.of() settings and nothing added; any differences between blocks therefore come
	 * from their own constructors. A second call would try to register every key again and fail on
	 * the first one, "pfosten".
	 */
	public static void register() {
		// The string names are the persistent ids: saved worlds and resource files refer to blocks
		// as saros_road_signs_mod:<name>. Changing a string such as "pfosten" leaves existing
		// placements of that block without a match, while renaming the Java field has no such
		// effect.
		PFOSTEN = registerBlock("pfosten", PfostenBlock::new, BlockBehaviour.Properties.of());
		// Each call builds its own Properties.of(), so the key registerBlock sets belongs to that
		// block alone.
		PFOSTEN_UNTEN = registerBlock("pfosten_unten", PfostenUntenBlock::new, BlockBehaviour.Properties.of());
		// The string is used exactly as written, including its spelling; models and other assets
		// looked up by this id must use the same spelling.
		SCHLID_BLANK = registerBlock("schlid_blank", SchlidBlankBlock::new, BlockBehaviour.Properties.of());
		SCHILD_30 = registerBlock("schild_30", Schild30Block::new, BlockBehaviour.Properties.of());
		SCHILD_50 = registerBlock("schild_50", Schild50Block::new, BlockBehaviour.Properties.of());
		SCHILD_70 = registerBlock("schild_70", Schild70Block::new, BlockBehaviour.Properties.of());
		SCHILD_80 = registerBlock("schild_80", Schild80Block::new, BlockBehaviour.Properties.of());
		SCHILD_100 = registerBlock("schild_100", Schild100Block::new, BlockBehaviour.Properties.of());
		SCHILD_30E = registerBlock("schild_30e", Schild30eBlock::new, BlockBehaviour.Properties.of());
		SCHILD_50E = registerBlock("schild_50e", Schild50eBlock::new, BlockBehaviour.Properties.of());
		SCHILD_70E = registerBlock("schild_70e", Schild70eBlock::new, BlockBehaviour.Properties.of());
		SCHILD_100E = registerBlock("schild_100e", Schild100eBlock::new, BlockBehaviour.Properties.of());
		SCHILDU = registerBlock("schildu", SchilduBlock::new, BlockBehaviour.Properties.of());
		SCHILDUE = registerBlock("schildue", SchildueBlock::new, BlockBehaviour.Properties.of());
		SCHILDV = registerBlock("schildv", SchildvBlock::new, BlockBehaviour.Properties.of());
		SCHILDAV = registerBlock("schildav", SchildavBlock::new, BlockBehaviour.Properties.of());
		SCHILDE = registerBlock("schilde", SchildeBlock::new, BlockBehaviour.Properties.of());
		ECKEN = registerBlock("ecken", EckenBlock::new, BlockBehaviour.Properties.of());
		WARN_SCHILD = registerBlock("warn_schild", WarnSchildBlock::new, BlockBehaviour.Properties.of());
		SCHILD_BAU = registerBlock("schild_bau", SchildBauBlock::new, BlockBehaviour.Properties.of());
		SCHILD_STAU = registerBlock("schild_stau", SchildStauBlock::new, BlockBehaviour.Properties.of());
		SCHILD_ZEBRA = registerBlock("schild_zebra", SchildZebraBlock::new, BlockBehaviour.Properties.of());
		SCHILDWILD = registerBlock("schildwild", SchildwildBlock::new, BlockBehaviour.Properties.of());
		SCHILDSCHLEU = registerBlock("schildschleu", SchildschleuBlock::new, BlockBehaviour.Properties.of());
		SCHILDAM = registerBlock("schildam", SchildamBlock::new, BlockBehaviour.Properties.of());
		SCHLID_HUCKEL = registerBlock("schlid_huckel", SchlidHuckelBlock::new, BlockBehaviour.Properties.of());
		SCHILDVOR = registerBlock("schildvor", SchildvorBlock::new, BlockBehaviour.Properties.of());
		SCHILD_UMGEDREHT = registerBlock("schild_umgedreht", SchildUmgedrehtBlock::new, BlockBehaviour.Properties.of());
		SCHILDKREISEL = registerBlock("schildkreisel", SchildkreiselBlock::new, BlockBehaviour.Properties.of());
		STOPP_SCHILD = registerBlock("stopp_schild", StoppSchildBlock::new, BlockBehaviour.Properties.of());
		SCHILDVERBOT = registerBlock("schildverbot", SchildverbotBlock::new, BlockBehaviour.Properties.of());
		SCHILDVERBOTE = registerBlock("schildverbote", SchildverboteBlock::new, BlockBehaviour.Properties.of());
		SCHILDZUG = registerBlock("schildzug", SchildzugBlock::new, BlockBehaviour.Properties.of());
		SCHILDLINKS = registerBlock("schildlinks", SchildlinksBlock::new, BlockBehaviour.Properties.of());
		SCHILDRECHTS = registerBlock("schildrechts", SchildrechtsBlock::new, BlockBehaviour.Properties.of());
		SCHILDMITTE = registerBlock("schildmitte", SchildmitteBlock::new, BlockBehaviour.Properties.of());
		SCHILDRAD = registerBlock("schildrad", SchildradBlock::new, BlockBehaviour.Properties.of());
		SCHULD_FUS = registerBlock("schuld_fus", SchuldFusBlock::new, BlockBehaviour.Properties.of());
		SCHILDICE = registerBlock("schildice", SchildiceBlock::new, BlockBehaviour.Properties.of());
		SCHILD_4_ECK = registerBlock("schild_4_eck", Schild4EckBlock::new, BlockBehaviour.Properties.of());
		SCHILD_AUTOBAHN = registerBlock("schild_autobahn", SchildAutobahnBlock::new, BlockBehaviour.Properties.of());
		SCHILD_AUTOBAHNE = registerBlock("schild_autobahne", SchildAutobahneBlock::new, BlockBehaviour.Properties.of());
		SCHILD_30_ZONE = registerBlock("schild_30_zone", Schild30ZoneBlock::new, BlockBehaviour.Properties.of());
		// Names that differ only by a trailing letter, such as schild_30_zone and schild_30_zonee
		// here or schild_30 and schild_30e above, are separate registry entries. Swapping or
		// merging them changes which block existing worlds load at those positions.
		SCHILD_30_ZONEE = registerBlock("schild_30_zonee", Schild30ZoneeBlock::new, BlockBehaviour.Properties.of());
		SCHILD_PARK = registerBlock("schild_park", SchildParkBlock::new, BlockBehaviour.Properties.of());
		SCHILD_WARN_1 = registerBlock("schild_warn_1", SchildWarn1Block::new, BlockBehaviour.Properties.of());
		SCHILD_WARN_2 = registerBlock("schild_warn_2", SchildWarn2Block::new, BlockBehaviour.Properties.of());
		SCHILD_RECHTSP = registerBlock("schild_rechtsp", SchildRechtspBlock::new, BlockBehaviour.Properties.of());
		SCHILD_LINKSP = registerBlock("schild_linksp", SchildLinkspBlock::new, BlockBehaviour.Properties.of());
		SCHILD_SOS = registerBlock("schild_sos", SchildSOSBlock::new, BlockBehaviour.Properties.of());
		SCHILDPP = registerBlock("schildpp", SchildppBlock::new, BlockBehaviour.Properties.of());
		VOR_FAHRT = registerBlock("vor_fahrt", VorFahrtBlock::new, BlockBehaviour.Properties.of());
		// This line has the same form as every other entry: a unique lowercase name, the matching
		// constructor reference, and default properties.
		CUSTOM_SIGN_SHAPE = registerBlock("custom_sign_shape", CustomSignShapeBlock::new, BlockBehaviour.Properties.of());
		SCHILDBP = registerBlock("schildbp", SchildbpBlock::new, BlockBehaviour.Properties.of());
		SCHILD_HUB = registerBlock("schild_hub", SchildHubBlock::new, BlockBehaviour.Properties.of());
		SCHILD_SACKGASSE = registerBlock("schild_sackgasse", SchildSackgasseBlock::new, BlockBehaviour.Properties.of());
		SCHILDFAHRRADWEG = registerBlock("schildfahrradweg", SchildfahrradwegBlock::new, BlockBehaviour.Properties.of());
		// schildfahrradweg on the line before and schilf_fahrradwege here are different ids, and
		// each maps to its own block class; the registry does not relate them.
		SCHILF_FAHRRADWEGE = registerBlock("schilf_fahrradwege", SchilfFahrradwegeBlock::new, BlockBehaviour.Properties.of());
		FAHRRADV = registerBlock("fahrradv", FahrradvBlock::new, BlockBehaviour.Properties.of());
		GEHWEG = registerBlock("gehweg", GehwegBlock::new, BlockBehaviour.Properties.of());
		SCHILD_TUNNEL = registerBlock("schild_tunnel", SchildTunnelBlock::new, BlockBehaviour.Properties.of());
		FUSSVERBOT = registerBlock("fussverbot", FussverbotBlock::new, BlockBehaviour.Properties.of());
		RECHTSKURV = registerBlock("rechtskurv", RechtskurvBlock::new, BlockBehaviour.Properties.of());
		LINKS_KURV = registerBlock("links_kurv", LinksKurvBlock::new, BlockBehaviour.Properties.of());
		GRADLINKS = registerBlock("gradlinks", GradlinksBlock::new, BlockBehaviour.Properties.of());
		GRADRECHTS = registerBlock("gradrechts", GradrechtsBlock::new, BlockBehaviour.Properties.of());
		RECHTSLINKS = registerBlock("rechtslinks", RechtslinksBlock::new, BlockBehaviour.Properties.of());
		FLUGZEUTWARN = registerBlock("flugzeutwarn", FlugzeutwarnBlock::new, BlockBehaviour.Properties.of());
		WIND = registerBlock("wind", WindBlock::new, BlockBehaviour.Properties.of());
		ZEBRA = registerBlock("zebra", ZebraBlock::new, BlockBehaviour.Properties.of());
		SCHILDHOTEL = registerBlock("schildhotel", SchildhotelBlock::new, BlockBehaviour.Properties.of());
		KH = registerBlock("kh", KhBlock::new, BlockBehaviour.Properties.of());
		KAMPING = registerBlock("kamping", KampingBlock::new, BlockBehaviour.Properties.of());
		RESTURANT = registerBlock("resturant", ResturantBlock::new, BlockBehaviour.Properties.of());
		FEUERLO = registerBlock("feuerlo", FeuerloBlock::new, BlockBehaviour.Properties.of());
		TAXI = registerBlock("taxi", TaxiBlock::new, BlockBehaviour.Properties.of());
		STADTEINGANG = registerBlock("stadteingang", StadteingangBlock::new, BlockBehaviour.Properties.of());
		STADTAUSGANG = registerBlock("stadtausgang", StadtausgangBlock::new, BlockBehaviour.Properties.of());
		SPIEL = registerBlock("spiel", SpielBlock::new, BlockBehaviour.Properties.of());
		SPIELE = registerBlock("spiele", SpieleBlock::new, BlockBehaviour.Properties.of());
		LINKSKURVESCHWER = registerBlock("linkskurveschwer", LinkskurveschwerBlock::new, BlockBehaviour.Properties.of());
		RECHTSKURVESCHWER = registerBlock("rechtskurveschwer", RechtskurveschwerBlock::new, BlockBehaviour.Properties.of());
		SEE = registerBlock("see", SeeBlock::new, BlockBehaviour.Properties.of());
		WENDENV = registerBlock("wendenv", WendenvBlock::new, BlockBehaviour.Properties.of());
		KREISVERKEHR_SCHILD = registerBlock("kreisverkehr_schild", KreisverkehrSchildBlock::new, BlockBehaviour.Properties.of());
		SCHILDZWEIPFEIL = registerBlock("schildzweipfeil", SchildzweipfeilBlock::new, BlockBehaviour.Properties.of());
		SCHILDPFEILONE = registerBlock("schildpfeilone", SchildpfeiloneBlock::new, BlockBehaviour.Properties.of());
		// The traffic light blocks and the controller are registered as independent entries like
		// every sign above. This method does not connect them, so any cooperation between them
		// must come from their block classes.
		TRAFFICLIGHT = registerBlock("trafficlight", TrafficlightBlock::new, BlockBehaviour.Properties.of());
		TRAFFICLIGHT_1 = registerBlock("trafficlight_1", Trafficlight1Block::new, BlockBehaviour.Properties.of());
		TRAFFICLIGHT_2 = registerBlock("trafficlight_2", Trafficlight2Block::new, BlockBehaviour.Properties.of());
		TRAFFICLIGHT_3 = registerBlock("trafficlight_3", Trafficlight3Block::new, BlockBehaviour.Properties.of());
		TRAFFICLIGHT_5 = registerBlock("trafficlight_5", Trafficlight5Block::new, BlockBehaviour.Properties.of());
		// A new block needs a field declared above and a matching line here with a unique
		// lowercase name. After this last assignment registration is complete and every field
		// declared in the class holds a non-null block.
		TRAFFIC_LIGHT_CONTROLER = registerBlock("traffic_light_controler", TrafficLightControlerBlock::new, BlockBehaviour.Properties.of());
	}
}
