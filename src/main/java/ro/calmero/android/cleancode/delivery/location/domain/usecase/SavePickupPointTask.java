/*
 * Saves a pickup point offline through DeliveryLocationDataSource and then reports success with an
 * empty ResponseValue. Unlike SaveLocalityTask it runs no validation, so the pickup point reaches
 * the data source as given, null included.
 */
package ro.calmero.android.cleancode.delivery.location.domain.usecase;

import ro.calmero.android.cleancode._common.usecase.UseCase;
import ro.calmero.android.cleancode.delivery.location.data.source.DeliveryLocationDataSource;
import ro.calmero.android.holders.PickupPoint;

public class SavePickupPointTask extends UseCase<SavePickupPointTask.RequestValues, SavePickupPointTask.ResponseValue> {

	private final DeliveryLocationDataSource mDeliveryLocationDataSource;

	public SavePickupPointTask(DeliveryLocationDataSource deliveryLocationDataSource) {
		mDeliveryLocationDataSource = deliveryLocationDataSource;
	}

	@Override
	protected void executeUseCase(RequestValues requestValues) {
		// Success is reported only after this call returns; if it throws, onSuccess is not
		// reached.
		mDeliveryLocationDataSource.savePickupPointOffline(requestValues.getPickupPoint());
		//no data needed
		getUseCaseCallback().onSuccess(new ResponseValue());
	}

	public static final class RequestValues implements UseCase.RequestValues {

		private final PickupPoint mPickupPoint;

		public RequestValues(final PickupPoint pickupPoint) {
			this.mPickupPoint = pickupPoint;
		}

		public PickupPoint getPickupPoint() {
			return mPickupPoint;
		}
	}

	public static final class ResponseValue implements UseCase.ResponseValue { }

}
