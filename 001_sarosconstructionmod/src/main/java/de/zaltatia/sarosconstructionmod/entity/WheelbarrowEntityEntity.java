/*
 * A pathfinding mob carrying a 36-slot item store that a player can open, push along, or turn back
 * into a block. Shift-use opens WheelbarrowGUIMenu. A plain use on the server toggles a
 * single-thread scheduler that every 100 ms queues moveWheelbarrow on the m_7654_() executor to
 * place the entity 2 blocks ahead of that player. isMoving and scheduler are the state shared by
 * m_6071_ and onRemovedFromWorld. A hit from a player can place the WHEELBARROW block, copy the
 * items into its block entity and remove the entity.
 */
package de.zaltatia.sarosconstructionmod.entity;

import de.zaltatia.sarosconstructionmod.block.entity.WheelbarrowBlockEntity;
import de.zaltatia.sarosconstructionmod.init.SarosConstructionModModBlocks;
import de.zaltatia.sarosconstructionmod.init.SarosConstructionModModEntities;
import de.zaltatia.sarosconstructionmod.world.inventory.WheelbarrowGUIMenu;

import io.netty.buffer.Unpooled;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.wrapper.CombinedInvWrapper;
import net.minecraftforge.items.wrapper.EntityArmorInvWrapper;
import net.minecraftforge.items.wrapper.EntityHandsInvWrapper;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;

public class WheelbarrowEntityEntity extends PathfinderMob{

