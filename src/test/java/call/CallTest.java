/*
 * Checks end to end that a sample handed to CallPublisher is printed by the subscriber set up
 * first. It captures standard output and looks for the text of the sample's toString("Received",
 * 0). It then checks that callBoPublisher hands back RtiConnextPublisher's static writer.
 */
package call;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import idl.rtiConnext.RtiConnext;
import idl.rtiConnext.RtiConnextPublisher;
import idl.rtiConnext.RtiConnextSubscriber;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.Test;

public class CallTest {

    @Test
    public void subscriberPrintsWhatPublisherWrites() {
        assertNotNull(new RtiConnextSubscriber().callBoSubscriber());
        RtiConnext sample = new RtiConnext();
        sample.boName = "wellBore";
        sample.xmlString = "<well name=\"A-1\"/>";
        sample.operation = "update";
        sample.wellUid = "w-1";
        sample.wellBoreUid = "wb-17";
        sample.uid = "u-42";

        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Autoflush makes every print land in the buffer at once, and the finally block puts
        // System.out back even if publishing throws.
        System.setOut(new PrintStream(printed, true));
        try {
            new CallPublisher().callPublisher(sample);
        } finally {
            System.setOut(out);
        }
        // The whole captured output is the failure message, so a miss shows what was actually
        // printed.
        assertTrue(printed.toString(), printed.toString().contains(sample.toString("Received", 0)));
        // the writer is made once and reused
        assertSame(RtiConnextPublisher.writer, RtiConnextPublisher.getInstance().callBoPublisher());
    }
}
