// Stand-in for DataFixerUpper (com.mojang.serialization.Codec): plain host code for running the mods, not the real game.
package com.mojang.serialization;

/** A codec of a value; the stand-in's views keep the value itself, so it holds nothing. */
public interface Codec<A> {
}
