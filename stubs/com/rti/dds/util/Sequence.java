/* Stand-in for RTI Connext DDS's Java API: only what src/main calls. */
package com.rti.dds.util;

import java.util.List;

public interface Sequence extends List {
}
