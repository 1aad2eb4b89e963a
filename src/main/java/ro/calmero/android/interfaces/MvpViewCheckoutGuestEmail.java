/*
 * Deprecated view contract for the guest email checkout step, which exposes the email input, error
 * display, a Context and screen closing.
 */
package ro.calmero.android.interfaces;

import android.content.Context;

import java.util.List;

import ro.calmero.android.holders.Message;

@Deprecated
public interface MvpViewCheckoutGuestEmail extends MvpView {

    void displayContextualErrors(List<Message> errors);

    Context getCurrentContext();

    String getEmailInput();

    void clearErrors();

    void closeScreen();
}
