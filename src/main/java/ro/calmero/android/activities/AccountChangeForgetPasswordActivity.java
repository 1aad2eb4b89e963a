/*
 * Lets the user set a new password after opening a reset link. getStartIntent stores the link's
 * key and salt as extras, and init hands all the intent extras to ChangeForgetPasswordPresenter
 * together with the injected tasks. The presenter reports back through the View methods: loading,
 * errors, password rules, a two-factor request and success, which closes the screen. The field
 * listener and the save action both call into mPresenter, so they need init to have run first.
 */
package ro.calmero.android.activities;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.List;

import ro.calmero.android.R;
import ro.calmero.android.cleancode._common.di.Injection;
import ro.calmero.android.cleancode._common.di.InjectionKt;
import ro.calmero.android.cleancode.login.domain.model.LoginType;
import ro.calmero.android.cleancode.login.domain.model.MFAData;
import ro.calmero.android.cleancode.login.domain.model.MFAFlow;
import ro.calmero.android.cleancode.login.presentation.view.mfa.ActivityMFA;
import ro.calmero.android.cleancode.user.PasswordValidationTooltip;
import ro.calmero.android.cleancode.user.data.model.response.ValidationPasswordData;
import ro.calmero.android.holders.Message;
import ro.calmero.android.holders.Notifications;
import ro.calmero.android.presenters.ChangeForgetPasswordPresenter;
import ro.calmero.android.presenters.PasswordValidatorErrorMessages;
import ro.calmero.android.utils.objects.contracts.ContractChangeForgetPassword;
import ro.calmero.android.views.InfoEditText;
import ro.calmero.android.x_base.BaseSaveToolbarActivity;

/**
 * Sets a new password from a reset link: the link's key and salt identify the request. When the
 * account has two-factor authentication, the code step runs before the user is loaded.
 */
public class AccountChangeForgetPasswordActivity extends BaseSaveToolbarActivity implements ContractChangeForgetPassword.View {

    /**
     * Separates the two-factor result from other results. Any other request code, or a two-factor
     * screen that ends without RESULT_OK, never reaches mfaComplete.
     */
    private static final int REQUEST_CODE_MFA = 1299;

    private InfoEditText etNewPassword;
    private InfoEditText etNewPasswordConfirmation;
    private PasswordValidationTooltip passwordTooltip;

    private ContractChangeForgetPassword.Presenter mPresenter;

    public static Intent getStartIntent(Context context, String key, String salt) {
        Intent intent = new Intent(context, AccountChangeForgetPasswordActivity.class);
        intent.putExtra("key", key);
        intent.putExtra("salt", salt);
        return intent;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_change_forget_password;
    }

    @Override
    protected void linkUI() {
        super.linkUI();
        etNewPassword = findViewById(R.id.et_change_passwd_new);
        etNewPasswordConfirmation = findViewById(R.id.et_change_passwd_new_confirmation);
        passwordTooltip = findViewById(R.id.passwordTooltip);
    }

    @Override
    protected void init() {
        super.init();
        // The activity itself fills three of the presenter's parameters. The extras Bundle goes in
        // whole and carries the key and salt written by getStartIntent.
        mPresenter = new ChangeForgetPasswordPresenter(
                this,
                Injection.provideUseCaseHandler(),
                this,
                this,
                Injection.provideGetUserTask(),
                Injection.provideChangeForgetUserPasswordTask(),
                new PasswordValidatorErrorMessages(this),
                InjectionKt.providePasswordValidationTask(null, null),
                getIntent().getExtras());
        setDefaultFinishLoading();
    }

    @Override
    protected void setActions() {
        super.setActions();
        // Gaining focus sends the current text for validation, and the answer returns through
        // showPasswordRules. Losing focus hides the rules tooltip.
        etNewPassword.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                mPresenter.validatePassword(etNewPassword.getText().toString());
            } else {
                passwordTooltip.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onSaveMenuItemAction() {
        // Clearing focus first triggers the focus listener, which hides the tooltip before the
        // change request starts.
        etNewPassword.clearFocus();
        // No check happens here: both fields go to the presenter exactly as typed, untrimmed.
        mPresenter.changePassword(
                etNewPassword.getText().toString(),
                etNewPasswordConfirmation.getText().toString());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_MFA && resultCode == RESULT_OK) {
            mPresenter.mfaComplete();
        }
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        // Delegates to the base-class show and hide calls, whose names describe a stack, so each
        // true is meant to be paired with a later false.
        if (active) {
            showLoadingIndicatorOrIncreaseStack();
        } else {
            hideLoadingIndicatorOrDecreaseStack();
        }
    }

    @Override
    public void showNotificationErrors(List<Message> errors) {
        // The errors are copied into a new list, so the Notifications object does not share the
        // presenter's list.
        Notifications notifications = new Notifications();
        notifications.setError(new java.util.ArrayList<>(errors));
        checkForNotifications(notifications);
    }

    @Override
    public void showPasswordRules(ValidationPasswordData validationPasswordData) {
        // Drops rules that arrive after the field has lost focus, so a late validation result
        // can't reopen the tooltip the focus listener hid.
        if (etNewPassword.hasFocus()) {
            passwordTooltip.setVisibility(View.VISIBLE);
            passwordTooltip.bindRules(validationPasswordData);
        }
    }

    @Override
    public void mfaFlow(MFAData mfaData, String email, String password) {
        // Opens the code step as a regular login with the default flow, passing the email and
        // password the presenter supplies; the outcome returns in onActivityResult under
        // REQUEST_CODE_MFA.
        startActivityForResult(
                ActivityMFA.getStartIntent(
                        this,
                        new ActivityMFA.Args(
                                mfaData,
                                LoginType.Regular,
                                null,
                                email,
                                password,
                                null,
                                false,
                                MFAFlow.getDefault(),
                                null,
                                null,
                                null,
                                null,
                                null)
                ),
                REQUEST_CODE_MFA
        );
    }

    @Override
    public void onPasswordChangedSuccessful() {
        finish();
    }

    /**
     * Returns false once finish() has been called, so a closing screen counts as inactive.
     */
    public boolean isActive() {
        return !isFinishing();
    }

    /**
     * Replaces the presenter that init builds; a presenter set before init would be overwritten
     * there.
     */
    public void setPresenter(ContractChangeForgetPassword.Presenter presenter) {
        mPresenter = presenter;
    }
}
