/*
 * Holds one message of six string fields and gives it the value behaviour the middleware expects.
 * clear and create reset it, copy_from fills it from another instance, equals and hashCode compare
 * field by field, and toString prints it as indented lines. RtiConnextTypeCode describes the same
 * fields in the same order for the wire, and RtiConnextSeq uses create and copy_from to fill its
 * slots.
 */
package idl.rtiConnext;

import com.rti.dds.cdr.CdrHelper;
import com.rti.dds.infrastructure.Copyable;

import java.io.Serializable;

public class RtiConnext implements Copyable, Serializable {

    /**
     * No code in this class checks these bounds; they are declared again in RtiConnextTypeCode and
     * must stay in step with it.
     */
    public String boName = ""; /* maximum length = (255) */
    public String xmlString = ""; /* maximum length = (10000) */
    public String operation = ""; /* maximum length = (255) */
    public String wellUid = ""; /* maximum length = (255) */
    public String wellBoreUid = ""; /* maximum length = (255) */
    public String uid = ""; /* maximum length = (255) */

    public RtiConnext() {

    }
    /**
     * Starts from the empty defaults, then copy_from takes over every field of other.
     */
    public RtiConnext(RtiConnext other) {

        this();
        copy_from(other);
    }

    /**
     * Returns Object so it can serve as a generic factory; RtiConnextSeq calls it to fill empty or
     * new slots before copying into them.
     */
    public static Object create() {

        RtiConnext self;
        self = new  RtiConnext();
        self.clear();
        return self;

    }

    public void clear() {

        boName = "";
        xmlString = "";
        operation = "";
        wellUid = "";
        wellBoreUid = "";
        uid = "";
    }

    public boolean equals(Object o) {

        if (o == null) {
            return false;
        }

        // getClass rather than instanceof, so an instance of a subclass is never equal to a plain
        // RtiConnext.
        if(getClass() != o.getClass()) {
            return false;
        }

        RtiConnext otherObj = (RtiConnext)o;

        if(!boName.equals(otherObj.boName)) {
            return false;
        }
        if(!xmlString.equals(otherObj.xmlString)) {
            return false;
        }
        if(!operation.equals(otherObj.operation)) {
            return false;
        }
        if(!wellUid.equals(otherObj.wellUid)) {
            return false;
        }
        if(!wellBoreUid.equals(otherObj.wellBoreUid)) {
            return false;
        }
        if(!uid.equals(otherObj.uid)) {
            return false;
        }

        return true;
    }

    /**
     * Sums the six field hashes, so equal objects always hash alike. Field order is lost, so
     * swapping wellUid "a" with uid "b" gives the same sum.
     */
    public int hashCode() {
        int __result = 0;
        __result += boName.hashCode();
        __result += xmlString.hashCode();
        __result += operation.hashCode();
        __result += wellUid.hashCode();
        __result += wellBoreUid.hashCode();
        __result += uid.hashCode();
        return __result;
    }

    /**
    * This is the implementation of the <code>Copyable</code> interface.
    * This method copies every field of <code>src</code> into <code>this</code>.
    * 
    * @param src The Object which contains the data to be copied.
    * @return Returns <code>this</code>.
    * @exception NullPointerException If <code>src</code> is null.
    * @exception ClassCastException If <code>src</code> is not the 
    * same type as <code>this</code>.
    * @see com.rti.dds.infrastructure.Copyable#copy_from(Object)
    */
    public Object copy_from(Object src) {

        RtiConnext typedSrc = (RtiConnext) src;
        RtiConnext typedDst = this;

        // Strings are immutable, so copying the references is enough to give this instance its own
        // value.
        typedDst.boName = typedSrc.boName;
        typedDst.xmlString = typedSrc.xmlString;
        typedDst.operation = typedSrc.operation;
        typedDst.wellUid = typedSrc.wellUid;
        typedDst.wellBoreUid = typedSrc.wellBoreUid;
        typedDst.uid = typedSrc.uid;

        return this;
    }

    public String toString(){
        return toString("", 0);
    }

    /**
     * With desc "Received" and indent 0 the output is a "Received:" line, then one "name: value"
     * line per field one level deeper. A null desc drops the header line; toString() passes an
     * empty desc, which still prints a lone colon line.
     */
    public String toString(String desc, int indent) {
        StringBuffer strBuffer = new StringBuffer();        
        
        if (desc != null) {
            CdrHelper.printIndent(strBuffer, indent);
            strBuffer.append(desc).append(":\n");
        }

        CdrHelper.printIndent(strBuffer, indent+1);        
        strBuffer.append("boName: ").append(boName).append("\n");   

        CdrHelper.printIndent(strBuffer, indent+1);        
        strBuffer.append("xmlString: ").append(xmlString).append("\n");   

        CdrHelper.printIndent(strBuffer, indent+1);        
        strBuffer.append("operation: ").append(operation).append("\n");   

        CdrHelper.printIndent(strBuffer, indent+1);        
        strBuffer.append("wellUid: ").append(wellUid).append("\n");   

        CdrHelper.printIndent(strBuffer, indent+1);        
        strBuffer.append("wellBoreUid: ").append(wellBoreUid).append("\n");   

        CdrHelper.printIndent(strBuffer, indent+1);        
        strBuffer.append("uid: ").append(uid).append("\n");   

        return strBuffer.toString();
    }

}
