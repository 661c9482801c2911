/* Stand-in for RTI Connext DDS's Java API: only what src/main calls. */
package com.rti.dds.cdr;

import java.nio.charset.StandardCharsets;

public class CdrPrimitiveType {

    public static final CdrPrimitiveType SHORT = new CdrPrimitiveType(2);

    private final int size;

    private CdrPrimitiveType(int size) {
        this.size = size;
    }

    static long padding(long current_alignment, int size) {
        return (size - current_alignment % size) % size;
    }

    public long getMaxSizeSerialized(long current_alignment) {
        return padding(current_alignment, size) + size;
    }

    // a 4-byte length, the characters and the NUL, after padding to 4
    public static long getStringMaxSizeSerialized(long current_alignment, int lengthWithNul) {
        return padding(current_alignment, 4) + 4 + lengthWithNul;
    }

    public static long getStringSerializedSize(long current_alignment, String value) {
        return getStringMaxSizeSerialized(current_alignment,
            value.getBytes(StandardCharsets.UTF_8).length + 1);
    }
}
