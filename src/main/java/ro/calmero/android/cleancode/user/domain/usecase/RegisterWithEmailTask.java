/*
 * Registers a new account with a name, email and password through the user repository, together
 * with the caller's ref and external app id. When the repository loads a response, the wishlist
 * and cart caches are handed to the use-case handler for wiping. Then the UserDetailsResponse is
 * delivered to the callback without being inspected. A repository failure is forwarded unchanged
 * to onError, and no caches are touched.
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
import ro.calmero.android.responses.UserDetailsResponse;
import ro.calmero.android.utils.Preconditions;

public class RegisterWithEmailTask
        extends EmagUseCase<RegisterWithEmailTask.RequestValues, RegisterWithEmailTask.ResponseValue> {

    private final UserRepository mUserRepository;

    public RegisterWithEmailTask(UserRepository userRepository) {
        mUserRepository = Preconditions.checkNotNull(userRepository, "userRepository cannot be null!");
    }

    @Override
    protected void executeUseCase(final RequestValues requestValues) {
        // The arguments are passed in the order name, email, password, ref, externalAppId. This
        // matches the RequestValues constructor, so swapping constructor parameters would silently
        // reorder them here.
        mUserRepository.registerWithEmail(
                requestValues.name,
                requestValues.email,
                requestValues.password,
                requestValues.ref,
                requestValues.externalAppId,
                new LoadDataCallback<DataSourceResponse<UserDetailsResponse>>() {
                    @Override
                    public void onDataLoaded(DataSourceResponse<UserDetailsResponse> dataSourceResponse) {
                        // The wipe runs only on loaded data and is dispatched before success is
                        // reported. The callback does not wait for it to finish.
                        UserCacheUtils.clearWishlistAndCartCaches(
                                Injection.provideUseCaseHandler(),
                                Injection.provideDeleteWishlistAndCartCachesTask()
                        );
                        // The registration body is wrapped as it arrived. Callers read whether the
                        // account was created from the UserDetailsResponse itself.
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
         * nulls are passed on to the repository as they are.
         */
        private final String name, email, password,ref,externalAppId;

        public RequestValues(String name, String email, String password, String ref, String externalAppId) {
            this.name = name;
            this.email = email;
            this.password = password;
            this.ref = ref;
            this.externalAppId = externalAppId;
        }
    }

    /**
     * Carries the repository's UserDetailsResponse to the callback.
     */
    public static final class ResponseValue extends BaseEmagResponseValue<UserDetailsResponse> {

        public ResponseValue(UserDetailsResponse userDetailsResponse) {
            super(userDetailsResponse);
        }
    }
}
