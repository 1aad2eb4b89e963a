/*
 * Gives the password-change presenter its two error texts. Each call reads the matching string
 * resource through the Context passed in at construction.
 */
package ro.calmero.android.presenters;

import android.content.Context;

import ro.calmero.android.R;

/**
 * The password form's validation texts, read from the app's string resources.
 */
public class PasswordValidatorErrorMessages implements ChangeForgetPasswordPresenter.PasswordValidatorErrorMessages {

    /**
     * Held for the whole life of the object, because every provide call resolves its string
     * through it.
     */
    private final Context mContext;

    public PasswordValidatorErrorMessages(Context context) {
        mContext = context;
    }

    @Override
    public String providePasswordLengthError() {
        return mContext.getString(R.string.error_password_length);
    }

    @Override
    public String providePasswordsMissmatchError() {
        return mContext.getString(R.string.error_passwords_mismatch);
    }
}
