/*
 * Registers the wheelbarrow entity type and hooks two mod-bus events to it. Common setup queues
 * the entity's init as main-thread work, and attribute creation attaches the entity's attribute
 * set to the registered type.
 */
package de.zaltatia.sarosconstructionmod.init;

import de.zaltatia.sarosconstructionmod.entity.WheelbarrowEntityEntity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class SarosConstructionModModEntities {
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "saros_construction_mod");
	/**
	 * The builder is configured here but only built inside the registry supplier. The values 64
	 * and 3 set the tracking range and update interval, and the client factory reuses the same
	 * constructor.
	 */
	public static final RegistryObject<EntityType<WheelbarrowEntityEntity>> WHEELBARROW_ENTITY = register("wheelbarrow_entity",
			EntityType.Builder.<WheelbarrowEntityEntity>m_20704_(WheelbarrowEntityEntity::new, MobCategory.MISC).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(WheelbarrowEntityEntity::new).m_20719_().m_20699_(0.9f, 0.8f));

	/**
	 * Defers the build to the registry call and hands the id string to the builder; the cast to
	 * EntityType<T> is unchecked.
	 */
	private static <T extends Entity> RegistryObject<EntityType<T>> register(String registryname, EntityType.Builder<T> entityTypeBuilder) {
		return REGISTRY.register(registryname, () -> (EntityType<T>) entityTypeBuilder.m_20712_(registryname));
	}

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		event.enqueueWork(() -> {
			WheelbarrowEntityEntity.init();
		});
	}

	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		// get() resolves here because attribute creation fires after entity types are registered.
		event.put(WHEELBARROW_ENTITY.get(), WheelbarrowEntityEntity.createAttributes().m_22265_());
	}
}
