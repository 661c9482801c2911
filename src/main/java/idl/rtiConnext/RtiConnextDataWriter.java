/*
 * Typed face of DataWriterImpl for RtiConnext samples: each method forwards its RtiConnext
 * argument and any handle, timestamp or params unchanged to the untyped method of the same name.
 * The constructor is package-private, so writers are obtained by casting what create_datawriter
 * returns, as RtiConnextPublisher does before caching the result.
 */
package idl.rtiConnext;

import com.rti.dds.infrastructure.InstanceHandle_t;
import com.rti.dds.infrastructure.Time_t;
import com.rti.dds.infrastructure.WriteParams_t;
import com.rti.dds.publication.DataWriterImpl;
import com.rti.dds.publication.DataWriterListener;
import com.rti.dds.topic.TypeSupportImpl;

public class RtiConnextDataWriter extends DataWriterImpl {

    /**
     * Returns a handle for the sample's instance. Later write, unregister or dispose calls can
     * pass it instead of having the writer look the instance up.
     */
    public InstanceHandle_t register_instance(RtiConnext instance)
    {
            return register_instance_untyped(instance);
    }

    public InstanceHandle_t register_instance_w_timestamp(
        RtiConnext instance,
        Time_t source_timestamp)
    {
            return register_instance_w_timestamp_untyped(instance, source_timestamp);
    }

    public InstanceHandle_t register_instance_w_params(
        RtiConnext instance,
        WriteParams_t params) {

        return register_instance_w_params_untyped(instance, params);
    }

    /**
     * Tells readers this writer no longer updates the instance, without deleting it.
     */
    public void unregister_instance(
        RtiConnext instance,
        InstanceHandle_t handle)
    {
            unregister_instance_untyped(instance, handle);
    }

    public void unregister_instance_w_timestamp(
        RtiConnext instance,
        InstanceHandle_t handle,
        Time_t source_timestamp)
    {
            unregister_instance_w_timestamp_untyped(instance, handle, source_timestamp);
    }

    public void unregister_instance_w_params(
        RtiConnext instance,
        WriteParams_t params) {

        unregister_instance_w_params_untyped(instance, params);
    }

    /**
     * CallPublisher passes HANDLE_NIL here, which makes the writer derive the instance from
     * instance_data.
     */
    public void write(
        RtiConnext instance_data,
        InstanceHandle_t handle)
    {
            write_untyped(instance_data, handle);
    }

    /**
     * Same as write, but stamps the sample with source_timestamp instead of the current time.
     */
    public void write_w_timestamp(
        RtiConnext instance_data,
        InstanceHandle_t handle,
        Time_t source_timestamp)
    {
            write_w_timestamp_untyped(instance_data, handle, source_timestamp);
    }

    public void write_w_params(
        RtiConnext instance_data,
        WriteParams_t params) {

        write_w_params_untyped(instance_data, params);
    }

    /**
     * Marks the instance as deleted. Readers receive this as a sample whose info has valid_data
     * false, which the listener skips.
     */
    public void dispose(
        RtiConnext instance_data,
        InstanceHandle_t instance_handle)
    {
            dispose_untyped(instance_data, instance_handle);
    }

    public void dispose_w_timestamp(
        RtiConnext instance_data,
        InstanceHandle_t instance_handle,
        Time_t source_timestamp)
    {
            dispose_w_timestamp_untyped(instance_data, instance_handle, source_timestamp);
    }

    public void dispose_w_params(
        RtiConnext instance_data,
        WriteParams_t params) {

        dispose_w_params_untyped(instance_data, params);
    }

    public void get_key_value(
        RtiConnext key_holder,
        InstanceHandle_t handle)
    {
            get_key_value_untyped(key_holder, handle);
    }

    public InstanceHandle_t lookup_instance(RtiConnext instance)
    {
            return lookup_instance_untyped(instance);
    }

    // ----------------------------------------------------------------------
    // Package Methods
    // ----------------------------------------------------------------------

    /*package*/ RtiConnextDataWriter(
        long native_writer,
        DataWriterListener writer_listener,
        int mask,
        TypeSupportImpl type_support)
    {
        // Passes the native writer, listener and mask straight to DataWriterImpl.
        super(native_writer, writer_listener, mask, type_support);
    }

}
