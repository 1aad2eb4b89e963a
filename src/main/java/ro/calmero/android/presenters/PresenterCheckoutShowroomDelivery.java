/*
 * Presenter for the showroom pickup step of checkout: it shows the selected pickup point and
 * routes requests to change it. Attaching a view, and each later update, pushes
 * mCheckoutBundle.mSelectedPickupPoint to that view. An address change is written into the courier
 * bundle and then re-rendered through update. Changing the point is handed to a
 * DeliveryPointCallback together with the current point.
 */
package ro.calmero.android.presenters;

import android.content.Context;

import ro.calmero.android.cleancode._common.utils.CheckNotificationsCallback;
import ro.calmero.android.cleancode._common.utils.NetworkErrorsCallback;
import ro.calmero.android.cleancode.network.ApiService;
import ro.calmero.android.holders.Address;
import ro.calmero.android.holders.PickupPoint;
import ro.calmero.android.utils.objects.CheckoutBundle;
import ro.calmero.android.utils.objects.contracts.ContractCheckoutShowroomDelivery;

public class PresenterCheckoutShowroomDelivery extends ContractCheckoutShowroomDelivery.Presenter {

    public interface DeliveryPointCallback {
        void changeDeliveryPoint(PickupPoint pickupPoint);
    }

    private DeliveryPointCallback mDeliveryPointCallback;

    public PresenterCheckoutShowroomDelivery(ApiService apiService, CheckNotificationsCallback checkNotificationsCallback, NetworkErrorsCallback networkErrorsCallback, CheckoutBundle checkoutBundle, DeliveryCallback deliveryCallback, boolean addBilling, DeliveryPointCallback deliveryPointCallback) {
        super(apiService, checkNotificationsCallback, networkErrorsCallback, checkoutBundle, deliveryCallback, addBilling);

        mDeliveryPointCallback = deliveryPointCallback;
    }

    @Override
    public void attachView(ContractCheckoutShowroomDelivery.View view) {
        super.attachView(view);
        // The view must be attached before init, because init renders only when a view is present.
        init();
    }

    private void init() {
        if (isViewAttached()) {
            getMvpView().updateUI(mCheckoutBundle.mSelectedPickupPoint);
        }
    }

    @Override
    public void update(CheckoutBundle checkoutBundle) {
        // The bundle is replaced even with no view attached, so a view attached later renders the
        // new pickup point.
        mCheckoutBundle = checkoutBundle;

        if (isViewAttached()) {
            getMvpView().updateUI(mCheckoutBundle.mSelectedPickupPoint);
        }
    }

    @Override
    public void changeDeliveryPoint() {
        mDeliveryPointCallback.changeDeliveryPoint(mCheckoutBundle.mSelectedPickupPoint);
    }

    @Override
    public void onAddressChanged(Address address) {
        mCheckoutBundle.mCourierBundle.setSelectedAddress(address);

        // The address is stored first, so the refresh reads the changed bundle.
        update(mCheckoutBundle);
    }

    @Override
    public Context getContext() {
        return getMvpView().getMyContext();
    }

    @Override
    public CheckoutStep getCurrentStep() {
        // Reported as the delivery address step, so code keyed on that step treats the showroom
        // pickup the same way.
        return CheckoutStep.STEP_DELIVERY_ADDRESS;
    }
}
