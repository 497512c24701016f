// Stand-in for net.minecraft.network.RegistryByteBuf: bytes written at one end, read from the other.
package net.minecraft;

import java.util.Arrays;

public class class_9129 {
    private byte[] bytes = new byte[64];
    private int written;
    private int read;

    public void writeByte(int value) {
        if (written == bytes.length) {
            bytes = Arrays.copyOf(bytes, written * 2);
        }
        bytes[written++] = (byte) value;
    }

    public byte readByte() {
        if (read == written) {
            throw new IndexOutOfBoundsException("Read past the end of the buffer");
        }
        return bytes[read++];
    }
}
