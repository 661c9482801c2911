/* Stand-in for RTI Connext DDS's Java API: only what src/main calls. */
package com.rti.dds.subscription;

import com.rti.dds.domain.DomainParticipant;
import com.rti.dds.infrastructure.InstanceHandle_t;
import com.rti.dds.infrastructure.RETCODE_ERROR;
import com.rti.dds.infrastructure.RETCODE_NO_DATA;
import com.rti.dds.infrastructure.ResourceLimitsQosPolicy;
import com.rti.dds.infrastructure.StatusKind;
import com.rti.dds.topic.Topic;
import com.rti.dds.topic.TypeSupportImpl;
import com.rti.dds.util.Sequence;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

// Keeps the samples of its topic that arrive, until they are taken. The type has no key:
// one instance, so the instance and condition forms read and take as the plain ones do.
public class DataReaderImpl implements DataReader {

    private final DataReaderListener listener;
    private final int mask;
    private final TypeSupportImpl typeSupport;
    private final List<Object> received = new ArrayList<>();
    private Topic topic;

    protected DataReaderImpl(long native_reader, DataReaderListener listener, int mask,
                             TypeSupportImpl type_support) {
        this.listener = listener;
        this.mask = mask;
        this.typeSupport = type_support;
    }

    // Binds the first free port of the domain's range and receives on a daemon thread.
    void attach(Topic topic) {
        this.topic = topic;
        int first = topic.get_participant().get_first_port();
        for (int port = first; port < first + DomainParticipant.PORT_COUNT; port++) {
            try {
                DatagramSocket socket = new DatagramSocket(port, InetAddress.getLoopbackAddress());
                Thread thread = new Thread(() -> receive(socket), "reader of " + topic.get_name());
                thread.setDaemon(true);
                thread.start();
                return;
            } catch (SocketException inUse) {
                // the next port
            }
        }
        throw new RETCODE_ERROR("no free port from " + first);
    }

    private void receive(DatagramSocket socket) {
        byte[] buffer = new byte[65536];
        while (true) {
            DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
            try {
                socket.receive(packet);
            } catch (IOException e) {
                return;
            }
            ByteBuffer datagram = ByteBuffer.wrap(buffer, 0, packet.getLength());
            byte[] name = new byte[datagram.getInt()];
            datagram.get(name);
            if (!topic.get_name().equals(new String(name, StandardCharsets.UTF_8))) {
                continue;
            }
            byte[] cdr = new byte[datagram.remaining()];
            datagram.get(cdr);
            Object sample = typeSupport.create_data();
            typeSupport.deserialize_from_cdr_buffer(sample, cdr, cdr.length);
            synchronized (received) {
                received.add(sample);
            }
            if (listener != null && (mask & StatusKind.DATA_AVAILABLE_STATUS) != 0) {
                listener.on_data_available(this);
            }
        }
    }

    /**
     * Only valid_data is set on each SampleInfo, unlike Connext, which also fills in the states,
     * timestamps and handles.
     */
    private void hand_over(Sequence received_data, SampleInfoSeq info_seq, int max_samples,
                           boolean take) {
        synchronized (received) {
            if (received.isEmpty()) {
                throw new RETCODE_NO_DATA();
            }
            int count = max_samples == ResourceLimitsQosPolicy.LENGTH_UNLIMITED
                ? received.size() : Math.min(max_samples, received.size());
            return_loan_untyped(received_data, info_seq);
            for (int i = 0; i < count; i++) {
                received_data.add(received.get(i));
                SampleInfo info = new SampleInfo();
                info.valid_data = true;
                info_seq.add(info);
            }
            // A read leaves the samples unchanged and unmarked, so the next read hands over the
            // same ones. In Connext a read marks them as READ, and NOT_READ masks then skip them.
            if (take) {
                received.subList(0, count).clear();
            }
        }
    }

    private void hand_over_next(Object received_data, SampleInfo sample_info, boolean take) {
        synchronized (received) {
            if (received.isEmpty()) {
                throw new RETCODE_NO_DATA();
            }
            typeSupport.copy_data(received_data, take ? received.remove(0) : received.get(0));
            sample_info.valid_data = true;
        }
    }

