/*
 * Asks the cart repository to change the quantity of one service attached to a vendor line, and
 * reports the result to the use case callback. executeUseCase passes the request's vendor line id,
 * service id and quantity to CartRepository.updateServiceQuantity along with an anonymous
 * LoadDataCallback. On success, the payload inside the DataSourceResponse is wrapped in a
 * ResponseValue and sent to onSuccess. On failure, the Throwable is sent to onError. The
 * repository is fixed at construction and shared by every execution of this task.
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

public class UpdateServiceQuantityTask extends EmagUseCase<UpdateServiceQuantityTask.RequestValues, UpdateServiceQuantityTask.ResponseValue> {

    // Variables
    private final CartRepository mCartRepository;

    public UpdateServiceQuantityTask(CartRepository cartRepository) {
        // A null repository fails here, at construction, rather than later inside executeUseCase.
        mCartRepository = Preconditions.checkNotNull(cartRepository,
                "cartRepository cannot be null!");
    }

    @Override
    protected void executeUseCase(final RequestValues values) {
        // The arguments go in the order vendor line id, service id, quantity. Nothing here checks
        // them, so a null id or a zero or negative quantity reaches the repository unchanged.
        mCartRepository.updateServiceQuantity(values.getVendorLineId(), values.getServiceId(), values.getQuantity(),
                new LoadDataCallback<DataSourceResponse<UpdateQuantityResponse>>() {
                    @Override
                    public void onDataLoaded(DataSourceResponse<UpdateQuantityResponse> data) {
                        // Only data.getData() is passed on; the DataSourceResponse wrapper itself
                        // is dropped.
                        getUseCaseCallback().onSuccess(new ResponseValue(data.getData()));
                    }

                    @Override
                    public void onDataNotAvailable(Throwable reason) {
                        // The failure reason is forwarded unchanged, with no wrapping or retry.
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
        private final String mServiceId;
        private final int mQuantity;

        /**
         * The constructor stores the values as given, with no validation.
         */
        public RequestValues(String mVendorLineId, String mServiceId, int mQuantity) {
            this.mVendorLineId = mVendorLineId;
            this.mServiceId = mServiceId;
            this.mQuantity = mQuantity;
        }

        // Getters
        public String getVendorLineId() {
            return mVendorLineId;
        }

        public String getServiceId() {
            return mServiceId;
        }

        public int getQuantity() {
            return mQuantity;
        }
    }


    /**
     * Carries the repository's UpdateQuantityResponse to the success callback through
     * BaseEmagResponseValue.
     */
    public static final class ResponseValue extends BaseEmagResponseValue<UpdateQuantityResponse> {

        public ResponseValue(UpdateQuantityResponse data) {
            super(data);
        }
    }

}
