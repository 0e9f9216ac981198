// Stand-in for Forge's FakePlayerFactory (not Forge).
package net.minecraftforge.common.util;

import com.mojang.authlib.GameProfile;

import net.minecraft.server.level.ServerLevel;

public class FakePlayerFactory {
    public static FakePlayer get(ServerLevel level, GameProfile username) {
        // A new player per call; Forge caches one per profile.
        return new FakePlayer(level, username);
    }
}
