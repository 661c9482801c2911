/* Stand-in for RTI Connext DDS's Java API: only what src/main calls. */
package com.rti.dds.infrastructure;

public class StatusKind {

    public static final int STATUS_MASK_NONE = 0;
    public static final int DATA_AVAILABLE_STATUS = 1 << 10;
}
