/* Stand-in for RTI Connext DDS's Java API: only what src/main calls. */
package com.rti.dds.subscription;

import com.rti.dds.util.LoanableSequence;

public class SampleInfoSeq extends LoanableSequence {

    public SampleInfoSeq() {
        super(SampleInfo.class);
    }
}
