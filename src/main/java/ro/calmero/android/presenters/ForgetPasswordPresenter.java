/*
 * Contract for asking the server to send a password reset link for an email.
 */
package ro.calmero.android.presenters;

public interface ForgetPasswordPresenter {
    void resetPassword(String email);


}
