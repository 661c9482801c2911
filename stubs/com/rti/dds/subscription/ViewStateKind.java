/* Stand-in for RTI Connext DDS's Java API: only what src/main calls. */
package com.rti.dds.subscription;

public class ViewStateKind {

    public static final int ANY_VIEW_STATE = 0xffff;
}
