/*
 * Typed face of DataReaderImpl for RtiConnext samples: every method forwards its RtiConnext or
 * RtiConnextSeq arguments unchanged to the matching untyped method, which does the work and raises
 * the library's return-code exceptions, such as RETCODE_NO_DATA. The constructor is
 * package-private, so RtiConnextSubscriber gets one by casting what create_datareader returns.
 * Sequences filled by the read and take methods hold loaned samples and are handed back through
 * return_loan.
 */
package idl.rtiConnext;

import com.rti.dds.infrastructure.InstanceHandle_t;
import com.rti.dds.subscription.DataReaderImpl;
import com.rti.dds.subscription.DataReaderListener;
import com.rti.dds.subscription.ReadCondition;
import com.rti.dds.subscription.SampleInfo;
import com.rti.dds.subscription.SampleInfoSeq;
import com.rti.dds.topic.TypeSupportImpl;

public class RtiConnextDataReader extends DataReaderImpl {

    /**
     * Copies up to max_samples samples matching the three state masks into received_data and
     * info_seq, leaving them in the reader's cache so a later read or take sees them again.
     */
    public void read(
        RtiConnextSeq received_data,
        SampleInfoSeq info_seq,
        int max_samples,
        int sample_states,
        int view_states,
        int instance_states)
    {
            read_untyped(received_data, info_seq, max_samples,
                         sample_states, view_states, instance_states);
    }

    /**
     * Same selection as read, but removes the samples from the reader's cache; the listener uses
     * it with LENGTH_UNLIMITED and every state to drain everything in one call.
     */
    public void take(
        RtiConnextSeq received_data,
        SampleInfoSeq info_seq,
        int max_samples,
        int sample_states,
        int view_states,
        int instance_states)
    {
            take_untyped(received_data, info_seq, max_samples,
                         sample_states, view_states, instance_states);
    }

    /**
     * Selection comes from the ReadCondition's masks instead of separate state arguments.
     */
    public void read_w_condition(
        RtiConnextSeq received_data,
        SampleInfoSeq info_seq,
        int max_samples,
        ReadCondition a_condition)
    {
            read_w_condition_untyped(received_data, info_seq, max_samples,
                                     a_condition);
    }

    /**
     * Removing counterpart of read_w_condition.
     */
    public void take_w_condition(
        RtiConnextSeq received_data,
        SampleInfoSeq info_seq,
        int max_samples,
        ReadCondition a_condition)
    {
            take_w_condition_untyped(received_data, info_seq, max_samples,
                                     a_condition);
    }

    /**
     * Copies the next not-yet-read sample into the caller's own RtiConnext and SampleInfo.
     */
    public void read_next_sample(
        RtiConnext received_data,
        SampleInfo sample_info)
    {
            read_next_sample_untyped(received_data, sample_info);
    }

    /**
     * Like read_next_sample, but the returned sample is removed from the cache.
     */
    public void take_next_sample(
        RtiConnext received_data,
        SampleInfo sample_info)
    {
            take_next_sample_untyped(received_data, sample_info);
    }

    /**
     * Restricts the read to the single instance identified by a_handle.
     */
    public void read_instance(
        RtiConnextSeq received_data,
        SampleInfoSeq info_seq,
        int max_samples,
        InstanceHandle_t a_handle,
        int sample_states,
        int view_states,
        int instance_states)
    {
            read_instance_untyped(received_data, info_seq, max_samples,
                              a_handle, sample_states, view_states,
                              instance_states);
    }

    public void take_instance(
        RtiConnextSeq received_data,
        SampleInfoSeq info_seq,
        int max_samples,
        InstanceHandle_t a_handle,
        int sample_states,
        int view_states,
        int instance_states)
    {
            take_instance_untyped(received_data, info_seq, max_samples,
                              a_handle, sample_states, view_states,
                              instance_states);
    }

    public void read_instance_w_condition(
        RtiConnextSeq received_data,
        SampleInfoSeq info_seq,
        int max_samples,
        InstanceHandle_t a_handle,
        ReadCondition a_condition)
    {
            read_instance_w_condition_untyped(received_data, info_seq,
                                              max_samples, a_handle, a_condition);
    }

    public void take_instance_w_condition(
        RtiConnextSeq received_data,
        SampleInfoSeq info_seq,
        int max_samples,
        InstanceHandle_t a_handle,
        ReadCondition a_condition)
    {
            take_instance_w_condition_untyped(received_data, info_seq,
                                              max_samples, a_handle, a_condition);
    }

    /**
     * Reads the instance that follows a_handle in the reader's ordering. Passing HANDLE_NIL starts
     * at the first instance, so repeated calls with the last handle walk all instances.
     */
    public void read_next_instance(
        RtiConnextSeq received_data,
        SampleInfoSeq info_seq,
        int max_samples,
        InstanceHandle_t a_handle,
        int sample_states,
        int view_states,
        int instance_states)
    {
            read_next_instance_untyped(received_data, info_seq, max_samples,
                                   a_handle, sample_states, view_states,
                                   instance_states);
    }

    public void take_next_instance(
        RtiConnextSeq received_data,
        SampleInfoSeq info_seq,
        int max_samples,
        InstanceHandle_t a_handle,
        int sample_states,
        int view_states,
        int instance_states)
    {
            take_next_instance_untyped(received_data, info_seq, max_samples,
                                   a_handle, sample_states, view_states,
                                   instance_states);
    }

    public void read_next_instance_w_condition(
        RtiConnextSeq received_data,
        SampleInfoSeq info_seq,
        int max_samples,
        InstanceHandle_t a_handle,
        ReadCondition a_condition)
    {
            read_next_instance_w_condition_untyped(received_data, info_seq,
                                                   max_samples, a_handle, a_condition);
    }

    public void take_next_instance_w_condition(
        RtiConnextSeq received_data,
        SampleInfoSeq info_seq,
        int max_samples,
        InstanceHandle_t a_handle,
        ReadCondition a_condition)
    {
            take_next_instance_w_condition_untyped(received_data, info_seq,
                                                   max_samples, a_handle, a_condition);
    }

    /**
     * Must follow every read or take that filled loaned sequences, using the same two sequences,
     * before they are reused; the listener does this in a finally block.
     */
    public void return_loan(
        RtiConnextSeq received_data,
        SampleInfoSeq info_seq)
    {
            return_loan_untyped(received_data, info_seq);
    }

    /**
     * Fills key_holder's key fields from the instance identified by handle.
     */
    public void get_key_value(
        RtiConnext key_holder,
        InstanceHandle_t handle)
    {
            get_key_value_untyped(key_holder, handle);
    }

    /**
     * Maps a sample's key values back to the instance handle the reader knows it by.
     */
    public InstanceHandle_t lookup_instance(RtiConnext instance)
    {
            return lookup_instance_untyped(instance);
    }

    // ----------------------------------------------------------------------
    // Package Methods
    // ----------------------------------------------------------------------

    /*package*/ RtiConnextDataReader(
        long native_reader,
        DataReaderListener reader_listener,
        int mask,
        TypeSupportImpl type_support)
    {
        // Hands the native reader, listener, status mask and type support straight to
        // DataReaderImpl.
        super(native_reader, reader_listener, mask, type_support);
    }

}
