/* Stand-in for RTI Connext DDS's Java API: only what src/main calls. */
package com.rti.dds.topic;

public class TypeSupportEndpointInfo {
}
