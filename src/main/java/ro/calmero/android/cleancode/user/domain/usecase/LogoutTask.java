/*
 * Logs the user out through the repository. When the returned body counts as successful, it starts
 * four cleanups: the payment tokens task (cards, addresses and companies), the wishlist and cart
 * wipe, the delivery data task and the recently viewed categories task. The first two go through
 * the shared use-case handler with tasks from Injection. The last two are Koin-exposed tasks run
 * directly. Whatever body came back is then wrapped and sent to onSuccess. Only a repository
 * failure reaches onError.
 */
package ro.calmero.android.cleancode.user.domain.usecase;

import ro.calmero.android.cleancode._common.di.Injection;
import ro.calmero.android.cleancode._common.di.KoinJavaExposure;
import ro.calmero.android.cleancode._common.extensions.ResponseExtensionsKt;
import ro.calmero.android.cleancode._common.rx.KtDisposableCompletableObserver;
import ro.calmero.android.cleancode._common.usecase.UseCase;
import ro.calmero.android.cleancode._common.utils.BaseEmagResponseValue;
import ro.calmero.android.cleancode._common.utils.DataSourceResponse;
import ro.calmero.android.cleancode._common.utils.EmagUseCase;
import ro.calmero.android.cleancode._common.utils.LoadDataCallback;
import ro.calmero.android.cleancode.user.data.source.UserRepository;
import ro.calmero.android.cleancode.user.domain.UserCacheUtils;
import ro.calmero.android.responses.LogOutResponse;
import ro.calmero.android.utils.Preconditions;

@Deprecated
public class LogoutTask extends EmagUseCase<LogoutTask.RequestValues, LogoutTask.ResponseValue> {

    private final UserRepository mUserRepository;

    public LogoutTask(UserRepository userRepository) {
        mUserRepository = Preconditions.checkNotNull(userRepository, "userRepository cannot be null!");
    }

    @Override
    protected void executeUseCase(final RequestValues requestValues) {
        mUserRepository.logout(new LoadDataCallback<DataSourceResponse<LogOutResponse>>() {
            @Override
            public void onDataLoaded(DataSourceResponse<LogOutResponse> dataSourceResponse) {
                // Caches are cleared only when the server confirms logout; otherwise the response is
                // still delivered and local state is kept.
                if (ResponseExtensionsKt.isRequestSuccessful(dataSourceResponse.getData())) {
                    // The payment-token cleanup is started before the wishlist and cart wipe. Both
                    // are only handed to the handler, so this branch does not wait for them.
                    UserCacheUtils.clearUserCardsAndAddressesAndCompaniesCache(
                            Injection.provideUseCaseHandler(),
                            Injection.provideDeleteAllUserPaymentTokensTask()
                    );
                    UserCacheUtils.clearWishlistAndCartCaches(
                            Injection.provideUseCaseHandler(),
                            Injection.provideDeleteWishlistAndCartCachesTask()
                    );

                    // Each of these tasks gets a fresh KtDisposableCompletableObserver and a null
                    // parameter. No reference to the observers is kept, and the callback below is
                    // invoked without regard to their outcome.
                    KoinJavaExposure.INSTANCE.getClearDeliveryDataTask().execute(new KtDisposableCompletableObserver(), null);
                    KoinJavaExposure.INSTANCE.getDeleteRecentlyViewedCategoriesTask().execute(new KtDisposableCompletableObserver(), null);
                }

                // Callers must inspect the wrapped body to tell a confirmed logout from a rejected
                // one, because both arrive through onSuccess.
                ResponseValue responseValue = new ResponseValue(dataSourceResponse.getData());
                getUseCaseCallback().onSuccess(responseValue);
            }

            @Override
            public void onDataNotAvailable(Throwable failReason) {
                getUseCaseCallback().onError(failReason);
            }
        });
    }

    /**
     * Carries nothing; logout needs no input beyond the repository.
     */
    public static final class RequestValues implements UseCase.RequestValues {

    }

    /**
     * Carries the repository's LogOutResponse to the callback, whether or not the cleanups ran.
     */
    public static final class ResponseValue extends BaseEmagResponseValue<LogOutResponse> {

        public ResponseValue(LogOutResponse logOutResponse) {
            super(logOutResponse);
        }
    }
}
