/*
 * Builds a data reader for RtiConnext samples on domain 0 and attaches a listener that prints each
 * valid sample as it arrives. subscriberMain creates participant, subscriber, registered type,
 * topic and reader in that order, since each needs the one before. Nothing is cached, so every
 * callBoSubscriber call builds all of them again.
 */
package idl.rtiConnext;

import com.rti.dds.domain.DomainParticipant;
import com.rti.dds.domain.DomainParticipantFactory;
import com.rti.dds.infrastructure.RETCODE_NO_DATA;
import com.rti.dds.infrastructure.ResourceLimitsQosPolicy;
import com.rti.dds.infrastructure.StatusKind;
import com.rti.dds.subscription.DataReader;
import com.rti.dds.subscription.DataReaderAdapter;
import com.rti.dds.subscription.InstanceStateKind;
import com.rti.dds.subscription.SampleInfo;
import com.rti.dds.subscription.SampleInfoSeq;
import com.rti.dds.subscription.SampleStateKind;
import com.rti.dds.subscription.Subscriber;
import com.rti.dds.subscription.ViewStateKind;
import com.rti.dds.topic.Topic;

public class RtiConnextSubscriber {

	public RtiConnextDataReader callBoSubscriber() {
		int domainId = 0;
		return subscriberMain(domainId);
	}

	/**
	 * Returns null at the first step that fails. If an exception is thrown, it is printed and
	 * whatever reader was already built, possibly null, is returned.
	 */
	private static RtiConnextDataReader subscriberMain(int domainId) {

		DomainParticipant participant = null;
		Subscriber subscriber = null;
		Topic topic = null;
		RtiConnextListener reader_listener = null;
		RtiConnextDataReader reader = null;
		String type_name = null;
		try{
			participant = DomainParticipantFactory.TheParticipantFactory.
					create_participant(
							domainId, DomainParticipantFactory.PARTICIPANT_QOS_DEFAULT,
							null /* listener */, StatusKind.STATUS_MASK_NONE);
			if (participant == null) {
				System.err.println("create_participant error\n");
				return null;
			}

			subscriber = participant.create_subscriber(
					DomainParticipant.SUBSCRIBER_QOS_DEFAULT, null /* listener */,
					StatusKind.STATUS_MASK_NONE);
			if (subscriber == null) {
				System.err.println("create_subscriber error\n");
				return null;
			}

			type_name = RtiConnextTypeSupport.get_type_name();
			RtiConnextTypeSupport.register_type(participant, type_name);

			// Same topic name and registered type as RtiConnextPublisher, which is what lets this
			// reader match its writer.
			topic = participant.create_topic(
					"rtiConnext_" + "RtiConnext",
					type_name, DomainParticipant.TOPIC_QOS_DEFAULT, null,
					StatusKind.STATUS_MASK_NONE);  
			if (topic == null) {
				System.err.println("create_topic error\n");
				return null;
			}

			reader_listener = new RtiConnextListener();


			reader = (RtiConnextDataReader) subscriber.create_datareader(
					topic, Subscriber.DATAREADER_QOS_DEFAULT, reader_listener,
					-1073741825);
			if (reader == null) {
				System.err.println("create_datareader error\n");
				return null;
			}


		}catch (Exception e) {
			System.err.println("Interupted"+e);
		}

		return reader;

	}




	/**
	 * Prints samples from the middleware's callback thread, not from the thread that created the
	 * reader.
	 */
	private static class RtiConnextListener extends DataReaderAdapter {

		/**
		 * Reused on every callback; they hold loaned samples only between take and return_loan.
		 */
		RtiConnextSeq _dataSeq = new RtiConnextSeq();
		SampleInfoSeq _infoSeq = new SampleInfoSeq();

		public void on_data_available(DataReader reader) {
			RtiConnextDataReader RtiConnextReader =
					(RtiConnextDataReader) reader;

			try {
				// Takes every sample in any state, removing them from the reader so each is
				// printed once.
				RtiConnextReader.take(
						_dataSeq, _infoSeq, ResourceLimitsQosPolicy.LENGTH_UNLIMITED,
						SampleStateKind.ANY_SAMPLE_STATE, ViewStateKind.ANY_VIEW_STATE,
						InstanceStateKind.ANY_INSTANCE_STATE);

				for(int i = 0; i < _dataSeq.size(); ++i) {
					SampleInfo info = (SampleInfo)_infoSeq.get(i);

					// Samples without valid data, such as dispose notices, carry only info and are
					// skipped.
					if (info.valid_data) {
						System.out.println(
								((RtiConnext)_dataSeq.get(
										i)).toString("Received", 0));
					}
				}

			} catch (RETCODE_NO_DATA noData) {
				// No data to process
			} finally {
				// Runs even when take throws RETCODE_NO_DATA, so the loan is handed back before
				// the next callback.
				RtiConnextReader.return_loan(_dataSeq, _infoSeq);
			}
		}
	}    
}
