/*
 * Logs in with an email address and password through the user repository, passing the caller's ref
 * along with the credentials. When the repository loads a response, the wishlist and cart caches
 * are handed to the use-case handler for wiping. Then the LoginResponse is delivered to the
 * callback without being inspected. A repository failure is forwarded unchanged to onError, and no
 * caches are touched.
 */
package ro.calmero.android.cleancode.user.domain.usecase;

import ro.calmero.android.cleancode._common.di.Injection;
import ro.calmero.android.cleancode._common.usecase.UseCase;
import ro.calmero.android.cleancode._common.utils.BaseEmagResponseValue;
import ro.calmero.android.cleancode._common.utils.DataSourceResponse;
import ro.calmero.android.cleancode._common.utils.EmagUseCase;
import ro.calmero.android.cleancode._common.utils.LoadDataCallback;
import ro.calmero.android.cleancode.user.data.source.UserRepository;
import ro.calmero.android.cleancode.user.domain.UserCacheUtils;
import ro.calmero.android.responses.LoginResponse;
import ro.calmero.android.utils.Preconditions;

public class LoginWithEmailTask
        extends EmagUseCase<LoginWithEmailTask.RequestValues, LoginWithEmailTask.ResponseValue> {

    private final UserRepository mUserRepository;

    public LoginWithEmailTask(UserRepository userRepository) {
        mUserRepository = Preconditions.checkNotNull(userRepository, "userRepository cannot be null!");
    }

    @Override
    protected void executeUseCase(final RequestValues requestValues) {
        // This task always passes null for the three middle arguments. Only email, password and
        // ref come from the caller, in the order the RequestValues constructor takes them.
        mUserRepository.loginWithEmail(
                requestValues.email,
                requestValues.password,
                null,
                null,
                null,
                requestValues.ref,
                new LoadDataCallback<DataSourceResponse<LoginResponse>>() {
                    @Override
                    public void onDataLoaded(DataSourceResponse<LoginResponse> dataSourceResponse) {
                        // The wipe runs only on loaded data and is dispatched before success is
                        // reported. The callback does not wait for it to finish.
                        UserCacheUtils.clearWishlistAndCartCaches(
                                Injection.provideUseCaseHandler(),
                                Injection.provideDeleteWishlistAndCartCachesTask()
                        );
                        // The body is wrapped as it arrived. Callers read the login outcome from
                        // the LoginResponse itself.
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
         * These fields have no getters. The enclosing task reads the private fields directly.
         */
        private final String email, password, ref;

        public RequestValues(String email, String password, String ref) {
            this.email = email;
            this.password = password;
            this.ref = ref;
        }
    }

    /**
     * Carries the repository's LoginResponse to the callback.
     */
    public static final class ResponseValue extends BaseEmagResponseValue<LoginResponse> {

        public ResponseValue(LoginResponse loginResponse) {
            super(loginResponse);
        }
    }
}
