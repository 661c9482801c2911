/* Stand-in for RTI Connext DDS's Java API: only what src/main calls. */
package com.rti.dds.typecode;

public enum TCKind {
    TK_STRING,
    TK_STRUCT
}
