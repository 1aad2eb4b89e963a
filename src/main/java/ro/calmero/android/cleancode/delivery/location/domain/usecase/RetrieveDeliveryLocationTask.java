/*
 * Use case that reads the stored offline delivery location from a data source and hands it to the
 * use case callback as its only result. The request carries no values, and there is no failure
 * path in this code.
 */
package ro.calmero.android.cleancode.delivery.location.domain.usecase;

import ro.calmero.android.cleancode._common.usecase.UseCase;
import ro.calmero.android.cleancode.delivery.location.data.source.DeliveryLocationDataSource;
import ro.calmero.android.holders.OfflineDeliveryLocation;

@Deprecated
public class RetrieveDeliveryLocationTask extends UseCase<RetrieveDeliveryLocationTask.RequestValues, RetrieveDeliveryLocationTask.ResponseValue> {

    private final DeliveryLocationDataSource mDeliveryLocationDataSource;

    public RetrieveDeliveryLocationTask(final DeliveryLocationDataSource deliveryEstimateRepository) {
        mDeliveryLocationDataSource = deliveryEstimateRepository;
    }

    @Override
    protected void executeUseCase(RetrieveDeliveryLocationTask.RequestValues requestValues) {
        // Runs synchronously inside executeUseCase, and whatever retrieveOfflineLocation returns
        // is reported as success, including a holder with null pieces.
        getUseCaseCallback().onSuccess(new RetrieveDeliveryLocationTask.ResponseValue(mDeliveryLocationDataSource.retrieveOfflineLocation()));
    }

    /**
     * Empty marker type; callers pass an instance only to satisfy the UseCase signature.
     */
    public static final class RequestValues implements UseCase.RequestValues {

    }

    public static final class ResponseValue implements UseCase.ResponseValue {

        private final OfflineDeliveryLocation mDeliveryLocation;

        public ResponseValue(OfflineDeliveryLocation deliveryLocation) {
            mDeliveryLocation = deliveryLocation;
        }

        public OfflineDeliveryLocation getLocation() {
            return mDeliveryLocation;
        }
    }
}
