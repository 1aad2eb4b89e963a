/*
 * Presenter for a checkout delivery fragment whose main job is sending cart updates while keeping
 * a deep-copied last good bundle to restore on failure. updateCart builds a callback that either
 * adopts the server's cart data into the new bundle and snapshots it, or restores a copy of the
 * snapshot, and in both cases pushes the resulting bundle to the view.
 */
package ro.calmero.android.presenters;

import android.content.Context;

import org.apache.commons.lang3.SerializationUtils;

import ro.calmero.android.cleancode._common.utils.CheckNotificationsCallback;
import ro.calmero.android.cleancode._common.utils.NetworkErrorsCallback;
import ro.calmero.android.cleancode.network.ApiService;
import ro.calmero.android.cleancode.network.EmagCall;
import ro.calmero.android.cleancode.network.callback.EmagRestApiCallback;
import ro.calmero.android.holders.Notifications;
import ro.calmero.android.interfaces.MvpViewCheckoutDeliveryFragment;
import ro.calmero.android.responses.CartResponse;
import ro.calmero.android.utils.Utils;
import ro.calmero.android.utils.objects.CheckoutBundle;

public class PresenterCheckoutDeliveryFragment extends BasePresenterCheckout<MvpViewCheckoutDeliveryFragment> {

    /**
     * Holds the bundle this class reads and replaces; it starts as the bundle given to the
     * constructor and is swapped for each successfully updated bundle.
     */
    private CheckoutBundle mCheckoutBundle;

    public PresenterCheckoutDeliveryFragment(ApiService apiService, CheckNotificationsCallback checkNotificationsCallback, NetworkErrorsCallback networkErrorsCallback, CheckoutBundle checkoutBundle, DeliveryCallback deliveryCallback, boolean preloadUserData) {
        super(apiService, checkNotificationsCallback, networkErrorsCallback, checkoutBundle, deliveryCallback, preloadUserData);
        mCheckoutBundle = checkoutBundle;
    }

    @Override
    public Context getContext() {
        return getMvpView().getMyContext();
    }

    @Override
    public CheckoutStep getCurrentStep() {
        return CheckoutStep.STEP_DELIVERY_ADDRESS;
    }

    @Override
    public void update(CheckoutBundle checkoutBundle) {
    }

    public void updateCart(CheckoutBundle checkoutBundle) {
        EmagRestApiCallback<CartResponse> callback = new EmagRestApiCallback<CartResponse>(mCheckNotificationsDelegate, mNetworkErrorsDelegate) {
            @Override
            protected void onResponseCalled(EmagCall<CartResponse> call, CartResponse response) {
                // Responses arriving after the view becomes inactive change nothing, not even the
                // stored bundle.
                if (!getMvpView().isActive()) {
                    return;
                }
                if (response == null || response.getData() == null) {
                    return;
                } else {
                    // Notifications are checked through super only for successful codes with
                    // notifications present, because this callback's own checkForNotifications
                    // override does nothing.
                    if (Utils.isRequestSuccessful(response.getCode()) && response.getNotifications() != null) {
                        super.checkForNotifications(response.getNotifications());
                    }

                    // keep the billing address choice of the current bundle
                    if (mCheckoutBundle != null && mCheckoutBundle.mCourierBundle != null) {
                        // The new bundle inherits the billing-address choice held by the current
                        // one, so a cart update does not reset it.
                        checkoutBundle.mCourierBundle.setUseSameAddressForBilling(mCheckoutBundle.mCourierBundle.isUseSameAddressForBilling());
                    }

                    mCheckoutBundle = checkoutBundle;
                    mCheckoutBundle.mCartData = response.getData();
                    // SerializationUtils.clone makes a deep copy through Java serialization, so
                    // later edits to mCheckoutBundle cannot alter the snapshot.
                    mStableCheckoutBundle = SerializationUtils.clone(mCheckoutBundle);
                    getMvpView().update(mCheckoutBundle);
                }
            }

            @Override
            protected void onFailureCalled(EmagCall<CartResponse> call, Throwable t) {
                if (!getMvpView().isActive()) {
                    return;
                }
                // Restores a fresh deep copy, leaving the snapshot itself unchanged for later
                // failures; clone returns null for a null snapshot, hence the check.
                mCheckoutBundle = SerializationUtils.clone(mStableCheckoutBundle);
                if (mCheckoutBundle != null) {
                    getMvpView().update(mCheckoutBundle);
                }
            }

            @Override
            public void checkForNotifications(Notifications notifications) {
            }
        };

        updateCart(checkoutBundle, callback);
    }
}
