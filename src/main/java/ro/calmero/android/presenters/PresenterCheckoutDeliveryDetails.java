/*
 * Drives the delivery-details checkout screen by working out which delivery types each tab shows,
 * prefilling default address and pickup choices, and pushing cart edits to the server. attachView
 * runs init straight away when the shared CheckoutBundle already holds cart defaults; otherwise it
 * fetches them first and runs init from the response callback. init builds the tab groups with
 * getTypesForFragments, then asks the view for a pager, a tab bar when there is more than one tab,
 * and the showroom tab when shouldMoveToShowroomTab allows it. updateCart keeps
 * mStableCheckoutBundle as the state to fall back to when a cart update fails.
 */
package ro.calmero.android.presenters;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import ro.calmero.android.cleancode._common.extensions.DeliveryInformationExtensionKt;
import ro.calmero.android.cleancode._common.utils.CheckNotificationsCallback;
import ro.calmero.android.cleancode._common.utils.NetworkErrorsCallback;
import ro.calmero.android.cleancode._common.utils.exception.InvalidResponseDataException;
import ro.calmero.android.cleancode.cart.data.model.CartData;
import ro.calmero.android.cleancode.network.ApiService;
import ro.calmero.android.cleancode.network.EmagCall;
import ro.calmero.android.cleancode.network.callback.EmagRestApiCallback;
import ro.calmero.android.holders.DeliveryInformationGroup;
import ro.calmero.android.interfaces.MvpViewDeliveryDetails;
import ro.calmero.android.responses.CartDefaultsResponse;
import ro.calmero.android.responses.CartResponse;
import ro.calmero.android.utils.CheckoutDeliveryType;
import ro.calmero.android.utils.objects.CheckoutBundle;

import static ro.calmero.android.utils.CheckoutDeliveryType.WITH_COURIER;
import static ro.calmero.android.utils.CheckoutDeliveryType.WITH_ELECTRONIC;
import static ro.calmero.android.utils.CheckoutDeliveryType.WITH_SHOWROOM;

public class PresenterCheckoutDeliveryDetails extends BasePresenterCheckout<MvpViewDeliveryDetails> {

    public PresenterCheckoutDeliveryDetails(ApiService apiService, CheckNotificationsCallback checkNotificationsCallback, NetworkErrorsCallback networkErrorsCallback, CheckoutBundle checkoutBundle, DeliveryCallback deliveryCallback, boolean adultCategory) {
        super(apiService, checkNotificationsCallback, networkErrorsCallback, checkoutBundle, deliveryCallback, adultCategory);
    }

    @Override
    public CheckoutStep getCurrentStep() {
        return CheckoutStep.STEP_DELIVERY_ADDRESS;
    }


    @Override
    public void update(CheckoutBundle checkoutBundle) {
    }

    @Override
    public Context getContext() {
        return getMvpView().getContext();
    }

    @Override
    public void attachView(MvpViewDeliveryDetails mvpViewDeliveryDetails) {
        super.attachView(mvpViewDeliveryDetails);
        // Defaults are fetched only once per bundle; a bundle that already carries them, as on a
        // repeated attach, goes straight to init without a network call.
        if (mCheckoutBundle.mCartDefaultsData == null) {
            getCartDefaults();
        } else {
            init();
        }
    }

    /**
     * Runs once the defaults are known and reads mCartData directly through getTypesForFragments,
     * so the bundle's cart data must already be set.
     */
    private void init() {
        if (mCheckoutBundle.mCartDefaultsData != null) {
            // set selected address
            if (mCheckoutBundle.mCourierBundle.getSelectedAddress() == null) {
                mCheckoutBundle.mCourierBundle.setSelectedAddress(mCheckoutBundle.mCartDefaultsData.getDeliveryUserAddress());
            }
            // set selected pickup point
            if (mCheckoutBundle.mSelectedPickupPoint == null) {
                mCheckoutBundle.mSelectedPickupPoint = mCheckoutBundle.mCartDefaultsData.getPickupPoint();
            }
        }
        List<List<CheckoutDeliveryType>> typesForFragments = getTypesForFragments();
        // The bundle is filled in even when no view is attached; only the view calls are skipped.
        if (isViewAttached()) {
            getMvpView().setupViewPager(typesForFragments, mCheckoutBundle);
            if (shouldDisplayTabLayout(typesForFragments.size())) {
                getMvpView().setupTabLayout();
            }

            if(shouldMoveToShowroomTab()){
                getMvpView().selectShowroomTab();
            }
        }
    }


