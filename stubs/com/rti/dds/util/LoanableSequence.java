/* Stand-in for RTI Connext DDS's Java API: only what src/main calls. */
package com.rti.dds.util;

import java.util.ArrayList;
import java.util.Collection;

// A list of elements of one class, with the maximum it is sized for.
public class LoanableSequence extends ArrayList implements Sequence {

    private int maximum;

    public LoanableSequence(Class elementType) {
        this(elementType, 0);
    }

    public LoanableSequence(Class elementType, int maximum) {
        super(maximum);
        this.maximum = maximum;
    }

    public LoanableSequence(Class elementType, Collection elements) {
        super(elements);
        this.maximum = elements.size();
    }

    public int getMaximum() {
        // Never less than size() here, while Connext returns the maximum that was set.
        return Math.max(maximum, size());
    }

    public void setMaximum(int maximum) {
        ensureCapacity(maximum);
        this.maximum = maximum;
    }
}
