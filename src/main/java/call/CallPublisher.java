/*
 * Publishes one sample from main. main fills boName, xmlString and operation on a new RtiConnext.
 * callPublisher writes it through the writer that the RtiConnextPublisher singleton creates once
 * and caches, then blocks for four seconds before returning.
 */
package call;

import com.rti.dds.infrastructure.InstanceHandle_t;

import idl.rtiConnext.RtiConnext;
import idl.rtiConnext.RtiConnextDataWriter;
import idl.rtiConnext.RtiConnextPublisher;

public class CallPublisher  {


	
	
	public void callPublisher(RtiConnext rtiConnext) {
		RtiConnextDataWriter writer = RtiConnextPublisher.getInstance().callBoPublisher();
	    InstanceHandle_t instance_handle = InstanceHandle_t.HANDLE_NIL;

	    if (writer == null) {
	        System.err.println("create_datawriter error\n");		
	    } else {
	    
	    // HANDLE_NIL makes the writer derive the instance from the sample's own contents.
	    writer.write(rtiConnext, instance_handle);
	    System.out.println("Writer write "+writer);
	    	try {
				Thread.sleep(4000);
			} catch (InterruptedException e) {
				System.err.println("INTERRUPTED");
			}
	      
	    }
	}
	
	
	
	
	public static void main(String[] args) {	
		RtiConnext rtiConnext = new RtiConnext();
		rtiConnext.boName="wellBore";
		rtiConnext.xmlString="hello";
		rtiConnext.operation="update";
		CallPublisher cp=new CallPublisher();
		
		cp.callPublisher(rtiConnext);
	}
}
