/*
 * Carries one entity type's list of drop strings from server to client and stores it in
 * SpawnEggLootTooltips on arrival. encode and decode must keep the same field order, first the id
 * and then the string list. handle defers the caching to the context's work queue and marks the
 * packet handled at once.
 */
package it.loris.mobcapture.network;

import it.loris.mobcapture.client.SpawnEggLootTooltips;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkEvent;

/** The server's reply to a LootDropsRequest: the possible drops of one entity type. */
public record LootDropsResponse(ResourceLocation entityId, List<String> drops) {
    static void encode(LootDropsResponse packet, FriendlyByteBuf buffer) {
        buffer.m_130085_(packet.entityId);
        buffer.m_178352_(packet.drops, FriendlyByteBuf::m_130070_);
    }

    static LootDropsResponse decode(FriendlyByteBuf buffer) {
        return new LootDropsResponse(buffer.m_130281_(), buffer.m_178366_(FriendlyByteBuf::m_130277_));
    }

    static void handle(LootDropsResponse packet, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        context.enqueueWork(() -> SpawnEggLootTooltips.cache(packet.entityId, packet.drops));
        context.setPacketHandled(true);
    }
}