    /**
     * Returns one list per tab, each naming the delivery types that tab shows, chosen from the
     * four flags read off the cart's delivery information. Courier availability decides the tab
     * count: with it there are always two tabs, the first always holding courier and the second
     * always holding showroom; without it there is a single electronic-only tab. Example: courier
     * and pickup available, electronic not, courier required gives [[COURIER], [COURIER,
     * SHOWROOM]].
     */
    public List<List<CheckoutDeliveryType>> getTypesForFragments() {
        List<List<CheckoutDeliveryType>> strings = new ArrayList<>();
        DeliveryInformationGroup deliveryInformation = mCheckoutBundle.mCartData.getDeliveryInformation();
        final boolean hasCourier = DeliveryInformationExtensionKt.hasCourierDelivery(deliveryInformation);
        final boolean requiredCourier = DeliveryInformationExtensionKt.hasRequiredCourierDelivery(deliveryInformation);
        final boolean hasPickup = DeliveryInformationExtensionKt.hasPickupDelivery(deliveryInformation);
        final boolean hasElectronic = DeliveryInformationExtensionKt.hasElectronicDelivery(deliveryInformation);

        if (hasCourier) {
            strings.add(new ArrayList<>());
            strings.add(new ArrayList<>());
            if (hasPickup) {
                if (hasElectronic) {
                    // A required courier also adds courier to the showroom tab, so that tab lists
                    // courier beside showroom.
                    if (requiredCourier) {
                        /*
                         * Both
                         * Tab. 0 = courier + electronic
                         * Tab. 1 = courier + Showroom + electronic
                         */
                        strings.get(0).add(WITH_COURIER);
                        strings.get(0).add(WITH_ELECTRONIC);
                        strings.get(1).add(WITH_COURIER);
                        strings.get(1).add(WITH_SHOWROOM);
                        strings.get(1).add(WITH_ELECTRONIC);
                    } else {
                        /*
                         * None
                         * Tab. 0 = courier + electronic
                         * Tab. 1 = Showroom + electronic
                         */
                        strings.get(0).add(WITH_COURIER);
                        strings.get(0).add(WITH_ELECTRONIC);
                        strings.get(1).add(WITH_SHOWROOM);
                        strings.get(1).add(WITH_ELECTRONIC);
                    }
                } else {
                    if (requiredCourier) {
                        /*
                         * Both
                         * Tab. 0 = courier
                         * Tab. 1 = Showroom + courier
                         */
                        strings.get(0).add(WITH_COURIER);
                        strings.get(1).add(WITH_COURIER);
                        strings.get(1).add(WITH_SHOWROOM);
                    } else {
                        /*
                         * None
                         * Tab. 0 = courier
                         * Tab. 1 = Showroom
                         */
                        strings.get(0).add(WITH_COURIER);
                        strings.get(1).add(WITH_SHOWROOM);
                    }
                }
            } else {
                // Without pickup, electronic joins only the courier tab, and the required-courier
                // flag is not consulted.
                if (hasElectronic) {
                    /*
                     * None
                     * Tab. 0 = courier + electronic
                     * Tab. 1 = Showroom
                     */
                    strings.get(0).add(WITH_COURIER);
                    strings.get(0).add(WITH_ELECTRONIC);
                    strings.get(1).add(WITH_SHOWROOM);
                } else {
                    strings.get(0).add(WITH_COURIER);
                    strings.get(1).add(WITH_SHOWROOM);
                }
            }
        } else {
            // No courier yields one tab, so shouldDisplayTabLayout(1) is false and no tab bar is
            // set up.
            strings.add(new ArrayList<>());
            strings.get(0).add(WITH_ELECTRONIC);
        }
        return strings;
    }


