/*
 * Asks the cart repository to set a new quantity for a whole vendor line, and reports the outcome
 * to the use case callback. executeUseCase sends the request's vendor line id and quantity to
 * CartRepository.updateVendorLineQuantity with an anonymous LoadDataCallback. That callback
 * unwraps the DataSourceResponse payload into a ResponseValue for onSuccess, or passes the
 * Throwable to onError. The repository is set once at construction, and a null one is rejected
 * there.
 */
package ro.calmero.android.cleancode.cart.domain.usecase;

import ro.calmero.android.cleancode._common.usecase.UseCase;
import ro.calmero.android.cleancode._common.utils.BaseEmagResponseValue;
import ro.calmero.android.cleancode._common.utils.DataSourceResponse;
import ro.calmero.android.cleancode._common.utils.EmagUseCase;
import ro.calmero.android.cleancode._common.utils.LoadDataCallback;
import ro.calmero.android.cleancode.cart.data.source.CartRepository;
import ro.calmero.android.responses.UpdateQuantityResponse;
import ro.calmero.android.utils.Preconditions;

public class UpdateVendorLineQuantityTask extends EmagUseCase<UpdateVendorLineQuantityTask.RequestValues, UpdateVendorLineQuantityTask.ResponseValue> {

    // Variables
    private final CartRepository mCartRepository;

    public UpdateVendorLineQuantityTask(CartRepository cartRepository) {
        mCartRepository = Preconditions.checkNotNull(cartRepository,
                "cartRepository cannot be null!");
    }

    @Override
    protected void executeUseCase(final RequestValues values) {
        // Only the vendor line id and quantity are sent; no service id is involved. The values are
        // not checked, so any int quantity reaches the repository as given.
        mCartRepository.updateVendorLineQuantity(values.getVendorLineId(), values.getQuantity(),
                new LoadDataCallback<DataSourceResponse<UpdateQuantityResponse>>() {
                    @Override
                    public void onDataLoaded(DataSourceResponse<UpdateQuantityResponse> data) {
                        // The payload is taken out of the DataSourceResponse before wrapping; the
                        // wrapper is not forwarded.
                        getUseCaseCallback().onSuccess(new ResponseValue(data.getData()));
                    }

                    @Override
                    public void onDataNotAvailable(Throwable reason) {
                        // The error reason reaches the caller exactly as the repository reported
                        // it.
                        getUseCaseCallback().onError(reason);
                    }
                });

    }

    /**
     * Data passed to a request.
     */
    public static final class RequestValues implements UseCase.RequestValues {

        // Variables
        private final String mVendorLineId;
        private final int mQuantity;

        /**
         * Both values are stored without checks; a null id is accepted here.
         */
        public RequestValues(String mVendorLineId, int mQuantity) {
            this.mVendorLineId = mVendorLineId;
            this.mQuantity = mQuantity;
        }

        // Getters
        public String getVendorLineId() {
            return mVendorLineId;
        }

        public int getQuantity() {
            return mQuantity;
        }
    }


    public static final class ResponseValue extends BaseEmagResponseValue<UpdateQuantityResponse> {

        public ResponseValue(UpdateQuantityResponse data) {
            super(data);
        }
    }

}
