/*
 * Serves user account operations by calling the network ApiService. Callback-style methods wrap
 * the caller's LoadDataCallback in a DataSourceResponseRestApiCallback and pass it to the matching
 * ApiService call. Rx-style methods return the ApiService Single through ResponseExtensionsKt,
 * either reduced to the body type or wrapped as a DataSourceResponse tagged REMOTE. One shared
 * instance holds the ApiService. Operations on offline user data, refreshing, and the Genius badge
 * and timestamp always throw UnsupportedOperationException here.
 */
package ro.calmero.android.cleancode.user.data.source.remote;

import io.reactivex.Single;

import ro.calmero.android.cleancode._common.extensions.ResponseExtensionsKt;
import ro.calmero.android.cleancode._common.utils.DataSourceResponse;
import ro.calmero.android.cleancode._common.utils.LoadDataCallback;
import ro.calmero.android.cleancode.cart.presentation.view.genius.GeniusSavingsResponse;
import ro.calmero.android.cleancode.network.ApiService;
import ro.calmero.android.cleancode.network.callback.DataSourceResponseRestApiCallback;
import ro.calmero.android.cleancode.user.data.model.response.SocialLoginResponse;
import ro.calmero.android.cleancode.user.data.model.response.ValidatePasswordResponse;
import ro.calmero.android.cleancode.user.data.source.UserDataSource;
import ro.calmero.android.holders.User;
import ro.calmero.android.responses.ChangeForgetPasswordResponse;
import ro.calmero.android.responses.LogOutResponse;
import ro.calmero.android.responses.LoginResponse;
import ro.calmero.android.responses.SuccessResponse;
import ro.calmero.android.responses.UpdateUserDetailsResponse;
import ro.calmero.android.responses.UserDetailsResponse;
import ro.calmero.android.responses.VerifyEmailResponse;
import ro.calmero.android.utils.Preconditions;

public class UserRemoteDataSource implements UserDataSource {

    /**
     * Shared instance, created by the first getInstance call and null until then.
     */
    private static UserRemoteDataSource INSTANCE;
    /**
     * Holds the service given to the first getInstance call; every request in this class goes
     * through it.
     */
    private ApiService mApiService;

    private UserRemoteDataSource(ApiService apiService) {
        mApiService = Preconditions.checkNotNull(apiService);
    }

    /**
     * Lazily creates the instance on the first call. Later calls return that same object and
     * ignore their apiService argument, so the service chosen first stays in use.
     */
    public static UserRemoteDataSource getInstance(ApiService apiService) {
        if (INSTANCE == null) {
            INSTANCE = new UserRemoteDataSource(apiService);
        }
        return INSTANCE;
    }

    @Override
    public void getUser(LoadDataCallback<DataSourceResponse<UserDetailsResponse>> userCallback) {
        // The adapter is built around userCallback, so the response reaches the caller through it
        // and nothing is returned here.
        DataSourceResponseRestApiCallback<UserDetailsResponse> restApiCallback = new DataSourceResponseRestApiCallback<>(userCallback);
        mApiService.getUserDetails(restApiCallback, false);
    }

    @Override
    public void getUserOffline(LoadDataCallback<DataSourceResponse<UserDetailsResponse>> userCallback) {
        // Offline reads are not served by this remote source; calling this always throws.
        throw new UnsupportedOperationException("not for remote dataSource");
    }

    @Override
    public void updateUser(User user, LoadDataCallback<DataSourceResponse<UpdateUserDetailsResponse>> callback) {
        Preconditions.checkNotNull(user);

        DataSourceResponseRestApiCallback<UpdateUserDetailsResponse> restApiCallback = new DataSourceResponseRestApiCallback<>(callback);
        // Sends seven profile fields in this order, followed by the adapter. Unlike the Rx
        // overload below, it does not send the adult agreement option.
        mApiService.updateUserDetails(user.getName(), user.getNickname(), user.getGender(), user.getPhone(),
                user.getLandline(), user.getBirthday(), user.getGdprAgeStatus(), restApiCallback, false);
    }

    @Override
    public Single<UpdateUserDetailsResponse> updateUser(User user) {
        // Sends the same profile fields as the callback version plus
        // user.options.getAdultAgreement(). mapBody yields a Single of the body type, so callers
        // get no DataSourceResponse wrapper or REMOTE tag.
        return ResponseExtensionsKt.mapBody(mApiService.updateUserDetails(user.getName(), user.getNickname(), user.getGender(),
                user.getPhone(), user.getLandline(), user.getBirthday(), user.getGdprAgeStatus(), user.options.getAdultAgreement()));
    }

