/*
 * Declares how checkout header messages reach the view: a list of NotificationMessageWrapper
 * items, or a separate call when there are none.
 */
package ro.calmero.android.interfaces;

import android.content.Context;

import java.util.List;

import ro.calmero.android.holders.NotificationMessageWrapper;

public interface MvpViewCheckoutHeaderMessages extends MvpView {
    void showMessages(final List<NotificationMessageWrapper> wrappers);

    void noMessagesToDisplay();

    Context getMyContext();
}
