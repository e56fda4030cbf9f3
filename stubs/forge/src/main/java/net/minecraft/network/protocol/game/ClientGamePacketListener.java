// Stand-in for Minecraft 1.20.1 (mojmap name of ClientGamePacketListener): plain host code for running the mods, not the real game.
package net.minecraft.network.protocol.game;

public interface ClientGamePacketListener {
}
