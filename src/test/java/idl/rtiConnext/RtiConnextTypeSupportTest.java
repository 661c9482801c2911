/*
 * Checks the RtiConnext type support's CDR path. A sample serialized into a buffer takes exactly
 * the size get_serialized_sample_size predicts, and it reads back equal. Every size method refuses
 * an encapsulation kind other than big-endian CDR, and a buffer one byte short is refused on
 * reading.
 */
package idl.rtiConnext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.rti.dds.cdr.CdrEncapsulation;
import com.rti.dds.infrastructure.RETCODE_ERROR;
import org.junit.Test;

public class RtiConnextTypeSupportTest {

    private static final RtiConnextTypeSupport TYPE_SUPPORT = RtiConnextTypeSupport.get_instance();

    private static RtiConnext sample() {
        RtiConnext sample = new RtiConnext();
        sample.boName = "wellBore";
        // The é takes two UTF-8 bytes, so the predicted size only matches if it counts bytes, not
        // characters.
        sample.xmlString = "<a>h\u00e9</a>";
        sample.operation = "add";
        sample.wellUid = "w1";
        sample.uid = "u-42";
        return sample;
    }

    @Test
    public void sampleTurnsIntoCdrBytesOfItsSerializedSizeAndBack() {
        RtiConnext sample = sample();
        byte[] buffer = new byte[1000];
        long length = TYPE_SUPPORT.serialize_to_cdr_buffer(buffer, buffer.length, sample);
        // The prediction uses include_encapsulation true and alignment 0, the same framing
        // serialize_to_cdr_buffer writes from the start of the buffer, so the two lengths must
        // agree.
        assertEquals(TYPE_SUPPORT.get_serialized_sample_size(null, true,
            CdrEncapsulation.CDR_ENCAPSULATION_ID_CDR_BE, 0, sample), length);

        RtiConnext received = new RtiConnext();
        TYPE_SUPPORT.deserialize_from_cdr_buffer(received, buffer, length);
        assertEquals(sample, received);
    }

    @Test
    public void sizeMethodsRefuseAnUnsupportedEncapsulation() {
        short unsupported = 7;
        assertThrows(RETCODE_ERROR.class, () -> TYPE_SUPPORT.get_serialized_sample_size(
            null, true, unsupported, 0, sample()));
        assertThrows(RETCODE_ERROR.class, () -> TYPE_SUPPORT.get_serialized_sample_max_size(
            null, true, unsupported, 0));
        assertThrows(RETCODE_ERROR.class, () -> TYPE_SUPPORT.get_serialized_sample_min_size(
            null, true, unsupported, 0));
        assertThrows(RETCODE_ERROR.class, () -> TYPE_SUPPORT.get_serialized_key_max_size(
            null, true, unsupported, 0));
    }

    @Test
    public void truncatedBufferIsRefused() {
        byte[] buffer = new byte[1000];
        long length = TYPE_SUPPORT.serialize_to_cdr_buffer(buffer, buffer.length, sample());
        // A length one byte short of what was written cuts into the final field, so reading it
        // must fail with RETCODE_ERROR rather than return a partial sample.
        assertThrows(RETCODE_ERROR.class,
            () -> TYPE_SUPPORT.deserialize_from_cdr_buffer(new RtiConnext(), buffer, length - 1));
    }
}
