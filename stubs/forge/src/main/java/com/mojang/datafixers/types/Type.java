// Stand-in for DataFixerUpper (Type): plain host code for running the mods, not the real game.
package com.mojang.datafixers.types;

public abstract class Type<A> {
}
