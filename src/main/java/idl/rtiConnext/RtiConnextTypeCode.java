/*
 * Builds the wire description of RtiConnext once, at class load. It describes an extensible struct
 * named rtiConnext::RtiConnext with six bounded string members.
 */
package idl.rtiConnext;

import com.rti.dds.typecode.ExtensibilityKind;
import com.rti.dds.typecode.StructMember;
import com.rti.dds.typecode.TCKind;
import com.rti.dds.typecode.TypeCode;
import com.rti.dds.typecode.TypeCodeFactory;

public class RtiConnextTypeCode {
	public static final TypeCode VALUE = getTypeCode();

	private static TypeCode getTypeCode() {
		// The array size must equal the number of members below; adding a seventh member without
		// resizing throws ArrayIndexOutOfBoundsException.
		StructMember[] members = new StructMember[6];
		int index = 0;

		// Members are listed in Java field order with ids 0 to 5. Their string bounds, 255 and
		// 10000 for xmlString, must agree with the field comments in RtiConnext.
		members[index++] =
				new StructMember(
						"boName",
						false,
						(short) -1,
						false,
						new TypeCode(TCKind.TK_STRING, 255),
						0,
						false);
		members[index++] =
				new StructMember(
						"xmlString",
						false,
						(short) -1,
						false,
						new TypeCode(TCKind.TK_STRING, 10000),
						1,
						false);
		members[index++] =
				new StructMember(
						"operation",
						false,
						(short) -1,
						false,
						new TypeCode(TCKind.TK_STRING, 255),
						2,
						false);
		members[index++] =
				new StructMember(
						"wellUid",
						false,
						(short) -1,
						false,
						new TypeCode(TCKind.TK_STRING, 255),
						3,
						false);
		members[index++] =
				new StructMember(
						"wellBoreUid",
						false,
						(short) -1,
						false,
						new TypeCode(TCKind.TK_STRING, 255),
						4,
						false);
		members[index++] =
				new StructMember(
						"uid",
						false,
						(short) -1,
						false,
						new TypeCode(TCKind.TK_STRING, 255),
						5,
						false);

		return TypeCodeFactory.TheTypeCodeFactory.create_struct_tc(
						"rtiConnext"+"::"+"RtiConnext",
						ExtensibilityKind.EXTENSIBLE_EXTENSIBILITY,
						members);
	}
}
