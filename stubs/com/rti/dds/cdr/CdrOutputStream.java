/* Stand-in for RTI Connext DDS's Java API: only what src/main calls. */
package com.rti.dds.cdr;

import com.rti.dds.infrastructure.RETCODE_ERROR;
import java.nio.charset.StandardCharsets;

public class CdrOutputStream extends CdrStream {

    public CdrOutputStream(byte[] buffer, int length) {
        super(buffer, length);
    }

    public int getCurrentPosition() {
        return buffer.position();
    }

    public void serializeAndSetCdrEncapsulation(short encap_kind) {
        buffer.putShort(encap_kind).putShort((short) 0);
    }

    public void writeString(String value, int bound) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        if (bytes.length > bound) {
            throw new RETCODE_ERROR("string of " + bytes.length + " exceeds its bound " + bound);
        }
        buffer.put(new byte[stringPadding()]).putInt(bytes.length + 1).put(bytes).put((byte) 0);
    }
}
