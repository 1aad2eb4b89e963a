/*
 * Feeds the electronic-delivery checkout view the email address for delivery, recomputing it on
 * every attach and every bundle update. Guest checkouts use the guest email stored in the bundle;
 * otherwise the locally stored user is loaded and its email is used only if
 * Utils.isValidLoggedInUser accepts it.
 */
package ro.calmero.android.presenters;

import android.content.Context;

import ro.calmero.android.cleancode._common.usecase.UseCase;
import ro.calmero.android.cleancode._common.utils.CheckNotificationsCallback;
import ro.calmero.android.cleancode._common.utils.NetworkErrorsCallback;
import ro.calmero.android.cleancode.network.ApiService;
import ro.calmero.android.cleancode.user.domain.usecase.GetUserTask;
import ro.calmero.android.holders.User;
import ro.calmero.android.interfaces.MvpViewElectronicDelivery;
import ro.calmero.android.utils.Utils;
import ro.calmero.android.utils.objects.CheckoutBundle;

public class PresenterCheckoutElectronicDelivery extends BasePresenterCheckout<MvpViewElectronicDelivery> {

    public PresenterCheckoutElectronicDelivery(ApiService apiService, CheckNotificationsCallback checkNotificationsCallback, NetworkErrorsCallback networkErrorsCallback, CheckoutBundle checkoutBundle, DeliveryCallback deliveryCallback, boolean adultCategory) {
        super(apiService, checkNotificationsCallback, networkErrorsCallback, checkoutBundle, deliveryCallback, adultCategory);
    }

    @Override
    public void attachView(MvpViewElectronicDelivery mvpViewDeliveryDetails) {
        super.attachView(mvpViewDeliveryDetails);
        init();
    }

    /**
     * Every bundle update re-reads the guest flag and email, so a changed guest email reaches the
     * view.
     */
    @Override
    public void update(CheckoutBundle checkoutBundle) {
        init();
    }

    @Override
    public CheckoutStep getCurrentStep() {
        return CheckoutStep.STEP_DELIVERY_ADDRESS;
    }

    private void init() {
        if (isGuestCheckout()) {
            updateUiWithUserEmail(mCheckoutBundle.mGuestEmail);
        } else {
            loadUserFromLocal(new UseCase.UseCaseCallback<GetUserTask.ResponseValue>() {
                @Override
                public void onSuccess(GetUserTask.ResponseValue response) {
                    User userInfo = response.getResponse().getData();
                    // The view receives null both for a user failing the logged-in check and, in
                    // onError, when loading fails, so updateUI must handle a missing email.
                    String email = null;
                    if (Utils.isValidLoggedInUser(userInfo)) {
                        email = userInfo.getEmail();
                    }
                    updateUiWithUserEmail(email);
                }

                @Override
                public void onError(Throwable t) {
                    updateUiWithUserEmail(null);
                }
            });
        }
    }

    /**
     * Calls the view without an attach check, so a view must be attached when the user lookup
     * completes.
     */
    private void updateUiWithUserEmail(String userEmail) {
        getMvpView().updateUI(userEmail);
    }

    @Override
    public Context getContext() {
        return getMvpView().getMyContext();
    }
}
