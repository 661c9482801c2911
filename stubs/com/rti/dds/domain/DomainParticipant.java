/* Stand-in for RTI Connext DDS's Java API: only what src/main calls. */
package com.rti.dds.domain;

import com.rti.dds.publication.Publisher;
import com.rti.dds.subscription.Subscriber;
import com.rti.dds.topic.Topic;
import com.rti.dds.topic.TypeSupportImpl;
import java.util.HashMap;
import java.util.Map;

public class DomainParticipant {

    public static final Object PUBLISHER_QOS_DEFAULT = new Object();
    public static final Object SUBSCRIBER_QOS_DEFAULT = new Object();
    public static final Object TOPIC_QOS_DEFAULT = new Object();

    // Samples travel as UDP datagrams on the loopback address, to each port of
    // the domain's range; each reader binds the first free one.
    public static final int PORT_COUNT = 16;

    private final int domainId;
    private final Map<String, TypeSupportImpl> types = new HashMap<>();

    DomainParticipant(int domainId) {
        this.domainId = domainId;
    }

    public int get_first_port() {
        return 7400 + 250 * domainId;
    }

    public void register_type(String typeName, TypeSupportImpl typeSupport) {
        types.put(typeName, typeSupport);
    }

    public void unregister_type(String typeName) {
        types.remove(typeName);
    }

    public Publisher create_publisher(Object qos, Object listener, int mask) {
        return new Publisher();
    }

    public Subscriber create_subscriber(Object qos, Object listener, int mask) {
        return new Subscriber();
    }

    // null for a type name not registered with this participant
    public Topic create_topic(
        String topicName, String typeName, Object qos, Object listener, int mask) {
        TypeSupportImpl typeSupport = types.get(typeName);
        return typeSupport == null ? null : new Topic(topicName, typeSupport, this);
    }
}
