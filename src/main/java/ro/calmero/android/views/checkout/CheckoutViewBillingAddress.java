/*
 * A checkout card that shows the chosen billing address or billing company, with add and change
 * actions driven by PresenterCheckoutBillingAddress. The static instantiate inflates
 * item_checkout_billing_address. When the cart defaults in the presenter's bundle hold a billing
 * address or company, it also appends a hidden delivery-ETA child that has its own
 * PresenterCheckoutBillingETA. It then binds views and listeners and attaches to the presenter.
 * The presenter pushes data through updateUI, which picks the text format by item type, and shows
 * or hides the ETA child through toggleEtaView.
 */
package ro.calmero.android.views.checkout;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;

import java.util.List;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.network.NetworkBaseInjection;
import ro.calmero.android.holders.Address;
import ro.calmero.android.holders.CompanyDetails;
import ro.calmero.android.interfaces.MvpViewCheckoutBillingAddress;
import ro.calmero.android.interfaces.MvpViewCheckoutDeliveryEstimation;
import ro.calmero.android.presenters.BasePresenterCheckoutDeliveryETA;
import ro.calmero.android.presenters.PresenterCheckoutBillingAddress;
import ro.calmero.android.presenters.PresenterCheckoutBillingETA;
import ro.calmero.android.utils.CompanyUtils;
import ro.calmero.android.utils.ViewUtils;
import ro.calmero.android.utils.objects.CheckoutBundle;
import ro.calmero.android.utils.objects.DisplayableAddressItem;
import ro.calmero.android.views.checkout.delivery.options.CheckoutViewDeliveryETA;

public class CheckoutViewBillingAddress extends LinearLayout implements MvpViewCheckoutBillingAddress {

	private ViewGroup llBillingAddress;
	private TextView tvBillingContact;
	private TextView tvBillingAddress;

	private TextView tvAddBillingAddress;
	private TextView tvChangeBillingAddress;

	private TextView tvHeader;

	private TextView tvBillingAddressPlaceholder;

	private PresenterCheckoutBillingAddress selfPresenter;

	/**
	 * Stays null unless instantiate built the ETA child; toggleEtaView checks for that.
	 */
	private View etaView;

	/** Instantiate With Presenter */
	public static CheckoutViewBillingAddress instantiate(Context context, PresenterCheckoutBillingAddress presenter) {

		CheckoutViewBillingAddress myInstance = new CheckoutViewBillingAddress(context);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			myInstance.setElevation(1f);
		}

		LayoutInflater inflater = LayoutInflater.from(myInstance.getContext());
		ViewGroup myView = (LinearLayout) inflater.inflate(R.layout.item_checkout_billing_address, myInstance, false);

		// The ETA child is built only when the defaults already hold a billing address or a
		// company; otherwise there is no ETA view at all.
		if (presenter.getCheckoutBundle().mCartDefaultsData.getBillingUserAddress() != null ||
				presenter.getCheckoutBundle().mCartDefaultsData.getBillingUserCompany() != null) {
			// One routing object serves as both the notification callback and the network-error
			// callback, and forwards both to the hosting activity when it is a BaseActivity.
			BaseActivityRoutingResponseNotificationsAndErrorsChecks checks = new BaseActivityRoutingResponseNotificationsAndErrorsChecks(myInstance.getContext());
			// The ETA presenter shares the parent presenter's bundle, delivery callback and
			// mixed-delivery flag, and gets its API service from NetworkBaseInjection.
			myInstance.etaView = addETAView(myView, new PresenterCheckoutBillingETA(NetworkBaseInjection.provideApiService(), checks, checks,
					presenter.getCheckoutBundle(), presenter.getDeliveryCallback(),
					presenter.isMixedDelivery()));
			// The ETA child starts hidden; only toggleEtaView makes it visible.
			myInstance.etaView.setVisibility(View.GONE);
		}

		// addETAView has already appended the ETA child to myView, so it sits after the layout's
		// own children.
		myInstance.addView(myView);

		myInstance.init();

