/* Stand-in for RTI Connext DDS's Java API: only what src/main calls. */
package com.rti.dds.cdr;

public class CdrHelper {

    public static void printIndent(StringBuffer buffer, int indent) {
        for (int i = 0; i < indent; i++) {
            buffer.append("   ");
        }
    }
}
