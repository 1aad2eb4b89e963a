/*
 * Declares the data contract for user accounts: email and social login, registration, profile and
 * password updates, social-provider linking, and some local state. Some operations return nothing
 * and deliver their result as a DataSourceResponse through a LoadDataCallback. Others return an
 * RxJava Single that emits once it is subscribed. The Genius timestamp and badge methods are
 * synchronous and take no callback. The interface itself fixes no call order between methods.
 */
package ro.calmero.android.cleancode.user.data.source;

import io.reactivex.Single;

import ro.calmero.android.cleancode._common.utils.DataSourceResponse;
import ro.calmero.android.cleancode._common.utils.LoadDataCallback;
import ro.calmero.android.cleancode.cart.presentation.view.genius.GeniusSavingsResponse;
import ro.calmero.android.cleancode.user.data.model.response.SocialLoginResponse;
import ro.calmero.android.cleancode.user.data.model.response.ValidatePasswordResponse;
import ro.calmero.android.holders.User;
import ro.calmero.android.responses.ChangeForgetPasswordResponse;
import ro.calmero.android.responses.LogOutResponse;
import ro.calmero.android.responses.LoginResponse;
import ro.calmero.android.responses.SuccessResponse;
import ro.calmero.android.responses.UpdateUserDetailsResponse;
import ro.calmero.android.responses.UserDetailsResponse;
import ro.calmero.android.responses.VerifyEmailResponse;

public interface UserDataSource {
    void refreshUserData();

    void logout(final LoadDataCallback<DataSourceResponse<LogOutResponse>> callback);

    /**
     * The MFA type is a boxed Integer, so callers can pass null when they have no MFA value to
     * send.
     */
    void loginWithEmail(String email, String password, String mfaCode, Integer mfaType, String deviceId, String deviceName, LoadDataCallback<DataSourceResponse<LoginResponse>> callback);

    void getUser(LoadDataCallback<DataSourceResponse<UserDetailsResponse>> callback);

    /**
     * Uses the same callback type as getUser, so one handler can take either the remote or the
     * offline result.
     */
    void getUserOffline(LoadDataCallback<DataSourceResponse<UserDetailsResponse>> callback);

    void loginWithFacebook(String token, String firstName,String lastName,LoadDataCallback<DataSourceResponse<SocialLoginResponse>> callback);

    void loginWithGoogle(String token, String firstName, String lastName,LoadDataCallback<DataSourceResponse<SocialLoginResponse>> callback);

    void registerWithEmail(String email, String password, String firstName, String lastName, String phone,LoadDataCallback<DataSourceResponse<UserDetailsResponse>> callback);

    void updateUserForgottenPassword(String email, String password, String resetPasswordCode, String confirmPassword,LoadDataCallback<DataSourceResponse<ChangeForgetPasswordResponse>> callback);

    void updateUser(User user,LoadDataCallback<DataSourceResponse<UpdateUserDetailsResponse>> callback);

    /**
     * Returns nothing and takes no callback, so callers get no success or failure signal for the
     * offline write.
     */
    void updateUserOffline(User user);

    void deleteUserOffline();

    void updateAgeStatusGDPR(int ageStatus,LoadDataCallback<DataSourceResponse<UpdateUserDetailsResponse>> callback);

    void registerWithSocialProvider(String provider, String token, String email, String firstName,String lastName,LoadDataCallback<DataSourceResponse<UserDetailsResponse>> callback);


    void updateGeniusPurchasedEventTimestamp();

    /**
     * Returns a boxed Long, which may be null, so callers should check it before unboxing.
     */
    Long getGeniusPurchasedEventTimestamp();

    void clearGeniusPurchasedEventTimestamp();

    boolean shouldDisplayGeniusExpiredBadge();

    void resetGeniusExpiredBadgeVisibility();

    void dismissGeniusExpiredBadge();

    /**
     * Unlike the other Single methods, this one and linkAccountToSocialProviderRx emit a
     * SuccessResponse directly rather than one wrapped in DataSourceResponse.
     */
    Single<SuccessResponse> unlinkAccountToSocialProviderRx(String provider);

    Single<SuccessResponse> linkAccountToSocialProviderRx(String provider, String accessToken);

    Single<DataSourceResponse<VerifyEmailResponse>> checkUniqueUserEmail(String email);

    Single<DataSourceResponse<ValidatePasswordResponse>> validatePassword(String password);

    Single<DataSourceResponse<UpdateUserDetailsResponse>> updateUserAvatar(String base64, String fileName);

    Single<DataSourceResponse<SocialLoginResponse>> registerSocial(String deviceUid, String deviceName, String provider, String access_token, String country, String firstName, String lastName);

    /**
     * Takes the same device, provider and name fields as registerSocial, plus a nullable MFA type
     * and an MFA code.
     */
    Single<DataSourceResponse<SocialLoginResponse>> loginSocial(String deviceUid, String deviceName, String provider, String access_token, String country, Integer mfa_type, String mfaCode, String firstName, String lastName);

    Single<DataSourceResponse<SocialLoginResponse>> generateMFACode(String email, Integer mfa_type);

    /**
     * Overloads the callback-based updateUser but emits an UpdateUserDetailsResponse without the
     * DataSourceResponse wrapper.
     */
    Single<UpdateUserDetailsResponse> updateUser(User user);
    Single<DataSourceResponse<GeniusSavingsResponse>> getGeniusSavings();
}
