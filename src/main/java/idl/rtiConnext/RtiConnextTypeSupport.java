/*
 * Plugs the RtiConnext sample type into the RTI Connext DDS type-support framework by extending
 * TypeSupportImpl with one shared instance. The static entry points forward to that instance,
 * which the base class uses to register the type, allocate and copy samples, and build typed
 * writers and readers. The size methods count CDR bytes for the string fields. serialize,
 * deserialize_sample and skip walk six strings in one fixed order, so field order and bounds must
 * stay aligned across all of them. Each stream method can wrap the body in an encapsulation header
 * and then restores the caller's alignment.
 */
package idl.rtiConnext;

import com.rti.dds.cdr.CdrEncapsulation;
import com.rti.dds.cdr.CdrPrimitiveType;
import com.rti.dds.cdr.IllegalCdrStateException;
import com.rti.dds.domain.DomainParticipant;
import com.rti.dds.infrastructure.RETCODE_ERROR;
import com.rti.dds.topic.TypeSupportEndpointInfo;
import com.rti.dds.topic.TypeSupportParticipantInfo;
import com.rti.dds.topic.TypeSupportType;
import com.rti.dds.typecode.TypeCode;

/**
 * Instances are built only through the protected constructors; the static _singleton is the one
 * the static methods expose.
 */
