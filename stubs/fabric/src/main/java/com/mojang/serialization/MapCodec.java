// Stand-in for DataFixerUpper (com.mojang.serialization.MapCodec): plain host code for running the mods, not the real game.
package com.mojang.serialization;

/** A codec of a map-like value; the stand-in saves nothing through it. */
public abstract class MapCodec<A> {
}
