// Stand-in for Minecraft 1.20.1 (mojmap name of ClientboundAddEntityPacket): plain host code for running the mods, not the real game.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;

public record ClientboundAddEntityPacket(int id) implements Packet<ClientGamePacketListener> {
}
