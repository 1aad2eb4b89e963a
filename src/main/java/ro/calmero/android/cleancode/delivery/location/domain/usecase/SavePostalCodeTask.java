/*
 * Saves a postal code offline through DeliveryLocationDataSource and then reports success with an
 * empty ResponseValue. It runs no validation, so whatever RequestValues holds, null included, is
 * handed to the data source.
 */
package ro.calmero.android.cleancode.delivery.location.domain.usecase;

import ro.calmero.android.cleancode._common.usecase.UseCase;
import ro.calmero.android.cleancode.delivery.location.data.source.DeliveryLocationDataSource;
import ro.calmero.android.cleancode.delivery_v2._location.data.model.PostalCode;

public class SavePostalCodeTask extends UseCase<SavePostalCodeTask.RequestValues, SavePostalCodeTask.ResponseValue> {

    private final DeliveryLocationDataSource mDeliveryLocationDataSource;

    public SavePostalCodeTask(DeliveryLocationDataSource deliveryLocationDataSource) {
        mDeliveryLocationDataSource = deliveryLocationDataSource;
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        // onSuccess follows only when this call returns normally. No error path is defined here,
        // so a throw goes to whatever invoked the use case.
        mDeliveryLocationDataSource.savePostalCodeOffline(requestValues.getPostalCode());
        //no data needed
        getUseCaseCallback().onSuccess(new ResponseValue());
    }

    public static final class RequestValues implements UseCase.RequestValues {

        private final PostalCode mPostalCode;

        public RequestValues(final PostalCode postalCode) {
            this.mPostalCode = postalCode;
        }

        public PostalCode getPostalCode() {
            return mPostalCode;
        }
    }

    public static final class ResponseValue implements UseCase.ResponseValue { }

}
