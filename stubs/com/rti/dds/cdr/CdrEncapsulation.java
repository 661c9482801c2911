/* Stand-in for RTI Connext DDS's Java API: only what src/main calls. */
package com.rti.dds.cdr;

// The stand-in writes and reads plain big-endian CDR only.
public class CdrEncapsulation {

    public static final short CDR_ENCAPSULATION_ID_CDR_BE = 0;

    public static boolean isValidEncapsulationKind(short encap_kind) {
        return encap_kind == CDR_ENCAPSULATION_ID_CDR_BE;
    }
}
