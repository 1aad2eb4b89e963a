/*
 * Deletes one saved payment token by its id and reports the outcome to the use case callback. The
 * base use case calls executeUseCase with a RequestValues holding the id. The repository's
 * deleteUserCard result is then subscribed: a delivered SuccessResponse is wrapped in a
 * ResponseValue and passed to onSuccess, and a failure goes to onError unchanged.
 */
package ro.calmero.android.cleancode.user._payment_tokens.domain.usecase;

import androidx.annotation.NonNull;

import ro.calmero.android.cleancode._common.usecase.UseCase;
import ro.calmero.android.cleancode._common.utils.BaseEmagResponseValue;
import ro.calmero.android.cleancode._common.utils.EmagResponseLoadCallback;
import ro.calmero.android.cleancode._common.utils.EmagUseCase;
import ro.calmero.android.cleancode.user._payment_tokens.data.source.UserPaymentTokensRepository;
import ro.calmero.android.responses.SuccessResponse;
import ro.calmero.android.utils.Preconditions;

public class DeleteUserPaymentTokenTask
        extends EmagUseCase<DeleteUserPaymentTokenTask.RequestValues, DeleteUserPaymentTokenTask.ResponseValue> {

    /**
     * Stored once at construction and used by every execution of this task.
     */
    private final UserPaymentTokensRepository mUserPaymentTokensRepository;

    public DeleteUserPaymentTokenTask(@NonNull UserPaymentTokensRepository paymentTokensRepository) {
        mUserPaymentTokensRepository = Preconditions.checkNotNull(paymentTokensRepository,
                "paymentTokensRepository cannot be null!");
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        // This callback adapts the repository's success and failure signals to the use case
        // callback, so the subscription below only needs two method references.
        final EmagResponseLoadCallback<SuccessResponse> callback =
                new EmagResponseLoadCallback<SuccessResponse>() {
                    @Override
                    public void onDataLoaded(SuccessResponse response) {
                        getUseCaseCallback().onSuccess(new ResponseValue(response));
                    }

                    @Override
                    public void onDataNotAvailable(Throwable e) {
                        getUseCaseCallback().onError(e);
                    }
                };
        // The id is passed as given, with no null or empty check in this class. A response reaches
        // onDataLoaded and an error reaches onDataNotAvailable.
        mUserPaymentTokensRepository.deleteUserCard(requestValues.getPaymentTokenId())
                .subscribe(callback::onDataLoaded, callback::onDataNotAvailable);
    }

    public static final class RequestValues implements UseCase.RequestValues {

        private final String mPaymentTokenId;

        public RequestValues(String paymentTokenId) {
            this.mPaymentTokenId = paymentTokenId;
        }

        public String getPaymentTokenId() {
            return mPaymentTokenId;
        }
    }


    /**
     * Hands the server's SuccessResponse to the caller through the shared BaseEmagResponseValue
     * wrapper.
     */
    public static final class ResponseValue
            extends BaseEmagResponseValue<SuccessResponse> {
        public ResponseValue(SuccessResponse response) {
            super(response);
        }
    }

}
