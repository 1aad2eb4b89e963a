/*
 * Registers a user through a social provider by handing the request's five strings to
 * UserRepository and turning the repository's asynchronous answer into a use-case result.
 * executeUseCase passes an anonymous LoadDataCallback to the repository. On success, the callback
 * first starts clearing the wishlist and cart caches and then reports a ResponseValue wrapping the
 * returned UserDetailsResponse. On failure, it forwards the Throwable unchanged and leaves the
 * caches alone. The only state the task keeps is the repository given to the constructor.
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

@Deprecated
public class RegisterWithSocialProviderTask extends
        EmagUseCase<RegisterWithSocialProviderTask.RequestValues,
                RegisterWithSocialProviderTask.ResponseValue> {

    private final UserRepository mUserRepository;

    public RegisterWithSocialProviderTask(UserRepository userRepository) {
        mUserRepository = Preconditions.checkNotNull(userRepository, "userRepository cannot be null!");
    }

    @Override
    protected void executeUseCase(final RequestValues requestValues) {
        // The request's fields are read straight from the nested class and passed in the order
        // provider, oauth token, confirm email, password, ref; none of them is checked for null
        // here.
        mUserRepository.registerWithSocialProvider(requestValues.provider, requestValues.oauthToken,
                requestValues.confirmEmail, requestValues.password, requestValues.ref,
                new LoadDataCallback<DataSourceResponse<UserDetailsResponse>>() {
                    @Override
                    public void onDataLoaded(DataSourceResponse<UserDetailsResponse> data) {
                        // The caches are cleared before success is reported, so the listener hears
                        // of the new account only after the clearing has been requested. The
                        // handler and the delete task are fetched from Injection on each success
                        // rather than kept in fields.
                        UserCacheUtils.clearWishlistAndCartCaches(Injection.provideUseCaseHandler(),
                                Injection.provideDeleteWishlistAndCartCachesTask());
                        getUseCaseCallback().onSuccess(new ResponseValue(data.getData()));
                    }

                    @Override
                    public void onDataNotAvailable(Throwable fail) {
                        getUseCaseCallback().onError(fail);
                    }
                });
    }


    public static final class RequestValues implements UseCase.RequestValues {
        private final String provider;
        private final String oauthToken;
        private final String confirmEmail;
        private final String password;
        private final String ref;

        public RequestValues(String provider, String oauthToken, String confirmEmail,
                             String password, String ref) {
            this.provider = provider;
            this.oauthToken = oauthToken;
            this.confirmEmail = confirmEmail;
            this.password = password;
            this.ref = ref;
        }
    }


    public static final class ResponseValue extends BaseEmagResponseValue<UserDetailsResponse> {
        public ResponseValue(UserDetailsResponse response) {
            super(response);
        }
    }
}
