/*
 * Runs the checkout step that asks a user for an email address, then moves them on to guest
 * checkout, a password screen or a social sign-in. On continue it asks the API whether the email
 * is unique: a unique email starts guest checkout and a known one opens the password screen.
 * Facebook and Google sign-in store the provider token in the Dao and run a login use case, and
 * the server's response code picks the next step: 409 leads to MFA, 422 to the social login
 * screen, 404 to account linking, and success loads the user, tracks the login and finishes the
 * activity. attachView must run before any click handler, because it sets the context, the Dao and
 * the Facebook helper. The host activity must forward onActivityResult so the provider helpers get
 * their results and finished child screens close this one.
 */
package ro.calmero.android.presenters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.FacebookException;

import ro.calmero.android.activities.ActivityCheckoutGuestPassword;
import ro.calmero.android.activities.LinkNewAccountActivity;
import ro.calmero.android.cleancode._common.di.Injection;
import ro.calmero.android.cleancode._common.usecase.UseCaseHandler;
import ro.calmero.android.cleancode._common.utils.CheckNotificationsCallback;
import ro.calmero.android.cleancode._common.utils.EmagUseCaseCallback;
import ro.calmero.android.cleancode._common.utils.NetworkErrorsCallback;
import ro.calmero.android.cleancode._common.utils.RequestLoadingIndicator;
import ro.calmero.android.cleancode.checkout_new.presentation.ActivityCheckout;
import ro.calmero.android.cleancode.login.domain.model.LoginType;
import ro.calmero.android.cleancode.login.domain.model.MFAData;
import ro.calmero.android.cleancode.login.domain.model.MFAFlow;
import ro.calmero.android.cleancode.login.presentation.view.ActivitySocialLogin;
import ro.calmero.android.cleancode.login.presentation.view.SocialArgs;
import ro.calmero.android.cleancode.login.presentation.view.mfa.ActivityMFA;
import ro.calmero.android.cleancode.login.util.SocialProvider;
import ro.calmero.android.cleancode.network.ApiService;
import ro.calmero.android.cleancode.network.EmagCall;
import ro.calmero.android.cleancode.network.callback.EmagRestApiCallback;
import ro.calmero.android.cleancode.user.data.model.response.SocialLoginResponse;
import ro.calmero.android.cleancode.user.domain.usecase.GetUserTask;
import ro.calmero.android.cleancode.user.domain.usecase.LoginWithFacebookTask;
import ro.calmero.android.cleancode.user.domain.usecase.LoginWithGoogleTask;
import ro.calmero.android.dao.Dao;
import ro.calmero.android.holders.Notifications;
import ro.calmero.android.holders.User;
import ro.calmero.android.interfaces.MvpViewCheckoutGuestEmail;
import ro.calmero.android.responses.VerifyEmailResponse;
import ro.calmero.android.utils.FacebookLogin;
import ro.calmero.android.utils.GooglePlusLoginManager;
import ro.calmero.android.utils.Preconditions;
import ro.calmero.android.utils.Utils;
import ro.calmero.android.utils.objects.tracking.TrackingManager;
import ro.calmero.android.utils.objects.tracking.UserDetailsTrackingUtilsKt;
import ro.calmero.android.utils.objects.tracking.trackingData.LoginOrRegisterTrackingParams;

@Deprecated
public class PresenterCheckoutGuestEmail extends BasePresenter<MvpViewCheckoutGuestEmail> {
    /**
     * Request code for the password screen; onActivityResult finishes this activity when that
     * screen returns RESULT_OK.
     */
    private static final int REQ_CODE_ACTIVITY_PASSWORD = 101;
    // request code for the social login, account linking and MFA screens
    private static final int REQ_CODE_LINK_ACCOUNT = 1256;

    /**
     * mUseCaseHandler and mGetUserTask are used only to load the user after a successful social
     * login.
     */
    private final UseCaseHandler mUseCaseHandler;
    private final GetUserTask mGetUserTask;
    /**
     * Used only for the email uniqueness check in onClickContinue.
     */
    private final ApiService mApiService;
    /**
     * Handed to every callback built here so notifications and network errors reach the host; the
     * constructor does not null-check these two.
     */
    private CheckNotificationsCallback mCheckNotificationsCallback;
    private NetworkErrorsCallback mNetworkErrorsCallback;
    /**
     * Set in attachView and cleared in detachView; the null checks in async callbacks rely on this
     * to skip launching screens once the view is gone.
     */
    private Context mContext;
    /**
     * The same bundle is forwarded to guest checkout, and openGuestCheckout writes guest_email
     * into it, so pressing continue again overwrites that key.
     */
    private Bundle mBundle;
    private FacebookLogin mFacebookLogin;
    private Dao mDao;
    /**
     * Set just before getUserDetails on a successful social login and read by
     * trackLoginWithUserId; while it is null, no login event is tracked.
     */
    private LoginOrRegisterTrackingParams loginTrackingParams;

