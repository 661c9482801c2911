/* Stand-in for RTI Connext DDS's Java API: only what src/main calls. */
package com.rti.dds.typecode;

public class StructMember {

    public StructMember(String name, boolean is_pointer, short bits, boolean is_key,
                        TypeCode type, int id, boolean is_optional) {
    }
}
