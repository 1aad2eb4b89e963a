/*
 * Runs the sign-in screen for email/password, Facebook and Google logins, each sent as a use case
 * through the shared UseCaseHandler. Each response is handled by its code. A 409 with data opens
 * the MFA screen, preferring push validation over the regular flow. For social logins, 422 and 404
 * open account-linking screens. A successful response may first open a phone-validation or
 * MFA-recommend screen, then loads the user details, which set the result and close the screen.
 * Results from the child screens come back through onActivityResult and end the screen, and intent
 * extras read in initWithIntent set the flags that shape tracking, navigation and the extras
 * passed on to registration.
 */
package ro.calmero.android.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.AccessToken;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;

import io.reactivex.observers.DisposableObserver;

import kotlin.Unit;

import ro.calmero.android.R;
import ro.calmero.android.cleancode._common._base.NavigatingEmagActivity;
import ro.calmero.android.cleancode._common.di.Injection;
import ro.calmero.android.cleancode._common.error.dialog.EmagAlertDialog;
import ro.calmero.android.cleancode._common.extensions.ViewUtilsKt;
import ro.calmero.android.cleancode._common.usecase.UseCaseHandler;
import ro.calmero.android.cleancode._common.utils.EmagUseCaseCallback;
import ro.calmero.android.cleancode._common.utils.LoginUseCaseCallback;
import ro.calmero.android.cleancode.edgetoedge.EdgeToEdge;
import ro.calmero.android.cleancode.login.data.model.MFARecommendEntity;
import ro.calmero.android.cleancode.login.data.model.MFARecommendEntityKt;
import ro.calmero.android.cleancode.login.domain.model.LoginType;
import ro.calmero.android.cleancode.login.domain.model.MFAData;
import ro.calmero.android.cleancode.login.domain.model.MFAFlow;
import ro.calmero.android.cleancode.login.domain.model.MFARecommend;
import ro.calmero.android.cleancode.login.presentation.view.ActivitySocialLogin;
import ro.calmero.android.cleancode.login.presentation.view.SocialArgs;
import ro.calmero.android.cleancode.login.presentation.view.mfa.ActivityMFA;
import ro.calmero.android.cleancode.login.util.SocialProvider;
import ro.calmero.android.cleancode.navigation.util.BottomDestination;
import ro.calmero.android.cleancode.navigation.util.NavUtil;
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.AddReviewStartingFlow;
import ro.calmero.android.cleancode.user.data.model.response.SocialLoginResponse;
import ro.calmero.android.cleancode.user.domain.usecase.GetUserTask;
import ro.calmero.android.cleancode.user.domain.usecase.LoginWithEmailTask;
import ro.calmero.android.cleancode.user.domain.usecase.LoginWithFacebookTask;
import ro.calmero.android.cleancode.user.domain.usecase.LoginWithGoogleTask;
import ro.calmero.android.dao.Dao;
import ro.calmero.android.holders.Notifications;
import ro.calmero.android.holders.User;
import ro.calmero.android.responses.LoginResponse;
import ro.calmero.android.utils.AuthenticationUtilsKt;
import ro.calmero.android.utils.FacebookLogin;
import ro.calmero.android.utils.GooglePlusLoginManager;
import ro.calmero.android.utils.ImeUtils;
import ro.calmero.android.utils.cross_components_observers.CrossComponentsObserverDIHelper;
import ro.calmero.android.utils.cross_components_observers.user.UserAuthenticatedPayload;
import ro.calmero.android.utils.objects.tracking.TrackingManager;
import ro.calmero.android.utils.objects.tracking.UserDetailsTrackingUtilsKt;
import ro.calmero.android.utils.objects.tracking.trackingData.LoginOrRegisterTrackingParams;

/**
 * Passed as the callback to GooglePlusLoginManager.login, so a Google sign-in reports back through
 * isDone and onError below.
 */
public class LoginActivity extends NavigatingEmagActivity implements GooglePlusLoginManager.GoogleSignInCallback {

    public static final int LOGIN_RESULT_CODE = 5;
    /**
     * Request code for the register screen; on RESULT_OK this screen finishes too.
     */
    public static final int REGISTER_ACTIVITY = 1257;
    /**
     * Shared by both social-linking screens (ActivitySocialLogin and LinkNewAccountActivity), so
     * onActivityResult treats their results the same way.
     */
    public static final int LINKACCOUNTSACTIVITY = 1256;

