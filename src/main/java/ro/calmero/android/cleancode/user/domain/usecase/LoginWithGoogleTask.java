/*
 * Logs in with a Google user id and token plus the caller's ref, through the user repository's
 * Google login call. When the repository loads a response, the wishlist and cart caches are handed
 * to the use-case handler for wiping. Then the SocialLoginResponse is delivered to the callback as
 * it came back. A repository failure is forwarded to onError, and no caches are touched. The flow
 * matches LoginWithFacebookTask except for the repository method it calls.
 */
package ro.calmero.android.cleancode.user.domain.usecase;

import ro.calmero.android.cleancode._common.di.Injection;
import ro.calmero.android.cleancode._common.usecase.UseCase;
import ro.calmero.android.cleancode._common.utils.BaseEmagResponseValue;
import ro.calmero.android.cleancode._common.utils.DataSourceResponse;
import ro.calmero.android.cleancode._common.utils.EmagUseCase;
import ro.calmero.android.cleancode._common.utils.LoadDataCallback;
import ro.calmero.android.cleancode.user.data.model.response.SocialLoginResponse;
import ro.calmero.android.cleancode.user.data.source.UserRepository;
import ro.calmero.android.cleancode.user.domain.UserCacheUtils;
import ro.calmero.android.utils.Preconditions;

public class LoginWithGoogleTask
        extends EmagUseCase<LoginWithGoogleTask.RequestValues, LoginWithGoogleTask.ResponseValue> {

    private final UserRepository mUserRepository;

    public LoginWithGoogleTask(UserRepository userRepository) {
        mUserRepository = Preconditions.checkNotNull(userRepository, "userRepository cannot be null!");
    }

    @Override
    protected void executeUseCase(final RequestValues requestValues) {
        // The arguments are passed in the order userId, userToken, ref, which matches the
        // RequestValues constructor.
        mUserRepository.loginWithGoogle(
                requestValues.userId,
                requestValues.userToken,
                requestValues.ref,
                new LoadDataCallback<DataSourceResponse<SocialLoginResponse>>() {
                    @Override
                    public void onDataLoaded(DataSourceResponse<SocialLoginResponse> dataSourceResponse) {
                        // The wipe happens only on loaded data and is dispatched before success is
                        // reported. Its completion is not awaited.
                        UserCacheUtils.clearWishlistAndCartCaches(
                                Injection.provideUseCaseHandler(),
                                Injection.provideDeleteWishlistAndCartCachesTask()
                        );
                        // The social login response is passed on without being checked. Callers
                        // decide from its contents whether the login succeeded.
                        getUseCaseCallback().onSuccess(new ResponseValue(dataSourceResponse.getData()));
                    }

                    @Override
                    public void onDataNotAvailable(Throwable failReason) {
                        getUseCaseCallback().onError(failReason);
                    }
                });
    }

    public static final class RequestValues implements UseCase.RequestValues {
        /**
         * These fields have no getters. The enclosing task reads the private fields directly, and
         * null values are passed on to the repository unchanged.
         */
        private final String userId, userToken, ref;

        public RequestValues(String userId, String userToken, String ref) {
            this.userId = userId;
            this.userToken = userToken;
            this.ref = ref;
        }
    }

    /**
     * Carries the repository's SocialLoginResponse to the callback.
     */
    public static final class ResponseValue extends BaseEmagResponseValue<SocialLoginResponse> {

        public ResponseValue(SocialLoginResponse successResponse) {
            super(successResponse);
        }
    }
}
