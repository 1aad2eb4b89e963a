/*
 * Wraps one repository call that saves a payment token for an order and ref pair, and reports the
 * outcome through the use case callback. executeUseCase builds an adapter callback and asks the
 * repository to add the token using the order id and ref from RequestValues. It then subscribes,
 * so an emitted SavePaymentTokenResponse reaches onSuccess wrapped in ResponseValue, while an
 * error reaches onError. The repository is the only state and is fixed at construction.
 */
package ro.calmero.android.cleancode.user._payment_tokens.domain.usecase;

import androidx.annotation.NonNull;

import ro.calmero.android.cleancode._common.usecase.UseCase;
import ro.calmero.android.cleancode._common.utils.BaseEmagResponseValue;
import ro.calmero.android.cleancode._common.utils.EmagResponseLoadCallback;
import ro.calmero.android.cleancode._common.utils.EmagUseCase;
import ro.calmero.android.cleancode.user._payment_tokens.data.source.UserPaymentTokensRepository;
import ro.calmero.android.responses.SavePaymentTokenResponse;
import ro.calmero.android.utils.Preconditions;

/**
 * Adds a payment token for the given order.
 */
@Deprecated
public class AddUserPaymentTokenTask extends EmagUseCase<AddUserPaymentTokenTask.RequestValues, AddUserPaymentTokenTask.ResponseValue> {

    /**
     * Set once in the constructor and rejected there if null, so executeUseCase can use it without
     * checking.
     */
    private final UserPaymentTokensRepository mUserPaymentTokensRepository;

    public AddUserPaymentTokenTask(@NonNull UserPaymentTokensRepository paymentTokensRepository) {
        mUserPaymentTokensRepository = Preconditions.checkNotNull(paymentTokensRepository,
                "paymentTokensRepository cannot be null!");
    }

    @Override
    protected void executeUseCase(final RequestValues requestValues) {
        // Adapter that turns the repository's success and error signals into the use case
        // callback's onSuccess and onError; it holds no state of its own.
        final EmagResponseLoadCallback<SavePaymentTokenResponse> callback = new EmagResponseLoadCallback<SavePaymentTokenResponse>() {
                    @Override
                    public void onDataLoaded(SavePaymentTokenResponse data) {
                        getUseCaseCallback().onSuccess(new ResponseValue(data));
                    }

                    @Override
                    public void onDataNotAvailable(Throwable failReason) {
                        getUseCaseCallback().onError(failReason);
                    }
                };
        // The two method references bind the stream's success and error paths to the adapter, so
        // the result reaches the caller through the callback rather than as a return value.
        mUserPaymentTokensRepository.addPaymentToken(requestValues.getOrderId(),
                requestValues.getRef()).subscribe(callback::onDataLoaded, callback::onDataNotAvailable);
    }

    public static final class RequestValues implements UseCase.RequestValues {

        private final String mOrderId;

        private final String mRef;

        /**
         * Both values are stored as given, with no null check here, and are passed unchanged to
         * the repository.
         */
        public RequestValues(@NonNull String orderId, @NonNull String ref) {
            mOrderId = orderId;
            mRef = ref;
        }

        public String getOrderId() {
            return mOrderId;
        }

        public String getRef() {
            return mRef;
        }
    }

    public static final class ResponseValue extends BaseEmagResponseValue<SavePaymentTokenResponse> {
        public ResponseValue(SavePaymentTokenResponse savePaymentTokenResponse) {
            super(savePaymentTokenResponse);
        }
    }

}
