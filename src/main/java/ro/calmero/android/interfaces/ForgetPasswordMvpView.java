/*
 * View contract for the forgot-password screen: a loading state, error messages, and a success
 * callback that receives the email.
 */
package ro.calmero.android.interfaces;

import java.util.List;

import ro.calmero.android.holders.Message;

public interface ForgetPasswordMvpView extends MvpView {

    void toggleLoadingRequest(boolean isLoading);

    void displayErrorsNotifications(List<Message> errors);

    void resetSuccess(final String email);
}
