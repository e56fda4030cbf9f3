/*
 * Turns a placed wheelbarrow block into a wheelbarrow entity when a player starts breaking it.
 * This needs a WheelbarrowBlockEntity at the position. The entity is centered on the block and
 * turned to the block's facing, the block inventory is copied into the entity's, and the entity is
 * spawned before the block is replaced with the destruction flag set.
 */
package de.zaltatia.sarosconstructionmod.procedures;

import de.zaltatia.sarosconstructionmod.block.WheelbarrowBlock;
import de.zaltatia.sarosconstructionmod.block.entity.WheelbarrowBlockEntity;
import de.zaltatia.sarosconstructionmod.entity.WheelbarrowEntityEntity;
import de.zaltatia.sarosconstructionmod.init.SarosConstructionModModEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;

public class WheelbarrowPlayerStartsToDestroyProcedure {
    public static void execute(Level world, BlockPos pos, BlockState blockState, Player sourceentity) {
        // A true result from this check on the player ends the call with the block left as it is.
        if (sourceentity.m_6047_())
            return;

        if (!world.m_5776_()) {
            BlockEntity blockEntity = world.m_7702_(pos);
            if (blockEntity instanceof WheelbarrowBlockEntity) {
                // Create WheelbarrowEntity
                WheelbarrowEntityEntity wheelbarrow = new WheelbarrowEntityEntity(SarosConstructionModModEntities.WHEELBARROW_ENTITY.get(), world);
                // Adding 0.5 to x and z centers the entity on the block column; y stays at the
                // block's base.
                wheelbarrow.m_6034_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);

                // Rotation setzen
                Direction facing = blockState.m_61143_(WheelbarrowBlock.FACING);
                // The facing's angle feeds all three rotation setters, so the entity lines up with
                // the placed block.
                float rotation = facing.m_122435_();
                wheelbarrow.m_146922_(rotation);
                wheelbarrow.m_5616_(rotation);
                wheelbarrow.m_5618_(rotation);

                // Inventar vom Block zum Entity kopieren
                LazyOptional<IItemHandler> blockInventoryOpt = blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null);
                // If either side exposes no item handler, nothing is copied and the entity still
                // spawns.
                blockInventoryOpt.ifPresent(blockInventory -> {
                    LazyOptional<IItemHandler> entityInventoryOpt = wheelbarrow.getCapability(ForgeCapabilities.ITEM_HANDLER, null);
                    entityInventoryOpt.ifPresent(entityInventory -> {
                        for (int i = 0; i < blockInventory.getSlots(); i++) {
                            ItemStack stackToTransfer = blockInventory.getStackInSlot(i);
                            if (!stackToTransfer.m_41619_()) {
                                // Rest des Stacks nacheinander auf die Slots verteilen
                                ItemStack remaining = stackToTransfer.m_41777_();
                                // Each non-empty block slot is poured into entity slots from 0
                                // upward. insertItem returns what did not fit: 20 items offered to
                                // a slot with room for 8 leave 12 for the next slot, and the loop
                                // ends once nothing remains.
                                for (int j = 0; j < entityInventory.getSlots(); j++) {
                                    remaining = entityInventory.insertItem(j, remaining, false);
                                    if (remaining.m_41619_()) {
                                        break; // Stack vollständig eingefügt
                                    }
                                }
                            }
                        }
                    });
                });

                // Spawne das Entity
                world.m_7967_(wheelbarrow);

                // Entferne Block aus Welt ohne Drops, unter Berücksichtigung des Flags
                if (blockState.m_60734_() instanceof WheelbarrowBlock wheelbarrowBlock) {
                    // The flag lives on the block object, which is the single registered instance
                    // shared by every wheelbarrow position. It is therefore set only around this
                    // call and reset right after.
                    wheelbarrowBlock.setBeingDestroyedByProcedure(true); // Setze Flag
					world.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3); // Entferne Block ohne Drops
					wheelbarrowBlock.setBeingDestroyedByProcedure(false); // Reset Flag
                }
            }
        }
    }
}
