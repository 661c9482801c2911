/* Stand-in for RTI Connext DDS's Java API: only what src/main calls. */
package com.rti.dds.domain;

public class DomainParticipantFactory {

    public static final DomainParticipantFactory TheParticipantFactory =
        new DomainParticipantFactory();
    public static final Object PARTICIPANT_QOS_DEFAULT = new Object();

    /**
     * This stub ignores qos, listener and mask, unlike Connext.
     */
    public DomainParticipant create_participant(
        int domainId, Object qos, Object listener, int mask) {
        return new DomainParticipant(domainId);
    }
}
