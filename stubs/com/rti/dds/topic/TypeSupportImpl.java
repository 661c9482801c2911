/* Stand-in for RTI Connext DDS's Java API: only what src/main calls. */
package com.rti.dds.topic;

import com.rti.dds.cdr.CdrEncapsulation;
import com.rti.dds.cdr.CdrInputStream;
import com.rti.dds.cdr.CdrOutputStream;
import com.rti.dds.domain.DomainParticipant;
import com.rti.dds.publication.DataWriter;
import com.rti.dds.publication.DataWriterListener;
import com.rti.dds.subscription.DataReader;
import com.rti.dds.subscription.DataReaderListener;
import com.rti.dds.typecode.TypeCode;

// The base of a type's plugin: registers the type and turns samples into CDR bytes and back.
public abstract class TypeSupportImpl {

    private static final short ENCAPSULATION =
        CdrEncapsulation.CDR_ENCAPSULATION_ID_CDR_BE;

    private final String typeName;

    /**
     * The type code, class, kind and plugin version are dropped in this stub; Connext keeps the
     * type code so that the type can be sent with discovery.
     */
    protected TypeSupportImpl(String typeName, boolean inPlace, TypeCode typeCode,
                              Class type, TypeSupportType kind, char[] pluginVersion) {
        this.typeName = typeName;
    }

    public String get_type_nameI() {
        return typeName;
    }

    public void register_typeI(DomainParticipant participant, String typeName) {
        participant.register_type(typeName, this);
    }

    public void unregister_typeI(DomainParticipant participant, String typeName) {
        participant.unregister_type(typeName);
    }

    // With no buffer, the length the sample needs; else the length written.
    public long serialize_to_cdr_buffer(byte[] buffer, long length, Object sample) {
        if (buffer == null) {
            return get_serialized_sample_size(null, true, ENCAPSULATION, 0, sample);
        }
        CdrOutputStream stream = new CdrOutputStream(buffer, (int) length);
        serialize(null, sample, stream, true, ENCAPSULATION, true, null);
        return stream.getCurrentPosition();
    }

    public void deserialize_from_cdr_buffer(Object sample, byte[] buffer, long length) {
        deserialize_sample(null, sample, new CdrInputStream(buffer, (int) length), true, true, null);
    }

    public Object on_participant_attached(
        Object registeredTypePluginContext, TypeSupportParticipantInfo participantInfo,
        boolean topicPropagationOn, Object participantContext, TypeCode typeCode) {
        return participantContext;
    }

    public void on_participant_detached(Object participantContext) {
    }

    public Object on_endpoint_attached(
        Object participantContext, TypeSupportEndpointInfo endpointInfo,
        boolean topicPropagationOn, Object endpointContext) {
        return endpointContext;
    }

    public void on_endpoint_detached(Object endpointContext) {
    }

    public abstract Object create_data();

    public abstract Object copy_data(Object dst_obj, Object src_obj);

    public abstract long get_serialized_sample_size(
        Object data, boolean include_encapsulation, short encap_kind,
        long current_alignment, Object sample);

    public abstract void serialize(
        Object data, Object sample, CdrOutputStream cdr_stream, boolean include_encapsulation,
        short encap_kind, boolean serialize_unit_discriminator, Object endpoint);

    public abstract Object deserialize_sample(
        Object data, Object sample, CdrInputStream cdr_stream, boolean include_encapsulation,
        boolean deserialize_unit_discriminator, Object endpoint);

    protected abstract DataWriter create_datawriter(
        long native_writer, DataWriterListener listener, int mask);

    protected abstract DataReader create_datareader(
        long native_reader, DataReaderListener listener, int mask);
}
