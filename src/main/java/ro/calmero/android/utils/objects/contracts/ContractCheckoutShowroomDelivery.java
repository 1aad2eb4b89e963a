/*
 * Pairs an MvpView, which renders one PickupPoint and switches an empty state, with an abstract
 * presenter built on BasePresenterCheckout. The presenter constructor only forwards all six
 * arguments to the base class. Subclasses must say how to react when the address changes and when
 * the user asks to change the delivery point.
 */
package ro.calmero.android.utils.objects.contracts;

import android.content.Context;

import ro.calmero.android.cleancode._common.utils.CheckNotificationsCallback;
import ro.calmero.android.cleancode._common.utils.NetworkErrorsCallback;
import ro.calmero.android.cleancode.network.ApiService;
import ro.calmero.android.holders.Address;
import ro.calmero.android.holders.PickupPoint;
import ro.calmero.android.interfaces.MvpView;
import ro.calmero.android.presenters.BasePresenterCheckout;
import ro.calmero.android.utils.objects.CheckoutBundle;

public interface ContractCheckoutShowroomDelivery {

	interface View extends MvpView {

		Context getMyContext();

		void updateUI(PickupPoint pickupPoint);

		void toggleEmptyStateView(boolean setEmpty);
	}

	abstract class Presenter extends BasePresenterCheckout<View> {

		/**
		 * The arguments go to the base class unchanged and in the same order, so subclasses keep
		 * every dependency the base checkout presenter needs.
		 */
		public Presenter(ApiService apiService, CheckNotificationsCallback notificationsCallback, NetworkErrorsCallback networkErrorsCallback, CheckoutBundle initData, DeliveryCallback deliveryCallback, boolean isMixedDelivery) {
			super(apiService, notificationsCallback, networkErrorsCallback, initData, deliveryCallback, isMixedDelivery);
		}

		public abstract void onAddressChanged(Address address);

		public abstract void changeDeliveryPoint();
	}
}
