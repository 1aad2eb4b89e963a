/*
 * Use case that asks the repository to validate an address and reports the result to the use case
 * callback. It mirrors the add task, with the same request shape, the same response type and the
 * same callback forwarding. It differs only in calling validateAddress instead of addAddress.
 */
package ro.calmero.android.cleancode.user._addresses.domain.usecase;

import androidx.annotation.NonNull;

import ro.calmero.android.cleancode._common.usecase.UseCase;
import ro.calmero.android.cleancode._common.utils.BaseEmagResponseValue;
import ro.calmero.android.cleancode._common.utils.EmagUseCase;
import ro.calmero.android.cleancode._common.utils.LoadDataCallback;
import ro.calmero.android.cleancode.user._addresses.data.source.UserAddressesRepository;
import ro.calmero.android.holders.Address;
import ro.calmero.android.responses.DeletePostPutAddressResponse;
import ro.calmero.android.utils.Preconditions;

public class ValidateUserAddressTask extends EmagUseCase<ValidateUserAddressTask.RequestValues, ValidateUserAddressTask.ResponseValue> {

    private final UserAddressesRepository mUserAddressesRepository;

    public ValidateUserAddressTask(@NonNull UserAddressesRepository addressesRepository) {
        mUserAddressesRepository = Preconditions.checkNotNull(addressesRepository, "addressesRepository cannot be null!");
    }

    @Override
    protected void executeUseCase(ValidateUserAddressTask.RequestValues requestValues) {
        // Success wraps the reply in a ResponseValue, and failure passes the reason to onError
        // unchanged, with no retry or mapping.
        mUserAddressesRepository.validateAddress(requestValues.getAddress(), new LoadDataCallback<DeletePostPutAddressResponse>() {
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

    /**
     * Carries only the address to check, which is all that validation needs.
     */
    public static final class RequestValues implements UseCase.RequestValues {

        private final Address mAddress;

        public RequestValues(@NonNull Address address) {
            mAddress = address;
        }

        public Address getAddress() {
            return mAddress;
        }
    }

    /**
     * Reuses the reply type of the add, update and delete calls.
     */
    public static final class ResponseValue extends BaseEmagResponseValue<DeletePostPutAddressResponse> {

        public ResponseValue(@NonNull DeletePostPutAddressResponse deletePostPutAddressResponse) {
            super(deletePostPutAddressResponse);
        }
    }
}
