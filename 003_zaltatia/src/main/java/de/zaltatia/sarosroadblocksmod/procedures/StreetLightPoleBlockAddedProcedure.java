package de.zaltatia.sarosroadblocksmod.procedures;

import de.zaltatia.sarosroadblocksmod.block.AsphaltBlock;
import de.zaltatia.sarosroadblocksmod.block.SidewalkBlock;
import de.zaltatia.sarosroadblocksmod.init.SarosRoadBlocksModModBlocks;

import java.util.Map;

import net.minecraft.class_1936;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2769;

public class StreetLightPoleBlockAddedProcedure {

    /**
     * Replaces the pole with STREET_LIGHT_POLE_2 only on a non-default asphalt or sidewalk
     * variant. Coordinates are truncated by (int), so -2.5 becomes -2, not -3.
     */
    public static void execute(class_1936 world, double x, double y, double z) {
        // Hole den Block unter dem Mast (nur zum Prüfen)
        class_2338 posBelow = new class_2338((int)x, (int)(y - 1), (int)z);
        class_2680 blockStateBelow = world.method_8320(posBelow);
        
        // Prüfe ob auf ASPHALT oder SIDEWALK platziert
        if (blockStateBelow.method_26204() == SarosRoadBlocksModModBlocks.ASPHALT) {
            // Wenn NICHT auf default Asphalt (DEFAULT)
            if (blockStateBelow.method_11654(AsphaltBlock.VARIANT) != AsphaltBlock.Variant.DEFAULT) {
                placeStreetLightPole(world, x, y, z);
            }
            // Ansonsten: DEFAULT Asphalt → Standard Mast (bereits platziert)
        } else if (blockStateBelow.method_26204() == SarosRoadBlocksModModBlocks.SIDEWALK) {
            // Wenn NICHT auf default Gehweg (DEFAULT)
            if (blockStateBelow.method_11654(SidewalkBlock.VARIANT) != SidewalkBlock.Variant.DEFAULT) {
                placeStreetLightPole(world, x, y, z);
            }
            // Ansonsten: DEFAULT Gehweg → Standard Mast (bereits platziert)
        }
        // Ansonsten: Normal → Standard Mast (bereits platziert)
    }
    
    private static void placeStreetLightPole(class_1936 world, double x, double y, double z) {
        class_2338 blockPos = new class_2338((int)x, (int)y, (int)z);
        class_2680 newState = SarosRoadBlocksModModBlocks.STREET_LIGHT_POLE_2.method_9564();
        
        // Kopiere alle bereits gesetzten Properties vom aktuellen Block
        class_2680 oldState = world.method_8320(blockPos);
        // The old state has to be read before the write below overwrites it. Properties are
        // matched by name, and those the new block lacks are skipped.
        for (Map.Entry<class_2769<?>, Comparable<?>> entry : oldState.method_11656().entrySet()) {
            class_2769 property = newState.method_26204().method_9595().method_11663(entry.getKey().method_11899());
            if (property != null && newState.method_11654(property) != null) {
                try {
                    // A value the new property rejects is dropped, and that property keeps its
                    // default.
                    newState = (class_2680) newState.method_11657(property, (Comparable) entry.getValue());
                } catch (Exception e) {
                    // Ignore - Property-Typ passt nicht
                }
            }
        }
        
        // Flag 3 updates neighbours and sends the change to clients.
        world.method_8652(blockPos, newState, 3);
    }
}
