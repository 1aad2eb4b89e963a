/*
 * Stores the signed-in user through a Dao, keeps two Genius values in SharedPreferences, and tags
 * its responses LOCAL. getUser wraps the User that the Dao reads in a new UserDetailsResponse. The
 * write methods save through the Dao, and deleteUserOffline saves null. Several login,
 * registration, logout and password methods are empty and never invoke their callback, while the
 * other server-only calls throw UnsupportedOperationException. A single instance is shared through
 * getInstance and stays bound to the Dao passed on the first call.
 */
package ro.calmero.android.cleancode.user.data.source.local;

import android.content.SharedPreferences;

import io.reactivex.Single;

import ro.calmero.android.cleancode._common.di.Injection;
import ro.calmero.android.cleancode._common.utils.DataSourceResponse;
import ro.calmero.android.cleancode._common.utils.LoadDataCallback;
import ro.calmero.android.cleancode._common.utils.exception.InvalidResponseDataException;
import ro.calmero.android.cleancode.cart.presentation.view.genius.GeniusSavingsResponse;
import ro.calmero.android.cleancode.user.data.model.response.SocialLoginResponse;
import ro.calmero.android.cleancode.user.data.model.response.ValidatePasswordResponse;
import ro.calmero.android.cleancode.user.data.source.UserDataSource;
import ro.calmero.android.dao.Dao;
import ro.calmero.android.holders.User;
import ro.calmero.android.responses.ChangeForgetPasswordResponse;
import ro.calmero.android.responses.LogOutResponse;
import ro.calmero.android.responses.LoginResponse;
import ro.calmero.android.responses.SuccessResponse;
import ro.calmero.android.responses.UpdateUserDetailsResponse;
import ro.calmero.android.responses.UserDetailsResponse;
import ro.calmero.android.responses.VerifyEmailResponse;
import ro.calmero.android.utils.Preconditions;

public class UserLocalDataSource implements UserDataSource {

    /**
     * The shared instance, created by the first getInstance call together with that call's Dao.
     */
    private static UserLocalDataSource INSTANCE;

    /**
     * Preference key for whether the expired Genius badge is shown. An absent key reads as shown.
     */
    private static final String keyDisplayGeniusExpiredBadge = "keyDisplayGeniusExpiredBadge";

    /**
     * Preference key holding the time of the last Genius purchase event, in milliseconds since the
     * epoch.
     */
    private static final String keyGeniusPurchasedEventTimestamp = "keyGeniusPurchasedEventTimestamp";

    /**
     * Storage for the user record. Every user read and write in this class goes through it.
     */
    private Dao mDao;

    /**
     * Obtained once from Injection at construction and reused by all the badge and timestamp
     * methods.
     */
    private SharedPreferences sharedPreferences;

    private UserLocalDataSource(Dao dao) {
        mDao = Preconditions.checkNotNull(dao);
        sharedPreferences = Injection.provideSharedPreferences();
    }

    /**
     * Later calls ignore their dao argument and return the instance built on the first call.
     */
    public static UserLocalDataSource getInstance(Dao dao) {
        if (INSTANCE == null) {
            INSTANCE = new UserLocalDataSource(dao);
        }

        return INSTANCE;
    }

    @Override
    public void getUser(LoadDataCallback<DataSourceResponse<UserDetailsResponse>> callback) {
        // Each call reads from the Dao and builds a fresh UserDetailsResponse, so callers never
        // share a response object. A null read means no stored user and is reported as
        // InvalidResponseDataException.
        User userHolder = mDao.readUser();

        if (userHolder != null) {
            UserDetailsResponse user = new UserDetailsResponse();
            user.setData(userHolder);
            callback.onDataLoaded(new DataSourceResponse<>(user, DataSourceResponse.DataSourceType.LOCAL));
        } else {
            callback.onDataNotAvailable(new InvalidResponseDataException());
        }
    }

    @Override
    public void getUserOffline(LoadDataCallback<DataSourceResponse<UserDetailsResponse>> callback) {
        throw new UnsupportedOperationException("not for local dataSource");
    }

    /**
     * Empty body. Neither onDataLoaded nor onDataNotAvailable is called, so a caller waiting on
     * the callback gets no answer from this source. The same holds for the other empty methods
     * below.
     */
    @Override
    public void loginWithEmail(String email, String password, String mfaCode, Integer pushCodeId, String hash, String ref, LoadDataCallback<DataSourceResponse<LoginResponse>> callback) {
    }

    @Override
    public void loginWithFacebook(String userId, String userToken, String ref, LoadDataCallback<DataSourceResponse<SocialLoginResponse>> callback) {
    }

    @Override
    public void loginWithGoogle(String userId, String userToken, String ref, LoadDataCallback<DataSourceResponse<SocialLoginResponse>> callback) {
    }

    @Override
    public void logout(LoadDataCallback<DataSourceResponse<LogOutResponse>> callback) {
    }

    @Override
    public void refreshUserData() {
    }

    @Override
    public void registerWithEmail(String name, String email, String password, String ref, String externalAppId, LoadDataCallback<DataSourceResponse<UserDetailsResponse>> callback) {
    }

    @Override
    public Single<DataSourceResponse<SocialLoginResponse>> registerSocial(String provider, String oauthToken, String confirmEmail, String password, String mfaCode, String ref, String extraParam) {
        // Throws at call time rather than returning a failing Single.
        throw new UnsupportedOperationException("Not for inMemory");
    }

