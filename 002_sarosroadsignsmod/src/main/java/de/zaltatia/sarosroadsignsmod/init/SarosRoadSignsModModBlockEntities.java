/*
 * Registers six block entity types under the saros_road_signs_mod namespace and keeps each one in
 * a public static field. Each type pairs a block entity constructor with one block from
 * SarosRoadSignsModModBlocks, whose fields are read at the moment register runs. The fields stay
 * null until register is called, so any code reading them must run afterwards.
 */
package de.zaltatia.sarosroadsignsmod.init;

import de.zaltatia.sarosroadsignsmod.block.entity.TrafficLightControlerBlockEntity;
import de.zaltatia.sarosroadsignsmod.block.entity.Trafficlight1BlockEntity;
import de.zaltatia.sarosroadsignsmod.block.entity.Trafficlight2BlockEntity;
import de.zaltatia.sarosroadsignsmod.block.entity.Trafficlight3BlockEntity;
import de.zaltatia.sarosroadsignsmod.block.entity.Trafficlight5BlockEntity;
import de.zaltatia.sarosroadsignsmod.block.entity.TrafficlightBlockEntity;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_2378;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class SarosRoadSignsModModBlockEntities {
	/**
	 * Not final because register assigns it. It is null before that call.
	 */
	public static class_2591<TrafficlightBlockEntity> TRAFFICLIGHT;
	public static class_2591<Trafficlight1BlockEntity> TRAFFICLIGHT_1;
	public static class_2591<Trafficlight2BlockEntity> TRAFFICLIGHT_2;
	public static class_2591<Trafficlight3BlockEntity> TRAFFICLIGHT_3;
	public static class_2591<Trafficlight5BlockEntity> TRAFFICLIGHT_5;
	public static class_2591<TrafficLightControlerBlockEntity> TRAFFIC_LIGHT_CONTROLER;

	/**
	 * Must run after the blocks in SarosRoadSignsModModBlocks exist, since each builder receives
	 * the block field's current value.
	 */
	public static void register() {
		// method_10230 returns the value it registered, which is kept so other code can use the
		// type without a registry lookup.
		TRAFFICLIGHT = class_2378.method_10230(class_7923.field_41181,
				class_2960.method_60655("saros_road_signs_mod", "trafficlight"),
				FabricBlockEntityTypeBuilder.create(TrafficlightBlockEntity::new, SarosRoadSignsModModBlocks.TRAFFICLIGHT).build());
		TRAFFICLIGHT_1 = class_2378.method_10230(class_7923.field_41181,
                class_2960.method_60655("saros_road_signs_mod", "trafficlight_1"),
                FabricBlockEntityTypeBuilder.create(Trafficlight1BlockEntity::new, SarosRoadSignsModModBlocks.TRAFFICLIGHT_1).build());
		TRAFFICLIGHT_2 = class_2378.method_10230(class_7923.field_41181,
                class_2960.method_60655("saros_road_signs_mod", "trafficlight_2"),
                FabricBlockEntityTypeBuilder.create(Trafficlight2BlockEntity::new, SarosRoadSignsModModBlocks.TRAFFICLIGHT_2).build());
		TRAFFICLIGHT_3 = class_2378.method_10230(class_7923.field_41181,
                class_2960.method_60655("saros_road_signs_mod", "trafficlight_3"),
                FabricBlockEntityTypeBuilder.create(Trafficlight3BlockEntity::new, SarosRoadSignsModModBlocks.TRAFFICLIGHT_3).build());
		TRAFFICLIGHT_5 = class_2378.method_10230(class_7923.field_41181,
                class_2960.method_60655("saros_road_signs_mod", "trafficlight_5"),
                FabricBlockEntityTypeBuilder.create(Trafficlight5BlockEntity::new, SarosRoadSignsModModBlocks.TRAFFICLIGHT_5).build());
		// Every id uses a distinct path under the shared namespace. The builder ties this type
		// only to the TRAFFIC_LIGHT_CONTROLER block.
		TRAFFIC_LIGHT_CONTROLER = class_2378.method_10230(class_7923.field_41181,
                class_2960.method_60655("saros_road_signs_mod", "traffic_light_controler"),
                FabricBlockEntityTypeBuilder.create(TrafficLightControlerBlockEntity::new, SarosRoadSignsModModBlocks.TRAFFIC_LIGHT_CONTROLER).build());
	}
}