	/**
	 * True while a repeating move task is scheduled; m_6071_ reads it to choose between starting
	 * and stopping.
	 */
	private boolean isMoving = false;
	/**
	 * Replaced by a fresh pool on every start, since a pool that has been shut down takes no new
	 * tasks.
	 */
	private ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);

	/**
	 * Each of the 36 slots holds up to 64 items; only these slots are saved, loaded and dropped in
	 * m_5907_.
	 */
	private final ItemStackHandler inventory = new ItemStackHandler(36) {
		public int getSlotLimit(int slot) {
			return 64;
		}
	};
	
	/**
	 * Exposes the 36 storage slots first, then this entity's hand and armor wrappers, as one
	 * handler through getCapability.
	 */
	private final CombinedInvWrapper combined = new CombinedInvWrapper(inventory, new EntityHandsInvWrapper(this), new EntityArmorInvWrapper(this));

	/**
	 * The packet's contents are not read; the entity is always built with the WHEELBARROW_ENTITY
	 * type.
	 */
	public WheelbarrowEntityEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(SarosConstructionModModEntities.WHEELBARROW_ENTITY.get(), world);
	}

	public WheelbarrowEntityEntity(EntityType<WheelbarrowEntityEntity> type, Level world) {
		super(type, world);
		m_274367_(0);
		f_21364_ = 0;
		m_21557_(false);
		m_21530_();
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
	}
	@Override
	public MobType m_6336_() {
		return MobType.f_21640_;
	}

	@Override
	public boolean m_6785_(double distanceToClosestPlayer) {
		return false;
	}

	/**
	 * Only damage whose m_7640_() is a Player is handled; it returns true for that and false for
	 * all other damage. Where m_5776_() is false, it returns false if the block at the entity's
	 * position is not Blocks.f_50016_. Otherwise it places the WHEELBARROW block facing m_6350_()
	 * with flag 3, moves the items, and removes the entity.
	 */
	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		if (source.m_7640_() instanceof Player) {
			if (!this.m_9236_().m_5776_()) {
				BlockPos pos = this.m_20183_();
				if (!this.m_9236_().m_8055_(pos).m_60713_(Blocks.f_50016_)) return false;
				this.m_9236_().m_7731_(pos, SarosConstructionModModBlocks.WHEELBARROW.get().m_49966_().m_61124_(BlockStateProperties.f_61374_, this.m_6350_()), 3);
				// The block entity is looked up right after placement; if it is not a
				// WheelbarrowBlockEntity, no items move but the entity is still removed.
				BlockEntity blockEntity = this.m_9236_().m_7702_(pos);
				if (blockEntity instanceof WheelbarrowBlockEntity wheelbarrowBlockEntity) {
					LazyOptional<IItemHandler> blockInventoryOpt = wheelbarrowBlockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null);
					blockInventoryOpt.ifPresent(blockInventory -> {
						LazyOptional<IItemHandler> entityInventoryOpt = this.getCapability(ForgeCapabilities.ITEM_HANDLER, null);
						entityInventoryOpt.ifPresent(entityInventory -> {
							// Walks the combined handler, so the hand and armor slots come after
							// the 36 storage slots. Each stack is offered to the block slots in
							// order, the remainder is carried on to the next slot, and the loop
							// stops once the stack is empty.
							for (int i = 0; i < entityInventory.getSlots(); i++) {
								ItemStack stack = entityInventory.getStackInSlot(i);
								if (!stack.m_41619_()) {
									for (int j = 0; j < blockInventory.getSlots(); j++) {
										ItemStack remainingStack = blockInventory.insertItem(j, stack, false);
										if (remainingStack.m_41619_()) {
											break;
										}
										stack = remainingStack;
									}
								}
							}
						});
					});
				}
				// Runs after the transfer, which goes through getCapability; that method only
				// returns the combined handler while m_6084_() holds.
				this.m_142687_(Entity.RemovalReason.KILLED);
			}
			return true;
		}
		return false;
	}

	/**
	 * Shuts down whichever pool is current and clears isMoving, so no further moves are queued for
	 * an entity that has left the world.
	 */
	@Override
	public void onRemovedFromWorld() {
		super.onRemovedFromWorld();
		scheduler.shutdownNow();
		isMoving = false;
	}

	/**
	 * The combined handler is returned only for ITEM_HANDLER with a null side while m_6084_() is
	 * true; every other request goes to super.
	 */
	@Override
	public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> capability, @Nullable Direction side) {
		if (this.m_6084_() &&  capability == ForgeCapabilities.ITEM_HANDLER && side == null)
			return LazyOptional.of(() -> combined).cast();
		return super.getCapability(capability, side);
	}

	/**
	 * Drops each non-empty stack from the 36 storage slots through m_19983_, skipping stacks for
	 * which EnchantmentHelper.m_44924_ is true; the hand and armor slots are not walked here.
	 */
	@Override
	protected void m_5907_() {
		super.m_5907_();
		for (int i = 0; i < inventory.getSlots(); i++) {
			ItemStack itemstack = inventory.getStackInSlot(i);
			if (!itemstack.m_41619_() && !EnchantmentHelper.m_44924_(itemstack)) {
				this.m_19983_(itemstack);
			}
		}
	}

	@Override
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
		compound.m_128365_("InventoryCustom", inventory.serializeNBT());
	}

	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		// A missing tag, or one that is not a CompoundTag, leaves the inventory as it was.
		Tag inventoryCustom = compound.m_128423_("InventoryCustom");
		if (inventoryCustom instanceof CompoundTag inventoryTag)
			inventory.deserializeNBT(inventoryTag);
	}

	@Override
	public InteractionResult m_6071_(Player sourceentity, InteractionHand hand) {
		sourceentity.m_21120_(hand);
		boolean isShiftKeyDown = sourceentity.m_6144_();
	
		if (isShiftKeyDown) {
			if (sourceentity instanceof ServerPlayer serverPlayer) {
				NetworkHooks.openScreen(serverPlayer, new MenuProvider() {
					@Override
					public Component m_5446_() {
						return Component.m_237113_("Wheelbarrow Entity");
					}
	
					@Override
					public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
						// Both this buffer and the client buffer below are written in the same
						// order (player position, a 0 byte, this entity's id), so the menu gets
						// the same data on both sides.
						FriendlyByteBuf packetBuffer = new FriendlyByteBuf(Unpooled.buffer());
						packetBuffer.m_130064_(sourceentity.m_20183_());
						packetBuffer.writeByte(0);
						packetBuffer.m_130130_(WheelbarrowEntityEntity.this.m_19879_());
						return new WheelbarrowGUIMenu(id, inventory, packetBuffer);
					}
				}, buf -> {
					buf.m_130064_(sourceentity.m_20183_());
					buf.writeByte(0);
					buf.m_130130_(this.m_19879_());
				});
			}
			return InteractionResult.m_19078_(this.m_9236_().m_5776_());
		} else {
			// Movement is toggled only where m_5776_() is false, and a second plain use stops the
			// task whichever player started it.
			if (!this.m_9236_().m_5776_()) {
				if (isMoving) {
					scheduler.shutdownNow();
					isMoving = false;
				} else {
					isMoving = true;
					scheduler = Executors.newScheduledThreadPool(1);
					// Starts at once and repeats every 100 ms. The task only hands moveWheelbarrow
					// to the m_7654_() executor instead of moving the entity on the scheduler
					// thread, and it keeps following the player who started it.
					scheduler.scheduleAtFixedRate(() -> {
						this.m_9236_().m_7654_().execute(() -> moveWheelbarrow(sourceentity));
					}, 0, 100, TimeUnit.MILLISECONDS);
				}
			}
		}
		return InteractionResult.m_19078_(this.m_9236_().m_5776_());
	}

	/**
	 * Places the entity 2 blocks ahead of the player along the player's m_146908_ angle in
	 * degrees. At 0 the x,z offset is (0, +2), and at 90 it is (-2, about 0). The entity's angle
	 * is then set to the player's plus 180, and its motion is zeroed.
	 */
	private void moveWheelbarrow(Player sourceentity) {
		double distanceInFront = 2.0;
		double angleInRadians = Math.toRadians(sourceentity.m_146908_());
		double offsetX = -Math.sin(angleInRadians) * distanceInFront;
		double offsetZ = Math.cos(angleInRadians) * distanceInFront;

		double newX = sourceentity.m_20185_() + offsetX;
		double newZ = sourceentity.m_20189_() + offsetZ;
		BlockPos newPos = BlockPos.m_274561_(newX, this.m_20186_(), newZ);
		BlockPos blockInFrontPos = newPos;
		BlockState blockInFrontState = this.m_9236_().m_8055_(blockInFrontPos);

		BlockPos blockAboveInFrontPos = blockInFrontPos.m_7494_();
		BlockState blockAboveInFrontState = this.m_9236_().m_8055_(blockAboveInFrontPos);
		BlockPos blockTwoAboveInFrontPos = blockAboveInFrontPos.m_7494_();
		BlockState blockTwoAboveInFrontState = this.m_9236_().m_8055_(blockTwoAboveInFrontPos);

		// Step up onto a solid block in front when the space above it is free, keep the level over solid ground, otherwise drop one block
		if (!blockInFrontState.m_60795_() && blockInFrontState.m_60819_().m_76178_()) {
			// If the front block passes the solid check but either of the two blocks above it does
			// not pass the free check, no position is set this tick, though rotation and motion
			// are still updated below.
			if (blockAboveInFrontState.m_60795_() && blockTwoAboveInFrontState.m_60795_()) {
				this.m_6034_(newX, this.m_20186_() + 1, newZ);
			}
		} else {
			BlockPos blockUnderPos = newPos.m_7495_();
			BlockState blockUnderState = this.m_9236_().m_8055_(blockUnderPos);

			if (!blockUnderState.m_60795_() && blockUnderState.m_60819_().m_76178_()) {
				double newY = blockUnderPos.m_123342_() + 1;
				this.m_6034_(newX, newY, newZ);
			} else {
				BlockPos blockBelowCurrentPos = this.m_20183_().m_7495_();
				BlockState blockBelowCurrentState = this.m_9236_().m_8055_(blockBelowCurrentPos);

				if (!blockBelowCurrentState.m_60795_() && blockBelowCurrentState.m_60819_().m_76178_()) {
					this.m_6034_(newX, this.m_20186_(), newZ);
				} else {
					// Drops only one block per call, so a deeper fall takes several 100 ms steps.
					double newY = this.m_20186_() - 1;
					this.m_6034_(newX, newY, newZ);
				}
			}
		}
		this.m_146922_(sourceentity.m_146908_() + 180);
		this.f_20883_ = this.m_146908_();
		this.f_20885_ = this.m_146908_();

		this.m_20256_(Vec3.f_82478_);
		this.f_19812_ = true;
	}

	@Override
	public void m_7023_(Vec3 travelVector) {
		// When m_6688_() is a Player whose m_6144_() is true, m_8127_ runs instead of
		// super.m_7023_.
		if (m_6688_() instanceof Player player) {
			if (player.m_6144_()) {
				m_8127_();
			} else {
				super.m_7023_(travelVector);
			}
		} else {
			super.m_7023_(travelVector);
		}
	}

	public static void init() {
	}
    
	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0);
		builder = builder.m_22268_(Attributes.f_22276_, 1);
		builder = builder.m_22268_(Attributes.f_22284_, 0);
		builder = builder.m_22268_(Attributes.f_22281_, 0);
		builder = builder.m_22268_(Attributes.f_22277_, (double)16);
		return builder;
	}
}
