/*
 * Shows a form that asks for an email, and swaps it for a success layout showing that email once
 * ForgetPasswordPresenterImpl reports success. The presenter is attached in onCreate and detached
 * in onDestroy, so its view callbacks target this activity only between those two calls. The start
 * intents can prefill the email and carry notifications to show at once; both are optional, and
 * null extras are ignored.
 */
package ro.calmero.android.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import ro.calmero.android.R;
import ro.calmero.android.cleancode._common._base.NavigatingEmagActivity;
import ro.calmero.android.cleancode.network.NetworkBaseInjection;
import ro.calmero.android.databinding.IncludeForgetPasswordResetBinding;
import ro.calmero.android.databinding.IncludeForgetPasswordSuccessBinding;
import ro.calmero.android.holders.Message;
import ro.calmero.android.holders.Notifications;
import ro.calmero.android.interfaces.ForgetPasswordMvpView;
import ro.calmero.android.presenters.ForgetPasswordPresenterImpl;

/**
 * Asks for the email of the account and has a password reset link sent to it. A reset link that
 * failed (opened through UriRouter) brings its notifications along, which are shown on arrival.
 */
public class AccountForgetPasswordActivity extends NavigatingEmagActivity implements ForgetPasswordMvpView {

    private static final String EXTRA_EMAIL = "email";
    private static final String EXTRA_NOTIFICATIONS = "notifications";

    private ForgetPasswordPresenterImpl mPresenter;
    private IncludeForgetPasswordResetBinding resetBinding;
    private IncludeForgetPasswordSuccessBinding successBinding;

    public static Intent getStartIntent(Context context) {
        return getStartIntent(context, null, null);
    }

    public static Intent getStartIntent(Context context, Notifications notifications) {
        return getStartIntent(context, null, notifications);
    }

    /**
     * Both extras are written even when null. Notifications is read back with getSerializableExtra
     * and a cast, so it has to be Serializable.
     */
    public static Intent getStartIntent(Context context, String email, Notifications notifications) {
        Intent intent = new Intent(context, AccountForgetPasswordActivity.class);
        intent.putExtra(EXTRA_EMAIL, email);
        intent.putExtra(EXTRA_NOTIFICATIONS, notifications);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout id goes to the base onCreate, and the binding lookups below depend on that
        // layout being in place.
        super.onCreate(savedInstanceState, R.layout.activity_account_forget_password);
        resetBinding = IncludeForgetPasswordResetBinding.bind(findViewById(R.id.layForgetPasswordReset));
        successBinding = IncludeForgetPasswordSuccessBinding.bind(findViewById(R.id.layForgetPasswordSuccess));

        // The activity fills both non-service parameters and is attached as the view before the
        // click listener exists, so resetPassword always has a view to report to.
        mPresenter = new ForgetPasswordPresenterImpl(NetworkBaseInjection.provideApiService(), this, this);
        mPresenter.attachView(this);

        String email = getIntent().getStringExtra(EXTRA_EMAIL);
        // A null email leaves the field as the layout defines it.
        if (email != null) {
            resetBinding.etForgetPasswordEmail.setText(email);
        }
        Notifications notifications = (Notifications) getIntent().getSerializableExtra(EXTRA_NOTIFICATIONS);
        if (notifications != null) {
            checkForNotifications(notifications);
        }

        // The email is sent exactly as typed, untrimmed and unchecked by this screen.
        resetBinding.btnForgetPasswordReset.setOnClickListener(v ->
                mPresenter.resetPassword(resetBinding.etForgetPasswordEmail.getText().toString()));
    }

    @Override
    protected void onDestroy() {
        // Detached before super.onDestroy, so results that arrive after destruction are not
        // delivered to this view.
        mPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void toggleLoadingRequest(boolean isLoading) {
        // While a request runs the button is disabled, so repeated taps can't start a second
        // reset.
        resetBinding.btnForgetPasswordReset.setEnabled(!isLoading);
    }

    @Override
    public void displayErrorsNotifications(List<Message> errors) {
        Notifications notifications = new Notifications();
        notifications.setError(new ArrayList<>(errors));
        checkForNotifications(notifications);
    }

    @Override
    public void resetSuccess(String email) {
        // Hides the form and shows the success layout with the given email; nothing on this screen
        // shows the form again afterwards.
        resetBinding.layForgetPasswordReset.setVisibility(View.GONE);
        successBinding.layForgetPasswordSuccess.setVisibility(View.VISIBLE);
        successBinding.tvForgetPasswordSuccessEmail.setText(email);
    }
}
