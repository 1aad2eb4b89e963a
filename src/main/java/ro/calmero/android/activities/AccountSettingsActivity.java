/*
 * Lets a signed-in user link or unlink the account to Facebook and Google through two switches,
 * and opens the password change screen. On start it loads the user, checks the switch for each
 * provider in the user's linked accounts, and closes the screen if loading fails. Turning a switch
 * on runs that provider's sign-in, and the resulting token goes through one shared login listener
 * to a link request. Turning a switch off asks for confirmation and then sends an unlink request.
 * A failure, cancel or refusal flips the switch back with its listener detached, so the revert
 * does not start a new flow.
 */
package ro.calmero.android.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.facebook.AccessToken;
import com.facebook.FacebookException;

import java.security.InvalidParameterException;
import java.util.List;

import ro.calmero.android.R;
import ro.calmero.android.cleancode._common.di.Injection;
import ro.calmero.android.cleancode._common.utils.EmagUseCaseCallback;
import ro.calmero.android.cleancode.user.domain.usecase.GetUserTask;
import ro.calmero.android.cleancode.user.domain.usecase.LinkToSocialProviderTask;
import ro.calmero.android.cleancode.user.domain.usecase.UnlinkFromSocialProviderTask;
import ro.calmero.android.holders.User;
import ro.calmero.android.utils.FacebookLogin;
import ro.calmero.android.utils.GooglePlusLoginManager;
import ro.calmero.android.utils.LogUtils;
import ro.calmero.android.views.utils.SwitchCompatNoAnimation;
import ro.calmero.android.x_base.BaseToolbarActivity;

/**
 * Serves as the change listener for both switches and as the Google sign-in callback, so switch
 * toggles and Google results both come back to this instance.
 */
