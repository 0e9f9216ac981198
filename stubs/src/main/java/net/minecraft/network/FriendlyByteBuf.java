// Stand-in for Minecraft 1.18.2's FriendlyByteBuf (not the game): a growing byte buffer with the
// game's VarInt and length-prefixed UTF-8 encodings.
package net.minecraft.network;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;

import net.minecraft.resources.ResourceLocation;

public class FriendlyByteBuf {
    private byte[] bytes = new byte[64];
    private int writerIndex;
    private int readerIndex;

    private void writeByte(int value) {
        if (writerIndex == bytes.length) {
            bytes = Arrays.copyOf(bytes, bytes.length * 2);
        }
        bytes[writerIndex++] = (byte) value;
    }

    private int readByte() {
        if (readerIndex >= writerIndex) {
            throw new IndexOutOfBoundsException("Nothing left to read");
        }
        return bytes[readerIndex++];
    }

    /** writeVarInt */
    public FriendlyByteBuf m_130130_(int value) {
        while ((value & ~0x7F) != 0) {
            writeByte(value & 0x7F | 0x80);
            value >>>= 7;
        }
        writeByte(value);
        return this;
    }

    /** readVarInt */
    public int m_130242_() {
        int value = 0;
        for (int shift = 0; shift < 35; shift += 7) {
            int next = readByte();
            value |= (next & 0x7F) << shift;
            if ((next & 0x80) == 0) {
                return value;
            }
        }
        throw new IllegalStateException("VarInt too big");
    }

    /** writeUtf */
    public FriendlyByteBuf m_130070_(String text) {
        // This stub checks no length limit, unlike the game, whose writeUtf throws once the UTF-8
        // form is longer than 32767 bytes.
        byte[] utf8 = text.getBytes(StandardCharsets.UTF_8);
        m_130130_(utf8.length);
        for (byte value : utf8) {
            writeByte(value);
        }
        return this;
    }

    /** readUtf */
    public String m_130277_() {
        // This stub reads a string of any length, where the game's readUtf rejects one over its
        // maximum, 32767 by default.
        int length = m_130242_();
        if (length > writerIndex - readerIndex) {
            throw new IndexOutOfBoundsException("String longer than the buffer");
        }
        readerIndex += length;
        return new String(bytes, readerIndex - length, length, StandardCharsets.UTF_8);
    }

    /** writeResourceLocation */
    public FriendlyByteBuf m_130085_(ResourceLocation id) {
        return m_130070_(id.toString());
    }

    /** readResourceLocation */
    public ResourceLocation m_130281_() {
        return new ResourceLocation(m_130277_());
    }

    /** writeCollection */
    public <T> void m_178352_(Collection<T> collection, BiConsumer<FriendlyByteBuf, T> writer) {
        m_130130_(collection.size());
        for (T element : collection) {
            writer.accept(this, element);
        }
    }

    /** readList */
    public <T> List<T> m_178366_(Function<FriendlyByteBuf, T> reader) {
        int size = m_130242_();
        List<T> list = new ArrayList<>();
        for (int index = 0; index < size; index++) {
            list.add(reader.apply(this));
        }
        return list;
    }
}
