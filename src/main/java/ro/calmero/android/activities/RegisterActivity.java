/*
 * Runs the account creation screen, which registers a user by name, email and password, or through
 * Facebook or Google sign-in. Each path sends a request through mUseCaseHandler. Its callback then
 * either starts a follow-up screen for a result (MFA, social login, account linking or phone
 * validation), or calls getUserDetails to load the user, record tracking and close. The flag
 * isMFARecommendEnabled is set by the should-open checks just before getUserDetails runs, and it
 * decides whether the activity closes itself or waits for onActivityResult from the recommend
 * screen. Typing in the password field is debounced into a validation request, and the rules it
 * returns fill a tooltip.
 */
package ro.calmero.android.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.AccessToken;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.google.android.material.textfield.TextInputLayout;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import ro.calmero.android.R;
import ro.calmero.android.cleancode._common.di.Injection;
import ro.calmero.android.cleancode._common.di.InjectionKt;
import ro.calmero.android.cleancode._common.extensions.ResponseExtensionsKt;
import ro.calmero.android.cleancode._common.rx.KtDisposableSingleObserver;
import ro.calmero.android.cleancode._common.utils.DataSourceResponse;
import ro.calmero.android.cleancode._common.utils.EmagUseCaseCallback;
import ro.calmero.android.cleancode.edgetoedge.EdgeToEdge;
import ro.calmero.android.cleancode.login.data.model.MFALabels;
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
import ro.calmero.android.cleancode.user.PasswordValidationTooltip;
import ro.calmero.android.cleancode.user.data.model.response.SocialLoginResponse;
import ro.calmero.android.cleancode.user.data.model.response.ValidatePasswordResponse;
import ro.calmero.android.cleancode.user.domain.usecase.GetUserTask;
import ro.calmero.android.cleancode.user.domain.usecase.LoginWithFacebookTask;
import ro.calmero.android.cleancode.user.domain.usecase.LoginWithGoogleTask;
import ro.calmero.android.cleancode.user.domain.usecase.RegisterWithEmailTask;
import ro.calmero.android.cleancode.user.domain.usecase.ValidatePasswordTask;
import ro.calmero.android.holders.Notifications;
import ro.calmero.android.holders.User;
import ro.calmero.android.responses.UserDetailsResponse;
import ro.calmero.android.utils.AuthenticationUtilsKt;
import ro.calmero.android.utils.FacebookLogin;
import ro.calmero.android.utils.GooglePlusLoginManager;
import ro.calmero.android.utils.ImeUtils;
import ro.calmero.android.utils.NotificationsMessagesUtils;
import ro.calmero.android.utils.Utils;
import ro.calmero.android.utils.cross_components_observers.CrossComponentsObserverDIHelper;
import ro.calmero.android.utils.cross_components_observers.user.UserAuthenticatedPayload;
import ro.calmero.android.utils.objects.tracking.TrackingManager;
import ro.calmero.android.utils.objects.tracking.UserDetailsTrackingUtilsKt;
import ro.calmero.android.utils.objects.tracking.trackingData.LoginOrRegisterTrackingParams;
import ro.calmero.android.x_base.BaseToolbarActivity;

/**
 * Acts as the Google sign-in callback, so isDone and onError receive the outcome of the login
 * started from the Google button.
 */
public class RegisterActivity extends BaseToolbarActivity implements GooglePlusLoginManager.GoogleSignInCallback {

    /**
     * Keys of fieldsMap; the three names label the name, email and password input layouts for
     * contextual error messages.
     */
    public static final String FIELD_NAME_USER_NAME = "name";
    public static final String FIELD_NAME_USER_EMAIL = "email";
    public static final String FIELD_NAME_USER_PASSWORD = "password";

    /**
     * Request code for every follow-up screen started after a social login answer; an OK result
     * from any of them closes this screen.
     */
    private static final int LINKACCOUNTSACTIVITY = 1256;
    /**
     * Request code shared by the MFA recommend and phone validation screens; any result for it
     * closes this screen, see onActivityResult.
     */
    private static final int REQUEST_CODE_MFA_RECOMMEND = 1257;

    /**
     * Tag of the calling screen, read from the "fromWhereIsOpened" extra. It stays null when the
     * extra is absent and is passed along to every login, register and social MFA request.
     */
    private String mFromWhichScreenIsOpenedRef;

    private FacebookLogin facebookLogin;

