/*
 * Use case that adds an address through the repository and turns the repository's callback into
 * the use case's success or error. The request carries only the Address. On success the
 * DeletePostPutAddressResponse is wrapped in a ResponseValue, and any failure reason is forwarded
 * unchanged to onError.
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

public class AddUserAddressTask extends EmagUseCase<AddUserAddressTask.RequestValues, AddUserAddressTask.ResponseValue> {

    private final UserAddressesRepository mUserAddressesRepository;

    public AddUserAddressTask(@NonNull UserAddressesRepository addressesRepository) {
        mUserAddressesRepository = Preconditions.checkNotNull(addressesRepository, "addressesRepository cannot be null!");
    }

    @Override
    protected void executeUseCase(AddUserAddressTask.RequestValues requestValues) {
        // The repository answers asynchronously, and getUseCaseCallback is read inside each branch
        // when the result arrives, not when the request is sent.
        mUserAddressesRepository.addAddress(requestValues.getAddress(), new LoadDataCallback<DeletePostPutAddressResponse>() {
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
     * Holds the address to add, which is passed to the repository exactly as given.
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
     * Wraps the server's reply in the base response value class so callers receive it through
     * onSuccess.
     */
    public static final class ResponseValue extends BaseEmagResponseValue<DeletePostPutAddressResponse> {

        public ResponseValue(@NonNull DeletePostPutAddressResponse deletePostPutAddressResponse) {
            super(deletePostPutAddressResponse);
        }
    }
}
