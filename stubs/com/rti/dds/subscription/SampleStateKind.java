/* Stand-in for RTI Connext DDS's Java API: only what src/main calls. */
package com.rti.dds.subscription;

public class SampleStateKind {

    public static final int ANY_SAMPLE_STATE = 0xffff;
}
