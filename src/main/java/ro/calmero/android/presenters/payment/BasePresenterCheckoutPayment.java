/*
 * Base for checkout payment-step presenters. It forwards services, bundle and delivery callback to
 * BasePresenterCheckout, always with mixed delivery set to false.
 */
package ro.calmero.android.presenters.payment;

import ro.calmero.android.cleancode._common.utils.CheckNotificationsCallback;
import ro.calmero.android.cleancode._common.utils.NetworkErrorsCallback;
import ro.calmero.android.cleancode.network.ApiService;
import ro.calmero.android.interfaces.MvpView;
import ro.calmero.android.presenters.BasePresenterCheckout;
import ro.calmero.android.utils.objects.CheckoutBundle;

public abstract class BasePresenterCheckoutPayment<T extends MvpView> extends BasePresenterCheckout<T> {

    /**
     * Fixed false for every subclass; the constructors here take no mixed-delivery argument.
     */
    private static final boolean IS_MIXED_DELIVERY = false;

    public BasePresenterCheckoutPayment(ApiService apiService,
                                        CheckNotificationsCallback checkNotificationsCallback,
                                        NetworkErrorsCallback networkErrorsCallback, CheckoutBundle checkoutBundle, DeliveryCallback deliveryCallback) {
        super(apiService, checkNotificationsCallback, networkErrorsCallback, checkoutBundle, deliveryCallback, IS_MIXED_DELIVERY);
    }
}