    public PresenterCheckoutGuestEmail(
            final Bundle bundle,
            UseCaseHandler useCaseHandler,
            GetUserTask getUserTask,
            ApiService apiService,
            CheckNotificationsCallback checkNotificationsCallback,
            NetworkErrorsCallback networkErrorsCallback) {
        // The bundle, use case handler, user task and API service are required here, unlike the
        // two callbacks.
        mBundle = Preconditions.checkNotNull(bundle);
        mUseCaseHandler = Preconditions.checkNotNull(useCaseHandler);
        mGetUserTask = Preconditions.checkNotNull(getUserTask);
        mApiService = Preconditions.checkNotNull(apiService);
        mCheckNotificationsCallback = checkNotificationsCallback;
        mNetworkErrorsCallback = networkErrorsCallback;
    }

    @Override
    public void attachView(MvpViewCheckoutGuestEmail mvpView) {
        super.attachView(mvpView);
        // The context must be set before Dao.get and setupFacebookLogin, which casts it to
        // Activity, so the view's context has to be an Activity.
        mContext = mvpView.getCurrentContext();
        mDao = Dao.get(mContext);
        setupFacebookLogin();
    }

    @Override
    public void detachView() {
        // Only the context is dropped; the Dao and the Facebook helper survive until the next
        // attach replaces them.
        mContext = null;
        super.detachView();
    }

    /**
     * Reached only from the email check after isViewAttached succeeds; it passes the typed email
     * under guest_email, starts checkout and closes this view.
     */
    private void openGuestCheckout() {
        //opens new activities - guest checkout
        mBundle.putString("guest_email", getMvpView().getEmailInput());
        mContext.startActivity(ActivityCheckout.Companion.getStartIntent(mContext, mBundle));
        getMvpView().closeScreen();
    }

    /**
     * Used when the email already has an account; the result comes back as
     * REQ_CODE_ACTIVITY_PASSWORD.
     */
    private void openPasswordScreen() {
        if (mContext != null) {

            Activity activity = (Activity) mContext;
            activity.startActivityForResult(ActivityCheckoutGuestPassword.getStartIntent(mContext, getMvpView().getEmailInput()), REQ_CODE_ACTIVITY_PASSWORD);
        }
    }

