// Stand-in for authlib's GameProfile (not the library): a player's id and name, which nothing
// here reads.
package com.mojang.authlib;

import java.util.UUID;

public class GameProfile {
    public GameProfile(UUID id, String name) {
    }
}
