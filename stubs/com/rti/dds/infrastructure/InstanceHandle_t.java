/* Stand-in for RTI Connext DDS's Java API: only what src/main calls. */
package com.rti.dds.infrastructure;

// The type has no key: one instance, and no handle but HANDLE_NIL.
public class InstanceHandle_t {

    public static final InstanceHandle_t HANDLE_NIL = new InstanceHandle_t();
}
