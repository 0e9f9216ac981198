// Stand-in for Forge's SimpleChannel (not Forge): a loopback between one client and its
// integrated server. A message is written with its index and encoder, read back by that index
// with its decoder, and handed to its handler.
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    /** The client's player on the integrated server; the host sets it when the player joins. */
    public static ServerPlayer clientPlayer;
    private final Map<Integer, IndexedMessageCodec.MessageHandler<?>> handlers = new HashMap<>();

    public <MSG> IndexedMessageCodec.MessageHandler<MSG> registerMessage(int index, Class<MSG> messageType,
            BiConsumer<MSG, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, MSG> decoder,
            BiConsumer<MSG, Supplier<NetworkEvent.Context>> messageConsumer) {
        var handler = new IndexedMessageCodec.MessageHandler<>(index, messageType, encoder, decoder, messageConsumer);
        handlers.put(index, handler);
        return handler;
    }

    public <MSG> void sendToServer(MSG message) {
        deliver(message, clientPlayer);
    }

    /** Reaches the client only when it is the one that the target names. */
    public <MSG> void send(PacketDistributor.PacketTarget target, MSG message) {
        if (target.target == clientPlayer) {
            deliver(message, null);
        }
    }

    @SuppressWarnings("unchecked")
    private <MSG> void deliver(MSG message, ServerPlayer sender) {
        var out = (IndexedMessageCodec.MessageHandler<MSG>) handlers.values().stream()
                .filter(handler -> handler.messageType == message.getClass())
                .findFirst()
                .orElseThrow(() -> new IllegalArgumentException("Unregistered message " + message.getClass()));
        FriendlyByteBuf buffer = new FriendlyByteBuf();
        buffer.m_130130_(out.index);
        out.encoder.accept(message, buffer);

        var in = (IndexedMessageCodec.MessageHandler<Object>) handlers.get(buffer.m_130242_());
        NetworkEvent.Context context = new NetworkEvent.Context(sender);
        in.messageConsumer.accept(in.decoder.apply(buffer), () -> context);
    }
}
