/* Stand-in for RTI Connext DDS's Java API: only what src/main calls. */
package com.rti.dds.cdr;

import java.nio.charset.StandardCharsets;

public class CdrInputStream extends CdrStream {

    public CdrInputStream(byte[] buffer, int length) {
        super(buffer, length);
    }

    public void deserializeAndSetCdrEncapsulation() {
        buffer.getInt(); // kind and options: big-endian CDR is the only kind
    }

    public void skipEncapsulation() {
        deserializeAndSetCdrEncapsulation();
    }

    public int available() {
        return buffer.remaining();
    }

    // Reads the length and leaves the stream at the string's start when it runs out.
    private int readStringLength(int bound) {
        int start = buffer.position();
        int pad = stringPadding();
        if (buffer.remaining() >= pad + 4) {
            int length = buffer.position(start + pad).getInt();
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
