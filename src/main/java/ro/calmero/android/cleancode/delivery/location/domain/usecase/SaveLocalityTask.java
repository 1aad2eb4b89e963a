/*
 * Stores a locality offline through DeliveryLocationDataSource, after checking that the request,
 * its locality and the locality's name are non-null. A valid request reports success with an empty
 * ResponseValue right after the save call. An invalid one reports an IllegalArgumentException to
 * onError and then logs it.
 */
package ro.calmero.android.cleancode.delivery.location.domain.usecase;

import ro.calmero.android.LogCrashKt;
import ro.calmero.android.cleancode._common.usecase.UseCase;
import ro.calmero.android.cleancode.delivery.location.data.source.DeliveryLocationDataSource;
import ro.calmero.android.cleancode.delivery_v2._location.data.model.Locality;

public class SaveLocalityTask extends UseCase<SaveLocalityTask.RequestValues, SaveLocalityTask.ResponseValue> {

	private final DeliveryLocationDataSource mDeliveryLocationDataSource;

	public SaveLocalityTask(final DeliveryLocationDataSource deliveryLocationDataSource) {
		mDeliveryLocationDataSource = deliveryLocationDataSource;
	}

	@Override
	protected void executeUseCase(RequestValues requestValues) {
		// Only a null name fails this check; an empty name still passes and is saved.
		if (isRequestValid(requestValues)) {
			mDeliveryLocationDataSource.saveLocalityOffline(requestValues.getLocality());
			//no data needed
			getUseCaseCallback().onSuccess(new ResponseValue());
		} else {
			final IllegalArgumentException e = new IllegalArgumentException("Was unable to save locality. Locality invalid.");
			getUseCaseCallback().onError(e);
			// Logging runs after the callback, so the caller hears of the failure first.
			LogCrashKt.logException(e);
		}
	}

	private boolean isRequestValid(final RequestValues requestValues) {
		// The checks run in order, requestValues before getLocality and getLocality before
		// getName, so each call runs only on a non-null value.
		return requestValues != null
				&& requestValues.getLocality() != null
				&& requestValues.getLocality().getName() != null;
	}

	public static final class RequestValues implements UseCase.RequestValues {

		private final Locality locality;

		public RequestValues(final Locality locality) {
			this.locality = locality;
		}

		public Locality getLocality() {
			return locality;
		}
	}

	public static final class ResponseValue implements UseCase.ResponseValue { }

}
