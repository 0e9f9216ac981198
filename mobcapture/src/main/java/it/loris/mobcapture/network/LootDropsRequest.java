/*
 * Carries an entity id from client to server, which answers with that entity's drop names. encode
 * and decode write and read the single id in the same order. handle looks the id up in the entity
 * registry and runs CageriumLootTableDrops.find on the server's work queue. It then sends a
 * LootDropsResponse only to the player who asked.
 */
package it.loris.mobcapture.network;

import it.loris.mobcapture.loot.CageriumLootTableDrops;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.registries.ForgeRegistries;

public record LootDropsRequest(ResourceLocation entityId) {
    static void encode(LootDropsRequest packet, FriendlyByteBuf buffer) {
        buffer.m_130085_(packet.entityId);
    }

    static LootDropsRequest decode(FriendlyByteBuf buffer) {
        return new LootDropsRequest(buffer.m_130281_());
    }

    static void handle(LootDropsRequest packet, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        // Queued work runs the loot rolls on the server thread, not the network thread.
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            EntityType<?> entityType = ForgeRegistries.ENTITIES.getValue(packet.entityId);
            // With no sender or no registered type, nothing is sent back.
            if (player != null && entityType != null) {
                MobCaptureNetwork.CHANNEL.send(
                        PacketDistributor.PLAYER.with(() -> player),
                        new LootDropsResponse(packet.entityId,
                                CageriumLootTableDrops.find(player.f_8924_, entityType)));
            }
        });
        // Marked handled right away, before the queued work has run.
        context.setPacketHandled(true);
    }
}
