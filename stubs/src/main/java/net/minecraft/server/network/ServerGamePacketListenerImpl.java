// Stand-in for Minecraft 1.18.2's ServerGamePacketListenerImpl (not the game): a joined player's
// connection, with no network behind it.
package net.minecraft.server.network;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {
    public ServerGamePacketListenerImpl(MinecraftServer server, ServerPlayer player) {
        player.f_8906_ = this;
    }
}
