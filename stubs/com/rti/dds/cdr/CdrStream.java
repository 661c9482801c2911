/* Stand-in for RTI Connext DDS's Java API: only what src/main calls. */
package com.rti.dds.cdr;

import java.nio.ByteBuffer;

// What CdrOutputStream and CdrInputStream share: the bytes, and where alignment is measured from.
abstract class CdrStream {

    final ByteBuffer buffer;
    private int origin = 0;

    CdrStream(byte[] buffer, int length) {
        this.buffer = ByteBuffer.wrap(buffer, 0, length);
    }

    // the padding before a 4-byte string length
    int stringPadding() {
        return (int) CdrPrimitiveType.padding(buffer.position() - origin, 4);
    }

    public int resetAlignment() {
        int old = origin;
        origin = buffer.position();
        return old;
    }

    public void restoreAlignment(int alignment) {
        origin = alignment;
    }
}
