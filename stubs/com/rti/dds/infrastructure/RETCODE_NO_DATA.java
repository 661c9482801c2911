/* Stand-in for RTI Connext DDS's Java API: only what src/main calls. */
package com.rti.dds.infrastructure;

/**
 * Not a RETCODE_ERROR here, unlike Connext, where it extends RETCODE_ERROR.
 */
public class RETCODE_NO_DATA extends RuntimeException {

    public RETCODE_NO_DATA() {
        super("no data");
    }
}