    @Override
    public void updateAgeStatusGDPR(int status, LoadDataCallback<DataSourceResponse<UpdateUserDetailsResponse>> callback) {
        DataSourceResponseRestApiCallback<UpdateUserDetailsResponse> restApiCallback = new DataSourceResponseRestApiCallback<>(callback);
        // The status is forwarded as-is; no range check is made here.
        mApiService.updateAgeStatusGDPR(status, restApiCallback, false);
    }

    @Override
    public void updateUserOffline(User user) {
        throw new UnsupportedOperationException("Not for Remote.");
    }

    @Override
    public void deleteUserOffline() {
        throw new UnsupportedOperationException("Not for Remote.");
    }

    @Override
    public void updateUserForgottenPassword(String key, String salt, String newPassword, String newPasswordConfirm, LoadDataCallback<DataSourceResponse<ChangeForgetPasswordResponse>> userCallback) {
        DataSourceResponseRestApiCallback<ChangeForgetPasswordResponse> restApiCallback = new DataSourceResponseRestApiCallback<>(userCallback);
        // key and salt are passed along with both password entries. This method does not compare
        // newPassword with newPasswordConfirm.
        mApiService.updateUserForgottenPassword(key, salt, newPassword, newPasswordConfirm, restApiCallback, false);
    }

    @Override
    public Single<DataSourceResponse<UpdateUserDetailsResponse>> updateUserAvatar(String fileName, String encoded64File) {
        // Both strings go to ApiService unchanged. The result is wrapped in a DataSourceResponse
        // marked REMOTE, so consumers can tell it came from the network.
        return ResponseExtensionsKt.mapToDataSourceResponse(
                mApiService.updateUserAvatar(fileName, encoded64File), DataSourceResponse.DataSourceType.REMOTE);
    }

    @Override
    public void logout(LoadDataCallback<DataSourceResponse<LogOutResponse>> userCallback) {
        DataSourceResponseRestApiCallback<LogOutResponse> restApiCallback = new DataSourceResponseRestApiCallback<>(userCallback);
        mApiService.logout(restApiCallback, false);
    }

    @Override
    public void loginWithEmail(String email, String password, String mfaCode, Integer pushCodeId, String hash, String ref, LoadDataCallback<DataSourceResponse<LoginResponse>> userCallback) {

        DataSourceResponseRestApiCallback<LoginResponse> restApiCallback = new DataSourceResponseRestApiCallback<>(userCallback);
        // All six login values are forwarded unchanged and not validated here; pushCodeId is an
        // Integer, so a null can pass through.
        mApiService.loginWithEmail(email, password, mfaCode, pushCodeId, hash, ref, restApiCallback, false);
    }

    @Override
    public void loginWithFacebook(String userId, String userToken, String ref, LoadDataCallback<DataSourceResponse<SocialLoginResponse>> userCallback) {
        DataSourceResponseRestApiCallback<SocialLoginResponse> restApiCallback = new DataSourceResponseRestApiCallback<>(userCallback);
        // The Facebook and Google logins share this shape, with the provider fixed by the
        // ApiService method rather than given as an argument.
        mApiService.loginWithFacebook(userId, userToken, ref, restApiCallback, false);
    }

    @Override
    public void loginWithGoogle(String userId, String userToken, String ref, LoadDataCallback<DataSourceResponse<SocialLoginResponse>> userCallback) {
        DataSourceResponseRestApiCallback<SocialLoginResponse> restApiCallback = new DataSourceResponseRestApiCallback<>(userCallback);
        mApiService.loginWithGoogle(userId, userToken, ref, restApiCallback, false);
    }

    @Override
    public void registerWithEmail(String name, String email, String password, String ref, String externalAppId, LoadDataCallback<DataSourceResponse<UserDetailsResponse>> userCallback) {
        DataSourceResponseRestApiCallback<UserDetailsResponse> restApiCallback = new DataSourceResponseRestApiCallback<>(userCallback);
        // externalAppId is forwarded after ref, and the result type is UserDetailsResponse rather
        // than a login response.
        mApiService.registerUserWithEmail(name, email, password, ref, externalAppId, restApiCallback, false);
    }

    @Override
    public Single<DataSourceResponse<SocialLoginResponse>> registerSocial(String provider, String oauthToken, String confirmEmail, String password, String mfaCode, String ref, String extraParam) {
        // Rx counterpart of registerWithSocialProvider that also forwards mfaCode and extraParam.
        // It yields a SocialLoginResponse tagged REMOTE.
        return ResponseExtensionsKt.mapToDataSourceResponse(
                mApiService.registerSocial(provider, oauthToken, confirmEmail, password, mfaCode, ref, extraParam),
                DataSourceResponse.DataSourceType.REMOTE);
    }