    @Override
    public Single<DataSourceResponse<SocialLoginResponse>> loginSocial(String provider, String oauthToken, String confirmEmail, String password, String mfaCode, Integer pushCodeId, String hash, String ref, String extraParam) {
        throw new UnsupportedOperationException("Not for inMemory");
    }

    @Override
    public void registerWithSocialProvider(String provider, String oauthToken, String confirmEmail, String password, String ref, LoadDataCallback<DataSourceResponse<UserDetailsResponse>> callback) {
    }

    @Override
    public void updateUser(final User userHolder, LoadDataCallback<DataSourceResponse<UpdateUserDetailsResponse>> callback) {
        // Saves first, then reports success at once with an empty response that only marks the
        // source as LOCAL.
        mDao.saveUser(userHolder);
        callback.onDataLoaded(new DataSourceResponse<>(new UpdateUserDetailsResponse(), DataSourceResponse.DataSourceType.LOCAL));
    }

    @Override
    public void updateAgeStatusGDPR(int ageStatusGDPR, LoadDataCallback<DataSourceResponse<UpdateUserDetailsResponse>> callback) {
        // Unlike the in-memory source, this method invokes onDataLoaded after the Dao update.
        mDao.updateAgeStatusGDPR(ageStatusGDPR);
        callback.onDataLoaded(new DataSourceResponse<>(new UpdateUserDetailsResponse(), DataSourceResponse.DataSourceType.LOCAL));
    }

    @Override
    public Single<UpdateUserDetailsResponse> updateUser(User userHolder) {
        // The save runs at call time, before any subscription to the returned Single.
        mDao.saveUser(userHolder);
        return Single.just(new UpdateUserDetailsResponse());
    }

    @Override
    public void updateUserOffline(User userHolder) {
        mDao.saveUser(userHolder);
    }

    @Override
    public void deleteUserOffline() {
        // Deletion is expressed as saving null through the Dao.
        mDao.saveUser(null);
    }

    @Override
    public Single<DataSourceResponse<UpdateUserDetailsResponse>> updateUserAvatar(String avatarName, String avatarContent) {
        throw new UnsupportedOperationException("Not for local dataSource");
    }

    /**
     * Empty body; the callback is never called.
     */
    @Override
    public void updateUserForgottenPassword(String key, String salt, String newPassword, String newPasswordConfirm, LoadDataCallback<DataSourceResponse<ChangeForgetPasswordResponse>> callback) {
    }

    @Override
    public Single<DataSourceResponse<SocialLoginResponse>> generateMFACode(String type, Integer customerId) {
        throw new UnsupportedOperationException("Not for inMemory");
    }

    @Override
    public Single<SuccessResponse> linkAccountToSocialProviderRx(String socialProvider, String oauthToken) {
        throw new UnsupportedOperationException("Should call linkAccountToSocialProvider from remote");
    }

    @Override
    public Single<SuccessResponse> unlinkAccountToSocialProviderRx(String socialProvider) {
        throw new UnsupportedOperationException("Should call unlinkAccountFromSocialProvider from remote");
    }

    @Override
    public Single<DataSourceResponse<ValidatePasswordResponse>> validatePassword(String password) {
        throw new UnsupportedOperationException("Should call unlinkAccountFromSocialProvider from remote");

    }

    @Override
    public Single<DataSourceResponse<GeniusSavingsResponse>> getGeniusSavings() {
        // Savings are not stored locally; calling this throws.
        throw new UnsupportedOperationException("Should call getGeniusSavings from remote");
    }

    @Override
    public Single<DataSourceResponse<VerifyEmailResponse>> checkUniqueUserEmail(String email) {
        throw new UnsupportedOperationException("Not for inMemory");
    }

    @Override
    public boolean shouldDisplayGeniusExpiredBadge() {
        // Defaults to true, so the badge shows until dismissGeniusExpiredBadge stores false.
        // resetGeniusExpiredBadgeVisibility stores true again.
        return sharedPreferences.getBoolean(keyDisplayGeniusExpiredBadge, true);
    }

    @Override
    public void dismissGeniusExpiredBadge() {
        // apply writes to disk asynchronously, but the in-memory preference value changes at once,
        // so an immediate shouldDisplayGeniusExpiredBadge call returns false.
        sharedPreferences.edit().putBoolean(keyDisplayGeniusExpiredBadge, false).apply();
    }

    @Override
    public void resetGeniusExpiredBadgeVisibility() {
        sharedPreferences.edit().putBoolean(keyDisplayGeniusExpiredBadge, true).apply();
    }

    @Override
    public void updateGeniusPurchasedEventTimestamp() {
        // Stores the current wall-clock time in milliseconds and replaces any earlier value.
        sharedPreferences.edit().putLong(keyGeniusPurchasedEventTimestamp, System.currentTimeMillis()).apply();
    }

    @Override
    public Long getGeniusPurchasedEventTimestamp() {
        // Returns 0 when no time is stored, for example after clearGeniusPurchasedEventTimestamp
        // removes the key. The long is autoboxed into the Long return type.
        return sharedPreferences.getLong(keyGeniusPurchasedEventTimestamp, 0L);
    }

    @Override
    public void clearGeniusPurchasedEventTimestamp() {
        // Removes the key instead of writing 0, although later reads give 0 either way.
        sharedPreferences.edit().remove(keyGeniusPurchasedEventTimestamp).apply();
    }
}
