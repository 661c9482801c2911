/* Stand-in for RTI Connext DDS's Java API: only what src/main calls. */
package com.rti.dds.cdr;

public class IllegalCdrStateException extends IllegalStateException {

    public IllegalCdrStateException(String message) {
        super(message);
    }
}
