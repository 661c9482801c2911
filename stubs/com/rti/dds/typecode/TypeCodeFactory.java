/* Stand-in for RTI Connext DDS's Java API: only what src/main calls. */
package com.rti.dds.typecode;

public class TypeCodeFactory {

    public static final TypeCodeFactory TheTypeCodeFactory = new TypeCodeFactory();

    public TypeCode create_struct_tc(String name, ExtensibilityKind extensibility,
                                     StructMember[] members) {
        return new TypeCode(TCKind.TK_STRUCT, members.length);
    }
}
