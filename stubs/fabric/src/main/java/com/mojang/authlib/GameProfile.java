// Stand-in for Mojang authlib (com.mojang.authlib.GameProfile): plain host code for running the mods, not the real game.
package com.mojang.authlib;

import java.util.UUID;

/** A player's profile: id and name. */
public record GameProfile(UUID id, String name) {
}
