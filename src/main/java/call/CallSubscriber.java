/*
 * Runs a subscriber from main: callSubscriber obtains a reader from RtiConnextSubscriber and
 * reports on stderr when none could be built.
 */
package call;

import idl.rtiConnext.RtiConnextDataReader;
import idl.rtiConnext.RtiConnextSubscriber;

public class CallSubscriber {

	
	
	public void callSubscriber() {
		// A fresh participant and reader are built on each call.
		RtiConnextDataReader reader = new RtiConnextSubscriber().callBoSubscriber();
	    if (reader == null) {
	        System.err.println("create_datareader error\n");
	        
	    } else {
	    	// samples are printed by the reader's listener while this thread waits
	    	try {
				Thread.sleep(4000);
			} catch (InterruptedException e) {
				System.err.println("INTERRUPTED");
			}
	        
	        
	    }
	}
	
	
	
	
	public static void main(String[] args) {	
		CallSubscriber cs=new CallSubscriber();
		
		cs.callSubscriber();
	}
}
