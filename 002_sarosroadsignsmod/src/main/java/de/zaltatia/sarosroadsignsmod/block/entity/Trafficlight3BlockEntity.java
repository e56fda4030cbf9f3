/*
 * Gives the one-slot container of TrafficlightBlockEntity its own registered type, TRAFFICLIGHT_3,
 * passing position and state through unchanged.
 */
package de.zaltatia.sarosroadsignsmod.block.entity;

import de.zaltatia.sarosroadsignsmod.init.SarosRoadSignsModModBlockEntities;

import net.minecraft.class_2338;
import net.minecraft.class_2680;

public class Trafficlight3BlockEntity extends TrafficlightBlockEntity {
	public Trafficlight3BlockEntity(class_2338 pos, class_2680 state) {
		super(SarosRoadSignsModModBlockEntities.TRAFFICLIGHT_3, pos, state);
	}
}