    /**
     * The sample, view and instance state masks are ignored here, while Connext returns only
     * samples that match all three.
     */
    protected void read_untyped(Sequence received_data, SampleInfoSeq info_seq, int max_samples,
                                int sample_states, int view_states, int instance_states) {
        hand_over(received_data, info_seq, max_samples, false);
    }

    protected void take_untyped(Sequence received_data, SampleInfoSeq info_seq, int max_samples,
                                int sample_states, int view_states, int instance_states) {
        hand_over(received_data, info_seq, max_samples, true);
    }

    /**
     * The condition is ignored, unlike Connext, which applies the condition's state masks, and a
     * query condition's expression, to choose the samples.
     */
    protected void read_w_condition_untyped(Sequence received_data, SampleInfoSeq info_seq,
                                            int max_samples, ReadCondition condition) {
        hand_over(received_data, info_seq, max_samples, false);
    }

    protected void take_w_condition_untyped(Sequence received_data, SampleInfoSeq info_seq,
                                            int max_samples, ReadCondition condition) {
        hand_over(received_data, info_seq, max_samples, true);
    }

    protected void read_next_sample_untyped(Object received_data, SampleInfo sample_info) {
        hand_over_next(received_data, sample_info, false);
    }

    protected void take_next_sample_untyped(Object received_data, SampleInfo sample_info) {
        hand_over_next(received_data, sample_info, true);
    }

    protected void read_instance_untyped(Sequence received_data, SampleInfoSeq info_seq,
                                         int max_samples, InstanceHandle_t handle,
                                         int sample_states, int view_states, int instance_states) {
        hand_over(received_data, info_seq, max_samples, false);
    }

    protected void take_instance_untyped(Sequence received_data, SampleInfoSeq info_seq,
                                         int max_samples, InstanceHandle_t handle,
                                         int sample_states, int view_states, int instance_states) {
        hand_over(received_data, info_seq, max_samples, true);
    }

    protected void read_instance_w_condition_untyped(Sequence received_data, SampleInfoSeq info_seq,
                                                     int max_samples, InstanceHandle_t handle,
                                                     ReadCondition condition) {
        hand_over(received_data, info_seq, max_samples, false);
    }

    protected void take_instance_w_condition_untyped(Sequence received_data, SampleInfoSeq info_seq,
                                                     int max_samples, InstanceHandle_t handle,
                                                     ReadCondition condition) {
        hand_over(received_data, info_seq, max_samples, true);
    }

    protected void read_next_instance_untyped(Sequence received_data, SampleInfoSeq info_seq,
                                              int max_samples, InstanceHandle_t handle,
                                              int sample_states, int view_states, int instance_states) {
        hand_over(received_data, info_seq, max_samples, false);
    }

    protected void take_next_instance_untyped(Sequence received_data, SampleInfoSeq info_seq,
                                              int max_samples, InstanceHandle_t handle,
                                              int sample_states, int view_states, int instance_states) {
        hand_over(received_data, info_seq, max_samples, true);
    }

    protected void read_next_instance_w_condition_untyped(
        Sequence received_data, SampleInfoSeq info_seq, int max_samples,
        InstanceHandle_t handle, ReadCondition condition) {
        hand_over(received_data, info_seq, max_samples, false);
    }

    protected void take_next_instance_w_condition_untyped(
        Sequence received_data, SampleInfoSeq info_seq, int max_samples,
        InstanceHandle_t handle, ReadCondition condition) {
        hand_over(received_data, info_seq, max_samples, true);
    }

    protected void return_loan_untyped(Sequence received_data, SampleInfoSeq info_seq) {
        received_data.clear();
        info_seq.clear();
    }

    protected void get_key_value_untyped(Object key_holder, InstanceHandle_t handle) {
    }

    protected InstanceHandle_t lookup_instance_untyped(Object instance) {
        return InstanceHandle_t.HANDLE_NIL;
    }
}
