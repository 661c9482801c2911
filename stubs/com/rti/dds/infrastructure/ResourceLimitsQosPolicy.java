/* Stand-in for RTI Connext DDS's Java API: only what src/main calls. */
package com.rti.dds.infrastructure;

public class ResourceLimitsQosPolicy {

    public static final int LENGTH_UNLIMITED = -1;
}
