/*
 * Chooses which notification messages appear in the checkout header and tells the view to show
 * them or that there are none. It starts from the bundle's cart notifications, prepends a
 * guest-checkout info message for guest checkouts, and removes the entries
 * CartUtils.isMktpNotificationMessage flags before display. attachView renders once, and update
 * renders again only when the bundle brings notifications that do not compare equal to the held
 * ones.
 */
package ro.calmero.android.presenters;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import ro.calmero.android.R;
import ro.calmero.android.cleancode._common.utils.CheckNotificationsCallback;
import ro.calmero.android.cleancode._common.utils.NetworkErrorsCallback;
import ro.calmero.android.cleancode.network.ApiService;
import ro.calmero.android.holders.Message;
import ro.calmero.android.holders.NotificationMessageWrapper;
import ro.calmero.android.holders.Notifications;
import ro.calmero.android.interfaces.MvpViewCheckoutHeaderMessages;
import ro.calmero.android.utils.CartUtils;
import ro.calmero.android.utils.ObjectUtils;
import ro.calmero.android.utils.Utils;
import ro.calmero.android.utils.objects.CheckoutBundle;

public class PresenterCheckoutHeaderMessages extends BasePresenterCheckout<MvpViewCheckoutHeaderMessages> {

    private static final String KEY_GUEST_CHECKOUT_INFO = "KEY_GUEST_CHECKOUT_INFO";
    /**
     * Shares the bundle's Notifications object when it has one, so the guest message added here
     * also appears in that object.
     */
    private Notifications mCartNotifications;

    public PresenterCheckoutHeaderMessages(ApiService apiService, CheckNotificationsCallback checkNotificationsCallback, NetworkErrorsCallback networkErrorsCallback, CheckoutBundle checkoutBundle, DeliveryCallback deliveryCallback, boolean b) {
        super(apiService, checkNotificationsCallback, networkErrorsCallback, checkoutBundle, deliveryCallback, b);
        mCartNotifications = checkoutBundle.mCartNotifications;
    }


    @Override
    public void attachView(MvpViewCheckoutHeaderMessages mvpViewCheckoutHeaderMessages) {
        super.attachView(mvpViewCheckoutHeaderMessages);
        manageMessages();
    }

    private void manageMessages() {
        addGuestMessageIfNecessary();
        // Unless this is a guest checkout, which always creates notifications just above, null
        // notifications lead straight to noMessagesToDisplay.
        List<NotificationMessageWrapper> notificationMessages = mCartNotifications != null ?
                filterOutMktpNotification(CartUtils.getNotificationsMessagesWithType(mCartNotifications))
                : null;
        if (!Utils.isEmptyWithNullCheck(notificationMessages)) {
            getMvpView().showMessages(notificationMessages);
        } else {
            getMvpView().noMessagesToDisplay();
        }
    }

    private static List<NotificationMessageWrapper> filterOutMktpNotification(List<NotificationMessageWrapper> wrapperList) {
        // Keeps the original order; null wrappers are dropped along with the flagged ones.
        List<NotificationMessageWrapper> filteredList = new ArrayList<>(wrapperList.size());
        for (NotificationMessageWrapper wrapper : wrapperList) {
            if (wrapper != null && !CartUtils.isMktpNotificationMessage(wrapper))
                filteredList.add(wrapper);
        }
        return filteredList;
    }

    @Override
    public Context getContext() {
        return getMvpView().getMyContext();
    }

    @Override
    public CheckoutStep getCurrentStep() {
        return null;
    }

    @Override
    public void update(CheckoutBundle checkoutBundle) {
        // Notifications equal to the ones already held skip re-rendering entirely.
        if (!ObjectUtils.equals(mCartNotifications, checkoutBundle.mCartNotifications)) {
            mCartNotifications = checkoutBundle.mCartNotifications;
            manageMessages();
        }
    }

    private void addGuestMessageIfNecessary() {
        if (isGuestCheckout()) {
            if (mCartNotifications == null)
                mCartNotifications = new Notifications();
            try {
                // The guest message is recognised by its key at index 0, so repeated renders do
                // not insert it twice; a list whose first entry has another key gets a new one
                // prepended.
                if (mCartNotifications.getInfo() == null || mCartNotifications.getInfo().size() == 0
                        || !KEY_GUEST_CHECKOUT_INFO.equals(mCartNotifications.getInfo().get(0).getKey())) { // this is used as a marker
                    mCartNotifications.addInfo(0, new Message(KEY_GUEST_CHECKOUT_INFO, getGuestInfoMessage(), "generic"));
                }
            } catch (Exception e) {
                e.printStackTrace();
                mCartNotifications.addInfo(0, new Message(KEY_GUEST_CHECKOUT_INFO, getGuestInfoMessage(), "generic"));
            }
        }
    }

    private String getGuestInfoMessage() {
        // Builds guest_info_message_1, a space, the guest email, a period and space, then
        // guest_info_message_2; a null email is appended as the text null.
        return new StringBuilder(getContext().getResources().getString(R.string.guest_info_message_1)).append(" ").append(mCheckoutBundle.mGuestEmail).append(". ").append(getContext().getResources().getString(R.string.guest_info_message_2)).toString();
    }
}