    /**
     * FROMFIRSTLOGINSCREEN, FromCART and FromMainLoginFlow are read with hasExtra, so any value,
     * even false, turns the matching flag on.
     */
    public static final String FROMFIRSTLOGINSCREEN = "fromFirstLoginScreen";
    public static final String FromCART = "fromCart";
    public static final String FromMainLoginFlow = "fromMainLoginFlow";
    /**
     * Read as a boolean that defaults to false, and forwarded as-is to the register screen.
     */
    public static final String MANDATORY_PHONE_VALIDATION_EXTERNAL_LOGIN = "mandatory_phone_validation_flow_external_login";
    public static final String EXTERNAL_APP_ID = "external_app_id";
    public static final String EXTRA_WEBVIEW_URL = "extra_webview_url";

    /**
     * Used by both the MFA-recommend and phone-validation screens; any result for this code
     * finishes this screen.
     */
    public static final int REQUEST_CODE_MFA_RECOMMEND = 1298;
    /**
     * Used only for the MFA challenge screen opened after a 409 response; only RESULT_OK ends this
     * screen.
     */
    public static final int REQUEST_CODE_MFA = 1299;

    private EditText etEmail, etPassword;
    private TextView btnForgotPassword, btnGoToRegister, btnContinue, tvTermsAndPolicies;
    private View loadingView;

    private boolean fromCart = false;
    private boolean mandatoryExternalLoginPhoneValidationFlow = false;
    private boolean fromFirstLoginScreen = false;
    private boolean fromMainLoginFlow = false;
    /**
     * Set as a side effect by shouldOpenVerifiedPhoneFlow and shouldOpenMfaRecommendFlow; while
     * true, getUserDetails leaves the screen open so the recommend screen's result can close it.
     */
    private boolean isMFARecommendEnabled = false;

    /**
     * Read from the "starting_flow" extra and returned unchanged in the success result; null when
     * the extra is absent.
     */
    private AddReviewStartingFlow mAddReviewStartingFlow;

    private GetUserTask mGetUserTask;

    /**
     * Both are taken from Injection when the activity object is built, before onCreate runs.
     */
    private Dao dao = Injection.provideDao();
    private UseCaseHandler mUseCaseHandler = Injection.provideUseCaseHandler();

    /**
     * The "fromWhereIsOpened" extra, sent with every login request and forwarded to the linking
     * and register screens.
     */
    private String mFromWhichScreenIsOpenedRef;

    private ConstraintLayout clParent;
    private FrameLayout topBarLayout;
    private ImageView ivClose;

    /**
     * Non-empty means a web view is launched just before this screen finishes, and registration is
     * told it came from the cart.
     */
    private String extraWebViewUrl;
    private String externalAppId;

    private FacebookLogin facebookLogin;
    /**
     * Set only on a successful response, just before getUserDetails; while it is null, no login is
     * tracked once the user loads.
     */
    private LoginOrRegisterTrackingParams loginTrackingParams; // used to track the login once the user details are loaded

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Signs out of any existing Facebook and Google sessions before the layout is built, so a
        // social button always starts from a signed-out provider state.
        if (AccessToken.getCurrentAccessToken() != null) {
            LoginManager.getInstance().logOut();
        }
        GooglePlusLoginManager.getInstance().signOut();

        super.onCreate(savedInstanceState, R.layout.activity_login);

