/* Stand-in for RTI Connext DDS's Java API: only what src/main calls. */
package com.rti.dds.subscription;

import com.rti.dds.topic.Topic;

public class Subscriber {

    public static final Object DATAREADER_QOS_DEFAULT = new Object();

    /**
     * This stub ignores the qos, unlike Connext, which applies it.
     */
    public DataReader create_datareader(
        Topic topic, Object qos, DataReaderListener listener, int mask) {
        DataReaderImpl reader = (DataReaderImpl) topic.create_datareader(listener, mask);
        reader.attach(topic);
        return reader;
    }
}
