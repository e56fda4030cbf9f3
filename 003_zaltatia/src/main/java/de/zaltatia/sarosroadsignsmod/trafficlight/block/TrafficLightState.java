/*
 * Lists the six states a traffic light can show, and each constant's lowercase name serves both as
 * its blockstate value and as its toString.
 */
package de.zaltatia.sarosroadsignsmod.trafficlight.block;

import net.minecraft.util.StringRepresentable;

public enum TrafficLightState implements StringRepresentable {
    RED("red"),
    YELLOW("yellow"),
    GREEN("green"),
    BLINKING_ON("blinking_on"),
    BLINKING_OFF("blinking_off"),
    OFF("off");

    private final String name;

    TrafficLightState(String name) {
        this.name = name;
    }

    @Override
    public String getSerializedName() {
        return this.name;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
