/* Stand-in for RTI Connext DDS's Java API: only what src/main calls. */
package com.rti.dds.infrastructure;

public class RETCODE_ERROR extends RuntimeException {

    public RETCODE_ERROR(String message) {
        super(message);
    }
}