    private EditText edt_email;
    private EditText edt_password;
    private EditText edt_name;
    /**
     * True when the intent merely carries a "fromCart" extra, whatever its value. It hides the
     * client id field in the social MFA screens and makes getUserDetails finish without
     * navigating.
     */
    private boolean fromCart = false;
    /**
     * Set by the presence of the "fromMainLoginFlow" extra. Without it, the MFA recommend flow
     * never opens, and the verified phone flow opens only in the external login flow.
     */
    private boolean fromMainLoginFlow = false;

    /**
     * Maps the field names to their input layouts; built in initContextualFields and read only by
     * the register callback's error mapping.
     */
    private Map<String, View> fieldsMap;

    private GetUserTask mGetUserTask;
    private TextView tvTermsAndPolicies;

    private ValidatePasswordTask mValidatePasswordTask;
    /**
     * Subscription to password text changes, created in setActions and disposed in onDestroy.
     */
    private Disposable mPasswordChangesDisposable;
    PasswordValidationTooltip passwordTooltip;

    /**
     * Read from the intent with a default of false. When true, the verified phone flow is allowed
     * even outside the main login flow, the phone screen uses
     * MFAFlow.PhoneValidationExternalLogin, and that screen's result code is always forwarded.
     */
    boolean mandatoryExternalLoginPhoneValidationFlow;

    /**
     * External application id from the intent, null if missing; sent with the email registration
     * and handed to the phone validation screen.
     */
    String externalAppId;

    /**
     * Holds the last answer of shouldOpenVerifiedPhoneFlow or shouldOpenMfaRecommendFlow. When
     * true, getUserDetails leaves the screen open so the recommend or phone screen it started can
     * decide the result.
     */
    private boolean isMFARecommendEnabled = false;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_register;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Drops any Facebook session left from before, and the Google sign-out below does the same
        // for Google, so both social buttons start a fresh sign-in.
        if (AccessToken.getCurrentAccessToken() != null) {
            LoginManager.getInstance().logOut();
        }

        // Created before super.onCreate, so it already exists for any setup the base class runs
        // from there; onDestroy disposes it without a null check.
        mValidatePasswordTask = InjectionKt.providePasswordValidationTask(null, null);

        GooglePlusLoginManager.getInstance().signOut();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void linkUI() {
        super.linkUI();

        edt_email = (EditText) views.getEditText(R.id.etEmail);
        edt_password = (EditText) views.getEditText(R.id.etPassword);

        edt_name = (EditText) views.getEditText(R.id.etName);
        tvTermsAndPolicies = (TextView) views.get(R.id.tvTermsAndPolicies);
        passwordTooltip = (PasswordValidationTooltip) views.get(R.id.passwordTooltip);
        AuthenticationUtilsKt.setTermsAndPoliciesLabel(tvTermsAndPolicies, true);

        // Gaining focus validates the current text at once; losing focus hides the tooltip.
        edt_password.setOnFocusChangeListener(((v, hasFocus) -> {
            onPasswordTooltipFocusChange(hasFocus);
        }));

        ((ImageView) findViewById(R.id.topImageView)).setImageDrawable(null);

        EdgeToEdge.applySystemBarBottomInsetsPadding(findViewById(R.id.clParent));
        EdgeToEdge.applySystemBarTopInsetsMargin(findViewById(R.id.topBarLayout));
    }