		myInstance.selfPresenter = presenter;
		// Attaching last means the presenter's first calls find every child view and listener
		// already bound.
		myInstance.selfPresenter.attachView(myInstance);
		return myInstance;
	}

	private CheckoutViewBillingAddress(Context context) {
		super(context);
	}

	private CheckoutViewBillingAddress(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private CheckoutViewBillingAddress(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	private void init() {
		tvHeader = (TextView) findViewById(R.id.tv_billing_address_header);
		llBillingAddress = (ViewGroup) findViewById(R.id.ll_billing_address);
		tvBillingContact = (TextView) findViewById(R.id.tv_billing_contact);
		tvBillingAddress = (TextView) findViewById(R.id.tv_billing_address);
		tvAddBillingAddress = (TextView) findViewById(R.id.btn_add_billing_address);
		tvChangeBillingAddress = (TextView) findViewById(R.id.btn_change_billing_address);
		tvBillingAddressPlaceholder = (TextView) findViewById(R.id.tv_billing_address_placeholder);

		setListeners();
	}

	/** Binds Listeners */
	private void setListeners() {

		// Change and add lead to different presenter actions, unlike the account details card.
		tvChangeBillingAddress.setOnClickListener(v -> selfPresenter.changeBillingAddress());
		tvAddBillingAddress.setOnClickListener(v -> selfPresenter.onClickAddBillingAddressButton());
	}

	@Override
	public Context getMyContext() {
		Context context = getContext();

		if (context instanceof Activity) {
			return context;
		}

		// An Activity is returned before these checks, because it is itself a platform
		// ContextThemeWrapper; other contexts lose one wrapper layer at most.
		if (context instanceof ContextThemeWrapper) {
			return ((ContextThemeWrapper) context).getBaseContext();
		}

		if (context instanceof android.view.ContextThemeWrapper) {
			return ((android.view.ContextThemeWrapper) context).getBaseContext();
		}

		return context;
	}

	@Override
	public void toggleEmptyStateView(boolean editMode) {

		// true means there is an item to show: the details block and the change action appear, and
		// the add action and placeholder are hidden.
		if (editMode) {
			ViewUtils.showViews(llBillingAddress, tvChangeBillingAddress);
			ViewUtils.hideViews(tvAddBillingAddress, tvBillingAddressPlaceholder);
		} else {
			ViewUtils.hideViews(llBillingAddress, tvChangeBillingAddress);
			ViewUtils.showViews(tvAddBillingAddress, tvBillingAddressPlaceholder);

			// With no saved addresses and no companies the texts invite adding a new billing
			// address; if either exists, they ask the user to choose one.
			if (!selfPresenter.hasAddresses() && !selfPresenter.hasCompanies()) {
				tvAddBillingAddress.setText(R.string.title_add_new_billing_address);
				tvBillingAddressPlaceholder.setText(R.string.label_no_billing_address);
			} else {
				tvBillingAddressPlaceholder.setText(R.string.label_no_selected_billing_address);
				tvAddBillingAddress.setText(R.string.checkout_summary_choose_billing_details);
			}
		}
	}

	@Override
	public void showLoading(boolean loading) {

	}

	@Override
	public void updateUI(DisplayableAddressItem item) {
		// Both a null item and an item of an unrecognised type end in the empty state.
		if (item == null) {
			toggleEmptyStateView(false);
		} else {

			toggleEmptyStateView(true);
			if (item instanceof Address) {
				Address billingAddress = (Address) item;
				tvBillingContact.setText(billingAddress.getContactPersonName() + " - " + billingAddress.getContactPersonPhone());
				// Example: street "S", locality "L", region "R" show as "S - L, R".
				tvBillingAddress.setText(billingAddress.getStreet() + " - " + billingAddress.getLocality().getName() + ", " + billingAddress.getRegion().getName());
			} else if (item instanceof CompanyDetails) {
				String fiscalCode = "";
				String fiscalNumber = "";
				CompanyDetails billingCompany = (CompanyDetails) item;
				List<String> backendFiscalParts = billingCompany.getFiscal_code_parts();
				// The first part is a prefix, blanked when CompanyUtils reports the server's empty
				// value for it; the second part is the number. With fewer than two parts, both
				// stay empty.
				if (backendFiscalParts != null && billingCompany.getFiscal_code_parts().size() >= 2) {
					fiscalCode = !CompanyUtils.isEmptyServerFiscalCodeAttribute(billingCompany.getFiscal_code_parts().get(0)) ? billingCompany.getFiscal_code_parts().get(0) : "";
					fiscalNumber = billingCompany.getFiscal_code_parts().get(1);
				}
				// Example: parts ["AB", "123"] give "AB 123"; a blanked prefix gives " 123", and
				// too few parts give a single space.
				fiscalCode += " " + fiscalNumber;

				tvBillingContact.setText(billingCompany.getName() + " - " + fiscalCode);
				tvBillingAddress.setText(billingCompany.getAddress().getStreet() + " - " + billingCompany.getAddress().getLocality().getName() + ", " + billingCompany.getAddress().getRegion().getName());
			} else {
				toggleEmptyStateView(false);
			}
		}
	}

	@Override
	public void update(CheckoutBundle checkoutBundle) {

	}

	@Override
	public void toggleEtaView(boolean visible) {
		if (etaView != null) {
			// Posting runs the visibility change on the UI thread after the work already queued
			// for the view.
			etaView.post((new Runnable() {
				@Override
				public void run() {
					etaView.setVisibility(visible ? View.VISIBLE : View.GONE);
				}
			}));
		}
	}

	/**
	 * Builds the ETA view through CheckoutViewDeliveryETA.instantiate with the given presenter,
	 * adds it at the end of parentLayout, and returns it so the caller can keep and toggle it.
	 */
	private static View addETAView(ViewGroup parentLayout, BasePresenterCheckoutDeliveryETA<MvpViewCheckoutDeliveryEstimation> presenterETA) {

		LinearLayout ll = CheckoutViewDeliveryETA.instantiate(parentLayout.getContext(), presenterETA);
		parentLayout.addView(ll);
		return ll;
	}
}