public class AccountSettingsActivity extends BaseToolbarActivity implements
        CompoundButton.OnCheckedChangeListener, GooglePlusLoginManager.GoogleSignInCallback {

    private static final String TAG = "AccountSettingsActivity";
    /**
     * Provider key, compared case-insensitively with the user's linked accounts, sent as the
     * provider name to the link and unlink tasks, and used by the shared login listener to pick
     * the matching switch.
     */
    private static final String FACEBOOK = "facebook";
    private static final String GOOGLE = "google";

    private SwitchCompatNoAnimation switchLinkToFacebook;
    private SwitchCompatNoAnimation switchLinkToGooglePlus;
    private TextView tvChangePasswd;

    /**
     * Single listener shared by both providers, created lazily in initSocialCallbacks; it must
     * exist before any sign-in result arrives, because the Facebook callbacks, isDone and onError
     * call it directly.
     */
    private OnLoginListener mLoginCallback;
    /**
     * Created together with mLoginCallback and null until then.
     */
    private FacebookLogin mFacebookLogin;
    /**
     * Use-case tasks set in initTasks and run through mUseCaseHandler by the load, link and unlink
     * requests.
     */
    private GetUserTask mGetUserTask;
    private LinkToSocialProviderTask mLinkToSocialProviderTask;
    private UnlinkFromSocialProviderTask mUnlinkFromSocialProviderTask;

    public static void launch(Context context) {
        context.startActivity(getStartIntent(context));
    }

    private static Intent getStartIntent(Context context) {
        return new Intent(context, AccountSettingsActivity.class);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_account_settings;
    }

    @Override
    protected void linkUI() {
        super.linkUI();
        switchLinkToFacebook = (SwitchCompatNoAnimation) findViewById(R.id.switch_link_facebook);
        switchLinkToGooglePlus = (SwitchCompatNoAnimation) findViewById(R.id.switch_link_google_plus);
        tvChangePasswd = findViewById(R.id.tv_account_settings_change_password);
    }

    @Override
    protected void init() {
        super.init();
        initTasks();
    }

    /**
     * The tasks must be set before loadUserDetails or any link or unlink request runs, since those
     * methods pass them to mUseCaseHandler.
     */
    private void initTasks() {
        mGetUserTask = Injection.provideGetUserTask();
        mLinkToSocialProviderTask = Injection.provideLinkToSocialProviderTask();
        mUnlinkFromSocialProviderTask = Injection.provideUnlinkFromSocialProviderTask();
    }

    @Override
    protected void setData() {
        super.setData();
        loadUserDetails();
    }

    /**
     * Any load error closes the screen, because the switches cannot show the account state without
     * user data. A null user leaves the screen without switch state, and social callbacks are then
     * set up only when a switch is turned on.
     */
    private void loadUserDetails() {
        GetUserTask.RequestValues requestValues = new GetUserTask.RequestValues(false);
        EmagUseCaseCallback callback = new EmagUseCaseCallback<GetUserTask.ResponseValue>(this, this) {
            @Override
            protected void onSuccessCalled(GetUserTask.ResponseValue responseValues) {
                hideLoadingIndicatorOrDecreaseStack();
                User user = responseValues
                        .getResponse()
                        .getData();
                if (user != null) {
                    initScreenWithUserDetails(user);
                }
            }

            @Override
            protected void onErrorCalled(Throwable error) {
                hideLoadingIndicatorOrDecreaseStack();
                finish();
            }
        };

        // Shown before the task runs and hidden exactly once in whichever callback branch finishes
        // it, keeping the indicator's stack count balanced.
        showLoadingIndicatorOrIncreaseStack();
        mUseCaseHandler.execute(mGetUserTask, requestValues, callback);
    }

    /**
     * Social callbacks are set up here once user data has arrived, or earlier when a switch is
     * turned on first.
     */
    private void initScreenWithUserDetails(User user) {
        initSocialCallbacks();
        // Entries are matched case-insensitively, so "Facebook" or "GOOGLE" also check a switch; a
        // null list or an unknown provider leaves both switches as they are.
        List<String> linkedAccounts = user.getLinked_accounts();
        if (linkedAccounts != null) {
            for (String linkedAccount : linkedAccounts) {
                if (linkedAccount.equalsIgnoreCase(FACEBOOK)) {
                    // Checked through the no-listener helper so showing the stored state does not
                    // count as a user toggle and start a sign-in.
                    setCheckedNoListener(switchLinkToFacebook, this);
                } else if (linkedAccount.equalsIgnoreCase(GOOGLE)) {
                    setCheckedNoListener(switchLinkToGooglePlus, this);
                }
            }
        }
        setDefaultFinishLoading();
    }

    /**
     * Detaches the listener, checks the switch, then reattaches the given listener, so
     * onCheckedChanged does not fire for this programmatic change.
     */
    private void setCheckedNoListener(SwitchCompatNoAnimation switchView,
                                      CompoundButton.OnCheckedChangeListener listener) {
        switchView.setOnCheckedChangeListener(null);
        switchView.setChecked(true, false);
        switchView.setOnCheckedChangeListener(listener);
    }

    private void initSocialCallbacks() {
        // The guard lets this run from both initScreenWithUserDetails and
        // linkAccountToSocialNetwork; whichever runs first creates the listener and the Facebook
        // login, and later calls return at once.
        if (mLoginCallback != null) {
            return;
        }
        mLoginCallback = new OnLoginListener() {
            @Override
            public void onSuccess(String socialNetworkName, String token) {
                LogUtils.LOGD(TAG, "onSuccess() called with: socialNetwork = [" + socialNetworkName + "]");
                // The direction comes from the switch's current state: a checked switch means link
                // with the token, an unchecked one means unlink. Example: the Google switch is
                // turned on, sign-in returns a token, the switch is still checked, so a link
                // request is sent.
                CompoundButton socialNetworkButton = getCompoundButtonFromSocialNetworkName(socialNetworkName);
                boolean isLink = socialNetworkButton.isChecked();
                if (isLink) {
                    linkAccountToSocialProviderRequest(socialNetworkButton, socialNetworkName, token);
                } else {
                    unlinkAccountToSocialProviderRequest(socialNetworkButton, socialNetworkName);
                }
            }

            @Override
            public void onFail(CompoundButton socialNetworkButton) {
                LogUtils.LOGD(TAG, "onFail() called");
                resetCheckedState(socialNetworkButton);
            }
        };

        mFacebookLogin = new FacebookLogin(this);
        mFacebookLogin.setLoginIsDone(new FacebookLogin.FacebookLoginIsDone() {
            @Override
            public void onSuccess(String email, AccessToken token) {
                // Only the access token string is forwarded; the email is not used.
                mLoginCallback.onSuccess(FACEBOOK, token.getToken());
            }

            @Override
            public void onCancel() {
                mLoginCallback.onFail(switchLinkToFacebook);
            }

            @Override
            public void onError(FacebookException exception) {
                // Logs a fixed text when the exception is null so the log call never gets a null
                // message.
                LogUtils.LOGE(TAG, exception != null ? exception.getMessage() : "Unknown error");
                mLoginCallback.onFail(switchLinkToFacebook);
            }
        });

    }

    @Override
    protected void setActions() {
        super.setActions();
        // The activity itself handles both switches and tells them apart by view id in
        // getSocialNetworkNameFromCompoundButton.
        switchLinkToFacebook.setOnCheckedChangeListener(this);
        switchLinkToGooglePlus.setOnCheckedChangeListener(this);
        tvChangePasswd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChangePasswordActivity.launch(AccountSettingsActivity.this);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result goes to both the Facebook login helper and the Google manager,
        // since either provider's sign-in may return here.
        mFacebookLogin.onActivityResult(requestCode, resultCode, data);
        GooglePlusLoginManager.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * mFacebookLogin is created only after the user details load or a switch is turned on, so it
     * can still be null here if the activity is closed before then.
     */
    @Override
    protected void onDestroy() {
        if (mFacebookLogin != null) {
            mFacebookLogin.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        // The provider is resolved from the view id; a view other than the two switches throws
        // InvalidParameterException.
        String socialNetworkName = getSocialNetworkNameFromCompoundButton(compoundButton);
        // Only user toggles reach this branch, because every programmatic change in this class
        // detaches the listener first; on goes to sign-in, off goes to the confirmation dialog.
        if (checked) {
            linkAccountToSocialNetwork(socialNetworkName);
        } else {
            askForUnlinkConfirmation(compoundButton, socialNetworkName);
        }
    }

    private void linkAccountToSocialNetwork(String socialNetworkName) {
        // Covers a switch turned on before user data has loaded, when mLoginCallback and
        // mFacebookLogin do not exist yet.
        initSocialCallbacks();
        if (FACEBOOK.equalsIgnoreCase(socialNetworkName)) {
            // start the Facebook login after a short delay
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The Handler is built on the calling thread's looper, so the login runs on
                    // that same thread once the 250 ms delay passes.
                    linkAccountToFacebook();
                }
            }, 250);
        } else if (GOOGLE.equalsIgnoreCase(socialNetworkName)) {
            linkAccountToGoogle();
        }
    }

    private void linkAccountToFacebook() {
        mFacebookLogin.login();
    }

    private void linkAccountToGoogle() {
        // Signs out first so each Google link starts from no signed-in account; the result comes
        // back through isDone or onError.
        GooglePlusLoginManager.getInstance().signOut();
        GooglePlusLoginManager.getInstance().login(this, this);
    }

    private void linkAccountToSocialProviderRequest(final CompoundButton socialNetworkButton,
                                                    String socialNetworkName, String socialNetworkToken) {
        LinkToSocialProviderTask.RequestValues requestValues = new
                LinkToSocialProviderTask.RequestValues(socialNetworkName, socialNetworkToken);

        EmagUseCaseCallback callback = new EmagUseCaseCallback<LinkToSocialProviderTask.ResponseValue>(this, this) {
            @Override
            protected void onSuccessCalled(LinkToSocialProviderTask.ResponseValue responseValue) {

                hideLoadingIndicatorOrDecreaseStack();

                // A null response, null data or a false success flag all count as failure and
                // revert the switch; the switch is then enabled in every outcome.
                if (responseValue == null || responseValue.getResponse().getData() == null
                        || !responseValue.getResponse().getData().isSuccess()) {
                    resetCheckedState(socialNetworkButton);
                }
                if (socialNetworkButton != null) socialNetworkButton.setEnabled(true);
            }

            @Override
            protected void onErrorCalled(Throwable error) {
                hideLoadingIndicatorOrDecreaseStack();

                // A thrown error reverts the switch the same way as a refused link.
                resetCheckedState(socialNetworkButton);
                if (socialNetworkButton != null) socialNetworkButton.setEnabled(true);
            }
        };

        showLoadingIndicatorOrIncreaseStack();
        mUseCaseHandler.execute(mLinkToSocialProviderTask, requestValues, callback);
    }

    /**
     * Reached from the confirmation dialog, or from the shared login listener when the switch is
     * unchecked at sign-in success; a failure checks the switch again.
     */
    private void unlinkAccountToSocialProviderRequest(final CompoundButton socialNetworkButton, String socialNetworkName) {
        UnlinkFromSocialProviderTask.RequestValues requestValues = new UnlinkFromSocialProviderTask.RequestValues(socialNetworkName);
        EmagUseCaseCallback callback = new EmagUseCaseCallback<UnlinkFromSocialProviderTask.ResponseValue>(this, this) {
            @Override
            protected void onSuccessCalled(UnlinkFromSocialProviderTask.ResponseValue responseValue) {

                hideLoadingIndicatorOrDecreaseStack();

                if (responseValue == null ||
                        responseValue.getResponse().getData() == null ||
                        !responseValue.getResponse().getData().isSuccess()) {
                    resetCheckedState(socialNetworkButton);
                }
                if (socialNetworkButton != null) socialNetworkButton.setEnabled(true);
            }

            @Override
            protected void onErrorCalled(Throwable error) {
                hideLoadingIndicatorOrDecreaseStack();

                resetCheckedState(socialNetworkButton);
                if (socialNetworkButton != null) socialNetworkButton.setEnabled(true);
            }
        };

        showLoadingIndicatorOrIncreaseStack();
        mUseCaseHandler.execute(mUnlinkFromSocialProviderTask, requestValues, callback);
    }

    /**
     * Inverts the switch's current state instead of restoring a stored one, so it must run once
     * per failed toggle: a switch turned on whose link fails goes from true to false, and a switch
     * turned off whose unlink is aborted goes from false back to true. The listener is detached
     * around the change so the revert does not call onCheckedChanged and start another sign-in or
     * dialog.
     */
    private void resetCheckedState(CompoundButton view) {
        if (view == null) {
            return;
        }
        boolean checked = !view.isChecked();
        view.setOnCheckedChangeListener(null);
        // The custom switch gets its two-argument setter; any other CompoundButton uses the
        // standard one.
        if (view instanceof SwitchCompatNoAnimation) {
            ((SwitchCompatNoAnimation) view).setChecked(checked, false);
        } else {
            view.setChecked(checked);
        }
        view.setOnCheckedChangeListener(this);
    }

    private void askForUnlinkConfirmation(final CompoundButton view, final String socialNetworkName) {
        String syncServices = "";
        socialNetworkName.equalsIgnoreCase(FACEBOOK);
        // The user-visible provider name is the first format argument of the confirmation text.
        String confirmationMessage = String.format(
                getString(R.string.unlink_confirmation_message),
                getUserVisibleSocialNetworkName(socialNetworkName),
                syncServices);

        // The dialog has three outcomes: continue sends the unlink request, while abort and cancel
        // (back press or outside tap) revert the switch to checked.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Theme_eMAG_AlertDialog);
        builder
                .setMessage(confirmationMessage)
                .setPositiveButton(getString(R.string.continua), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // The switch stays off while the request runs; if the request fails, the
                        // request callbacks check it again.
                        unlinkAccountToSocialProviderRequest(view, socialNetworkName);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(getString(R.string.abort), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        resetCheckedState(view);
                        dialog.dismiss();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        resetCheckedState(view);

                        dialog.cancel();
                    }
                });

        builder.show();
    }

    @Override
    public void isDone(String errorDescription, final String token, User user, String socialApiToken) {
        // Only the token is used and is sent to the link request as the Google credential;
        // errorDescription, user and socialApiToken are ignored.
        mLoginCallback.onSuccess(GOOGLE, token);
    }

    @Override
    public void onError() {
        // Any Google sign-in error reverts the Google switch.
        mLoginCallback.onFail(switchLinkToGooglePlus);
    }

    /**
     * Uses a case-sensitive switch on the constants, unlike the other mappers; its caller passes
     * names from getSocialNetworkNameFromCompoundButton, which returns exactly those constants,
     * and any other name throws.
     */
    private String getUserVisibleSocialNetworkName(String socialNetworkName) {
        LogUtils.LOGD(TAG, "getUserVisibleSocialNetworkName() called with: socialNetworkName = [" + socialNetworkName + "]");
        String userFriendlyDisplayName;
        switch (socialNetworkName) {
            case FACEBOOK:
                userFriendlyDisplayName = getString(R.string.facebook);
                break;
            case GOOGLE:
                userFriendlyDisplayName = getString(R.string.googleplus);
                break;
            default:
                throw new InvalidParameterException(socialNetworkName + "Social network name not supported.");
        }
        return userFriendlyDisplayName;
    }

    /**
     * Maps a provider key to its switch case-insensitively; a key other than the two constants
     * throws InvalidParameterException.
     */
    private CompoundButton getCompoundButtonFromSocialNetworkName(String socialNetworkName) {
        LogUtils.LOGD(TAG, "getCompoundButtonFromSocialNetworkName() called with: " +
                "socialNetworkName = [" + socialNetworkName + "]");

        CompoundButton socialNetworkButton;
        if (FACEBOOK.equalsIgnoreCase(socialNetworkName)) {
            socialNetworkButton = switchLinkToFacebook;
        } else if (GOOGLE.equalsIgnoreCase(socialNetworkName)) {
            socialNetworkButton = switchLinkToGooglePlus;
        } else {
            throw new InvalidParameterException(socialNetworkName + "Social network name not supported.");
        }
        return socialNetworkButton;
    }

    private String getSocialNetworkNameFromCompoundButton(CompoundButton socialNetworkButton) {
        LogUtils.LOGD(TAG, "getSocialNetworkNameFromCompoundButton() called with: " +
                "socialNetworkButton id = [" + socialNetworkButton.getId() + "]");

        String socialNetworkName;
        // Compares layout ids, so the two switches must have distinct ids for the mapping to work.
        if (socialNetworkButton.getId() == switchLinkToFacebook.getId()) {
            socialNetworkName = FACEBOOK;
        } else if (socialNetworkButton.getId() == switchLinkToGooglePlus.getId()) {
            socialNetworkName = GOOGLE;
        } else {
            throw new InvalidParameterException("socialNetworkButton has unknown id");
        }
        return socialNetworkName;
    }

    /**
     * Joins both providers' sign-in results to the link or unlink step: onSuccess carries the
     * provider key and token, onFail carries the switch to revert.
     */
    interface OnLoginListener {
        void onSuccess(String socialNetworkName, String token);

        void onFail(CompoundButton clickedButton);
    }
}
