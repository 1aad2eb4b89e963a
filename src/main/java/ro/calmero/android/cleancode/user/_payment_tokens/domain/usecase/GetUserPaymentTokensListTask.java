/*
 * Loads the signed-in user's list of payment tokens after first confirming that the user is logged
 * in. executeUseCase hands a status callback to the login checker. Only the logged-in branch goes
 * on to getPaymentTokensList; the other branch ends the use case with UserNotLoggedInException and
 * never touches the repository. When the request asks for a forced update, the repository is told
 * to refresh before the list is read. The loaded data is then unwrapped from its
 * DataSourceResponse into a ResponseValue.
 */
package ro.calmero.android.cleancode.user._payment_tokens.domain.usecase;

import androidx.annotation.NonNull;

import ro.calmero.android.cleancode._common.utils.BaseEmagResponseValue;
import ro.calmero.android.cleancode._common.utils.DataSourceResponse;
import ro.calmero.android.cleancode._common.utils.EmagUseCase;
import ro.calmero.android.cleancode._common.utils.LoadDataCallback;
import ro.calmero.android.cleancode._common.utils.RequestValuesWithForceUpdate;
import ro.calmero.android.cleancode._common.utils.exception.UserNotLoggedInException;
import ro.calmero.android.cleancode.user._payment_tokens.data.source.UserPaymentTokensRepository;
import ro.calmero.android.cleancode.user.domain.UserLoginStatusChecker;
import ro.calmero.android.responses.PaymentListTokensResponse;
import ro.calmero.android.utils.Preconditions;

public class GetUserPaymentTokensListTask extends EmagUseCase<GetUserPaymentTokensListTask.RequestValues, GetUserPaymentTokensListTask.ResponseValue> {

    private final UserPaymentTokensRepository mUserPaymentTokensRepository;
    private final UserLoginStatusChecker mUserLoginStatusChecker;

    public GetUserPaymentTokensListTask(@NonNull UserPaymentTokensRepository userPaymentTokensRepository,
                                        @NonNull UserLoginStatusChecker userLoginStatusChecker) {
        mUserPaymentTokensRepository = Preconditions.checkNotNull(userPaymentTokensRepository,
                "userPaymentTokensRepository cannot be null!");
        mUserLoginStatusChecker = Preconditions.checkNotNull(userLoginStatusChecker);
    }

    @Override
    protected void executeUseCase(final RequestValues requestValues) {
        UserLoginStatusChecker.UserLoginStatusCallback callback = new UserLoginStatusChecker.UserLoginStatusCallback() {
            @Override
            public void onLoggedIn() {
                getPaymentTokensList(requestValues);
            }

            @Override
            public void onNotLoggedIn() {
                getUseCaseCallback().onError(new UserNotLoggedInException());
            }
        };
        // The result arrives through one of the callback methods, so executeUseCase can return
        // before the list is loaded if the checker answers asynchronously.
        mUserLoginStatusChecker.checkUserLoginStatus(callback);
    }

    private void getPaymentTokensList(RequestValues requestValues) {
        // Refresh is requested before getPaymentTokens so that the read follows it; with
        // forceUpdate false, the repository is read as is.
        if (requestValues.isForceUpdate()) {
            mUserPaymentTokensRepository.refreshPaymentTokens();
        }
        mUserPaymentTokensRepository
                .getPaymentTokens(new LoadDataCallback<DataSourceResponse<PaymentListTokensResponse>>() {
                    @Override
                    public void onDataLoaded(DataSourceResponse<PaymentListTokensResponse> dataSourceResponse) {
                        // Only getData() is passed on, so any other information the
                        // DataSourceResponse carries is dropped here.
                        getUseCaseCallback().onSuccess(new ResponseValue(dataSourceResponse.getData()));
                    }

                    @Override
                    public void onDataNotAvailable(Throwable failReason) {
                        // Load failures go to onError unchanged, the same path as other errors,
                        // but separate from the not-logged-in case above.
                        getUseCaseCallback().onError(failReason);
                    }
                });
    }

    /**
     * Carries only the forceUpdate flag from its parent; for example, new RequestValues(true)
     * makes getPaymentTokensList call refreshPaymentTokens before reading.
     */
    public final static class RequestValues extends RequestValuesWithForceUpdate {
        public RequestValues(boolean forceUpdate) {
            super(forceUpdate);
        }
    }

    public static final class ResponseValue extends BaseEmagResponseValue<PaymentListTokensResponse> {
        public ResponseValue(PaymentListTokensResponse paymentListTokensResponse) {
            super(paymentListTokensResponse);
        }
    }
}
