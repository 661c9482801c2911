/*
 * Exercises the generated reader, writer and sequence classes for the RtiConnext type. Each test
 * writes through the shared publisher's writer and polls its own listener-less reader with await
 * until an exact sample count is held. It then checks how read, take, the next-sample forms and
 * return_loan hand samples over. The reader fills the data and infos sequences in place, and they
 * are reused by every read and take.
 */
package idl.rtiConnext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.rti.dds.domain.DomainParticipant;
import com.rti.dds.domain.DomainParticipantFactory;
import com.rti.dds.infrastructure.InstanceHandle_t;
import com.rti.dds.infrastructure.RETCODE_ERROR;
import com.rti.dds.infrastructure.RETCODE_NO_DATA;
import com.rti.dds.infrastructure.ResourceLimitsQosPolicy;
import com.rti.dds.infrastructure.StatusKind;
import com.rti.dds.subscription.InstanceStateKind;
import com.rti.dds.subscription.SampleInfo;
import com.rti.dds.subscription.SampleInfoSeq;
import com.rti.dds.subscription.SampleStateKind;
import com.rti.dds.subscription.Subscriber;
import com.rti.dds.subscription.ViewStateKind;
import java.util.Arrays;
import org.junit.Test;

public class RtiConnextDataReaderTest {

    private final RtiConnextDataWriter writer = RtiConnextPublisher.getInstance().callBoPublisher();
    /**
     * JUnit makes a new instance for each test method, so each test gets a fresh reader and fresh
     * sequences while the writer singleton is shared.
     */
    private final RtiConnextDataReader reader = newReader();
    private final RtiConnextSeq data = new RtiConnextSeq();
    private final SampleInfoSeq infos = new SampleInfoSeq();

    // a reader of the program's topic with no listener, so the test takes the samples itself
    private static RtiConnextDataReader newReader() {
        DomainParticipant participant = DomainParticipantFactory.TheParticipantFactory
            .create_participant(0, DomainParticipantFactory.PARTICIPANT_QOS_DEFAULT, null,
                StatusKind.STATUS_MASK_NONE);
        // create_topic gives null for a type name not registered with the participant, so
        // registration has to come before the topic is made.
        RtiConnextTypeSupport.register_type(participant, RtiConnextTypeSupport.get_type_name());
        return (RtiConnextDataReader) participant.create_subscriber(
                DomainParticipant.SUBSCRIBER_QOS_DEFAULT, null, StatusKind.STATUS_MASK_NONE)
            .create_datareader(participant.create_topic("rtiConnext_RtiConnext",
                    RtiConnextTypeSupport.get_type_name(), DomainParticipant.TOPIC_QOS_DEFAULT,
                    null, StatusKind.STATUS_MASK_NONE),
                Subscriber.DATAREADER_QOS_DEFAULT, null, StatusKind.STATUS_MASK_NONE);
    }

    private static RtiConnext sample(String uid) {
        RtiConnext sample = new RtiConnext();
        sample.boName = "well";
        sample.uid = uid;
        return sample;
    }

    private void read() {
        reader.read(data, infos, ResourceLimitsQosPolicy.LENGTH_UNLIMITED,
            SampleStateKind.ANY_SAMPLE_STATE, ViewStateKind.ANY_VIEW_STATE,
            InstanceStateKind.ANY_INSTANCE_STATE);
    }

    private void take() {
        reader.take(data, infos, ResourceLimitsQosPolicy.LENGTH_UNLIMITED,
            SampleStateKind.ANY_SAMPLE_STATE, ViewStateKind.ANY_VIEW_STATE,
            InstanceStateKind.ANY_INSTANCE_STATE);
    }

    // waits until the reader holds count samples
    private void await(int count) throws InterruptedException {
        // Polls 100 times 50 ms apart, about five seconds in all. An empty reader makes read throw
        // RETCODE_NO_DATA, which counts as not yet. Only an exact count returns, so one sample too
        // many also ends in the AssertionError.
        for (int tries = 0; tries < 100; tries++) {
            try {
                read();
                if (data.size() == count) {
                    return;
                }
            } catch (RETCODE_NO_DATA notYet) {
            }
            Thread.sleep(50);
        }
        throw new AssertionError("expected " + count + " samples, have " + data.size());
    }

    @Test
    public void readLeavesSamplesThatTakeHandsOver() throws InterruptedException {
        writer.write(sample("1"), InstanceHandle_t.HANDLE_NIL);
        writer.write(sample("2"), InstanceHandle_t.HANDLE_NIL);
        await(2);
        // Reading again after await shows read leaves both samples in the reader, in the order
        // written, so take below still finds the same two.
        read();
        assertEquals(Arrays.asList(sample("1"), sample("2")), data);
        take();
        assertEquals(Arrays.asList(sample("1"), sample("2")), data);
        assertTrue(((SampleInfo) infos.get(1)).valid_data);
        // return_loan empties both sequences. Since take removed the samples from the reader, the
        // next take has nothing and throws RETCODE_NO_DATA.
        reader.return_loan(data, infos);
        assertEquals(0, data.size() + infos.size());
        assertThrows(RETCODE_NO_DATA.class, this::take);
    }

    @Test
    public void nextSampleFormsCopyOneSampleIntoTheHolder() throws InterruptedException {
        writer.write(sample("1"), InstanceHandle_t.HANDLE_NIL);
        await(1);
        RtiConnext holder = new RtiConnext();
        SampleInfo info = new SampleInfo();
        // read_next_sample copies the one sample into holder and leaves it in the reader. A fresh
        // holder before take_next_sample shows the second copy is not left over from the first.
        reader.read_next_sample(holder, info);
        assertEquals(sample("1"), holder);
        holder = new RtiConnext();
        reader.take_next_sample(holder, info);
        assertEquals(sample("1"), holder);
        assertTrue(info.valid_data);
        // The single sample was removed by take_next_sample, so another take finds nothing.
        assertThrows(RETCODE_NO_DATA.class, () -> reader.take_next_sample(new RtiConnext(), info));
    }

    @Test
    public void sampleOverItsBoundIsRefusedByWriteAndNeverArrives() throws InterruptedException {
        RtiConnext tooLong = sample("1");
        tooLong.xmlString = "x".repeat(10001);
        assertThrows(RETCODE_ERROR.class, () -> writer.write(tooLong, InstanceHandle_t.HANDLE_NIL));
        writer.write(sample("2"), InstanceHandle_t.HANDLE_NIL);
        // Waiting for exactly one sample, then finding it is sample 2, shows the refused sample
        // never reached the reader.
        await(1);
        assertEquals(sample("2"), data.get(0));
    }

    @Test
    public void copyFromGrowsAndShrinksTheSequence() {
        // The null element is carried as an element, so size is 3 and copy_from must keep it in
        // place.
        RtiConnextSeq three = new RtiConnextSeq(Arrays.asList(sample("1"), null, sample("3")));
        RtiConnextSeq copy = new RtiConnextSeq();
        copy.copy_from(three);
        assertEquals(three, copy);
        // copy_from has to raise the maximum to at least the source length for the three elements
        // to fit.
        assertTrue(copy.getMaximum() >= 3);
        // Copying a one-element sequence into a three-element one leaves only that element, so old
        // tail elements are dropped.
        copy.copy_from(new RtiConnextSeq(Arrays.asList(sample("4"))));
        assertEquals(Arrays.asList(sample("4")), copy);
    }
}
