/*
 * Shows the courier delivery section of checkout: the selected address with its contact line, an
 * optional extra-charge note and a checkbox for reusing the address for billing, or an empty state
 * when no address is chosen. Views can only be built through instantiate, which inflates the
 * layout, binds the children and then attaches the presenter. The presenter drives the view
 * through updateUI and the toggle methods, while clicks and checkbox changes go back to it. The
 * checkbox listener is detached during programmatic updates so the presenter hears only user
 * changes.
 */
package ro.calmero.android.views.checkout.delivery;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import ro.calmero.android.R;
import ro.calmero.android.cleancode._common.extensions.ViewUtilsKt;
import ro.calmero.android.holders.Address;
import ro.calmero.android.holders.DeliveryNotificationText;
import ro.calmero.android.holders.PickupPoint;
import ro.calmero.android.interfaces.MvpViewCourierDelivery;
import ro.calmero.android.presenters.PresenterCheckoutCourierDelivery;
import ro.calmero.android.utils.LogUtils;
import ro.calmero.android.utils.PricesUtils;
import ro.calmero.android.utils.Strings;
import ro.calmero.android.utils.ViewUtils;
import ro.calmero.android.utils.objects.CheckoutBundle;
import ro.calmero.android.views.checkout.BaseActivityRoutingResponseNotificationsAndErrorsChecks;

public class CheckoutViewCourierDelivery extends LinearLayout implements MvpViewCourierDelivery, CompoundButton.OnCheckedChangeListener {

	private TextView
			tvDeliveryExtraCharge,
			tvDeliveryAddressHeader,
			tvAddDeliveryAddress, tvDeliveryContact, tvDeliveryAddress,
			tvAddressPlaceholder;
	private View separator;
	private CompoundButton cbUseAddressForBilling;
	private ViewGroup lyDeliveryAddress;
	private View btnChangeDeliveryAddress;
	private PresenterCheckoutCourierDelivery mSelfPresenter = null;

	private CheckoutViewCourierDelivery(Context context) {
		super(context);
	}

	private CheckoutViewCourierDelivery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private CheckoutViewCourierDelivery(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * The order matters: children must be inflated and added before init looks them up, and the
	 * presenter is set and attached last so every view field is bound before it can call back. The
	 * click lambdas read mSelfPresenter only when tapped, so it may still be null while init runs.
	 */
	public static CheckoutViewCourierDelivery instantiate(Context context,
	                                                             PresenterCheckoutCourierDelivery presenter) {
		CheckoutViewCourierDelivery view = new CheckoutViewCourierDelivery(context);
		// setElevation exists only from API 21, so older devices skip it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			view.setElevation(1);
		}
		new BaseActivityRoutingResponseNotificationsAndErrorsChecks(view.getContext());

		LinearLayout container = (LinearLayout) LayoutInflater
				.from(view.getContext())
				.inflate(R.layout.item_checkout_courier_delivery, view, false);
		view.addView(container);
		view.init();
		view.mSelfPresenter = presenter;
		view.mSelfPresenter.attachView(view);
		return view;
	}

	private void init() {
		setOrientation(VERTICAL);
		initViews();
		setListeners();
		// Registered once here; later programmatic toggles detach it and then put it back.
		cbUseAddressForBilling.setOnCheckedChangeListener(this);
	}

	private void initViews() {
		tvDeliveryAddressHeader = findViewById(R.id.tv_delivery_address_header);
		btnChangeDeliveryAddress = findViewById(R.id.btn_change_delivery_address);
		separator = findViewById(R.id.separator);

		lyDeliveryAddress = findViewById(R.id.ll_delivery_address);
		tvDeliveryContact = findViewById(R.id.tv_delivery_contact);
		tvDeliveryAddress = findViewById(R.id.tv_delivery_address);
		tvDeliveryExtraCharge = findViewById(R.id.tv_delivery_extra_charge);

		cbUseAddressForBilling = findViewById(R.id.checkbox_use_address_for_billing);

		tvAddDeliveryAddress = findViewById(R.id.btn_add_delivery_address);
		tvAddressPlaceholder = findViewById(R.id.tvDeliveryPlaceholder);
	}

	private void setListeners() {
		btnChangeDeliveryAddress.setOnClickListener(view -> mSelfPresenter.onClickChangeDeliveryAddress());
		tvAddDeliveryAddress.setOnClickListener(view -> mSelfPresenter.onClickAddDeliveryAddress());
	}

