/* Stand-in for RTI Connext DDS's Java API: only what src/main calls. */
package com.rti.dds.cdr;

import com.rti.dds.infrastructure.RETCODE_ERROR;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

public class CdrOutputStream {

    private final ByteBuffer buffer;
    private int origin = 0; // where alignment is measured from

    public CdrOutputStream(byte[] buffer, int length) {
        this.buffer = ByteBuffer.wrap(buffer, 0, length);
    }

    public int getCurrentPosition() {
        return buffer.position();
    }

    public void serializeAndSetCdrEncapsulation(short encap_kind) {
        buffer.order(ByteOrder.BIG_ENDIAN).putShort(encap_kind).putShort((short) 0);
        buffer.order(encap_kind == CdrEncapsulation.CDR_ENCAPSULATION_ID_CDR_LE
            ? ByteOrder.LITTLE_ENDIAN : ByteOrder.BIG_ENDIAN);
    }

    public int resetAlignment() {
        int old = origin;
        origin = buffer.position();
        return old;
    }

    public void restoreAlignment(int alignment) {
        origin = alignment;
    }

    public void writeString(String value, int bound) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        if (bytes.length > bound) {
            throw new RETCODE_ERROR("string of " + bytes.length + " exceeds its bound " + bound);
        }
        for (long pad = CdrPrimitiveType.padding(buffer.position() - origin, 4); pad > 0; pad--) {
            buffer.put((byte) 0);
        }
        buffer.putInt(bytes.length + 1).put(bytes).put((byte) 0);
    }
}
