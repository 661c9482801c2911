/* Stand-in for RTI Connext DDS's Java API: only what src/main calls. */
package com.rti.dds.typecode;

public class TypeCode {

    final TCKind kind;
    final int length;
    final String name;
    final StructMember[] members;

    // a bounded string
    public TypeCode(TCKind kind, int length) {
        this(kind, length, null, null);
    }

    TypeCode(TCKind kind, int length, String name, StructMember[] members) {
        this.kind = kind;
        this.length = length;
        this.name = name;
        this.members = members;
    }
}
