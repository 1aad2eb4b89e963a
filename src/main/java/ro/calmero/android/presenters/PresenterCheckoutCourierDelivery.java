/*
 * Presents the courier-delivery step of checkout from the CourierBundle inside the shared
 * CheckoutBundle. On attach, init requests the user's addresses, draws the current courier data,
 * and copies the cart default for billing-same-as-delivery into the bundle and the toggle. The
 * loaded address list only steers onClickAddDeliveryAddress between picking an existing address
 * and creating one. Every user action is passed to DeliveryAddressCallback rather than handled
 * here.
 */
package ro.calmero.android.presenters;

import android.content.Context;

import java.util.List;

import ro.calmero.android.cleancode._common.utils.CheckNotificationsCallback;
import ro.calmero.android.cleancode._common.utils.EmagUseCaseCallback;
import ro.calmero.android.cleancode._common.utils.NetworkErrorsCallback;
import ro.calmero.android.cleancode.network.ApiService;
import ro.calmero.android.cleancode.user._addresses.domain.usecase.GetUserAddressesListTask;
import ro.calmero.android.holders.Address;
import ro.calmero.android.interfaces.MvpViewCourierDelivery;
import ro.calmero.android.responses.GetAddressesResponse;
import ro.calmero.android.utils.Preconditions;
import ro.calmero.android.utils.objects.CheckoutBundle;

public class PresenterCheckoutCourierDelivery extends BasePresenterCheckout<MvpViewCourierDelivery> {

    private DeliveryAddressCallback mDeliveryAddressCallback;
    /**
     * Stays null until the address request succeeds with a non-null response; a failed request
     * leaves it untouched.
     */
    private List<Address> mAddresses;

    public PresenterCheckoutCourierDelivery(ApiService apiService,
                                            CheckNotificationsCallback checkNotificationsDelegate,
                                            NetworkErrorsCallback networkErrorsDelegate,
                                            CheckoutBundle checkoutBundle,
                                            DeliveryCallback deliveryCallback, boolean showSameAddressAsDeliverySelector,
                                            DeliveryAddressCallback deliveryAddressCallback) {
        super(apiService, checkNotificationsDelegate, networkErrorsDelegate, checkoutBundle, deliveryCallback,
                showSameAddressAsDeliverySelector);
        // Fails at construction when the callback is null, since every click handler calls it.
        mDeliveryAddressCallback = Preconditions.checkNotNull(deliveryAddressCallback, "deliveryAddressCallback cannot be null!");
    }

    @Override
    public void attachView(MvpViewCourierDelivery mvpViewCheckoutDelivery) {
        super.attachView(mvpViewCheckoutDelivery);
        init();
    }

    private void getAddresses() {

        GetUserAddressesListTask.RequestValues requestValues = new GetUserAddressesListTask.RequestValues(false);

        EmagUseCaseCallback<GetUserAddressesListTask.ResponseValue> addressCallback = new EmagUseCaseCallback<GetUserAddressesListTask.ResponseValue>(mCheckNotificationsDelegate, mNetworkErrorsDelegate) {

            @Override
            protected void onSuccessCalled(GetUserAddressesListTask.ResponseValue value) {
                // Nothing in this callback touches the view; the list is only stored for
                // hasAddresses.
                GetAddressesResponse getAddressesResponse = value.getResponse();

                if (getAddressesResponse != null) {
                    mAddresses = getAddressesResponse.getData();
                }
            }

            @Override
            protected void onErrorCalled(Throwable e) {

            }

        };

        mUseCaseHandler.execute(mGetUserAddressesListTask, requestValues, addressCallback);
    }

    private void init() {
        // init does not wait for the address callback, so if the handler answers later,
        // hasAddresses stays false until then.
        getAddresses();

        getMvpView().updateUI(mCheckoutBundle.mCourierBundle);

        preCheckUseAddressForBilling();
    }

    @Override
    public Context getContext() {
        return getMvpView().getMyContext();
    }

    public boolean hasAddresses() {
        return mAddresses != null && mAddresses.size() > 0;
    }

    public void onClickChangeDeliveryAddress() {
        mDeliveryAddressCallback.selectAddress(mCheckoutBundle.mCourierBundle.getSelectedAddress());
    }

    public void onClickAddDeliveryAddress() {
        // Example: a loaded list of two addresses opens selection with the current courier
        // address; a null or empty list goes to changeAddress instead.
        if (hasAddresses()) {
            mDeliveryAddressCallback.selectAddress(mCheckoutBundle.mCourierBundle.getSelectedAddress());
        } else {
            mDeliveryAddressCallback.changeAddress();
        }

    }

    public void onCheckedChangedUseAddressForBilling(boolean isChecked) {
        mDeliveryAddressCallback.onUseSameAddressForBilling(isChecked);
    }

    /**
     * Without cart defaults, both the bundle flag and the toggle keep their existing state. The
     * flag is set directly on the bundle, so onUseSameAddressForBilling is not called from this
     * path.
     */
    private void preCheckUseAddressForBilling() {
        if (mCheckoutBundle.mCartDefaultsData != null) {
            mCheckoutBundle.mCourierBundle.setUseSameAddressForBilling(mCheckoutBundle.mCartDefaultsData.isBillingSameAsDelivery());
            getMvpView().toggleUseSameAddressAsBillingWithoutCallingListener(mCheckoutBundle.mCartDefaultsData.isBillingSameAsDelivery());
        }
    }

    @Override
    public void update(CheckoutBundle checkoutBundle) {
        this.mCheckoutBundle = checkoutBundle;
        // The new bundle is kept even with no view attached, and the next attach draws from it.
        if (isViewAttached()) {
            getMvpView().updateUI(mCheckoutBundle.mCourierBundle);
        }
    }

    @Override
    public CheckoutStep getCurrentStep() {
        return CheckoutStep.STEP_DELIVERY_ADDRESS;
    }

    public interface DeliveryAddressCallback {
        void changeAddress();

        void selectAddress(Address selectedAddress);

        void onUseSameAddressForBilling(boolean checked);
    }


}
