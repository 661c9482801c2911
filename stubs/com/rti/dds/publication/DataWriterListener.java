/* Stand-in for RTI Connext DDS's Java API: only what src/main calls. */
package com.rti.dds.publication;

public interface DataWriterListener {
}
