/*
 * Creates the mod's one network channel and registers the loot-drop request and response packets
 * on it.
 */
package it.loris.mobcapture.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public final class MobCaptureNetwork {
    private static final String PROTOCOL = "1";
    /**
     * Both sides must report protocol "1", or the connection rejects the channel.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("spawnbound", "main"),
            () -> PROTOCOL,
            protocol -> PROTOCOL.equals(protocol),
            protocol -> PROTOCOL.equals(protocol));

    private MobCaptureNetwork() {
    }

    /**
     * Discriminators 0 and 1 must match on client and server. This must run before either packet
     * is sent.
     */
    public static void register() {
        CHANNEL.registerMessage(0, LootDropsRequest.class,
                LootDropsRequest::encode, LootDropsRequest::decode, LootDropsRequest::handle);
        CHANNEL.registerMessage(1, LootDropsResponse.class,
                LootDropsResponse::encode, LootDropsResponse::decode, LootDropsResponse::handle);
    }
}
