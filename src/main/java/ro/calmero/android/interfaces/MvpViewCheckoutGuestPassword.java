/*
 * Deprecated view contract for the guest password checkout step. It covers the password input,
 * error display, a forced reset or forgot-password screen for an email, starting the MFA flow, and
 * finishing with a result code.
 */
package ro.calmero.android.interfaces;

import android.content.Context;

import java.util.List;

import ro.calmero.android.cleancode.login.presentation.view.mfa.ActivityMFA;
import ro.calmero.android.holders.Message;

@Deprecated
public interface MvpViewCheckoutGuestPassword extends MvpView {

    void forceToResetPassWithMessage(final String email);

    void displayContextualErrors(List<Message> errors);

    void showForgotPasswordScreen(final String defaultEmail);

    void startMFAFlow(final ActivityMFA.Args args);

    Context getCurrentContext();

    String getPasswordInput();

    void clearErrors();

    void finish(final int resultCode);
}
