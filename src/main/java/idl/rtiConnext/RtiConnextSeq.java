/*
 * Loanable list of RtiConnext samples that read and take calls fill. copy_from can resize it and
 * copy another sequence into it element by element.
 */
package idl.rtiConnext;

import com.rti.dds.infrastructure.Copyable;
import com.rti.dds.util.LoanableSequence;
import com.rti.dds.util.Sequence;

import java.util.Collection;

public final class RtiConnextSeq extends LoanableSequence implements Copyable {

    transient Sequence _loanedInfoSequence = null;
    public RtiConnextSeq() {

        super(RtiConnext.class);
    }

    public RtiConnextSeq(int size){

        super(RtiConnext.class, size);
    }

    public RtiConnextSeq(Collection c) {

        super(RtiConnext.class, c);
    }

    /**
     * Makes this sequence match src in length and content. For example, src size 3 into size 1
     * raises the maximum to 3, copies slot 0 in place, then appends copies for slots 1 and 2; src
     * size 1 into size 3 removes slots 1 and 2 first. Null source slots stay null.
     */
    public Object copy_from(Object srcObj) {

        Sequence src = (Sequence)srcObj;
        int srcSize = src.size();
        int dstSize = size();
        if (getMaximum() < srcSize) {
            setMaximum(srcSize);
        }
        if (srcSize < dstSize) {
            removeRange(srcSize,dstSize);
        }
        for (int i = 0; i < dstSize && i < srcSize; i++) {
            if (src.get(i) == null) {
                set(i,null);
            } else {
                if (get(i) == null) {
                    set(i, RtiConnext.create());
                }
                set(i,((Copyable)get(i)).copy_from(src.get(i)));
            }

        }

        for (int i = dstSize; i < srcSize; i++) {
            if (src.get(i) == null) {
                add(null);
            } else {

                add(RtiConnext.create());
                set(i,((Copyable)get(i)).copy_from(src.get(i)));
            }
        }

        return this;
    }
}
