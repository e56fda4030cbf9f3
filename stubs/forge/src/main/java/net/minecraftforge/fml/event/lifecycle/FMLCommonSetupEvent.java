// Stand-in for Forge 1.20.1 (FML FMLCommonSetupEvent): plain host code for running the mods, not the real Forge.
package net.minecraftforge.fml.event.lifecycle;

public class FMLCommonSetupEvent extends ParallelDispatchEvent {
}
