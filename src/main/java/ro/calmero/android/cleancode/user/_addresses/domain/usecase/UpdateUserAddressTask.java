/*
 * Use case that replaces an existing address, chosen by id, with new field values through the
 * repository and reports the result to the use case callback. Both inputs come from one
 * RequestValues object, and the reply is the same DeletePostPutAddressResponse type used by the
 * add, delete and validate tasks. The repository callback is a different callback class from the
 * one the other address tasks use, but success and failure are forwarded the same way.
 */
package ro.calmero.android.cleancode.user._addresses.domain.usecase;

import androidx.annotation.NonNull;

import ro.calmero.android.cleancode._common.usecase.UseCase;
import ro.calmero.android.cleancode._common.utils.BaseEmagResponseValue;
import ro.calmero.android.cleancode._common.utils.EmagResponseLoadCallback;
import ro.calmero.android.cleancode._common.utils.EmagUseCase;
import ro.calmero.android.cleancode.user._addresses.data.source.UserAddressesRepository;
import ro.calmero.android.holders.Address;
import ro.calmero.android.responses.DeletePostPutAddressResponse;
import ro.calmero.android.utils.Preconditions;

public class UpdateUserAddressTask extends EmagUseCase<UpdateUserAddressTask.RequestValues,
        UpdateUserAddressTask.ResponseValue> {

    private final UserAddressesRepository mUserAddressesRepository;

    public UpdateUserAddressTask(@NonNull UserAddressesRepository addressesRepository) {
        mUserAddressesRepository = Preconditions.checkNotNull(addressesRepository, "addressesRepository cannot be null!");
    }

    @Override
    protected void executeUseCase(final UpdateUserAddressTask.RequestValues requestValues) {
        // The id chooses which stored address is replaced, and the Address supplies every new
        // field value.
        mUserAddressesRepository.updateAddressWithId(requestValues.getAddressId(), requestValues.getAddress(),
                new EmagResponseLoadCallback<DeletePostPutAddressResponse>() {
                    // Overrides the same onDataLoaded and onDataNotAvailable pair as the other
                    // tasks, wrapping the reply on success and passing the failure reason on
                    // unchanged.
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
     * Pairs the target id with the new address data; both are fixed at construction.
     */
    public static final class RequestValues implements UseCase.RequestValues {

        private final int mAddressId;

        private final Address mAddress;

        public RequestValues(int addressId, @NonNull Address address) {
            mAddressId = addressId;
            mAddress = address;
        }

        public int getAddressId() {
            return mAddressId;
        }

        public Address getAddress() {
            return mAddress;
        }
    }

    /**
     * Wraps the server's reply so it reaches callers through onSuccess.
     */
    public static final class ResponseValue extends BaseEmagResponseValue<DeletePostPutAddressResponse> {

        public ResponseValue(@NonNull DeletePostPutAddressResponse deletePostPutAddressResponse) {
            super(deletePostPutAddressResponse);
        }
    }
}
