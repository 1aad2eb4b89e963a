/*
 * Runs the password step of guest checkout as the view half of an MVP pair. init builds the
 * presenter from the email extra and attaches this activity, and the presenter then calls back
 * into the view methods to read the password, clear or show field errors, open password recovery,
 * start MFA or finish with a result code. The continue button hides the keyboard before handing
 * control to the presenter. An MFA run started here returns through onActivityResult under its own
 * request code, and the screen ends only when that run reports RESULT_OK.
 */
package ro.calmero.android.activities;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import java.util.List;

import kotlin.Unit;
import ro.calmero.android.R;
import ro.calmero.android.cleancode._common.di.Injection;
import ro.calmero.android.cleancode._common.error.dialog.EmagAlertDialog;
import ro.calmero.android.cleancode.login.presentation.view.mfa.ActivityMFA;
import ro.calmero.android.holders.Message;
import ro.calmero.android.interfaces.MvpViewCheckoutGuestPassword;
import ro.calmero.android.presenters.PresenterCheckoutGuestPassword;
import ro.calmero.android.utils.ImeUtils;
import ro.calmero.android.x_base.BaseActivity;

/**
 * Guest checkout, password step: the email typed on the previous step has an account, so the user
 * logs in with its password (possibly through MFA) and the screen returns RESULT_OK.
 */
@Deprecated
public class ActivityCheckoutGuestPassword extends BaseActivity implements MvpViewCheckoutGuestPassword {

    /**
     * getStartIntent writes the email under this key and init reads it back, so both sides must
     * keep using the same key.
     */
    private static final String EXTRA_EMAIL = "guest_email";
    /**
     * Tags the MFA activity so onActivityResult can tell its result apart from any other result
     * this activity receives.
     */
    private static final int REQUEST_CODE_MFA = 1299;

    private EditText etPassword;
    private PresenterCheckoutGuestPassword mPresenter;

    /**
     * A null email is stored as is, and init then passes null on to the presenter.
     */
    public static Intent getStartIntent(Context context, String email) {
        Intent intent = new Intent(context, ActivityCheckoutGuestPassword.class);
        intent.putExtra(EXTRA_EMAIL, email);
        return intent;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_checkout_guest_password;
    }

    @Override
    protected void linkUI() {
        super.linkUI();
        // getPasswordInput, clearErrors and displayContextualErrors all use this field, so none of
        // them may be called before linkUI has run.
        etPassword = views.getEditText(R.id.et_password);
    }

    @Override
    protected void init() {
        super.init();
        // The activity is passed twice, as two separate collaborators of the presenter. The email
        // is null when the intent has no such extra.
        mPresenter = new PresenterCheckoutGuestPassword(mUseCaseHandler, Injection.provideGetUserTask(), mApiService,
                this, this, getIntent().getStringExtra(EXTRA_EMAIL));
        // onDestroy undoes this with detachView, so the presenter stops calling back into a
        // destroyed activity.
        mPresenter.attachView(this);
    }

    @Override
    protected void setActions() {
        super.setActions();
        views.get(R.id.btn_continue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is closed first, so it does not cover any dialog or error that the
                // presenter shows next.
                ImeUtils.hideIme(etPassword);
                mPresenter.onClickContinue();
            }
        });
        views.get(R.id.btn_forgot_password).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onClickForgotPassword();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A completed MFA login finishes this step as a successful login.
        if (requestCode == REQUEST_CODE_MFA && resultCode == RESULT_OK) {
            finish(RESULT_OK);
        }
    }

    @Override
    protected void onDestroy() {
        // mPresenter is set only in init, so it is still null if the activity is destroyed before
        // init has run.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void forceToResetPassWithMessage(final String message) {
        // The account must reset its password before it can log in.
        EmagAlertDialog.Companion.show(this, message, alertDialog -> {
            // Closing the dialog takes the same path as the forgot-password button. The lambda
            // returns Unit.INSTANCE because the callback is a Kotlin function type.
            mPresenter.onClickForgotPassword();
            return Unit.INSTANCE;
        });
    }

    @Override
    public void displayContextualErrors(List<Message> errors) {
        // Only messages whose type is "contextual", in any letter case, are shown. Each one
        // replaces the field's previous error, so with two such messages only the second stays
        // visible, and an empty list changes nothing.
        for (Message message : errors) {
            if ("contextual".equalsIgnoreCase(message.getType())) {
                etPassword.setError(message.getMessage());
            }
        }
    }

    @Override
    public void showForgotPasswordScreen(final String defaultEmail) {
        startActivity(AccountForgetPasswordActivity.getStartIntent(this, defaultEmail, null));
    }

    @Override
    public void startMFAFlow(final ActivityMFA.Args args) {
        // The outcome returns to onActivityResult under REQUEST_CODE_MFA.
        startActivityForResult(ActivityMFA.Companion.getStartIntent(this, args), REQUEST_CODE_MFA);
    }

    @Override
    public Context getCurrentContext() {
        return this;
    }

    @Override
    public String getPasswordInput() {
        return etPassword.getText().toString();
    }

    @Override
    public void clearErrors() {
        etPassword.setError(null);
    }

    @Override
    public void finish(final int resultCode) {
        // The result must be set before finish() so that the calling activity receives it.
        setResult(resultCode);
        finish();
    }
}
