/* Stand-in for RTI Connext DDS's Java API: only what src/main calls. */
package com.rti.dds.subscription;

public class DataReaderAdapter implements DataReaderListener {

    public void on_data_available(DataReader reader) {
    }
}
