package de.zaltatia.sarosroadsignsmod.init;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;

// Registriert eigene Sound-Events für den Mod. Derzeit ist nur ein Sound "steichen" vorhanden.
public class SarosRoadSignsModModSounds {
	public static SoundEvent STEICHEN;

	/**
	 * createVariableRangeEvent makes the audible range grow with volume. The id
	 * saros_road_signs_mod:steichen must match the sound entry in the resource pack's sounds
	 * definition.
	 */
	public static void register() {
		// Identifier für das Sound-Event im Mod-Namespace
		Identifier location = Identifier.fromNamespaceAndPath("saros_road_signs_mod", "steichen");
		// Registriere das Event und erzeuge ein passendes SoundEvent-Objekt.
		STEICHEN = Registry.register(BuiltInRegistries.SOUND_EVENT, location, SoundEvent.createVariableRangeEvent(location));
	}
}
