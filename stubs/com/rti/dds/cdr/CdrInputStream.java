/* Stand-in for RTI Connext DDS's Java API: only what src/main calls. */
package com.rti.dds.cdr;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

public class CdrInputStream {

    private final ByteBuffer buffer;
    private int origin = 0; // where alignment is measured from

    public CdrInputStream(byte[] buffer, int length) {
        this.buffer = ByteBuffer.wrap(buffer, 0, length);
    }

    public void deserializeAndSetCdrEncapsulation() {
        short encap_kind = buffer.order(ByteOrder.BIG_ENDIAN).getShort();
        buffer.getShort();
        buffer.order(encap_kind == CdrEncapsulation.CDR_ENCAPSULATION_ID_CDR_LE
            ? ByteOrder.LITTLE_ENDIAN : ByteOrder.BIG_ENDIAN);
    }

    public void skipEncapsulation() {
        deserializeAndSetCdrEncapsulation();
    }

    public int resetAlignment() {
        int old = origin;
        origin = buffer.position();
        return old;
    }

    public void restoreAlignment(int alignment) {
        origin = alignment;
    }

    public int available() {
        return buffer.remaining();
    }

    // Reads the length and leaves the stream at the string's start when it runs out.
    private int readStringLength(int bound) {
        int start = buffer.position();
        long pad = CdrPrimitiveType.padding(start - origin, 4);
        if (buffer.remaining() >= pad + 4) {
            buffer.position(start + (int) pad);
            int length = buffer.getInt();
            if (length >= 1 && length - 1 <= bound && length <= buffer.remaining()) {
                return length;
            }
        }
        buffer.position(start);
        throw new IllegalCdrStateException("string does not fit the buffer or its bound " + bound);
    }

    public String readString(int bound) {
        int length = readStringLength(bound);
        String value = new String(buffer.array(), buffer.position(), length - 1,
            StandardCharsets.UTF_8);
        buffer.position(buffer.position() + length);
        return value;
    }

    public void skipString() {
        buffer.position(buffer.position() + readStringLength(Integer.MAX_VALUE - 1));
    }
}
