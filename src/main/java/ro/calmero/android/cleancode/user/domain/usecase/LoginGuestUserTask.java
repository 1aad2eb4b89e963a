/*
 * Logs in as a guest without sending any credentials. It asks the repository to refresh the user
 * data and then loads the user. Once the data is loaded, the wishlist and cart cache wipe is
 * handed to the shared use-case handler, and then the user details go to the callback. A
 * repository failure is forwarded as an error and leaves the caches untouched.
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

public class LoginGuestUserTask
        extends EmagUseCase<LoginGuestUserTask.RequestValues, LoginGuestUserTask.ResponseValue> {

    private final UserRepository mUserRepository;

    public LoginGuestUserTask(UserRepository userRepository) {
        mUserRepository = Preconditions.checkNotNull(userRepository, "userRepository cannot be null!");
    }

    @Override
    protected void executeUseCase(final RequestValues requestValues) {
        // Unlike GetUserTask, the refresh here is unconditional. Every guest login asks the
        // repository to refresh before getUser is called.
        mUserRepository.refreshUserData();
        mUserRepository.getUser(
                new LoadDataCallback<DataSourceResponse<UserDetailsResponse>>() {
                    @Override
                    public void onDataLoaded(DataSourceResponse<UserDetailsResponse> dataSourceResponse) {
                        // The wipe happens only on loaded data. It is dispatched just before
                        // success is reported, and its completion is not awaited.
                        UserCacheUtils.clearWishlistAndCartCaches(
                                Injection.provideUseCaseHandler(),
                                Injection.provideDeleteWishlistAndCartCachesTask()
                        );
                        getUseCaseCallback().onSuccess(new ResponseValue(dataSourceResponse.getData()));
                    }

                    @Override
                    public void onDataNotAvailable(Throwable failReason) {
                        getUseCaseCallback().onError(failReason);
                    }
                });
    }

    /**
     * Carries nothing; the task needs no input beyond the repository.
     */
    public static final class RequestValues implements UseCase.RequestValues {
        public RequestValues() {
        }
    }

    /**
     * Wraps the loaded UserDetailsResponse for the callback.
     */
    public static final class ResponseValue extends BaseEmagResponseValue<UserDetailsResponse> {

        public ResponseValue(UserDetailsResponse userDetailsResponse) {
            super(userDetailsResponse);
        }

    }
}
