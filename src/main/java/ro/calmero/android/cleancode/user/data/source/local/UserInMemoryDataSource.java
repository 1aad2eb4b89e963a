/*
 * Keeps a single user details response in memory for the whole process and hands it back as an
 * IN_MEMORY data source response. Both updateUser overloads and updateUserOffline create the
 * holder on first use and replace the user inside it. deleteUserOffline drops the holder, and
 * getUser reports data only while both the holder and its user are present. Login, registration,
 * password, social linking and the Genius badge and timestamp methods throw
 * UnsupportedOperationException, so those calls have to go to another UserDataSource. The cache
 * sits in a lazily created singleton, so every caller of getInstance reads and writes the same
 * state.
 */
package ro.calmero.android.cleancode.user.data.source.local;

import io.reactivex.Single;

import ro.calmero.android.cleancode._common.utils.DataSourceResponse;
import ro.calmero.android.cleancode._common.utils.LoadDataCallback;
import ro.calmero.android.cleancode._common.utils.exception.InvalidResponseDataException;
import ro.calmero.android.cleancode.cart.presentation.view.genius.GeniusSavingsResponse;
import ro.calmero.android.cleancode.user.data.model.response.SocialLoginResponse;
import ro.calmero.android.cleancode.user.data.model.response.ValidatePasswordResponse;
import ro.calmero.android.cleancode.user.data.source.UserDataSource;
import ro.calmero.android.holders.ParseCoreFields;
import ro.calmero.android.holders.User;
import ro.calmero.android.responses.ChangeForgetPasswordResponse;
import ro.calmero.android.responses.LogOutResponse;
import ro.calmero.android.responses.LoginResponse;
import ro.calmero.android.responses.SuccessResponse;
import ro.calmero.android.responses.UpdateUserDetailsResponse;
import ro.calmero.android.responses.UserDetailsResponse;
import ro.calmero.android.responses.VerifyEmailResponse;

/**
 * Implementation of in-memory repository for {@link User}
 */
public class UserInMemoryDataSource implements UserDataSource {

    /**
     * The shared instance. It stays null until the first getInstance call, then is kept for the
     * life of the class.
     */
    private static UserInMemoryDataSource INSTANCE;

    /**
     * The cached user details. It is null until a write method runs and null again after
     * deleteUserOffline. A non-null holder whose data is null still counts as no user for getUser.
     */
    private UserDetailsResponse mCachedUserDetails;

    // Prevent direct instantiation.
    private UserInMemoryDataSource() {
        mCachedUserDetails = null;
    }

