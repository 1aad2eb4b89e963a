/*
 * Presenter for the checkout account details section, which shows a contact name and phone number.
 * For a guest checkout they come from the guest fields in the bundle; otherwise they come from the
 * locally stored user. On attach it runs `update` with its stored bundle and sets the header
 * according to guest status. Details are shown only when both name and phone are non-blank;
 * otherwise the empty state is chosen. The presenter passes an empty delivery callback and no
 * mixed delivery, and returns null for both context and step.
 */
package ro.calmero.android.presenters;

import android.content.Context;

import androidx.annotation.NonNull;

import ro.calmero.android.cleancode._common.usecase.UseCase;
import ro.calmero.android.cleancode._common.utils.CheckNotificationsCallback;
import ro.calmero.android.cleancode._common.utils.NetworkErrorsCallback;
import ro.calmero.android.cleancode.network.ApiService;
import ro.calmero.android.cleancode.user.domain.usecase.GetUserTask;
import ro.calmero.android.holders.User;
import ro.calmero.android.interfaces.MvpViewCheckoutAccountDetails;
import ro.calmero.android.utils.Strings;
import ro.calmero.android.utils.objects.CheckoutBundle;

public class PresenterCheckoutAccountDetails extends BasePresenterCheckout<MvpViewCheckoutAccountDetails> {

    private AccountDetailsCallback mCallback;

    public PresenterCheckoutAccountDetails(@NonNull ApiService apiService,
                                           CheckNotificationsCallback checkNotificationsCallback,
                                           NetworkErrorsCallback networkErrorsCallback,
                                           CheckoutBundle checkoutBundle,
                                           AccountDetailsCallback accountDetailsCallback) {
        super(apiService, checkNotificationsCallback, networkErrorsCallback,
            checkoutBundle, new EmptyDeliveryCallback(), false);
        mCallback = accountDetailsCallback;
    }

    @Override
    public void attachView(@NonNull MvpViewCheckoutAccountDetails view) {
        super.attachView(view);
        // `update` reads `mCheckoutBundle` rather than its argument, so the guest check and the
        // guest fields always come from the stored bundle.
        update(mCheckoutBundle);

        getMvpView().setHeader(isGuestCheckout());
    }

    @Override
    public void update(@NonNull CheckoutBundle checkoutBundle) {
        if (!isGuestCheckout()) {
            loadUserFromLocal(new UseCase.UseCaseCallback<GetUserTask.ResponseValue>() {
                @Override
                public void onSuccess(GetUserTask.ResponseValue response) {
                    User user = response.getResponse().getData();
                    updateScreenWithUserDetails(user);
                }

                @Override
                public void onError(Throwable error) {
                    updateScreenWithUserDetails(null);
                }
            });
        } else {
            // The guest user gets only a name and a phone from the bundle, which is all the check
            // below needs.
            User user = new User();
            user.setName(mCheckoutBundle.mGuestName);
            user.setPhone(mCheckoutBundle.mGuestPhone);
            updateScreenWithUserDetails(user);
        }
    }

    private void updateScreenWithUserDetails(User user) {
        // Passes true to the empty-state toggle only for a non-null user with a non-blank name and
        // phone. A failed local lookup arrives here as null and passes false.
        if (user != null && !(Strings.isBlank(user.getName()) || Strings.isBlank(user.getPhone()))) {
            getMvpView().toggleEmptyStateView(true);
            getMvpView().updateUI(user);
        } else {
            getMvpView().toggleEmptyStateView(false);
        }
    }

    /**
     * A null context means `closeCheckoutWithDialog` shows nothing and `updateCart` shows no
     * loading indicator.
     */
    @Override
    public Context getContext() {
        return null;
    }

    /**
     * With a null step, cart updates never add the delivery tab parameter.
     */
    @Override
    public CheckoutStep getCurrentStep() {
        return null;
    }

    /**
     * Forwards to the callback given at construction; a null callback throws here.
     */
    public void changeAccountDetails() {
        mCallback.changeAccountDetails();
    }

    public interface AccountDetailsCallback {

        void changeAccountDetails();
    }
}