public class RtiConnextTypeSupport
        extends com.rti.dds.topic.TypeSupportImpl {

    /**
     * Returns the type name through the base-class accessor on the shared instance.
     */
    public static String get_type_name() {
        return _singleton.get_type_nameI();
    }

    public static void register_type(
        DomainParticipant domainParticipant, 
        String typeName) {        
        // Registers the shared instance with the participant under the caller-supplied typeName
        // rather than TYPE_NAME.
        _singleton.register_typeI(domainParticipant, typeName);
    }
    
    public static void unregister_type(
        DomainParticipant domainParticipant, 
        String typeName) {        
        _singleton.unregister_typeI(domainParticipant, typeName);
    }

    
    public static RtiConnextTypeSupport get_instance() {
        return _singleton;
    }
    
    /**
     * Alias of get_instance; both return the object created when the class is initialized.
     */
    public static RtiConnextTypeSupport getInstance() {
        return get_instance();
    }

    /**
     * Both constructors call this, so RtiConnextTypeCode must be loadable when this class
     * initializes.
     */
    public static TypeCode getTypeCode() {
        return idl.rtiConnext.RtiConnextTypeCode.VALUE;
    }

    public Object create_data() {     
        // New samples come from the RtiConnext.create() factory, while create_key below uses the
        // plain constructor.
        return idl.rtiConnext.RtiConnext.create();
    }
    
    public void destroy_data(Object obj) {
    }
    
    public Object create_key() {
        return new idl.rtiConnext.RtiConnext();
    }
    
    public void destroy_key(Object obj) {
    }
    
    public Class get_type(){
        // The constructor also hands RtiConnext.class to the base class; keep the two in step.
        return idl.rtiConnext.RtiConnext.class;
    }

    // --- Plugin methods: --------------------------------------------------

    public Object copy_data(Object dst_obj, Object src_obj) {
        // Delegates to the destination's copy_from and returns its result; dst_obj must be an
        // RtiConnext or a ClassCastException is thrown.
        return ((idl.rtiConnext.RtiConnext) dst_obj).copy_from(src_obj);
    }

    // Computes the maximum CDR stream size, in bytes, required to serialize
    // the data parameter starting at offset current_alignment.  The alignment
    // calculated in the returned maximum size tells the next field where
    // to start.
    public long get_serialized_sample_max_size(
        Object data, boolean include_encapsulation,
        short encap_kind, long current_alignment) {

        // origin marks where this sample starts, so the return value is a length and not an
        // absolute offset.
        long origin = current_alignment; // Keep track of start of encap
        long encapsulation_size = current_alignment;
        if (include_encapsulation) {
            if (!CdrEncapsulation.isValidEncapsulationKind(encap_kind)) {
                throw(new RETCODE_ERROR("Unsupported encapsulation"));
            }
            
            // Size of the 4-byte encap header, measured from the incoming alignment
            encapsulation_size += 
                CdrPrimitiveType.SHORT.getMaxSizeSerialized(encapsulation_size);
            encapsulation_size += 
                CdrPrimitiveType.SHORT.getMaxSizeSerialized(encapsulation_size);
            // Subtracting the start turns the two offsets into the header's length, including any
            // padding before it; from alignment 0 the two shorts end at 2 and then 4, giving 4.
            encapsulation_size -= current_alignment;

            // Adjust origin and alignment per encapsulation
            current_alignment = 0;
            // After the header, body offsets count from zero, matching serialize, which calls
            // resetAlignment after writing the header.
            origin = 0;
        }

        // Each bound is one more than the matching writeString bound (255 or 10000), to cover the
        // terminating null. The order is boName, xmlString, operation, wellUid, wellBoreUid, uid,
        // and each call starts from the offset the previous one left, so padding before each
        // 4-byte length prefix is counted.
        current_alignment += CdrPrimitiveType.getStringMaxSizeSerialized(current_alignment, 256);

        current_alignment += CdrPrimitiveType.getStringMaxSizeSerialized(current_alignment, 10001);

        current_alignment += CdrPrimitiveType.getStringMaxSizeSerialized(current_alignment, 256);

        current_alignment += CdrPrimitiveType.getStringMaxSizeSerialized(current_alignment, 256);

        current_alignment += CdrPrimitiveType.getStringMaxSizeSerialized(current_alignment, 256);

        current_alignment += CdrPrimitiveType.getStringMaxSizeSerialized(current_alignment, 256);
        

        // Add the encapsulation header size
        if (include_encapsulation) {
            // The header length is added after the body because the body was measured from zero.
            current_alignment += encapsulation_size;
        }

        // With encapsulation origin is 0, so the result is body plus header; without it, starting
        // at 6 and ending at 30 gives 24.
        return (current_alignment-origin);        
    }
    
    // Computes the minimum CDR stream size, in bytes, required to serialize
    // the data parameter starting at offset current_alignment.  The alignment
    // calculated in the returned minimum size tells the next field where
    // to start.
    public long get_serialized_sample_min_size(
        Object data, boolean include_encapsulation,
        short encap_kind, long current_alignment) {

        long origin = current_alignment; // Keep track of start of encap
        long encapsulation_size = current_alignment;
        if (include_encapsulation) {
            if (!CdrEncapsulation.isValidEncapsulationKind(encap_kind)) {
                throw(new RETCODE_ERROR("Unsupported encapsulation"));
            }
            
            // Size of the 4-byte encap header, measured from the incoming alignment
            encapsulation_size += 
                CdrPrimitiveType.SHORT.getMaxSizeSerialized(encapsulation_size);
            encapsulation_size += 
                CdrPrimitiveType.SHORT.getMaxSizeSerialized(encapsulation_size);
            encapsulation_size -= current_alignment;

            // Adjust origin and alignment per encapsulation
            current_alignment = 0;
            origin = 0;
        }

        // A bound of 1 sizes a string holding only its terminator, which is the smallest possible
        // encoding of an empty string.
        current_alignment += CdrPrimitiveType.getStringMaxSizeSerialized(current_alignment, 1);

        current_alignment += CdrPrimitiveType.getStringMaxSizeSerialized(current_alignment, 1);

        current_alignment += CdrPrimitiveType.getStringMaxSizeSerialized(current_alignment, 1);
        

        // Add the encapsulation header size
        if (include_encapsulation) {
            current_alignment += encapsulation_size;
        }

        return (current_alignment-origin);        
    }    

    // Computes the CDR stream size, in bytes, required to serialize
    // the obj parameter starting at offset current_alignment.  The alignment
    // calculated in the returned size tells the next field where
    // to start.
    public long get_serialized_sample_size(
        Object data,
        boolean include_encapsulation,
        short encap_kind, 
        long current_alignment,
        Object obj) {
        
        // Sizes come from obj cast to RtiConnext; any other type throws ClassCastException.
        idl.rtiConnext.RtiConnext sample = 
                (idl.rtiConnext.RtiConnext)obj;
        long origin = current_alignment; // Keep track of start of encap
        long encapsulation_size = current_alignment;
        
        if (include_encapsulation) {
            if (!CdrEncapsulation.isValidEncapsulationKind(encap_kind)) {
                throw(new RETCODE_ERROR("Unsupported encapsulation"));
            }
            
            // Size of the 4-byte encap header, measured from the incoming alignment
            encapsulation_size += 
                CdrPrimitiveType.SHORT.getMaxSizeSerialized(encapsulation_size);
            encapsulation_size += 
                CdrPrimitiveType.SHORT.getMaxSizeSerialized(encapsulation_size);
            encapsulation_size -= current_alignment;

            // Adjust origin and alignment per encapsulation
            current_alignment = 0;
            origin = 0;
        }

        // Unlike the max size, this uses the actual contents. A CDR string takes a 4-byte length,
        // its characters and a null, so "ab" at offset 0 takes 7 bytes, and the next string pads
        // from 7 to 8 before its length.
        current_alignment += CdrPrimitiveType.getStringSerializedSize(current_alignment, sample.boName);
        
        
        
        current_alignment += CdrPrimitiveType.getStringSerializedSize(current_alignment, sample.xmlString);
        

        
        current_alignment += CdrPrimitiveType.getStringSerializedSize(current_alignment, sample.operation);
        
        
        current_alignment += CdrPrimitiveType.getStringSerializedSize(current_alignment, sample.wellUid);
        
        
        current_alignment += CdrPrimitiveType.getStringSerializedSize(current_alignment, sample.wellBoreUid);
        
        
        current_alignment += CdrPrimitiveType.getStringSerializedSize(current_alignment, sample.uid);
        

        // Add the encapsulation header size
        if (include_encapsulation) {
            current_alignment += encapsulation_size;
        }

        return (current_alignment-origin);        
    }

    /**
     * The key size is the full sample max size, since serialize_key writes every field of the
     * sample.
     */
    public long get_serialized_key_max_size(
        Object data, boolean include_encapsulation,
        short encap_kind, long current_alignment) {

        long origin = current_alignment; // Keep track of start of encap
        long encapsulation_size = current_alignment;
        if (include_encapsulation) {
            if (!CdrEncapsulation.isValidEncapsulationKind(encap_kind)) {
                throw(new RETCODE_ERROR("Unsupported encapsulation"));
            }
             
            // Size of the 4-byte encap header, measured from the incoming alignment
            encapsulation_size += 
                CdrPrimitiveType.SHORT.getMaxSizeSerialized(encapsulation_size);
            encapsulation_size += 
                CdrPrimitiveType.SHORT.getMaxSizeSerialized(encapsulation_size);
            encapsulation_size -= current_alignment;

            // Adjust origin and alignment per encapsulation
            current_alignment = 0;
            origin = 0;
        }

        // Called with include_encapsulation false, so the header is counted once, here, and not
        // twice.
        current_alignment +=
            get_serialized_sample_max_size(data, false, encap_kind,
            current_alignment);
        
        if (include_encapsulation) {
            current_alignment += encapsulation_size;
        }

        return (current_alignment-origin);                
    }

    // Serializes the sample to the given stream.
    // If include_encapsulation is true then this method writes the 
    // encapsulation header before the data.
    public void serialize(
        Object data,
        Object sample, 
        com.rti.dds.cdr.CdrOutputStream cdr_stream,
        boolean include_encapsulation,
        short encap_kind,
        boolean serialize_unit_discriminator,
        Object endpoint) {
        
        // Holds the alignment returned by resetAlignment so it can be handed back to
        // restoreAlignment at the end.
        int current_alignment = 0; // Keep track of start of encap
        
        if (include_encapsulation) {
            cdr_stream.serializeAndSetCdrEncapsulation(encap_kind);
            // Offsets inside the encapsulated body start from zero, matching the sizing methods.
            current_alignment = cdr_stream.resetAlignment();
        }

        // When this flag is false, only the header, if requested, is written.
        if (serialize_unit_discriminator) {
            idl.rtiConnext.RtiConnext tSample = 
                (idl.rtiConnext.RtiConnext)sample;

            // Write order and bounds must match deserialize_sample, skip and the size methods,
            // because CDR strings carry no field names.
            cdr_stream.writeString(tSample.boName,255);
            
            cdr_stream.writeString(tSample.xmlString,10000);
            
            cdr_stream.writeString(tSample.operation,255);
            
            cdr_stream.writeString(tSample.wellUid,255);
            
            cdr_stream.writeString(tSample.wellBoreUid,255);
            
            cdr_stream.writeString(tSample.uid,255);
            
        }

        if (include_encapsulation) {
            // Puts back the outer stream's alignment so data written after this sample aligns as
            // the caller expects.
            cdr_stream.restoreAlignment(current_alignment);
        }
    }    


    /**
     * Typed overload that fixes the sample type; the work is done by the base implementation.
     */
    public long serialize_to_cdr_buffer(byte buffer[], long length, idl.rtiConnext.RtiConnext sample)
    {
        return super.serialize_to_cdr_buffer(buffer, length, sample);
    }

    public void serialize_key(
        Object data,
        Object sample, 
        com.rti.dds.cdr.CdrOutputStream cdr_stream,
        boolean include_encapsulation,
        short encap_kind,
        boolean serialize_key_discriminator,
        Object endpoint) {
        
        int current_alignment = 0; // Keep track of start of encap

        if (include_encapsulation) {
            cdr_stream.serializeAndSetCdrEncapsulation(encap_kind);
            current_alignment = cdr_stream.resetAlignment();
        }

        if (serialize_key_discriminator) {
            // The key is the whole sample. serialize runs with no inner header, since any header
            // was already written above, and with its discriminator forced on; the BE kind it
            // receives goes unread because include_encapsulation is false.
            this.serialize(data, sample, cdr_stream, false,
                CdrEncapsulation.CDR_ENCAPSULATION_ID_CDR_BE, true, endpoint);
        }

        if (include_encapsulation) {
            cdr_stream.restoreAlignment(current_alignment);
        }
    }


    public Object deserialize_sample(
        Object data,
        Object sample, 
        com.rti.dds.cdr.CdrInputStream cdr_stream,
        boolean include_encapsulation,
        boolean deserialize_unit_discriminator,
        Object endpoint) {
        
        int current_alignment = 0;
        
        if (include_encapsulation) {
            cdr_stream.deserializeAndSetCdrEncapsulation();
            current_alignment = cdr_stream.resetAlignment();
        }
        
        if (deserialize_unit_discriminator) {
            idl.rtiConnext.RtiConnext tSample = 
                (idl.rtiConnext.RtiConnext) sample;
            // Clearing first means a read that stops early leaves the later fields as clear() set
            // them, rather than holding values from an earlier sample.
            tSample.clear();

            try {
                // The read bounds mirror the write bounds in serialize.
                tSample.boName = cdr_stream.readString(255);
                
                tSample.xmlString = cdr_stream.readString(10000);
                
                tSample.operation = cdr_stream.readString(255);
                
                tSample.wellUid = cdr_stream.readString(255);
                
                tSample.wellBoreUid = cdr_stream.readString(255);
                
                tSample.uid = cdr_stream.readString(255);
                
            } catch (IllegalCdrStateException e) {
                // Running out of data with fewer than 4 bytes left is tolerated, and the unread
                // fields stay cleared. With 4 or more bytes remaining, the error is raised
                // together with the remainder count.
                if(cdr_stream.available() >= 4) {
                    throw(new RETCODE_ERROR(
                        "Error deserializing sample!" +
                        " Remainder: " + cdr_stream.available() + "\n" +
                        "Exception caused by: " + e.getMessage() ));
                }
            } catch (java.lang.Exception e) {
                // Any other failure becomes a RETCODE_ERROR carrying only the original message.
                throw(new RETCODE_ERROR(e.getMessage()));
            }
        } 

        if (include_encapsulation) {
            cdr_stream.restoreAlignment(current_alignment);
        }
        return sample;
    }

    public void deserialize_from_cdr_buffer(idl.rtiConnext.RtiConnext sample, byte[] buffer, long length) {
        super.deserialize_from_cdr_buffer(sample, buffer, length);
    }

    public Object deserialize_key_sample(
        Object data,
        Object sample, 
        com.rti.dds.cdr.CdrInputStream cdr_stream,
        boolean include_encapsulation,
        boolean deserialize_key,
        Object endpoint) {
        
        int current_alignment = 0;
        if (include_encapsulation) {
            cdr_stream.deserializeAndSetCdrEncapsulation();
            current_alignment = cdr_stream.resetAlignment();
        }
        if (deserialize_key) {
            // Reads the whole sample into the key holder without an inner header, mirroring
            // serialize_key.
            this.deserialize_sample(
                data, sample, cdr_stream, false, true, endpoint);
        }

        if (include_encapsulation) {
            cdr_stream.restoreAlignment(current_alignment);
        }
        return sample;
    }

    public void skip(
        Object data,
        com.rti.dds.cdr.CdrInputStream cdr_stream,
        boolean include_encapsulation,
        boolean skip_discriminator,
        Object endpoint) {
        
        int current_alignment = 0;
        if (include_encapsulation) {
            cdr_stream.skipEncapsulation();
            current_alignment = cdr_stream.resetAlignment();
        }
        if (skip_discriminator) {
            
            // Six skips, one per string field in serialized order; a new field needs a matching
            // skip here.
            cdr_stream.skipString();
            
            cdr_stream.skipString();
            
            cdr_stream.skipString();
            
            cdr_stream.skipString();
            
            cdr_stream.skipString();
            
            cdr_stream.skipString();
            
        }
        if (include_encapsulation) {
            cdr_stream.restoreAlignment(current_alignment);
        }
    }

    public Object serialized_sample_to_key(
        Object data,
        Object sample, 
        com.rti.dds.cdr.CdrInputStream cdr_stream,
        boolean include_encapsulation,
        boolean deserialize_key,
        Object endpoint) 
    {
        
        int current_alignment = 0;
        
        if (include_encapsulation) {
            cdr_stream.deserializeAndSetCdrEncapsulation();
            current_alignment = cdr_stream.resetAlignment();
        }
        if (deserialize_key) {
            // Same as deserialize_key_sample: the key is produced by reading every field of the
            // serialized sample.
            this.deserialize_sample(
                data, sample, cdr_stream, false, true, endpoint);
        }

        if (include_encapsulation) {
            cdr_stream.restoreAlignment(current_alignment);
        }
        return sample;
        
    }

    // --- Type-specific: ---------------------------------------------------

    @Override
    public Object on_participant_attached(
        Object registeredTypePluginContext,
        TypeSupportParticipantInfo participantInfo,
        boolean topicPropagationOn,
        Object participantContext,
        TypeCode typeCode) {

        // The lifecycle hooks only forward to TypeSupportImpl and add no per-participant or
        // per-endpoint state.
        return super.on_participant_attached(
            registeredTypePluginContext, participantInfo, 
            topicPropagationOn, participantContext, typeCode);

    }
        
    @Override
    public void on_participant_detached(
        Object participantContext) {
            
        super.on_participant_detached(participantContext);
    }

    @Override
    public Object on_endpoint_attached(
        Object participantContext,
        TypeSupportEndpointInfo endpointInfo,
        boolean topicPropagationOn,
        Object endpointContext) {

        return super.on_endpoint_attached(
            participantContext, endpointInfo, topicPropagationOn, endpointContext);
    }

    @Override
    public void on_endpoint_detached(
        Object endpointContext) {
        super.on_endpoint_detached(endpointContext);
    }

    protected RtiConnextTypeSupport() {
        // Passes inPlace false, while the other constructor lets subclasses choose; TST_STRUCT and
        // the class object describe the sample to the base class.
        super(TYPE_NAME, false, getTypeCode(), 
              idl.rtiConnext.RtiConnext.class, TypeSupportType.TST_STRUCT, PLUGIN_VERSION);
    }

    protected RtiConnextTypeSupport(boolean inPlace) {
        super(TYPE_NAME, inPlace, getTypeCode(), 
              idl.rtiConnext.RtiConnext.class, TypeSupportType.TST_STRUCT, PLUGIN_VERSION);
    }        

    protected com.rti.dds.publication.DataWriter create_datawriter(
        long native_writer, 
        com.rti.dds.publication.DataWriterListener listener, 
        int mask) {
        // Wraps the native writer handle in the typed writer and gives it this type support.
        return new RtiConnextDataWriter(native_writer,
            listener, mask, this);

    }
    
    protected com.rti.dds.subscription.DataReader create_datareader(
        long native_reader, 
        com.rti.dds.subscription.DataReaderListener listener, 
        int mask) {
        return new RtiConnextDataReader(native_reader,
            listener, mask, this);

    }

    private static final String TYPE_NAME = "rtiConnext::RtiConnext";
    private static final char PLUGIN_VERSION[] = { };
    /**
     * Declared after TYPE_NAME and PLUGIN_VERSION because static fields initialize in textual
     * order; moved above PLUGIN_VERSION, the constructor would receive null for it.
     */
    private static final RtiConnextTypeSupport _singleton = 
        new RtiConnextTypeSupport();


                        
} // class RtiConnextTypeSupport