    /**
     * Each successful Google sign-in saves the token, shows the host's loading indicator if the
     * host implements RequestLoadingIndicator, and runs the Google login task. Both success and
     * error hide the indicator again.
     */
    private void doGoogleLogin() {
        final GooglePlusLoginManager googlePlusLoginManager = GooglePlusLoginManager.getInstance();
        googlePlusLoginManager.login((Activity) mContext, new GooglePlusLoginManager.GoogleSignInCallback() {
            @Override
            public void isDone(final String userID, final String accessToken, final User currentUserData, final String email_login) {
                mDao.saveOauth_token(accessToken);
                RequestLoadingIndicator requestLoadingIndicator = (mContext instanceof RequestLoadingIndicator ? (RequestLoadingIndicator) mContext : null);
                UseCaseHandler useCaseHandler = Injection.provideUseCaseHandler();
                LoginWithGoogleTask loginWithGoogleTask = Injection.provideLoginWithGoogleTask();
                LoginWithGoogleTask.RequestValues requestValues = new LoginWithGoogleTask.RequestValues(userID, accessToken, "");
                // The empty checkForNotifications override at the end keeps this callback's own
                // notification handling quiet; the final else branch calls the inherited version
                // explicitly instead.
                EmagUseCaseCallback<LoginWithGoogleTask.ResponseValue> emagUseCaseCallback = new EmagUseCaseCallback<LoginWithGoogleTask.ResponseValue>(mCheckNotificationsCallback, mNetworkErrorsCallback) {
                    @Override
                    public void onSuccessCalled(LoginWithGoogleTask.ResponseValue response) {
                        if (requestLoadingIndicator != null) {
                            requestLoadingIndicator.hideRequestLoadingIndicator();
                        }
                        SocialLoginResponse socialLoginResponse = response.getResponse();

                        // A 409 with data requires extra verification. Push validation is tried
                        // first, then standard MFA. If neither MFAData can be built, the method
                        // ends without opening any screen.
                        if (socialLoginResponse.getCode() == 409 && socialLoginResponse.getData() != null) {
                            SocialArgs socialArgs = new SocialArgs(
                                    SocialProvider.Google.getValue(),
                                    accessToken,
                                    email_login,
                                    "guest_checkout",
                                    false,
                                    false
                            );

                            MFAData mfaDataMobilePush = MFAData.createForPushValidation(socialLoginResponse.getData().getMfaData());
                            if (mfaDataMobilePush != null) {
                                openMfaFlow(mfaDataMobilePush, email_login, socialArgs, true);
                                return;
                            }

                            MFAData mfaData = MFAData.create(socialLoginResponse.getData().getMfaData());
                            if (mfaData != null) {
                                openMfaFlow(mfaData, email_login, socialArgs, false);
                                return;
                            }
                        } else if (socialLoginResponse.getCode() == 422) {
                            Intent intent = ActivitySocialLogin.Companion.getStartIntent(mContext, new SocialArgs(SocialProvider.Google.getValue(), accessToken, email_login, "guest_checkout", false, false));
                            if (mContext != null) {
                                Activity activity = (Activity) mContext;
                                activity.startActivityForResult(intent, REQ_CODE_LINK_ACCOUNT);
                            }
                        } else if (socialLoginResponse.getCode() == 404) {
                            if (mContext != null) {
                                Intent intent = LinkNewAccountActivity.getStartIntent(
                                        mContext, LinkNewAccountActivity.GOOGLE, currentUserData, email_login, "guest_checkout");
                                Activity activity = (Activity) mContext;
                                activity.startActivityForResult(intent, REQ_CODE_LINK_ACCOUNT);
                            }
                        } else {
                            // For any other code, server notifications are shown first. Then a
                            // response whose data reports success, with the view still attached,
                            // records the tracking method and loads the user.
                            if (socialLoginResponse.getCode() != 404 &&
                                    socialLoginResponse.getCode() != 422 &&
                                    socialLoginResponse.getCode() != 409 &&
                                    socialLoginResponse.getNotifications() != null) {
                                super.checkForNotifications(socialLoginResponse.getNotifications());
                            }

                            if (socialLoginResponse.getData() != null && socialLoginResponse.getData().isSuccessful()) {
                                if (isViewAttached()) {
                                    // For example, ("google", true) is stored here and later sent
                                    // by trackLoginWithUserId together with the loaded user id.
                                    loginTrackingParams = new LoginOrRegisterTrackingParams("google", true);
                                    getUserDetails();
                                }
                            }
                        }
                    }

                    @Override
                    public void onErrorCalled(Throwable exception) {
                        if (requestLoadingIndicator != null) {
                            requestLoadingIndicator.hideRequestLoadingIndicator();
                        }
                    }

                    @Override
                    public void checkForNotifications(Notifications notifications) {
                    }
                };
                if (requestLoadingIndicator != null) {
                    requestLoadingIndicator.showRequestLoadingIndicator();
                }
                // This runs after the indicator is shown, so the callback's success and error
                // paths always have an indicator to hide.
                useCaseHandler.execute(loginWithGoogleTask, requestValues, emagUseCaseCallback);
            }

            @Override
            public void onError() {
            }
        });
    }

