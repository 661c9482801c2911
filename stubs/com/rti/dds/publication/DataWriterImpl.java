/* Stand-in for RTI Connext DDS's Java API: only what src/main calls. */
package com.rti.dds.publication;

import com.rti.dds.domain.DomainParticipant;
import com.rti.dds.infrastructure.InstanceHandle_t;
import com.rti.dds.infrastructure.RETCODE_ERROR;
import com.rti.dds.infrastructure.Time_t;
import com.rti.dds.infrastructure.WriteParams_t;
import com.rti.dds.topic.Topic;
import com.rti.dds.topic.TypeSupportImpl;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

// The type has no key: one instance, so registering, unregistering and disposing change nothing.
public class DataWriterImpl implements DataWriter {

    private final TypeSupportImpl typeSupport;
    Topic topic;

    protected DataWriterImpl(long native_writer, DataWriterListener listener, int mask,
                             TypeSupportImpl type_support) {
        this.typeSupport = type_support;
    }

    // Sends the sample's CDR bytes, after its topic's name, to each port of the domain's range.
    protected void write_untyped(Object instance_data, InstanceHandle_t handle) {
        byte[] cdr = new byte[(int) typeSupport.serialize_to_cdr_buffer(null, 0, instance_data)];
        typeSupport.serialize_to_cdr_buffer(cdr, cdr.length, instance_data);
        byte[] name = topic.get_name().getBytes(StandardCharsets.UTF_8);
        byte[] datagram = ByteBuffer.allocate(4 + name.length + cdr.length)
            .putInt(name.length).put(name).put(cdr).array();
        int first = topic.get_participant().get_first_port();
        try (DatagramSocket socket = new DatagramSocket()) {
            for (int port = first; port < first + DomainParticipant.PORT_COUNT; port++) {
                socket.send(new DatagramPacket(datagram, datagram.length,
                    InetAddress.getLoopbackAddress(), port));
            }
        } catch (IOException e) {
            throw new RETCODE_ERROR("write failed: " + e.getMessage());
        }
    }

    /**
     * The source timestamp is dropped here, so samples carry no stamp from the writer; in Connext
     * the given timestamp becomes the sample's source timestamp in the reader's SampleInfo.
     */
    protected void write_w_timestamp_untyped(
        Object instance_data, InstanceHandle_t handle, Time_t source_timestamp) {
        write_untyped(instance_data, handle);
    }

    protected void write_w_params_untyped(Object instance_data, WriteParams_t params) {
        write_untyped(instance_data, InstanceHandle_t.HANDLE_NIL);
    }

    protected InstanceHandle_t register_instance_untyped(Object instance) {
        return InstanceHandle_t.HANDLE_NIL;
    }

    protected InstanceHandle_t register_instance_w_timestamp_untyped(
        Object instance, Time_t source_timestamp) {
        return InstanceHandle_t.HANDLE_NIL;
    }

    protected InstanceHandle_t register_instance_w_params_untyped(
        Object instance, WriteParams_t params) {
        return InstanceHandle_t.HANDLE_NIL;
    }

    protected void unregister_instance_untyped(Object instance, InstanceHandle_t handle) {
    }

    protected void unregister_instance_w_timestamp_untyped(
        Object instance, InstanceHandle_t handle, Time_t source_timestamp) {
    }

    protected void unregister_instance_w_params_untyped(Object instance, WriteParams_t params) {
    }

    /**
     * Disposing does nothing in this stub; in Connext, even a keyless type's single instance
     * becomes NOT_ALIVE_DISPOSED for readers after dispose.
     */
    protected void dispose_untyped(Object instance_data, InstanceHandle_t instance_handle) {
    }

    protected void dispose_w_timestamp_untyped(
        Object instance_data, InstanceHandle_t instance_handle, Time_t source_timestamp) {
    }

    protected void dispose_w_params_untyped(Object instance_data, WriteParams_t params) {
    }

    protected void get_key_value_untyped(Object key_holder, InstanceHandle_t handle) {
    }

    protected InstanceHandle_t lookup_instance_untyped(Object instance) {
        return InstanceHandle_t.HANDLE_NIL;
    }
}