    /**
     * On focus, validates right away so the tooltip appears without waiting for a keystroke. On
     * blur, hides the tooltip and brings back the email layout that validatePassword hid.
     */
    void onPasswordTooltipFocusChange(boolean isFocused) {
        if (isFocused) {
            validatePassword(edt_password.getText().toString());
        } else {
            passwordTooltip.setVisibility(View.GONE);
            findViewById(R.id.tilEmail).setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void init() {
        super.init();
        // hasExtra checks presence only, so an extra carrying false still counts as coming from
        // the cart.
        fromCart = getIntent().hasExtra("fromCart");
        mandatoryExternalLoginPhoneValidationFlow = getIntent().getBooleanExtra("mandatory_phone_validation_flow_external_login", false);
        externalAppId = getIntent().getStringExtra("external_app_id");
        fromMainLoginFlow = getIntent().hasExtra("fromMainLoginFlow");
        facebookLogin = new FacebookLogin(this);
        if (getIntent().hasExtra("fromWhereIsOpened")) {
            mFromWhichScreenIsOpenedRef = getIntent().getStringExtra("fromWhereIsOpened");
        }
        initTasks();
        initContextualFields();
        setDefaultFinishLoading();
    }

    /**
     * Runs the validation task on the given text. Both the focus listener and the debounced text
     * stream call it, so requests can overlap, and the rules from the last answer to arrive are
     * the ones shown.
     */
    private void validatePassword(String password) {
        mValidatePasswordTask.execute(
            new KtDisposableSingleObserver<DataSourceResponse<ValidatePasswordResponse>>() {
                @Override
                public void onSuccess(DataSourceResponse<ValidatePasswordResponse> response) {
                    // The field may have lost focus while the request ran; showing the tooltip
                    // then would leave it over the hidden email field with nothing to hide it, so
                    // it is shown only while the password field still has focus.
                    if (edt_password.isFocused()) {
                        passwordTooltip.setVisibility(View.VISIBLE);
                        findViewById(R.id.tilEmail).setVisibility(View.GONE);
                    }
                    // Rules are bound only when the whole chain of data is present; otherwise the
                    // tooltip keeps its previous rules.
                    if (response != null && response.getData() != null && response.getData().getValidationPasswordData() != null) {
                        passwordTooltip.bindRules(response.getData().getValidationPasswordData());
                    }
                }

                // Failures are ignored, leaving the tooltip as it was.
                @Override
                public void onError(Throwable e) {

                }
            },
            new ValidatePasswordTask.Params(password)
        );
    }

    private void initTasks() {
        mGetUserTask = Injection.provideGetUserTask();
    }

    private void initContextualFields() {
        // The capacity of three matches the three entries put below.
        fieldsMap = new HashMap<>(3);
        fieldsMap.put(FIELD_NAME_USER_NAME, views.get(R.id.tilName));
        fieldsMap.put(FIELD_NAME_USER_EMAIL, views.get(R.id.tilEmail));
        fieldsMap.put(FIELD_NAME_USER_PASSWORD, views.get(R.id.tilPassword));
    }

    /**
     * Clears and disables the error state of all three layouts, so messages from an earlier
     * attempt do not linger when a new one is sent.
     */
    private void setErrorToNull() {
        ((TextInputLayout) views.get(R.id.tilEmail)).setError(null);
        ((TextInputLayout) views.get(R.id.tilEmail)).setErrorEnabled(false);
        ((TextInputLayout) views.get(R.id.tilPassword)).setError(null);
        ((TextInputLayout) views.get(R.id.tilPassword)).setErrorEnabled(false);
        ((TextInputLayout) views.get(R.id.tilName)).setError(null);
        ((TextInputLayout) views.get(R.id.tilName)).setErrorEnabled(false);
    }

    /**
     * Wires the inputs and buttons. The password stream skips the first emission, which
     * RxBinding's textChanges makes with the current text on subscribe, and validates only after
     * 200 ms without a change. Debounce emits on a background scheduler, so results move back to
     * the main thread before validatePassword runs. For example, typing "abc" quickly yields one
     * validation of "abc", 200 ms after the last key.
     */
    @Override
    protected void setActions() {
        super.setActions();
        //Used to validate password with tooltip view
        mPasswordChangesDisposable = RxTextView.textChanges(edt_password)
                .skip(1)
                .map(CharSequence::toString)
                .debounce(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        s -> validatePassword(s)
                );

        // The button only starts the login; its outcome arrives in the listener set with
        // setLoginIsDone below.
        views.get(R.id.ivFacebookLogin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                facebookLogin.login();
            }
        });

        views.get(R.id.ivGoogleLogin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The activity is passed both as host and as callback, so the outcome arrives in
                // isDone or onError.
                GooglePlusLoginManager.getInstance().login(RegisterActivity.this, RegisterActivity.this);
            }
        });

        // The back arrow finishes without setting a result, unlike the close button and the system
        // back press, which both set RESULT_OK.
        views.get(R.id.ivBack).setOnClickListener(view -> {
            ImeUtils.hideIme(view);
            supportFinishAfterTransition();
        });

        views.get(R.id.ivClose).setOnClickListener(view -> {
            ImeUtils.hideIme(view);
            setResult(RESULT_OK);
            supportFinishAfterTransition();
        });

        facebookLogin.setLoginIsDone(new FacebookLogin.FacebookLoginIsDone() {
            @Override
            public void onSuccess(String fb_user_id, final AccessToken accessToken) {
                // The token is stored before the server request is sent, so it is kept whatever
                // the request returns.
                dao.saveOauth_token(accessToken.getToken());

                LoginWithFacebookTask task = Injection.provideLoginWithFacebookTask();
                LoginWithFacebookTask.RequestValues requestValues = new LoginWithFacebookTask.RequestValues(fb_user_id, accessToken.getToken(), mFromWhichScreenIsOpenedRef);

                EmagUseCaseCallback<LoginWithFacebookTask.ResponseValue> useCaseCallback = new EmagUseCaseCallback<LoginWithFacebookTask.ResponseValue>(RegisterActivity.this, RegisterActivity.this) {
                    @Override
                    public void onSuccessCalled(LoginWithFacebookTask.ResponseValue responseValue) {
                        // Balances the showLoadingIndicatorOrIncreaseStack call made before
                        // execute; the error path does the same, so the counter returns to its
                        // earlier value in both outcomes.
                        hideLoadingIndicatorOrDecreaseStack();
                        SocialLoginResponse response = responseValue.getResponse();
                        // The client id field is offered in the social MFA screen only when
                        // registration did not start from the cart.
                        boolean shouldShowClientIdField = !fromCart;
                        // Email is null when the answer has no data; it is only passed on to
                        // follow-up screens.
                        String email = response != null ? (response.getData() != null ? response.getData().getEmail() : null) : null;
                        // A 409 answer with MFA data sends the user to the MFA screen as a social
                        // register, carrying the Facebook token with it.
                        if (response.getCode() == 409 && response.getData() != null && response.getData().getMfaData() != null) {
                            MFAData mfaData = MFAData.create(response.getData().getMfaData());
                            if (mfaData != null) {
                                SocialArgs socialArgs = new SocialArgs(SocialProvider.Facebook.getValue(), accessToken.getToken(), email, mFromWhichScreenIsOpenedRef, shouldShowClientIdField, false);
                                Intent mfaIntent = ActivityMFA.getStartIntent(RegisterActivity.this, new ActivityMFA.Args(mfaData, LoginType.SocialRegister, null, email, null, socialArgs, shouldShowClientIdField, MFAFlow.getDefault(), null, null, null, null, null));
                                startActivityForResult(mfaIntent, LINKACCOUNTSACTIVITY);
                                return;
                            }
                        } else {
                            Intent intent = null;
                            // Answer codes map to follow-up screens: 422 opens the social login
                            // screen with the client id field always shown, and 404 opens account
                            // linking with the Facebook user from the login helper. Any other code
                            // leaves intent null and is handled below.
                            if (response.getCode() == 422) {
                                intent = ActivitySocialLogin.Companion.getStartIntent(RegisterActivity.this, new SocialArgs(SocialProvider.Facebook.getValue(), accessToken.getToken(), email, mFromWhichScreenIsOpenedRef, true, false));
                            } else if (response.getCode() == 404) {
                                intent = LinkNewAccountActivity.getStartIntent(RegisterActivity.this, LinkNewAccountActivity.FACEBOOK, facebookLogin.getCurrentUser(), email, mFromWhichScreenIsOpenedRef);
                            }
                            if (intent != null) {
                                startActivityForResult(intent, LINKACCOUNTSACTIVITY);
                            } else {
                                // Notifications are shown through the base callback only on this
                                // path, because this callback's own checkForNotifications is
                                // overridden to do nothing.
                                if (response.getNotifications() != null)
                                    super.checkForNotifications(response.getNotifications());

                                // On success the login is kept for tracking, at most one follow-up
                                // flow opens, and the user is loaded. The verified phone check
                                // comes first, so the MFA recommend check runs only when it is
                                // false.
                                if (response.getData() != null && response.getData().isSuccessful()) {
                                    loginTrackingParams = new LoginOrRegisterTrackingParams("facebook", true);
                                    if (shouldOpenVerifiedPhoneFlow(response.getData().getMfaOptinExtraData())) {
                                        openPhoneValidationRecommendFlow(response.getData().getMfaOptinExtraData(), null, null, email, null, null);
                                    } else if (shouldOpenMfaRecommendFlow(response.getData().getMfaOptinExtraData())) {
                                        openMfaRecommendFlow(response.getData().getMfaOptinExtraData(), email, null);
                                    }
                                    // Runs even when a follow-up screen was just started;
                                    // isMFARecommendEnabled, set by the checks above, then keeps
                                    // getUserDetails from closing the screen beneath it.
                                    getUserDetails();
                                }
                            }
                        }
                    }

                    @Override
                    public void onErrorCalled(Throwable failReason) {
                        hideLoadingIndicatorOrDecreaseStack();
                    }

                    // Overridden empty; onSuccessCalled shows notifications itself through
                    // super.checkForNotifications when no follow-up screen opens.
                    @Override
                    public void checkForNotifications(Notifications notifications) {
                    }
                };

                // The loading indicator starts before the request, and both outcomes of the
                // callback end it.
                showLoadingIndicatorOrIncreaseStack();
                mUseCaseHandler.execute(task, requestValues, useCaseCallback);
            }

            // Cancelled or failed Facebook logins leave the screen as it is, with no message.
            @Override
            public void onCancel() {
                //do nothing
            }

            @Override
            public void onError(FacebookException error) {
                //do nothing
            }
        });

        // Pressing Done on the name keyboard submits the form through a click on the create
        // button, so both take one path. Returning false lets the default editor action run too.
        edt_name.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    views.get(R.id.btnCreateAccount).performClick();
                }
                return false;
            }
        });

        views.get(R.id.btnCreateAccount).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setErrorToNull();
                // Clearing focus fires the focus listener, which hides the tooltip and shows the
                // email layout again so its error can be seen.
                edt_password.clearFocus();
                ImeUtils.hideIme(views.get(R.id.btnCreateAccount));
                // No local checks are made: empty or malformed values are sent as typed, and any
                // rejection comes from the server answer.
                final String name = edt_name.getText().toString();
                final String email = edt_email.getText().toString();
                final String password = edt_password.getText().toString();


                // A new task instance is built for every click.
                RegisterWithEmailTask task = Injection.provideRegisterWithEmailTask();
                RegisterWithEmailTask.RequestValues requestValues
                        = new RegisterWithEmailTask.RequestValues(
                        name, email, password, mFromWhichScreenIsOpenedRef, externalAppId);

                EmagUseCaseCallback<RegisterWithEmailTask.ResponseValue> useCaseCallback = new EmagUseCaseCallback<RegisterWithEmailTask.ResponseValue>(RegisterActivity.this, RegisterActivity.this) {

                    @Override
                    public void onSuccessCalled(RegisterWithEmailTask.ResponseValue responseValue) {
                        hideLoadingIndicatorOrDecreaseStack();
                        UserDetailsResponse response = responseValue.getResponse();
                        // A register answer that asks for a phone number opens phone validation in
                        // MFAFlow.RegisterPhoneValidation with the name, email and password. The
                        // method returns without loading the user.
                        if (response.getData() != null && isPhoneNumberMandatoryForRegister(response.getCode(), response.getData())){
                            MFALabels translations = response.getData().getTranslations();
                            openPhoneValidationRecommendFlow(null, translations, name, email, password, MFAFlow.RegisterPhoneValidation);
                            return;
                        }
                        // On success the email registration is kept for tracking, at most one
                        // follow-up flow opens (verified phone first), and the user is loaded. The
                        // password reaches the MFA recommend screen only on this path.
                        if (ResponseExtensionsKt.isRequestSuccessful(response)) {
                            //success
                            Toast.makeText(RegisterActivity.this, R.string.register_success, Toast.LENGTH_SHORT).show();
                            registerTrackingParams = new LoginOrRegisterTrackingParams("email", true);
                            if (shouldOpenVerifiedPhoneFlow(response.getData().getMfaOptinExtraData())) {
                                openPhoneValidationRecommendFlow(response.getData().getMfaOptinExtraData(), null, null, email, null, null);
                            } else if (shouldOpenMfaRecommendFlow(response.getData().getMfaOptinExtraData())) {
                                openMfaRecommendFlow(response.getData().getMfaOptinExtraData(), email, password);
                            }
                            getUserDetails();
                        } else {
                            //fail
                            Toast.makeText(RegisterActivity.this, R.string.register_error, Toast.LENGTH_SHORT).show();

                            // Failure is tracked at once with no user id, while success is tracked
                            // later in getUserDetails, once the id is known.
                            TrackingManager.INSTANCE.trackRegister(RegisterActivity.this, "email", false, null);

                        }
                    }

                    @Override
                    public void onErrorCalled(Throwable failReason) {
                        hideLoadingIndicatorOrDecreaseStack();
                    }

                    // Unlike the social callbacks, this one keeps the base behaviour and also
                    // routes error messages to the matching input layouts through fieldsMap.
                    @Override
                    public void checkForNotifications(Notifications notifications) {
                        super.checkForNotifications(notifications);
                        //map contextual errors
                        if (notifications.getError() != null) {
                            NotificationsMessagesUtils.displayContextualErrorMsgs(fieldsMap, notifications.getError());
                        }
                    }
                };

                showLoadingIndicatorOrIncreaseStack();
                mUseCaseHandler.execute(task, requestValues, useCaseCallback);
            }
        });
    }

    /**
     * Loads the signed-in user after a successful login or registration. It finishes tracking and,
     * unless a recommend or phone screen is open, closes this screen.
     */
    private void getUserDetails() {
        GetUserTask.RequestValues requestValues = new GetUserTask.RequestValues(true);

        EmagUseCaseCallback<GetUserTask.ResponseValue> useCaseCallback = new EmagUseCaseCallback<GetUserTask.ResponseValue>(RegisterActivity.this, RegisterActivity.this) {
            @Override
            protected void onSuccessCalled(GetUserTask.ResponseValue responseValue) {
                hideLoadingIndicatorOrDecreaseStack();
                UserDetailsResponse response = responseValue.getResponse();
                User userDetails = response.getData();
                // Only a successful code with user data goes on; otherwise the screen stays open
                // with the indicator cleared.
                if (Utils.isRequestSuccessful(response.getCode()) && userDetails != null) {
                    // Both calls run, but each tracks only if its params were set: the social
                    // paths set the login params, and the email path sets the register params.
                    trackLoginWithUserId(String.valueOf(userDetails.getId()));
                    trackRegisterWithUserId(String.valueOf(userDetails.getId()));
                    UserDetailsTrackingUtilsKt.setUserLoggedInProperties(RegisterActivity.this, userDetails);

                    // RESULT_OK is set in every success case, even while a recommend screen stays
                    // on top; onActivityResult may replace it later.
                    setResult(RESULT_OK);
                    if (!isMFARecommendEnabled) {
                        // From the cart, the screen just finishes so the caller can continue.
                        // Otherwise the app navigates to the Account tab, emits the authenticated
                        // user and finishes.
                        if (fromCart) {
                            finish();
                            return;
                        }
                        NavUtil.findBottomNavigator().navigateUsing(RegisterActivity.this, BottomDestination.Account, NavUtil.emptyArgs(), true);
                        CrossComponentsObserverDIHelper.getUserAuthenticatedObserver().emit(new UserAuthenticatedPayload(userDetails));
                        finish();
                    }
                }
            }

            @Override
            protected void onErrorCalled(Throwable failReason) {
                hideLoadingIndicatorOrDecreaseStack();
            }
        };

        showLoadingIndicatorOrIncreaseStack();
        mUseCaseHandler.execute(mGetUserTask, requestValues, useCaseCallback);
    }

    /**
     * Skips tracking when no social login set the params, as after an email registration.
     */
    private void trackLoginWithUserId(String userId) {
        if (loginTrackingParams != null) {
            TrackingManager.INSTANCE.trackLogin(RegisterActivity.this, loginTrackingParams.getMethod(), loginTrackingParams.isSuccess(), userId);
        }
    }

    /**
     * Skips tracking when no email registration set the params, as after a social login.
     */
    private void trackRegisterWithUserId(String userId) {
        if (registerTrackingParams != null) {
            TrackingManager.INSTANCE.trackRegister(RegisterActivity.this, registerTrackingParams.getMethod(), registerTrackingParams.isSuccess(), userId);
        }
    }

    /**
     * Forwards results to the social login helpers and handles the account linking and MFA screens.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both social helpers receive every result, whatever its request code.
        GooglePlusLoginManager.getInstance().onActivityResult(requestCode, resultCode, data);
        facebookLogin.onActivityResult(requestCode, resultCode, data);

        // A follow-up screen that ends with OK closes this one and emits an authenticated event
        // with a null payload.
        if (requestCode == LINKACCOUNTSACTIVITY && resultCode == RESULT_OK) {
            finish();
            CrossComponentsObserverDIHelper.getUserAuthenticatedObserver().emit(new UserAuthenticatedPayload(null));
        }

        // Any result from the recommend or phone flow ends registration. The result code is
        // forwarded in the external-login phone flow, and where the flow finished the registration
        // (the phone check that the register answer asked for); otherwise the RESULT_OK set in
        // getUserDetails stays.
        if (requestCode == REQUEST_CODE_MFA_RECOMMEND) {
            if (mandatoryExternalLoginPhoneValidationFlow || resultCode == RESULT_OK) {
                getActivity().setResult(resultCode);
            }
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the Facebook helper, the password subscription and the validation task when the
        // activity is destroyed.
        if (facebookLogin != null)
            facebookLogin.onDestroy();

        if (mPasswordChangesDisposable != null)
            mPasswordChangesDisposable.dispose();
        mValidatePasswordTask.dispose();
        super.onDestroy();
    }

    /**
     * Hides the keyboard and closes with RESULT_OK, the same as the close button.
     */
    @Override
    public void onBackPressed() {
        ImeUtils.hideIme(findViewById(R.id.clParent));
        setResult(RESULT_OK);
        supportFinishAfterTransition();
    }

    /**
     * Hides the soft keyboard for the window that holds the given view; ImeCloseListener calls it
     * when an animation ends.
     */
    protected void closeIme(View view) {
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Receives a successful Google sign-in and exchanges its token with the server, following the
     * same answer handling as the Facebook path.
     */
    @Override
    public void isDone(String userId, final String oauthToken, final User currentUserData, final String email) {
        // As in the Facebook path, the token is stored before the request is sent.
        dao.saveOauth_token(oauthToken);

        LoginWithGoogleTask task = Injection.provideLoginWithGoogleTask();
        LoginWithGoogleTask.RequestValues requestValues = new LoginWithGoogleTask.RequestValues(userId, oauthToken, mFromWhichScreenIsOpenedRef);

        EmagUseCaseCallback<LoginWithGoogleTask.ResponseValue> useCaseCallback = new EmagUseCaseCallback<LoginWithGoogleTask.ResponseValue>(RegisterActivity.this, RegisterActivity.this) {
            @Override
            public void onSuccessCalled(LoginWithGoogleTask.ResponseValue responseValue) {
                hideLoadingIndicatorOrDecreaseStack();
                SocialLoginResponse response = responseValue.getResponse();
                boolean shouldShowClientIdField = !fromCart;
                // A missing token is passed on to the follow-up screens as an empty string.
                String accessToken = oauthToken != null ? oauthToken : "";
                // A 409 answer with MFA data opens the MFA screen as a social register, carrying
                // the Google token.
                if (response.getCode() == 409 && response.getData() != null && response.getData().getMfaData() != null) {
                    MFAData mfaData = MFAData.create(response.getData().getMfaData());
                    if (mfaData != null) {
                        SocialArgs socialArgs = new SocialArgs(SocialProvider.Google.getValue(), accessToken, email, mFromWhichScreenIsOpenedRef, shouldShowClientIdField, false);
                        Intent mfaIntent = ActivityMFA.getStartIntent(RegisterActivity.this, new ActivityMFA.Args(mfaData, LoginType.SocialRegister, null, email, null, socialArgs, shouldShowClientIdField, MFAFlow.getDefault(), null, null, null, null, null));
                        startActivityForResult(mfaIntent, LINKACCOUNTSACTIVITY);
                        return;
                    }
                } else {
                    Intent intent = null;
                    // Unlike the Facebook path, each follow-up screen returns as soon as it is
                    // started, and 404 uses the user data passed to this callback.
                    if (response.getCode() == 422) {
                        intent = ActivitySocialLogin.Companion.getStartIntent(RegisterActivity.this, new SocialArgs(SocialProvider.Google.getValue(), accessToken, email, mFromWhichScreenIsOpenedRef, true, false));
                        startActivityForResult(intent, LINKACCOUNTSACTIVITY);
                        return;
                    }
                    if (response.getCode() == 404) {
                        // The account data comes from the Google callback, not from a login helper.
                        intent = LinkNewAccountActivity.getStartIntent(RegisterActivity.this, LinkNewAccountActivity.GOOGLE, currentUserData, email, mFromWhichScreenIsOpenedRef);
                        startActivityForResult(intent, LINKACCOUNTSACTIVITY);
                        return;
                    }

                    // Reached only when no follow-up screen opened, so notifications show just for
                    // direct answers.
                    if (response.getNotifications() != null)
                        super.checkForNotifications(response.getNotifications());

                    // The same success handling as Facebook: track, open at most one follow-up
                    // flow, then load the user.
                    if (response.getData() != null && response.getData().isSuccessful()) {
                        loginTrackingParams = new LoginOrRegisterTrackingParams("google", true);
                        if (shouldOpenVerifiedPhoneFlow(response.getData().getMfaOptinExtraData())) {
                            openPhoneValidationRecommendFlow(response.getData().getMfaOptinExtraData(), null, null, email, null, null);
                        } else if (shouldOpenMfaRecommendFlow(response.getData().getMfaOptinExtraData())) {
                            openMfaRecommendFlow(response.getData().getMfaOptinExtraData(), email, null);
                        }
                        getUserDetails();
                    }
                }
            }

            // Overridden empty; onSuccessCalled shows notifications itself when no follow-up
            // screen opens.
            @Override
            public void checkForNotifications(Notifications notifications) {
            }

            @Override
            public void onErrorCalled(Throwable failReason) {
                hideLoadingIndicatorOrDecreaseStack();
            }
        };

        showLoadingIndicatorOrIncreaseStack();
        mUseCaseHandler.execute(task, requestValues, useCaseCallback);
    }

    /**
     * Starts the MFA recommend screen as an opt-in, only when the entity converts to an
     * MFARecommend. The password is non-null only for email registration. The result comes back
     * under REQUEST_CODE_MFA_RECOMMEND.
     */
    private void openMfaRecommendFlow(MFARecommendEntity mfaRecommendEntity, String userEmail, String userPassword) {
        MFARecommend mfaRecommend = MFARecommend.Companion.create(mfaRecommendEntity);
        if (mfaRecommend != null) {
            Intent intent = ActivityMFA.getStartIntent(
                    this,
                    new ActivityMFA.Args(null, LoginType.OptIn, null, userEmail, userPassword, null, true, MFAFlow.Recommend, null, null, mfaRecommend, null, null)
            );
            startActivityForResult(intent, REQUEST_CODE_MFA_RECOMMEND);
        }
    }

    /**
     * Chooses the flow: an explicit override wins, otherwise the external login flag selects
     * PhoneValidationExternalLogin, else PhoneValidation. The register 400 path passes
     * RegisterPhoneValidation with translations already checked non-null, so the screen always
     * starts there. The success paths pass only an entity, and nothing starts if it yields no
     * MFARecommend.
     */
    private void openPhoneValidationRecommendFlow(MFARecommendEntity mfaRecommendEntity, MFALabels translations, String name, String userEmail, String userPassword, MFAFlow mfaFlowOverride) {
        MFARecommend mfaRecommend = MFARecommend.Companion.create(mfaRecommendEntity);
        MFAFlow mfaFlow = mfaFlowOverride != null ? mfaFlowOverride : mandatoryExternalLoginPhoneValidationFlow ? MFAFlow.PhoneValidationExternalLogin : MFAFlow.PhoneValidation;
        if (mfaRecommend == null && translations == null) {
            return;
        }

        Intent intent = ActivityMFA.getStartIntent(
                this,
                new ActivityMFA.Args(null, LoginType.PhoneValidation, name, userEmail, userPassword, null, false, mfaFlow, null, translations, mfaRecommend, null, externalAppId)
        );
        startActivityForResult(intent, REQUEST_CODE_MFA_RECOMMEND);
    }

    /**
     * Needs the main login flow and an entity that shouldOpenMfaFlow accepts, and overwrites
     * isMFARecommendEnabled with the answer. For example, with fromMainLoginFlow false the answer
     * is false whatever the entity.
     */
    private boolean shouldOpenMfaRecommendFlow(MFARecommendEntity mfaRecommendEntity) {
        isMFARecommendEnabled = fromMainLoginFlow && mfaRecommendEntity != null
                && MFARecommendEntityKt.shouldOpenMfaFlow(mfaRecommendEntity);
        return isMFARecommendEnabled;
    }

    /**
     * Also allowed in the external login flow. Both checks overwrite the flag, so it holds
     * whichever ran last; when this one is true, the recommend check is skipped and the flag stays
     * true.
     */
    private boolean shouldOpenVerifiedPhoneFlow(MFARecommendEntity mfaRecommendEntity) {
        isMFARecommendEnabled =  (mandatoryExternalLoginPhoneValidationFlow || fromMainLoginFlow) && mfaRecommendEntity != null
                && MFARecommendEntityKt.shouldOpenVerifiedFlow(mfaRecommendEntity);
        return isMFARecommendEnabled;
    }

    /**
     * Example: code 400, shouldShowPhoneValidation true, and translations with a title and an SMS
     * label give true. If any of these is missing, such as a null SMS label, the answer is false
     * and the response falls to the normal success or failure handling. The caller has already
     * checked that userData is non-null.
     */
    private boolean isPhoneNumberMandatoryForRegister(int code, User userData) {
        return code == 400 && userData.shouldShowPhoneValidation()
                && userData.getTranslations() != null
                && userData.getTranslations().getTitle() != null
                && userData.getTranslations().getSendSms() != null;
    }

    /**
     * Google sign-in failures are ignored and leave the screen unchanged.
     */
    @Override
    public void onError() {

    }

    /**
     * Set only by successful social logins; read when tracking in getUserDetails.
     */
    private LoginOrRegisterTrackingParams loginTrackingParams;
    /**
     * Set only by a successful email registration; read when tracking in getUserDetails.
     */
    private LoginOrRegisterTrackingParams registerTrackingParams;

    /**
     * Animator listener that hides the keyboard once the animation it is attached to ends, using
     * the view given at construction to get the window token.
     */
    protected class ImeCloseListener extends AnimatorListenerAdapter {
        private final View view;

        public ImeCloseListener(final View view) {
            this.view = view;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            closeIme(view);
        }
    }

}