	/**
	 * The address content and the empty state are mutually exclusive. In the empty state the
	 * wording depends on whether the presenter already has addresses: with some, the user is asked
	 * to choose one; with none, to add one.
	 */
	@Override
	public void toggleEmptyStateView(boolean isVisibleContent) {
		if (isVisibleContent) {
			ViewUtils.showViews(lyDeliveryAddress, btnChangeDeliveryAddress, cbUseAddressForBilling);
			ViewUtils.hideViews(new View[]{tvAddDeliveryAddress, tvAddressPlaceholder});
		} else {
			ViewUtils.hideViews(new View[]{lyDeliveryAddress, btnChangeDeliveryAddress, cbUseAddressForBilling});
			ViewUtils.showViews(tvAddDeliveryAddress, tvAddressPlaceholder);
			if (mSelfPresenter.hasAddresses()) {
				tvAddDeliveryAddress.setText(R.string.label_delivery_choose_address);
				tvAddressPlaceholder.setText(R.string.label_delivery_no_selected_address);
			} else {
				tvAddressPlaceholder.setText(R.string.label_delivery_no_address);
				tvAddDeliveryAddress.setText(R.string.label_add_delivery_address);
			}
		}
	}

	@Override
	public void updateUI(CheckoutBundle.CourierBundle courierBundle) {
		// A null selected address switches to the empty state and skips all address text; the
		// billing checkbox is synced in both cases.
		Address selectedAddress = courierBundle.getSelectedAddress();
		if (selectedAddress == null) {
			toggleEmptyStateView(false);
		} else {
			toggleEmptyStateView(true);
			Resources resources = getContext().getResources();
			// A missing locality or region becomes an empty string, so the format still gets all
			// three of its arguments.
			final String localityName = selectedAddress.getLocality() != null ?
					selectedAddress.getLocality().getName() : "";
			final String regionName = selectedAddress.getRegion() != null ?
					selectedAddress.getRegion().getName() : "";
			tvDeliveryContact.setText(
					resources.getString(R.string.format_checkout_courier_contact,
							selectedAddress.getContactPersonName(),
							selectedAddress.getContactPersonPhone())
			);
			tvDeliveryAddress.setText(
					resources.getString(R.string.format_checkout_courier_address,
							selectedAddress.getStreet(),
							localityName,
							regionName));

			DeliveryNotificationText deliveryNotificationText =
					mSelfPresenter.getCheckoutBundle().mCartData.getDeliveryNotificationText();
			// The extra-charge line is shown only when the cart data carries a notification text;
			// otherwise it is hidden.
			if (deliveryNotificationText != null) {
				ViewUtilsKt.setTextAndVisibility(tvDeliveryExtraCharge,
						createFormattedDeliveryExtraChargeText(deliveryNotificationText));
			} else {
				ViewUtils.hideViews(new View[]{tvDeliveryExtraCharge});
			}
		}
		toggleUseSameAddressAsBillingWithoutCallingListener(courierBundle.isUseSameAddressForBilling());
	}

	/**
	 * Joins prefix, spannable price and suffix, treating a null prefix or suffix as empty. For
	 * example, a prefix "Cost ", a price and a null suffix give "Cost " followed by the price.
	 */
	private static CharSequence createFormattedDeliveryExtraChargeText(DeliveryNotificationText deliveryNotificationText) {

		//noinspection ConstantConditions
		SpannableString sPriceBold = PricesUtils.buildSpannableStringPrice(deliveryNotificationText.getTaxPrice(), null, false);

		return TextUtils.concat(
				Strings.nullToEmpty(deliveryNotificationText.getPrefix()),
				sPriceBold,
				Strings.nullToEmpty(deliveryNotificationText.getSuffix()));
	}

	/**
	 * The listener is removed first so that setChecked does not report this programmatic change
	 * back to the presenter through onCheckedChanged. It is attached again afterwards so that user
	 * taps are still forwarded.
	 */
	@Override
	public void toggleUseSameAddressAsBillingWithoutCallingListener(boolean checked) {
		cbUseAddressForBilling.setOnCheckedChangeListener(null);
		toggleUseSameAddressAsBilling(checked);
		cbUseAddressForBilling.setOnCheckedChangeListener(this);
	}

	/**
	 * When the context is an Activity and the checkbox is off screen, its drawable jumps straight
	 * to the final state so no check animation plays unseen.
	 */
	@Override
	public void toggleUseSameAddressAsBilling(boolean checked) {
		cbUseAddressForBilling.setChecked(checked);
		if (getContext() instanceof Activity &&
				!ViewUtils.isViewVisibleOnScreen((Activity) getContext(), cbUseAddressForBilling)) {
			cbUseAddressForBilling.jumpDrawablesToCurrentState();
			LogUtils.LOGD("UseAddressForBilling", "is not visible");
		}
	}

	@Override
	public Context getMyContext() {
		return getContext();
	}

	/**
	 * Fires only while the listener is attached, meaning user toggles and direct calls to
	 * toggleUseSameAddressAsBilling.
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		mSelfPresenter.onCheckedChangedUseAddressForBilling(isChecked);
	}

	/**
	 * Callback contract for a chosen pickup point together with the checkout bundle it belongs to.
	 */
	public interface OnShowroomSelectedListener {
		void showroomSelected(PickupPoint pickupPoint, CheckoutBundle bundle);
	}

}
