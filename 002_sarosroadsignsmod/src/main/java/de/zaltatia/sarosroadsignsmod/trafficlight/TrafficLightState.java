/*
 * Defines the traffic light phases, each pairing a lowercase serialized name with a light emission
 * level, through Minecraft's StringRepresentable interface.
 */
package de.zaltatia.sarosroadsignsmod.trafficlight;

import net.minecraft.util.StringRepresentable;

public enum TrafficLightState implements StringRepresentable {
    OFF("off", 0),
    RED("red", 2),
    /**
     * RED_YELLOW is the only phase emitting 3, and OFF emits 0.
     */
    RED_YELLOW("red_yellow", 3),
    GREEN("green", 2),
    YELLOW("yellow", 2),
    FLASHING_YELLOW("flashing_yellow", 2);

    private final String name;
    private final int lightEmission;

    TrafficLightState(String name, int lightEmission) {
        this.name = name;
        this.lightEmission = lightEmission;
    }

    /**
     * Returns the lowercase string given to the constant, not the uppercase enum name().
     */
    @Override
    public String getSerializedName() {
        return name;
    }

    public int getLightEmission() {
        return lightEmission;
    }
}
