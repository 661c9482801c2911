/*
 * Gives every caller one shared data writer on domain 0. getInstance returns a lazily built
 * singleton, and callBoPublisher builds participant, publisher, registered type, topic and writer
 * on the first successful call, then returns the static writer as is. Both instance and writer are
 * static fields shared by the whole process.
 */
package idl.rtiConnext;

import com.rti.dds.domain.DomainParticipant;
import com.rti.dds.domain.DomainParticipantFactory;
import com.rti.dds.infrastructure.StatusKind;
import com.rti.dds.publication.Publisher;
import com.rti.dds.topic.Topic;

public class RtiConnextPublisher {

	public static RtiConnextPublisher instance=null;
	public static RtiConnextDataWriter writer = null;


	public static RtiConnextPublisher getInstance() {
		System.out.println("existing instance" +instance);

		// Creation happens under the class lock so concurrent first calls build one instance.
		synchronized (RtiConnextPublisher.class) {

			if (instance == null) {
				instance = new RtiConnextPublisher();

				System.out.println("Creating a new instance" + instance);
			} 

		}
		return instance;

	}


	public RtiConnextDataWriter callBoPublisher() {
		int domainId = 0;
		
		return publisherMain(domainId);
	}



	/**
	 * When a step fails it prints an error and returns null, leaving writer null, so the next call
	 * repeats the whole setup.
	 */
	private static RtiConnextDataWriter publisherMain(int domainId) {



		DomainParticipant participant = null;
		Publisher publisher = null;
        Topic topic = null;
		String type_name = null;

		// the writer is created once and reused by every later call
		if(writer != null)
		{
			return writer;
		}
		else
		{

			try{
				participant = DomainParticipantFactory.TheParticipantFactory.
						create_participant(
								domainId, DomainParticipantFactory.PARTICIPANT_QOS_DEFAULT,
								null /* listener */, StatusKind.STATUS_MASK_NONE);
				if (participant == null) {
					System.err.println("create_participant error\n");
					return null;
				}

				publisher = participant.create_publisher(
						DomainParticipant.PUBLISHER_QOS_DEFAULT, null /* listener */,
						StatusKind.STATUS_MASK_NONE);
				if (publisher == null) {
					System.err.println("create_publisher error\n");
					return null;
				}

				type_name = RtiConnextTypeSupport.get_type_name();
				RtiConnextTypeSupport.register_type(participant, type_name);
	            
				// Topic name and type name must match those in RtiConnextSubscriber for its reader
				// to receive these samples.
				topic = participant.create_topic(
						"rtiConnext_" + "RtiConnext",
						type_name, DomainParticipant.TOPIC_QOS_DEFAULT, null,
						StatusKind.STATUS_MASK_NONE);
				if (topic == null) {
					System.err.println("create_topic error\n");
					return null;
				}

				writer
				= (RtiConnextDataWriter) publisher.create_datawriter(
						topic, Publisher.DATAWRITER_QOS_DEFAULT, null /* listener */,
						StatusKind.STATUS_MASK_NONE);
			}catch (Exception e) {
				System.err.println("Interupted"+e);
				// An exception thrown after earlier steps succeeded still leaves writer null, so
				// the caller gets null.
				writer=null;
			}
			return writer;
		}
	}




}
