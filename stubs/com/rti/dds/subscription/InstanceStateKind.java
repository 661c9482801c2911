/* Stand-in for RTI Connext DDS's Java API: only what src/main calls. */
package com.rti.dds.subscription;

public class InstanceStateKind {

    public static final int ANY_INSTANCE_STATE = 0xffff;
}