    private boolean shouldMoveToShowroomTab() {
        // show personal pickup as default tab when it is available and preferred by the cart defaults
        if (mCheckoutBundle.mCartData != null && mCheckoutBundle.mCartDefaultsData != null && mCheckoutBundle.mCartData.getDeliveryInformation() != null) {
            DeliveryInformationGroup deliveryInformation = mCheckoutBundle.mCartData.getDeliveryInformation();
            // This check wins over the pickup preferences below: with no usable courier but usable
            // electronic delivery, the showroom tab is never selected, even when pickup is the
            // default.
            if ((deliveryInformation.getCourier() == null || !deliveryInformation.getCourier().isAvailable())
                    && deliveryInformation.getElectronic() != null && deliveryInformation.getElectronic().isAvailable()) {
                return false;
            }


            if (deliveryInformation.getPersonalPickup() != null && deliveryInformation.getPersonalPickup().isAvailable()) {
                // Either the defaults marking pickup as preferred or a last delivery made at a
                // showroom is enough.
                return mCheckoutBundle.mCartDefaultsData.isPersonalPickupDefault() || mCheckoutBundle.mCartDefaultsData.isLastDeliveryShowroom();
            }
        }
        return false;
    }

    /**
     * Shows the loader and requests the defaults with caching enabled, but only while a view is
     * attached; otherwise nothing is requested and init does not run.
     */
    public void getCartDefaults() {
        boolean cacheEnabled = true;
        EmagRestApiCallback<CartDefaultsResponse> callback = new EmagRestApiCallback<CartDefaultsResponse>(mCheckNotificationsDelegate, mNetworkErrorsDelegate) {
            @Override
            protected void onResponseCalled(EmagCall<CartDefaultsResponse> call, CartDefaultsResponse response) {
                // A response arriving after detach is dropped entirely, including storing the
                // defaults.
                if (isViewAttached()) {
                    getMvpView().setLoadingIndicator(false);
                    // Missing body or data is routed to onFailureCalled, which only hides the
                    // loader, so init is not called and the pager stays unset.
                    if (response == null || response.getData() == null) {
                        onFailureCalled(call, new InvalidResponseDataException("Response data is null "));
                    } else {
                        mCheckoutBundle.mCartDefaultsData = response.getData();
                        init();
                    }
                }
            }

            @Override
            protected void onFailureCalled(EmagCall<CartDefaultsResponse> call, Throwable t) {
                if (isViewAttached()) {
                    getMvpView().setLoadingIndicator(false);
                }
            }
        };
        if (isViewAttached()) {
            getMvpView().setLoadingIndicator(true);
            mApiService.getCartDefaults(callback, cacheEnabled);
        }
    }


    /**
     * Sends the edited bundle through the inherited updateCart and refreshes the view from the
     * server's cart data.
     */
    public void updateCart(CheckoutBundle bundle) {
        updateCart(bundle, new EmagRestApiCallback<CartResponse>(mCheckNotificationsDelegate, mNetworkErrorsDelegate) {
            @Override
            protected void onResponseCalled(EmagCall<CartResponse> call, CartResponse response) {
                if (response != null) {
                    mCheckoutBundle.mCartData = response.getData();
                    // The stable bundle becomes the same object as the current one, not a copy.
                    mStableCheckoutBundle = mCheckoutBundle;
                    getMvpView().update(mCheckoutBundle);
                }
            }

            @Override
            protected void onFailureCalled(EmagCall<CartResponse> call, Throwable t) {
                // On failure the current bundle is replaced by the stable one; if that is null,
                // the view is not updated.
                mCheckoutBundle = mStableCheckoutBundle;
                if (mCheckoutBundle != null) {
                    getMvpView().update(mCheckoutBundle);
                }

            }
        });
    }

    private boolean shouldDisplayTabLayout(int tabCount) {
        return tabCount > 1;
    }
}
