/*
 * Sends an update for one saved payment token, setting whether it is the default and optionally
 * passing an order id, and reports the answer through the use case callback. executeUseCase passes
 * the token id, default flag and order id from RequestValues to the repository's updateCardInfo.
 * It runs the result through mapBody and subscribes, so an OperationsOnOnlinePaymentTokensResponse
 * goes to onSuccess wrapped in ResponseValue and any failure goes to onError. Nothing is cached
 * between calls; the repository set at construction is the only state.
 */
package ro.calmero.android.cleancode.user._payment_tokens.domain.usecase;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ro.calmero.android.cleancode._common.extensions.ResponseExtensionsKt;
import ro.calmero.android.cleancode._common.usecase.UseCase;
import ro.calmero.android.cleancode._common.utils.BaseEmagResponseValue;
import ro.calmero.android.cleancode._common.utils.EmagResponseLoadCallback;
import ro.calmero.android.cleancode._common.utils.EmagUseCase;
import ro.calmero.android.cleancode.user._payment_tokens.data.source.UserPaymentTokensRepository;
import ro.calmero.android.responses.OperationsOnOnlinePaymentTokensResponse;
import ro.calmero.android.utils.Preconditions;

/**
 * Updates an online payment token, including whether it is the user's default one.
 */
public class UpdateUserPaymentTokenTask extends EmagUseCase<UpdateUserPaymentTokenTask.RequestValues, UpdateUserPaymentTokenTask.ResponseValue> {

    private final UserPaymentTokensRepository mUserPaymentTokensRepository;

    public UpdateUserPaymentTokenTask(@NonNull UserPaymentTokensRepository paymentTokensRepository) {
        mUserPaymentTokensRepository = Preconditions.checkNotNull(paymentTokensRepository,
                "paymentTokensRepository cannot be null!");
    }

    @Override
    protected void executeUseCase(final RequestValues requestValues) {
        // Adapter between the stream's callbacks and the use case callback, so success and error
        // each reach the caller once they are emitted.
        final EmagResponseLoadCallback<OperationsOnOnlinePaymentTokensResponse> callback =
                        new EmagResponseLoadCallback<OperationsOnOnlinePaymentTokensResponse>() {
                            @Override
                            public void onDataLoaded(OperationsOnOnlinePaymentTokensResponse data) {
                                getUseCaseCallback().onSuccess(new ResponseValue(data));
                            }

                            @Override
                            public void onDataNotAvailable(Throwable failReason) {
                                getUseCaseCallback().onError(failReason);
                            }
                        };
        // mapBody sits between updateCardInfo and subscribe; the callback receives whatever
        // mapBody emits, typed as OperationsOnOnlinePaymentTokensResponse.
        ResponseExtensionsKt.mapBody(mUserPaymentTokensRepository
                .updateCardInfo(requestValues.getPaymentTokenId(), requestValues.isDefault(),
                        requestValues.getOrderId()))
                .subscribe(callback::onDataLoaded, callback::onDataNotAvailable);
    }

    public final static class RequestValues implements UseCase.RequestValues {

        private final String mPaymentTokenId;

        private final boolean mIsDefault;

        private final String mOrderId;

        /**
         * orderId may be null and is forwarded to updateCardInfo unchanged; for example, new
         * RequestValues(id, true, null) asks for that token to become the default and passes null
         * as the order id.
         */
        public RequestValues(@NonNull String paymentTokenId, boolean isDefault, @Nullable String orderId) {
            mPaymentTokenId = paymentTokenId;
            mIsDefault = isDefault;
            mOrderId = orderId;
        }

        public String getPaymentTokenId() {
            return mPaymentTokenId;
        }

        public boolean isDefault() {
            return mIsDefault;
        }

        public String getOrderId() {
            return mOrderId;
        }
    }

    public static final class ResponseValue extends BaseEmagResponseValue<OperationsOnOnlinePaymentTokensResponse> {
        public ResponseValue(OperationsOnOnlinePaymentTokensResponse operationsOnOnlinePaymentTokensResponse) {
            super(operationsOnOnlinePaymentTokensResponse);
        }
    }
}
