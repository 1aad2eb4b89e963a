/*
 * Decides whether a user is logged in by loading the user through UserRepository and reporting to
 * a UserLoginStatusCallback. A loaded user that passes Utils.isValidLoggedInUser gives onLoggedIn.
 * An invalid user or a load failure gives onNotLoggedIn, so each repository answer leads to one of
 * the two calls.
 */
package ro.calmero.android.cleancode.user.domain;

import ro.calmero.android.cleancode._common.utils.DataSourceResponse;
import ro.calmero.android.cleancode._common.utils.LoadDataCallback;
import ro.calmero.android.cleancode.user.data.source.UserRepository;
import ro.calmero.android.responses.UserDetailsResponse;
import ro.calmero.android.utils.Preconditions;
import ro.calmero.android.utils.Utils;

public class UserLoginStatus implements UserLoginStatusChecker {

    private final UserRepository mUserRepository;

    public UserLoginStatus(UserRepository userRepository){
        mUserRepository = Preconditions.checkNotNull(userRepository);
    }

    @Override
    public void checkUserLoginStatus(final UserLoginStatusCallback userCallback) {
        Preconditions.checkNotNull(userCallback);
        LoadDataCallback<DataSourceResponse<UserDetailsResponse>> loadDataCallback = new LoadDataCallback<DataSourceResponse<UserDetailsResponse>>() {
            @Override
            public void onDataLoaded(DataSourceResponse<UserDetailsResponse> data) {
                // Unwraps twice: the DataSourceResponse holds a UserDetailsResponse, and the value
                // of its own getData is what gets checked.
                if (Utils.isValidLoggedInUser(data.getData().getData())) {
                    userCallback.onLoggedIn();
                } else {
                    userCallback.onNotLoggedIn();
                }
            }

            @Override
            public void onDataNotAvailable(Throwable failReason) {
                // A failed load counts as logged out, and failReason is not passed on.
                userCallback.onNotLoggedIn();
            }
        };
        mUserRepository.getUser(loadDataCallback);
    }
}
