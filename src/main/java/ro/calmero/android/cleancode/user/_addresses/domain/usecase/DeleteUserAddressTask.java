/*
 * Use case that deletes one address by id through the repository and reports the outcome to the
 * use case callback. The id travels in RequestValues as a primitive int, so it cannot be absent.
 * Success wraps the DeletePostPutAddressResponse in a ResponseValue, and failure passes the
 * throwable straight to onError.
 */
package ro.calmero.android.cleancode.user._addresses.domain.usecase;

import androidx.annotation.NonNull;

import ro.calmero.android.cleancode._common.usecase.UseCase;
import ro.calmero.android.cleancode._common.utils.BaseEmagResponseValue;
import ro.calmero.android.cleancode._common.utils.EmagUseCase;
import ro.calmero.android.cleancode._common.utils.LoadDataCallback;
import ro.calmero.android.cleancode.user._addresses.data.source.UserAddressesRepository;
import ro.calmero.android.responses.DeletePostPutAddressResponse;
import ro.calmero.android.utils.Preconditions;

public class DeleteUserAddressTask extends EmagUseCase<DeleteUserAddressTask.RequestValues, DeleteUserAddressTask.ResponseValue> {

    private final UserAddressesRepository mUserAddressesRepository;

    public DeleteUserAddressTask(@NonNull UserAddressesRepository addressesRepository) {
        mUserAddressesRepository = Preconditions.checkNotNull(addressesRepository, "addressesRepository cannot be null!");
    }

    @Override
    protected void executeUseCase(DeleteUserAddressTask.RequestValues requestValues) {
        // Each branch forwards to the matching use case callback method; the use case adds no
        // handling of its own to the result.
        mUserAddressesRepository.deleteAddressWithId(requestValues.getAddressId(), new LoadDataCallback<DeletePostPutAddressResponse>() {
            @Override
            public void onDataLoaded(DeletePostPutAddressResponse data) {
                ResponseValue responseValue = new ResponseValue(data);
                getUseCaseCallback().onSuccess(responseValue);
            }

            @Override
            public void onDataNotAvailable(Throwable failReason) {
                getUseCaseCallback().onError(failReason);
            }
        });
    }

    public static final class RequestValues implements UseCase.RequestValues {

        /**
         * Id of the stored address, passed unchanged to deleteAddressWithId.
         */
        private final int mAddressId;

        public RequestValues(int addressId) {
            mAddressId = addressId;
        }

        public int getAddressId() {
            return mAddressId;
        }
    }

    /**
     * Uses the same response type as the add, update and validate tasks.
     */
    public static final class ResponseValue extends BaseEmagResponseValue<DeletePostPutAddressResponse> {

        public ResponseValue(@NonNull DeletePostPutAddressResponse deletePostPutAddressResponse) {
            super(deletePostPutAddressResponse);
        }
    }
}