    @Override
    public Single<DataSourceResponse<SocialLoginResponse>> loginSocial(String provider, String oauthToken, String confirmEmail, String password, String mfaCode, Integer pushCodeId, String hash, String ref, String extraParam) {
        // The provider is passed as a string, unlike in loginWithFacebook and loginWithGoogle.
        // pushCodeId and hash are forwarded just as in loginWithEmail.
        return ResponseExtensionsKt.mapToDataSourceResponse(
                mApiService.loginSocial(provider, oauthToken, confirmEmail, password, mfaCode, pushCodeId, hash, ref, extraParam),
                DataSourceResponse.DataSourceType.REMOTE);
    }

    @Override
    public Single<DataSourceResponse<VerifyEmailResponse>> checkUniqueUserEmail(String email) {
        // Only forwards the email and wraps the VerifyEmailResponse; no local uniqueness check is
        // made.
        return ResponseExtensionsKt.mapToDataSourceResponse(mApiService.checkUniqueUserEmail(email), DataSourceResponse.DataSourceType.REMOTE);
    }

    @Override
    public Single<DataSourceResponse<SocialLoginResponse>> generateMFACode(String type, Integer customerId) {
        // customerId is an Integer and may be null; it is forwarded together with type unchanged.
        return ResponseExtensionsKt.mapToDataSourceResponse(mApiService.generateMFACode(type, customerId), DataSourceResponse.DataSourceType.REMOTE);
    }

    @Override
    public void registerWithSocialProvider(String provider, String oauthToken, String confirmEmail, String password, String ref, LoadDataCallback<DataSourceResponse<UserDetailsResponse>> userCallback) {
        DataSourceResponseRestApiCallback<UserDetailsResponse> restApiCallback = new DataSourceResponseRestApiCallback<>(userCallback);
        // Callback-based social registration. Unlike registerSocial, it sends no mfaCode or
        // extraParam and answers with a UserDetailsResponse.
        mApiService.registerUserWithSocialProvider(provider, oauthToken, confirmEmail, password, ref, restApiCallback, false);
    }

    @Override
    public void refreshUserData() {
        // Refreshing is not a remote operation here; this always throws.
        throw new UnsupportedOperationException("Not for Remote");
    }

    @Override
    public Single<SuccessResponse> linkAccountToSocialProviderRx(String type, String accessToken) {
        // mapBody yields the SuccessResponse body directly, without the DataSourceResponse wrapper
        // used elsewhere in this class.
        return ResponseExtensionsKt.mapBody(mApiService.linkAccountToSocialProviderRx(type, accessToken));
    }

    @Override
    public Single<SuccessResponse> unlinkAccountToSocialProviderRx(String type) {
        // Only the provider type is sent to unlink.
        return ResponseExtensionsKt.mapBody(mApiService.unlinkAccountToSocialProviderRx(type));
    }

    @Override
    public Single<DataSourceResponse<ValidatePasswordResponse>> validatePassword(String password) {
        // The password is sent as-is, and the ValidatePasswordResponse comes back tagged REMOTE.
        return ResponseExtensionsKt.mapToDataSourceResponse(mApiService.validatePassword(password),
                DataSourceResponse.DataSourceType.REMOTE);
    }

    @Override
    public Single<DataSourceResponse<GeniusSavingsResponse>> getGeniusSavings() {
        // Genius savings are fetched remotely, while the related badge and timestamp methods below
        // all throw in this source.
        return ResponseExtensionsKt.mapToDataSourceResponse(mApiService.getGeniusSavings(),
                DataSourceResponse.DataSourceType.REMOTE);
    }

    @Override
    public boolean shouldDisplayGeniusExpiredBadge() {
        // Badge visibility is not kept by this source, so this throws instead of returning a
        // value.
        throw new UnsupportedOperationException("Not for Remote.");
    }

    @Override
    public void dismissGeniusExpiredBadge() {
        throw new UnsupportedOperationException("Not for Remote.");
    }

    @Override
    public void resetGeniusExpiredBadgeVisibility() {
        throw new UnsupportedOperationException("Not for Remote.");
    }

    @Override
    public void updateGeniusPurchasedEventTimestamp() {
        throw new UnsupportedOperationException("Not for Remote.");
    }

    /**
     * Always throws, so this source never yields a stored or null timestamp.
     */
    @Override
    public Long getGeniusPurchasedEventTimestamp() {
        throw new UnsupportedOperationException("Not for Remote.");
    }

    @Override
    public void clearGeniusPurchasedEventTimestamp() {
        throw new UnsupportedOperationException("Not for Remote.");
    }
}
