/*
 * Runs the guest-email step of checkout as a thin view over PresenterCheckoutGuestEmail. The
 * buttons forward their clicks to the presenter, getEmailInput exposes the typed email, and the
 * presenter answers through displayContextualErrors, clearErrors and closeScreen. The intent
 * extras go to the presenter whole, or as an empty Bundle when there are none, so the presenter
 * never receives a null Bundle. Every activity result is forwarded to the presenter after the base
 * class has seen it.
 */
package ro.calmero.android.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import java.util.List;

import ro.calmero.android.R;
import ro.calmero.android.cleancode._common.di.Injection;
import ro.calmero.android.holders.Message;
import ro.calmero.android.interfaces.MvpViewCheckoutGuestEmail;
import ro.calmero.android.presenters.PresenterCheckoutGuestEmail;
import ro.calmero.android.utils.ImeUtils;
import ro.calmero.android.x_base.BaseActivity;

/**
 * Guest checkout, first step: the user types an email and continues as a guest, or logs in with
 * a password, Google or Facebook when the email already has an account.
 */
@Deprecated
public class ActivityCheckoutGuestEmail extends BaseActivity implements MvpViewCheckoutGuestEmail {

    private EditText etEmail;
    private PresenterCheckoutGuestEmail mPresenter;

    /**
     * The checkout extras travel as the intent extras and go on to the checkout screen.
     */
    public static Intent getStartIntent(Context context, Bundle extras) {
        // The given extras are copied into the intent, so the checkout data reaches init through
        // getIntent().getExtras().
        Intent intent = new Intent(context, ActivityCheckoutGuestEmail.class);
        intent.putExtras(extras);
        return intent;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_checkout_guest_email;
    }

    @Override
    protected void linkUI() {
        super.linkUI();
        etEmail = views.getEditText(R.id.et_email);
    }

    @Override
    protected void init() {
        super.init();
        Bundle extras = getIntent().getExtras();
        mPresenter = new PresenterCheckoutGuestEmail(extras != null ? extras : new Bundle(), mUseCaseHandler,
                Injection.provideGetUserTask(), mApiService, this, this);
        mPresenter.attachView(this);
    }

    @Override
    protected void setActions() {
        super.setActions();
        views.get(R.id.btn_continue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard before continuing, so it doesn't cover the error or the next
                // screen.
                ImeUtils.hideIme(etEmail);
                mPresenter.onClickContinue();
            }
        });
        views.get(R.id.btn_facebook_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onClickFacebookLogin();
            }
        });
        views.get(R.id.btn_google_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onClickGoogleLogin();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Guards against a presenter that was never created, for the case where destruction
        // happens before init assigns it.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void displayContextualErrors(List<Message> errors) {
        // Contextual errors belong to the email field, the only input of this screen.
        for (Message message : errors) {
            // Messages of other types are skipped, and the type match ignores case. When several
            // contextual messages arrive, the last one stays on the field, because each setError
            // replaces the one before.
            if ("contextual".equalsIgnoreCase(message.getType())) {
                etEmail.setError(message.getMessage());
            }
        }
    }

    @Override
    public Context getCurrentContext() {
        return this;
    }

    @Override
    public String getEmailInput() {
        return etEmail.getText().toString();
    }

    @Override
    public void clearErrors() {
        // Passing null removes both the error text and the error icon from the field.
        etEmail.setError(null);
    }

    @Override
    public void closeScreen() {
        finish();
    }
}
