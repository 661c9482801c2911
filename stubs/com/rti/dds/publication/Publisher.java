/* Stand-in for RTI Connext DDS's Java API: only what src/main calls. */
package com.rti.dds.publication;

import com.rti.dds.topic.Topic;

public class Publisher {

    public static final Object DATAWRITER_QOS_DEFAULT = new Object();

    /**
     * This stub ignores the qos, unlike Connext, which applies it.
     */
    public DataWriter create_datawriter(
        Topic topic, Object qos, DataWriterListener listener, int mask) {
        DataWriterImpl writer = (DataWriterImpl) topic.create_datawriter(listener, mask);
        writer.topic = topic;
        return writer;
    }
}