    /**
     * Creates the instance on the first call only. Every later call returns that same object, and
     * so the same cache.
     */
    public static UserInMemoryDataSource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new UserInMemoryDataSource();
        }

        return INSTANCE;
    }

    @Override
    public void getUser(LoadDataCallback<DataSourceResponse<UserDetailsResponse>> callback) {
        // Answers synchronously on the calling thread. For example, after updateUserOffline(user)
        // the holder and its data are set, so onDataLoaded fires with the cached object itself.
        // Before any write, or after deleteUserOffline, onDataNotAvailable fires with a new
        // InvalidResponseDataException.
        if (isValidUserResponse(mCachedUserDetails)) {
            callback.onDataLoaded(new DataSourceResponse<>(mCachedUserDetails, DataSourceResponse.DataSourceType.IN_MEMORY));
        } else {
            callback.onDataNotAvailable(new InvalidResponseDataException());
        }
    }

    @Override
    public void getUserOffline(LoadDataCallback<DataSourceResponse<UserDetailsResponse>> callback) {
        // Offline reads are not served here; the call throws before the callback is touched.
        throw new UnsupportedOperationException("not for inMemory dataSource");
    }

    @Override
    public void loginWithEmail(String email, String password, String mfaCode, Integer pushCodeId, String hash, String ref, LoadDataCallback<DataSourceResponse<LoginResponse>> callback) {
        // Login and the other server-side calls below throw instead of answering the callback, so
        // routing them to this source fails at call time.
        throw new UnsupportedOperationException("Not for inMemory");
    }

    @Override
    public void loginWithFacebook(String userId, String userToken, String ref, LoadDataCallback<DataSourceResponse<SocialLoginResponse>> callback) {
        throw new UnsupportedOperationException("Not for inMemory");
    }

    @Override
    public void loginWithGoogle(String userId, String userToken, String ref, LoadDataCallback<DataSourceResponse<SocialLoginResponse>> callback) {
        throw new UnsupportedOperationException("Not for inMemory");
    }

    @Override
    public void registerWithEmail(String name, String email, String password, String ref, String externalAppId, LoadDataCallback<DataSourceResponse<UserDetailsResponse>> callback) {
        throw new UnsupportedOperationException("Not for inMemory");
    }

    @Override
    public Single<DataSourceResponse<SocialLoginResponse>> registerSocial(String provider, String oauthToken, String confirmEmail, String password, String mfaCode, String ref, String extraParam) {
        throw new UnsupportedOperationException("Not for inMemory");
    }

    @Override
    public Single<DataSourceResponse<SocialLoginResponse>> loginSocial(String provider, String oauthToken, String confirmEmail, String password, String mfaCode, Integer pushCodeId, String hash, String ref, String extraParam) {
        throw new UnsupportedOperationException("Not for inMemory");
    }

    @Override
    public Single<DataSourceResponse<VerifyEmailResponse>> checkUniqueUserEmail(String email) {
        throw new UnsupportedOperationException("Not for inMemory");
    }

    @Override
    public void updateUser(final User user, LoadDataCallback<DataSourceResponse<UpdateUserDetailsResponse>> callback) {
        // The holder is created on the first write so that setData has a target. Later writes
        // reuse it and overwrite only its data.
        if (mCachedUserDetails == null) {
            mCachedUserDetails = new UserDetailsResponse();
        }

        mCachedUserDetails.setData(user);

        // Success is reported with an empty response tagged IN_MEMORY. The cache update above is
        // the whole effect.
        callback.onDataLoaded(new DataSourceResponse<>(new UpdateUserDetailsResponse(), DataSourceResponse.DataSourceType.IN_MEMORY));
    }

    @Override
    public void updateAgeStatusGDPR(int ageStatusGDPR, LoadDataCallback<DataSourceResponse<UpdateUserDetailsResponse>> callback) {
        // The update happens only when a user is cached. In that case the ParseCoreFields value
        // and the cached user's GDPR age status both get the new value. The callback is not
        // invoked on either branch.
        if (mCachedUserDetails != null && mCachedUserDetails.getData() != null) {
            ParseCoreFields.setKeyCustomerGDPR(ageStatusGDPR);
            mCachedUserDetails.getData().setGdprAgeStatus(ageStatusGDPR);
        }
    }

    @Override
    public Single<UpdateUserDetailsResponse> updateUser(User user) {
        // Works the same as the callback overload. The cache changes at call time, before anyone
        // subscribes, because Single.just wraps a response that already exists.
        if (mCachedUserDetails == null) {
            mCachedUserDetails = new UserDetailsResponse();
        }

        mCachedUserDetails.setData(user);

        return Single.just(new UpdateUserDetailsResponse());
    }

    @Override
    public void updateUserOffline(User user) {
        // The same lazy create and replace as updateUser, with no result reported to the caller.
        if (mCachedUserDetails == null) {
            mCachedUserDetails = new UserDetailsResponse();
        }

        mCachedUserDetails.setData(user);
    }

    @Override
    public void deleteUserOffline() {
        // Drops the whole holder, so getUser reports no data until the next write.
        mCachedUserDetails = null;
    }

    @Override
    public Single<DataSourceResponse<UpdateUserDetailsResponse>> updateUserAvatar(String avatarName, String avatarContent) {
        throw new UnsupportedOperationException("Not for inMemory");
    }

    @Override
    public void updateUserForgottenPassword(String key, String salt, String newPassword, String newPasswordConfirm, LoadDataCallback<DataSourceResponse<ChangeForgetPasswordResponse>> callback) {
        throw new UnsupportedOperationException("Not for inMemory");
    }

    /**
     * True only when both the holder and its user are non-null. A holder created by a write of a
     * null user therefore fails this check.
     */
    private boolean isValidUserResponse(UserDetailsResponse userResponse) {
        return userResponse != null && userResponse.getData() != null;
    }

    @Override
    public Single<DataSourceResponse<ValidatePasswordResponse>> validatePassword(String password) {
        throw new UnsupportedOperationException("Not for inMemory");
    }

    @Override
    public Single<DataSourceResponse<SocialLoginResponse>> generateMFACode(String type, Integer customerId) {
        throw new UnsupportedOperationException("Not for inMemory");
    }

    @Override
    public void registerWithSocialProvider(String provider, String oauthToken, String confirmEmail, String password, String ref, LoadDataCallback<DataSourceResponse<UserDetailsResponse>> callback) {
        throw new UnsupportedOperationException("Not for inMemory");
    }

    @Override
    public void logout(LoadDataCallback<DataSourceResponse<LogOutResponse>> callback) {
        throw new UnsupportedOperationException("Not for inMemory");    }

    @Override
    public void refreshUserData() {
        throw new UnsupportedOperationException("Not for inMemory");    }

    @Override
    public Single<SuccessResponse> linkAccountToSocialProviderRx(String socialProvider, String oauthToken) {
        // The message names the remote call to use instead; reaching this method always throws.
        throw new UnsupportedOperationException("Should call linkAccountToSocialProvider from remote");
    }

    @Override
    public Single<SuccessResponse> unlinkAccountToSocialProviderRx(String socialProvider) {
        throw new UnsupportedOperationException("Should call unlinkAccountFromSocialProvider from remote");
    }

    @Override
    public Single<DataSourceResponse<GeniusSavingsResponse>> getGeniusSavings() {
        // Genius savings are not kept in memory
        return null;
    }

    @Override
    public boolean shouldDisplayGeniusExpiredBadge() {
        // The Genius badge and timestamp methods from here on all throw. UserLocalDataSource keeps
        // that state in SharedPreferences.
        throw new UnsupportedOperationException("Not for inMemory");
    }

    @Override
    public void dismissGeniusExpiredBadge() {
        throw new UnsupportedOperationException("Not for inMemory");
    }

    @Override
    public void resetGeniusExpiredBadgeVisibility() {
        throw new UnsupportedOperationException("Not for inMemory");
    }

    @Override
    public void updateGeniusPurchasedEventTimestamp() {
        throw new UnsupportedOperationException("Not for inMemory");
    }

    @Override
    public Long getGeniusPurchasedEventTimestamp() {
        throw new UnsupportedOperationException("Not for inMemory");
    }

    @Override
    public void clearGeniusPurchasedEventTimestamp() {
        throw new UnsupportedOperationException("Not for inMemory");
    }

}
