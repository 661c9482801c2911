/* Stand-in for RTI Connext DDS's Java API: only what src/main calls. */
package com.rti.dds.infrastructure;

public interface Copyable {

    Object copy_from(Object src);
}
