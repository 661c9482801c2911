/* Stand-in for RTI Connext DDS's Java API: only what src/main calls. */
package com.rti.dds.typecode;

// Nothing in the stand-in reads a type code: it has no discovery to describe types to.
public class TypeCode {

    public TypeCode(TCKind kind, int length) {
    }
}