    /**
     * Runs on every attach, replacing the helper and its completion callback; the Facebook result
     * reaches it only through the forwarding in onActivityResult.
     */
    private void setupFacebookLogin() {
        mFacebookLogin = new FacebookLogin((Activity) mContext);
        mFacebookLogin.setLoginIsDone(new FacebookLogin.FacebookLoginIsDone() {
            @Override
            public void onSuccess(final String userID, final AccessToken accessToken) {
                // The token string is saved in the Dao, sent with the login request, and reused in
                // SocialArgs for the follow-up screens.
                final String accessTokenString = accessToken.getToken();
                mDao.saveOauth_token(accessTokenString);
                RequestLoadingIndicator requestLoadingIndicator = (mContext instanceof RequestLoadingIndicator ? (RequestLoadingIndicator) mContext : null);
                UseCaseHandler useCaseHandler = Injection.provideUseCaseHandler();
                LoginWithFacebookTask loginWithFacebookTask = Injection.provideLoginWithFacebookTask();
                LoginWithFacebookTask.RequestValues requestValues = new LoginWithFacebookTask.RequestValues(userID, accessTokenString, null);
                EmagUseCaseCallback<LoginWithFacebookTask.ResponseValue> emagUseCaseCallback = new EmagUseCaseCallback<LoginWithFacebookTask.ResponseValue>(mCheckNotificationsCallback, mNetworkErrorsCallback) {
                    @Override
                    public void onSuccessCalled(LoginWithFacebookTask.ResponseValue response) {
                        if (requestLoadingIndicator != null) {
                            requestLoadingIndicator.hideRequestLoadingIndicator();
                        }
                        SocialLoginResponse socialLoginResponse = response.getResponse();
                        // Unlike the Google flow, the email comes from the server's response data;
                        // it is null when the response has no data.
                        String email_login = socialLoginResponse != null && socialLoginResponse.getData() != null
                                ? socialLoginResponse.getData().getEmail()
                                : null;
                        Intent intent = null;
                        int responseHTTPCode = socialLoginResponse.getCode();
                        // Notifications are handled before branching, except for the three codes
                        // that lead to another screen.
                        if (responseHTTPCode != 422 && responseHTTPCode != 404 && responseHTTPCode != 409 && socialLoginResponse.getNotifications() != null) {
                            super.checkForNotifications(socialLoginResponse.getNotifications());
                        }

                        // Only 422 and 404 build an intent; any other code leaves it null and
                        // falls through to the MFA and success checks below.
                        if (responseHTTPCode == 422) {
                            intent = ActivitySocialLogin.Companion.getStartIntent(mContext, new SocialArgs(SocialProvider.Facebook.getValue(), accessToken.getToken(), email_login, "guest_checkout", false, false));
                        } else if (responseHTTPCode == 404) {
                            intent = LinkNewAccountActivity.getStartIntent(mContext, LinkNewAccountActivity.FACEBOOK, mFacebookLogin.getCurrentUser(), email_login, "guest_checkout");
                        }

                        // Launching needs an attached context; the result returns under
                        // REQ_CODE_LINK_ACCOUNT.
                        if (intent != null && mContext != null) {
                            Activity activity = (Activity) mContext;
                            activity.startActivityForResult(intent, REQ_CODE_LINK_ACCOUNT);
                        } else {
                            // Same ordering as the Google flow: push validation first, then
                            // standard MFA, and nothing happens if neither can be built.
                            if (socialLoginResponse.getCode() == 409 && socialLoginResponse.getData() != null) {
                                SocialArgs socialArgs = new SocialArgs(
                                        SocialProvider.Facebook.getValue(),
                                        accessToken.getToken(),
                                        email_login,
                                        "guest_checkout",
                                        false,
                                        false
                                );

                                MFAData mfaDataMobilePush = MFAData.createForPushValidation(socialLoginResponse.getData().getMfaData());
                                if (mfaDataMobilePush != null) {
                                    openMfaFlow(mfaDataMobilePush, email_login, socialArgs, true);
                                    return;
                                }

                                MFAData mfaData = MFAData.create(socialLoginResponse.getData().getMfaData());
                                if (mfaData != null) {
                                    openMfaFlow(mfaData, email_login, socialArgs, false);
                                    return;
                                }
                            } else if (socialLoginResponse.getData() != null && socialLoginResponse.getData().isSuccessful()) {
                                if (isViewAttached()) {
                                    loginTrackingParams = new LoginOrRegisterTrackingParams("facebook", true);
                                    getUserDetails();
                                }
                            }
                        }
                    }

                    @Override
                    public void onErrorCalled(Throwable exception) {
                        if (requestLoadingIndicator != null) {
                            requestLoadingIndicator.hideRequestLoadingIndicator();
                        }
                    }

                    @Override
                    public void checkForNotifications(Notifications notifications) {
                    }
                };
                if (requestLoadingIndicator != null) {
                    requestLoadingIndicator.showRequestLoadingIndicator();
                }
                useCaseHandler.execute(loginWithFacebookTask, requestValues, emagUseCaseCallback);
            }

            // The loading indicator is shown only inside onSuccess, so the error and cancel paths
            // have no indicator to hide.
            @Override
            public void onError(FacebookException exception) {
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Starts MFA as a social login, passing the email, the social args and either the push
     * validation flow or the default flow; the other arguments are null or false. The result
     * shares REQ_CODE_LINK_ACCOUNT, so a RESULT_OK closes this screen.
     */
    private void openMfaFlow(MFAData mfaData, String email_login, SocialArgs socialArgs, boolean isPushValidationFlow) {
        Intent intent = ActivityMFA.getStartIntent(
                mContext,
                new ActivityMFA.Args(
                        mfaData,
                        LoginType.SocialLogin,
                        null,
                        email_login,
                        null,
                        socialArgs,
                        false,
                        isPushValidationFlow ? MFAFlow.PushValidation : MFAFlow.getDefault(),
                        null,
                        null,
                        null,
                        null,
                        null
                )
        );


        Activity activity = (Activity) mContext;
        activity.startActivityForResult(intent, REQ_CODE_LINK_ACCOUNT);
    }

    /**
     * Loads the current user through the injected handler. On success, with a user and an attached
     * context, it tracks the login, sets the logged-in user properties and finishes the activity.
     * Errors are ignored.
     */
    private void getUserDetails() {
        GetUserTask.RequestValues values = new GetUserTask.RequestValues(true);
        EmagUseCaseCallback<GetUserTask.ResponseValue> callback = new EmagUseCaseCallback<GetUserTask.ResponseValue>(mCheckNotificationsCallback, mNetworkErrorsCallback) {
            @Override
            protected void onSuccessCalled(GetUserTask.ResponseValue response) {
                User user = response.getResponse().getData();
                if (user != null && mContext != null) {
                    // The numeric id is turned into text, so an id of 42 is tracked as "42".
                    trackLoginWithUserId(String.valueOf(user.getId()));
                    UserDetailsTrackingUtilsKt.setUserLoggedInProperties(mContext, user);
                    ((Activity) mContext).finish();
                }
            }

            @Override
            protected void onErrorCalled(Throwable exception) {
            }
        };

        mUseCaseHandler.execute(mGetUserTask, values, callback);
    }

    /**
     * Sends the method and success flag recorded by the social callback; nothing is sent if no
     * social login set them.
     */
    private void trackLoginWithUserId(String userId) {
        if (loginTrackingParams != null) {
            TrackingManager.INSTANCE.trackLogin(
                    mContext, loginTrackingParams.getMethod(), loginTrackingParams.isSuccess(), userId
            );
        }
    }

    /**
     * Every result goes to both provider helpers, and each helper decides whether the result is
     * its own. Afterwards, for example, request 1256 with RESULT_OK finishes the activity, while
     * 101 with RESULT_CANCELED leaves the screen open. While the view is detached, results are
     * dropped entirely.
     */
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        if (isViewAttached()) {
            GooglePlusLoginManager.getInstance().onActivityResult(requestCode, resultCode, data);
            mFacebookLogin.onActivityResult(requestCode, resultCode, data);

            if ((requestCode == REQ_CODE_ACTIVITY_PASSWORD || requestCode == REQ_CODE_LINK_ACCOUNT) && resultCode == Activity.RESULT_OK) {
                ((Activity) mContext).finish();
            }
        }
    }

    /**
     * Does nothing before attach or after detach; otherwise it clears old errors before sending
     * the new request.
     */
    public void onClickContinue() {
        if (mContext == null) {
            return;
        }
        getMvpView().clearErrors();
        String email = getMvpView().getEmailInput();

        EmagRestApiCallback<VerifyEmailResponse> callback = new EmagRestApiCallback<VerifyEmailResponse>(mCheckNotificationsCallback, mNetworkErrorsCallback) {
            @Override
            protected void onResponseCalled(EmagCall<VerifyEmailResponse> call, VerifyEmailResponse response) {
                // The response can arrive after detach, so screens open only while the view is
                // still attached.
                if (!isViewAttached()) {
                    return;
                }

                // Only a successful code with data moves the flow on; any other response does
                // nothing here and relies on notifications to show errors.
                if (response != null && response.getData() != null) {
                    int responseCode = response.getCode();

                    if (Utils.isRequestSuccessful(responseCode)) {
                        boolean isEmailUnique = response.getData().isUniqueEmail();

                        // A unique email means no account exists, so guest checkout opens;
                        // otherwise the password screen opens.
                        if (isEmailUnique) {
                            openGuestCheckout();
                        } else {
                            openPasswordScreen();
                        }
                    }
                }
            }

            @Override
            public void checkForNotifications(Notifications notifications) {
                if (isViewAttached()) {
                    // The inherited handling runs first, then any error is passed to the view to
                    // show next to the fields.
                    super.checkForNotifications(notifications);
                    if (notifications.getError() != null) {
                        getMvpView().displayContextualErrors(notifications.getError());
                    }
                }
            }

            @Override
            protected void onFailureCalled(EmagCall<VerifyEmailResponse> call, Throwable exception) {
            }
        };

        // The email is read once before the call, so later edits do not change what is checked;
        // openGuestCheckout reads the field again when it runs.
        mApiService.validateUserEmail(email, callback, true);
    }

    /**
     * setupFacebookLogin creates mFacebookLogin in attachView, so this click handler is valid only
     * after the view is attached.
     */
    public void onClickFacebookLogin() {
        mFacebookLogin.login();
    }

    /**
     * Starts Google sign-in; the result reaches the helper through onActivityResult.
     */
    public void onClickGoogleLogin() {
        doGoogleLogin();
    }
}