        // The observer finishes this screen on every user-authenticated event; it is disposed in
        // onDestroy.
        CrossComponentsObserverDIHelper
                .getUserAuthenticatedObserver()
                .getOnUserAuthenticatedObservable()
                .subscribe(userAuthenticatedDisposableObserver);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Re-reads the extras and refreshes the register button for the new intent; setIntent
        // comes last so later getIntent calls see it.
        initWithIntent(intent);
        modifyLayout();
        setIntent(intent);
    }

    private void linkUI() {
        etEmail = findViewById(R.id.etEmail);
        etPassword = findViewById(R.id.etPassword);
        btnForgotPassword = findViewById(R.id.btnForgotPassword);
        btnGoToRegister = findViewById(R.id.btnGoToRegister);
        btnContinue = findViewById(R.id.btnContinue);
        tvTermsAndPolicies = findViewById(R.id.tvTermsAndPolicies);
        loadingView = findViewById(R.id.loadingView);
        ivClose = findViewById(R.id.ivClose);
        topBarLayout = findViewById(R.id.topBarLayout);
        clParent = findViewById(R.id.clParent);

        // The top image is cleared, so the header shows no picture.
        ImageView topImageView = findViewById(R.id.topImageView);
        topImageView.setImageDrawable(null);
        // Bottom system-bar inset becomes padding on the root, top inset becomes a margin on the
        // top bar.
        EdgeToEdge.applySystemBarBottomInsetsPadding(clParent);
        EdgeToEdge.applySystemBarTopInsetsMargin(topBarLayout);
    }

    @Override
    protected void init() {
        super.init();
        linkUI();
        initTasks();
        initWithIntent(getIntent());
        facebookLogin = new FacebookLogin(this);
        modifyLayout();
    }

    /**
     * Every flag is reassigned on each call, so extras missing from a new intent reset earlier
     * values to false or null.
     */
    private void initWithIntent(Intent intent) {
        fromCart = intent.hasExtra(FromCART);
        fromFirstLoginScreen = intent.hasExtra(FROMFIRSTLOGINSCREEN);
        fromMainLoginFlow = intent.hasExtra(FromMainLoginFlow);
        mFromWhichScreenIsOpenedRef = intent.getStringExtra("fromWhereIsOpened");

        // Cast from the serializable extra; getSerializableExtra returns null when absent, so null
        // passes through to the result.
        mAddReviewStartingFlow = (AddReviewStartingFlow) intent.getSerializableExtra("starting_flow");

        extraWebViewUrl = intent.getStringExtra(EXTRA_WEBVIEW_URL);

        mandatoryExternalLoginPhoneValidationFlow = intent.getBooleanExtra(MANDATORY_PHONE_VALIDATION_EXTERNAL_LOGIN, false);

        externalAppId = intent.getStringExtra(EXTERNAL_APP_ID);
    }

    private void initTasks() {
        mGetUserTask = Injection.provideGetUserTask();
    }

    private void modifyLayout() {
        // INVISIBLE keeps the button's space in the layout, unlike GONE.
        if (fromFirstLoginScreen) {
            btnGoToRegister.setVisibility(View.INVISIBLE);
        } else {
            btnGoToRegister.setVisibility(View.VISIBLE);
        }

        AuthenticationUtilsKt.setTermsAndPoliciesLabel(tvTermsAndPolicies, false);
    }

    @Override
    protected void onDestroy() {
        if (facebookLogin != null) {
            facebookLogin.onDestroy();
        }

        userAuthenticatedDisposableObserver.dispose();

        super.onDestroy();
    }

    @Override
    protected void setListeners() {
        super.setListeners();

        findViewById(R.id.ivFacebookLogin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                facebookLogin.login();
            }
        });

        findViewById(R.id.ivGoogleLogin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GooglePlusLoginManager.getInstance().login(LoginActivity.this, LoginActivity.this);
            }
        });

        ivClose.setOnClickListener(view -> onBackPressed());

        // Runs once the Facebook SDK returns a user id and access token.
        facebookLogin.setLoginIsDone(new FacebookLogin.FacebookLoginIsDone() {
            @Override
            public void onSuccess(final String id, final AccessToken token) {
                // The token is stored before the backend request is made.
                dao.saveOauth_token(token.getToken());

                LoginWithFacebookTask loginWithFacebookTask = Injection.provideLoginWithFacebookTask();
                LoginWithFacebookTask.RequestValues requestValues = new LoginWithFacebookTask.RequestValues(id, token.getToken(), mFromWhichScreenIsOpenedRef);

                EmagUseCaseCallback<LoginWithFacebookTask.ResponseValue> useCaseCallback = new EmagUseCaseCallback<LoginWithFacebookTask.ResponseValue>(LoginActivity.this, LoginActivity.this) {
                    @Override
                    public void onSuccessCalled(LoginWithFacebookTask.ResponseValue response) {
                        toggleLoading(false);
                        SocialLoginResponse socialLoginResponse = response.getResponse();
                        Intent intent = null;

                        // False when opened from the cart or with a web view URL; passed on as the
                        // redirect-to-account flag of the MFA and social-login screens.
                        boolean shouldTrackLogin = !fromCart && !hasExtraWebviewUrl();

                        // Stays null when the response has no data, and is passed on as null.
                        String email = null;

                        if (socialLoginResponse != null && socialLoginResponse.getData() != null) {
                            email = socialLoginResponse.getData().getEmail();
                        }

                        int code = socialLoginResponse.getCode();
                        // The anonymous callback overrides checkForNotifications with an empty
                        // body, so notifications are shown only through this explicit super call,
                        // and never for the 422, 404 and 409 codes.
                        if (code != 422 && code != 404 && code != 409) {
                            if (socialLoginResponse.getNotifications() != null) {
                                super.checkForNotifications(socialLoginResponse.getNotifications());
                            }
                        }

                        // 422 opens the social sign-in screen with the Facebook token; 404 opens
                        // the new-account linking screen with the current Facebook user.
                        if (code == 422) {
                            intent = ActivitySocialLogin.Companion.getStartIntent(
                                    LoginActivity.this,
                                    new SocialArgs(SocialProvider.Facebook.getValue(),
                                            token.getToken(),
                                            email,
                                            mFromWhichScreenIsOpenedRef,
                                            shouldTrackLogin,
                                            false)
                            );
                        } else if (code == 404) {
                            intent = LinkNewAccountActivity.getStartIntent(LoginActivity.this, LinkNewAccountActivity.FACEBOOK, facebookLogin.getCurrentUser(), email,
                                    mFromWhichScreenIsOpenedRef);
                        }

                        // A linking screen opened above takes precedence; the 409 and success
                        // branches run only when no intent was built.
                        if (intent != null) {
                            startActivityForResult(intent, LINKACCOUNTSACTIVITY);
                        } else if (socialLoginResponse.getCode() == 409 && socialLoginResponse.getData() != null) {

                            final SocialArgs socialArgs = new SocialArgs(SocialProvider.Facebook.getValue(),
                                    token.getToken(),
                                    email,
                                    mFromWhichScreenIsOpenedRef,
                                    shouldTrackLogin, false);

                            // Push validation is tried first; only if it yields null is the
                            // regular MFA data used, and if both are null nothing opens and the
                            // screen stays as it is.
                            final MFAData pushFlowMfaData = MFAData.createForPushValidation(socialLoginResponse.getData().getMfaData());
                            if (pushFlowMfaData != null) {
                                openMfaFlow(pushFlowMfaData, email, null, socialArgs, LoginType.SocialLogin, shouldTrackLogin, true);
                                return;
                            }

                            final MFAData regularFlowMfaData = MFAData.create(socialLoginResponse.getData().getMfaData());
                            if (regularFlowMfaData != null) {
                                openMfaFlow(regularFlowMfaData, email, null, socialArgs, LoginType.SocialLogin, shouldTrackLogin, false);
                                return;
                            }
                        } else if (socialLoginResponse.getData() != null &&
                                socialLoginResponse.getData().isSuccessful()) {

                            // Phone validation is checked before MFA recommend; because of the
                            // else-if, at most one of the two screens opens for a response.
                            loginTrackingParams = new LoginOrRegisterTrackingParams("facebook", true);
                            if (shouldOpenVerifiedPhoneFlow(socialLoginResponse.getData().getMfaOptinExtraData())) {
                                openPhoneValidationRecommendFlow(socialLoginResponse.getData().getMfaOptinExtraData(), email, null);
                            } else if (shouldOpenMfaRecommendFlow(socialLoginResponse.getData().getMfaOptinExtraData())) {
                                openMfaRecommendFlow(socialLoginResponse.getData().getMfaOptinExtraData(), email, null);
                            }

                            // Runs even when a recommend screen was opened; isMFARecommendEnabled
                            // then keeps getUserDetails from finishing.
                            getUserDetails();
                        }
                    }

                    @Override
                    public void onErrorCalled(Throwable failReason) {
                        // Only hides the loader; Facebook failures are not tracked here.
                        toggleLoading(false);
                    }

                    @Override
                    public void checkForNotifications(Notifications notifications) {

                    }
                };

                // Shown before the request; both callback paths hide it again.
                toggleLoading(true);
                mUseCaseHandler.execute(loginWithFacebookTask, requestValues, useCaseCallback);
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(FacebookException error) {

            }
        });

        etPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's Done action on the password field submits the same way as the
                // continue button.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    loginUser();
                    return true;
                }
                return false;
            }

        });

        btnForgotPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The raw field text is passed on untrimmed, unlike in loginUser.
                String email = etEmail.getText().toString();
                startActivity(AccountForgetPasswordActivity.getStartIntent(LoginActivity.this, email, null));
            }
        });

        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginUser();
            }
        });

        btnGoToRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openRegisterScreen();
            }
        });
    }

    private void loginUser() {
        // The keyboard is hidden before the request so the loading view is not covered.
        ImeUtils.hideIme(btnContinue);

        final String userEmail = etEmail.getText().toString().trim();
        // The password is sent as typed, including any leading or trailing spaces.
        final String userPassword = etPassword.getText().toString();

        LoginWithEmailTask loginWithEmailTask = Injection.provideLoginWithEmailTask();
        LoginWithEmailTask.RequestValues requestValues = new LoginWithEmailTask.RequestValues(userEmail, userPassword, mFromWhichScreenIsOpenedRef);

        // The callback hides the loader on success and error; a 409 or successful response is
        // handled below, and any other response changes nothing after hiding the loader.
        LoginUseCaseCallback useCaseCallback = new LoginUseCaseCallback(LoginActivity.this, this) {
            @Override
            public void onSuccessCalled(LoginWithEmailTask.ResponseValue response) {
                toggleLoading(false);
                LoginResponse loginResponse = response.getResponse();

                // For a 409 the credentials go to the MFA screen, push flow first, so it can
                // repeat the login after the challenge.
                if (loginResponse.getCode() == 409 && loginResponse.getData() != null) {

                    boolean shouldTrackLogin = !fromCart && !hasExtraWebviewUrl();

                    final MFAData pushFlowMfaData = MFAData.createForPushValidation(loginResponse.getData().getMfaData());
                    if (pushFlowMfaData != null) {
                        openMfaFlow(pushFlowMfaData, userEmail, userPassword, null, LoginType.Regular, shouldTrackLogin, true);
                        return;
                    }

                    final MFAData regularFlowMfaData = MFAData.create(loginResponse.getData().getMfaData());
                    if (regularFlowMfaData != null) {
                        openMfaFlow(regularFlowMfaData, userEmail, userPassword, null, LoginType.Regular, shouldTrackLogin, false);
                        return;
                    }
                } else if (loginResponse.getData() != null &&
                        loginResponse.getData().isSuccess()) {

                    // For a successful email login the phone-validation screen gets no
                    // credentials, while the MFA-recommend screen gets the email and password.
                    loginTrackingParams = new LoginOrRegisterTrackingParams("email", true);
                    if (shouldOpenVerifiedPhoneFlow(loginResponse.getData().getMfaOptinExtraData())) {
                        openPhoneValidationRecommendFlow(loginResponse.getData().getMfaOptinExtraData(), null, null);
                    } else if (shouldOpenMfaRecommendFlow(loginResponse.getData().getMfaOptinExtraData())) {
                        openMfaRecommendFlow(loginResponse.getData().getMfaOptinExtraData(), userEmail, userPassword);
                    }

                    getUserDetails();
                }
            }

            @Override
            public void onErrorCalled(Throwable failReason) {
                toggleLoading(false);
                // Failed email logins are tracked with a null user id; tracking of a successful
                // login waits for getUserDetails.
                TrackingManager.INSTANCE.trackLogin(LoginActivity.this, "email", false, null);
            }

            @Override
            public void forceToResetPassWithMessage(String message) {
                // Tapping the dialog's action reuses the forgot-password click, so that screen
                // opens with the typed email.
                EmagAlertDialog.Companion.show(LoginActivity.this, message, alertDialog -> {
                    // in some cases you need to reset your password before successfully logging in
                    btnForgotPassword.performClick();
                    return Unit.INSTANCE;
                });
            }
        };

        toggleLoading(true);
        mUseCaseHandler.execute(loginWithEmailTask, requestValues, useCaseCallback);
    }

    private void openRegisterScreen() {
        Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);

        // The web view URL itself is not forwarded; registration is only given the FromCART extra
        // in that case.
        if (fromCart || hasExtraWebviewUrl()) {
            intent.putExtra(FromCART, true);
        }
        // Both values are forwarded even when false or null.
        intent.putExtra(MANDATORY_PHONE_VALIDATION_EXTERNAL_LOGIN, mandatoryExternalLoginPhoneValidationFlow);
        intent.putExtra(EXTERNAL_APP_ID, externalAppId);

        if (fromMainLoginFlow) {
            intent.putExtra(FromMainLoginFlow, true);
        }

        // Forwarded only when non-empty; a null or empty value is left out.
        if (!TextUtils.isEmpty(mFromWhichScreenIsOpenedRef)) {
            intent.putExtra("fromWhereIsOpened", mFromWhichScreenIsOpenedRef);
        }

        // On RESULT_OK, onActivityResult finishes this screen as well.
        startActivityForResult(intent, REGISTER_ACTIVITY);
    }

    /**
     * Loads the signed-in user after a successful login and decides whether to finish: not at all
     * when a recommend screen is pending, plain finish from the cart, otherwise go to the Account
     * tab first.
     */
    private void getUserDetails() {
        GetUserTask.RequestValues requestValues = new GetUserTask.RequestValues(true);
        EmagUseCaseCallback useCaseCallback = new EmagUseCaseCallback<GetUserTask.ResponseValue>(this, this) {
            @Override
            protected void onSuccessCalled(GetUserTask.ResponseValue response) {
                toggleLoading(false);

                User user = response.getResponse().getData();
                // A null user leaves the screen open with the loader hidden and no result set.
                if (user != null) {

                    trackLoginWithUserId(String.valueOf(user.getId()));

                    ImeUtils.hideIme(etEmail);

                    UserDetailsTrackingUtilsKt.setUserLoggedInProperties(LoginActivity.this, user);

                    Intent data = new Intent();
                    data.putExtra(
                            "starting_flow",
                            mAddReviewStartingFlow
                    );
                    // RESULT_OK is set even when a recommend screen is open; that screen's result
                    // later replaces it through onActivityResult.
                    setResult(RESULT_OK, data);

                    if (!isMFARecommendEnabled) {
                        if (fromCart) {
                            finish();
                        } else {
                            // Navigates to the Account bottom tab before finishing, and the web
                            // view is launched if a URL was given.
                            NavUtil.findBottomNavigator().navigateUsing(LoginActivity.this, BottomDestination.Account, NavUtil.emptyArgs(), true);
                            finishWithWebUrlCheck();
                        }
                    }
                }
            }

            @Override
            protected void onErrorCalled(Throwable failReason) {
                toggleLoading(false);
            }
        };

        // The loader is shown again because the login callback hid it just before calling here.
        toggleLoading(true);
        mUseCaseHandler.execute(mGetUserTask, requestValues, useCaseCallback);
    }

    private void trackLoginWithUserId(String userId) {
        // Does nothing unless a successful login set the tracking parameters.
        if (loginTrackingParams != null) {
            TrackingManager.INSTANCE.trackLogin(
                    LoginActivity.this,
                    loginTrackingParams.getMethod(),
                    loginTrackingParams.isSuccess(),
                    userId
            );
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result is offered to the Google and Facebook sign-in helpers first, since their
        // sign-in screens report back through this method.
        GooglePlusLoginManager.getInstance().onActivityResult(requestCode, resultCode, data);

        facebookLogin.onActivityResult(requestCode, resultCode, data);

        // only the mandatory phone validation flow forwards the child's result code
        int resultToSend;
        // Example: the recommend screen returns RESULT_CANCELED; in the mandatory flow the cancel
        // is passed on, otherwise RESULT_OK is set anyway.
        if (mandatoryExternalLoginPhoneValidationFlow) {
            resultToSend = resultCode;
        } else {
            resultToSend = RESULT_OK;
        }

        // A successful link always reports RESULT_OK, whatever the mandatory flag is.
        if (requestCode == LINKACCOUNTSACTIVITY && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finishWithWebUrlCheck();
        } else if (requestCode == REGISTER_ACTIVITY && resultCode == RESULT_OK) {
            setResult(resultToSend);
            finishWithWebUrlCheck();
        }

        if (requestCode == REQUEST_CODE_MFA && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finishWithWebUrlCheck();
        }

        // The login already succeeded before a recommend screen was opened, so any result code
        // from it closes this screen.
        if (requestCode == REQUEST_CODE_MFA_RECOMMEND) {
            setResult(resultToSend);
            finishWithWebUrlCheck();
        }
    }

    @Override
    public void isDone(final String userID, final String accessToken, final User acct, final String email) {
        dao.saveOauth_token(accessToken);

        LoginWithGoogleTask task = Injection.provideLoginWithGoogleTask();

        LoginWithGoogleTask.RequestValues requestValues = new LoginWithGoogleTask.RequestValues(userID, accessToken, mFromWhichScreenIsOpenedRef);
        EmagUseCaseCallback useCaseCallback = new EmagUseCaseCallback<LoginWithGoogleTask.ResponseValue>(LoginActivity.this, this) {
            @Override
            public void onSuccessCalled(LoginWithGoogleTask.ResponseValue response) {
                toggleLoading(false);
                SocialLoginResponse socialLoginResponse = response.getResponse();

                // Same rule as for Facebook: no account redirect when opened from the cart or with
                // a web view URL.
                boolean shouldTrackLogin = !fromCart && !hasExtraWebviewUrl();

                if (socialLoginResponse.getCode() == 409 && socialLoginResponse.getData() != null) {

                    final SocialArgs socialArgs = new SocialArgs(SocialProvider.Google.getValue(),
                            accessToken,
                            email,
                            mFromWhichScreenIsOpenedRef,
                            shouldTrackLogin, false);

                    // Push validation first, then the regular MFA data; if both are null the
                    // screen stays open with the loader hidden.
                    final MFAData pushFlowMfaData = MFAData.createForPushValidation(socialLoginResponse.getData().getMfaData());
                    if (pushFlowMfaData != null) {
                        openMfaFlow(pushFlowMfaData, email, null, socialArgs, LoginType.SocialLogin, shouldTrackLogin, true);
                        return;
                    }

                    final MFAData regularFlowMfaData = MFAData.create(socialLoginResponse.getData().getMfaData());
                    if (regularFlowMfaData != null) {
                        openMfaFlow(regularFlowMfaData, email, null, socialArgs, LoginType.SocialLogin, shouldTrackLogin, false);
                        return;
                    }
                } else if (socialLoginResponse.getCode() == 422) {
                    Intent intent = ActivitySocialLogin.Companion.getStartIntent(
                            LoginActivity.this,
                            new SocialArgs(SocialProvider.Google.getValue(),
                                    accessToken,
                                    email,
                                    mFromWhichScreenIsOpenedRef,
                                    shouldTrackLogin, false)
                    );
                    // Both linking screens share LINKACCOUNTSACTIVITY, so onActivityResult closes
                    // this screen on their RESULT_OK.
                    startActivityForResult(intent, LINKACCOUNTSACTIVITY);
                } else if (socialLoginResponse.getCode() == 404) {
                    Intent intent = LinkNewAccountActivity.getStartIntent(LoginActivity.this, LinkNewAccountActivity.GOOGLE, acct, email,
                            mFromWhichScreenIsOpenedRef);
                    startActivityForResult(intent, LINKACCOUNTSACTIVITY);
                } else {
                    if (socialLoginResponse.getCode() != 404 && socialLoginResponse.getCode() != 422 && socialLoginResponse.getCode() != 409) {
                        if (socialLoginResponse.getNotifications() != null) {
                            // Explicit super call, because the empty override below keeps the
                            // callback from showing notifications on its own.
                            super.checkForNotifications(socialLoginResponse.getNotifications());
                        }
                    }

                    if (socialLoginResponse.getData() != null &&
                            socialLoginResponse.getData().isSuccessful()) {

                        // As for the other providers, at most one recommend screen opens, and
                        // getUserDetails still runs afterwards.
                        loginTrackingParams = new LoginOrRegisterTrackingParams("google", true);
                        if (shouldOpenVerifiedPhoneFlow(socialLoginResponse.getData().getMfaOptinExtraData())) {
                            openPhoneValidationRecommendFlow(socialLoginResponse.getData().getMfaOptinExtraData(), email, null);
                        } else if (shouldOpenMfaRecommendFlow(socialLoginResponse.getData().getMfaOptinExtraData())) {
                            openMfaRecommendFlow(socialLoginResponse.getData().getMfaOptinExtraData(), email, null);
                        }

                        getUserDetails();
                    }
                }
            }

            @Override
            public void onErrorCalled(Throwable failReason) {
                toggleLoading(false);
            }

            @Override
            public void checkForNotifications(Notifications notifications) {

            }
        };

        toggleLoading(true);
        mUseCaseHandler.execute(task, requestValues, useCaseCallback);
    }

    @Override
    public void onError() {

    }

    /**
     * Opens the MFA opt-in recommend screen, passing the credentials when it was reached from an
     * email login; if MFARecommend.create returns null nothing opens, while isMFARecommendEnabled
     * is still true.
     */
    private void openMfaRecommendFlow(final MFARecommendEntity data, final String userEmail, final String userPassword) {
        final MFARecommend mfaRecommend = MFARecommend.Companion.create(data);
        if (mfaRecommend != null) {
            startActivityForResult(
                    ActivityMFA.getStartIntent(
                            this,
                            new ActivityMFA.Args(
                                    null,
                                    LoginType.OptIn,
                                    null,
                                    userEmail,
                                    userPassword,
                                    null,
                                    true,
                                    MFAFlow.Recommend,
                                    null,
                                    null,
                                    mfaRecommend,
                                    null,
                                    null)
                    ),
                    REQUEST_CODE_MFA_RECOMMEND
            );
        }
    }

    /**
     * Opens the MFA challenge for a 409 response; regular logins pass email and password, social
     * logins pass SocialArgs instead, and the flow is PushValidation or the default MFA flow.
     */
    private void openMfaFlow(final MFAData data,
                             final String userEmail,
                             final String userPassword,
                             final SocialArgs socialArgs,
                             final LoginType loginType,
                             final boolean shouldRedirectToMyAccount,
                             final boolean isPushValidationFlow) {
        startActivityForResult(
                ActivityMFA.getStartIntent(
                        this,
                        new ActivityMFA.Args(
                                data,
                                loginType,
                                null,
                                userEmail,
                                userPassword,
                                socialArgs,
                                shouldRedirectToMyAccount,
                                isPushValidationFlow ? MFAFlow.PushValidation : MFAFlow.getDefault(),
                                null,
                                null,
                                null,
                                null,
                                null)
                ),
                REQUEST_CODE_MFA
        );
    }

    /**
     * Opens phone validation, using the external-login variant of the flow when the mandatory flag
     * was set by the intent; as with the MFA recommend, nothing opens when MFARecommend.create
     * returns null.
     */
    private void openPhoneValidationRecommendFlow(final MFARecommendEntity data, final String userEmail, final String userPassword) {
        final MFARecommend mfaRecommend = MFARecommend.Companion.create(data);
        final MFAFlow phoneValidationFlow = mandatoryExternalLoginPhoneValidationFlow ? MFAFlow.PhoneValidationExternalLogin : MFAFlow.PhoneValidation;

        if (mfaRecommend != null) {
            startActivityForResult(
                    ActivityMFA.getStartIntent(
                            this,
                            new ActivityMFA.Args(
                                    null,
                                    LoginType.PhoneValidation,
                                    null,
                                    null,
                                    null,
                                    null,
                                    false,
                                    phoneValidationFlow,
                                    null,
                                    null,
                                    mfaRecommend,
                                    null,
                                    null)
                    ),
                    REQUEST_CODE_MFA_RECOMMEND
            );
        }
    }

    /**
     * Every request shows it before executing, and each success and error callback hides it.
     */
    private void toggleLoading(final boolean shouldDisplayLoading) {
        loadingView.setVisibility(ViewUtilsKt.toVisibility(shouldDisplayLoading, View.GONE));
    }

    private boolean shouldOpenMfaRecommendFlow(final MFARecommendEntity mfaOptinExtraData) {
        // Requires the main login flow; the result is also stored in isMFARecommendEnabled.
        isMFARecommendEnabled = fromMainLoginFlow && mfaOptinExtraData != null && MFARecommendEntityKt.shouldOpenMfaFlow(mfaOptinExtraData);
        return isMFARecommendEnabled;
    }

    private boolean shouldOpenVerifiedPhoneFlow(final MFARecommendEntity mfaOptinExtraData) {
        // Also allowed in the mandatory external phone-validation flow; overwrites
        // isMFARecommendEnabled like the MFA check.
        isMFARecommendEnabled = (fromMainLoginFlow || mandatoryExternalLoginPhoneValidationFlow) && mfaOptinExtraData != null && MFARecommendEntityKt.shouldOpenVerifiedFlow(mfaOptinExtraData);
        return isMFARecommendEnabled;
    }

    /**
     * The web view, when a URL was given, is started just before this screen finishes.
     */
    private void finishWithWebUrlCheck() {
        if (hasExtraWebviewUrl()) {
            WebViewActivity.launch(this, extraWebViewUrl);
        }

        finish();
    }

    private boolean hasExtraWebviewUrl() {
        return extraWebViewUrl != null && !TextUtils.isEmpty(extraWebViewUrl);
    }

    /**
     * Built with the activity object, subscribed in onCreate; onNext finishes the screen on any
     * authenticated payload, and errors and completion are ignored.
     */
    private final DisposableObserver<UserAuthenticatedPayload> userAuthenticatedDisposableObserver = new DisposableObserver<UserAuthenticatedPayload>() {
        @Override
        public void onNext(UserAuthenticatedPayload loginPayload) {
            finish();
        }

        @Override
        public void onError(Throwable e) {}

        @Override
        public void onComplete() {}
    };
}
