/* Stand-in for RTI Connext DDS's Java API: only what src/main calls. */
package com.rti.dds.topic;

import com.rti.dds.domain.DomainParticipant;
import com.rti.dds.publication.DataWriter;
import com.rti.dds.publication.DataWriterListener;
import com.rti.dds.subscription.DataReader;
import com.rti.dds.subscription.DataReaderListener;

public class Topic {

    private final String name;
    private final TypeSupportImpl typeSupport;
    private final DomainParticipant participant;

    public Topic(String name, TypeSupportImpl typeSupport, DomainParticipant participant) {
        this.name = name;
        this.typeSupport = typeSupport;
        this.participant = participant;
    }

    public String get_name() {
        return name;
    }

    public DomainParticipant get_participant() {
        return participant;
    }

    // Writers and readers are made by the type support, so they have its own classes.
    public DataWriter create_datawriter(DataWriterListener listener, int mask) {
        return typeSupport.create_datawriter(0, listener, mask);
    }

    public DataReader create_datareader(DataReaderListener listener, int mask) {
        return typeSupport.create_datareader(0, listener, mask);
    }
}
