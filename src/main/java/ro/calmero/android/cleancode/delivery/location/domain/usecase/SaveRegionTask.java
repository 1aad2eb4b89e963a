/*
 * Saves a region offline through DeliveryLocationDataSource and then reports success with an empty
 * ResponseValue. It runs no validation, so the region is handed to the data source exactly as
 * stored in RequestValues, null included.
 */
package ro.calmero.android.cleancode.delivery.location.domain.usecase;

import ro.calmero.android.cleancode._common.usecase.UseCase;
import ro.calmero.android.cleancode.delivery.location.data.source.DeliveryLocationDataSource;
import ro.calmero.android.cleancode.delivery_v2._location.data.model.Region;

public class SaveRegionTask extends UseCase<SaveRegionTask.RequestValues, SaveRegionTask.ResponseValue> {

    private final DeliveryLocationDataSource mDeliveryLocationDataSource;

    public SaveRegionTask(DeliveryLocationDataSource deliveryLocationDataSource) {
        mDeliveryLocationDataSource = deliveryLocationDataSource;
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        // Success follows only if this call returns normally; the callback receives no data about
        // the saved region.
        mDeliveryLocationDataSource.saveRegionOffline(requestValues.getRegion());
        //no data needed
        getUseCaseCallback().onSuccess(new ResponseValue());
    }

    public static final class RequestValues implements UseCase.RequestValues {

        private final Region mRegion;

        public RequestValues(final Region region) {
            this.mRegion = region;
        }

        public Region getRegion() {
            return mRegion;
        }
    }

    public static final class ResponseValue implements UseCase.ResponseValue { }

}
