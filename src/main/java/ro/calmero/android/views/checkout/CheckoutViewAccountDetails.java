/*
 * A LinearLayout card in checkout that shows the account holder's name and phone, with buttons to
 * add or change them. Its constructors are private, so callers build it through the static
 * instantiate. That method inflates item_checkout_account_details, binds the child views and click
 * listeners, then attaches the card to PresenterCheckoutAccountDetails. The presenter then drives
 * updateUI, setHeader and toggleEmptyStateView. Both buttons call the same presenter action.
 */
package ro.calmero.android.views.checkout;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;

import ro.calmero.android.R;
import ro.calmero.android.holders.User;
import ro.calmero.android.interfaces.MvpViewCheckoutAccountDetails;
import ro.calmero.android.presenters.PresenterCheckoutAccountDetails;
import ro.calmero.android.utils.ViewUtils;

public class CheckoutViewAccountDetails extends LinearLayout implements MvpViewCheckoutAccountDetails {

	private TextView tvAccountDetailsHeader;
	private TextView tvAccountDetails;
	private View btnAddContactDetails;
	private View btnChangeContactDetails;
	private TextView tvAccountDetailsPlaceholder;

	private PresenterCheckoutAccountDetails selfPresenter;

	/** Instantiate With Presenter */
	public static CheckoutViewAccountDetails instantiate(Context context, PresenterCheckoutAccountDetails presenter) {

		CheckoutViewAccountDetails myInstance = new CheckoutViewAccountDetails(context);

		// Elevation exists only from Lollipop (API 21) on, so on older versions the card stays
		// flat.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			myInstance.setElevation(1f);
		}

		LayoutInflater inflater = LayoutInflater.from(myInstance.getContext());
		// Inflating with attachToRoot false gives the root layout params from this LinearLayout
		// without attaching it; it is added on the next step.
		View myView = inflater.inflate(R.layout.item_checkout_account_details, myInstance, false);

		myInstance.addView(myView);

		// init must run after addView, because findViewById only searches children that are
		// already attached.
		myInstance.init();

		myInstance.selfPresenter = presenter;
		// attachView comes last, so any call the presenter makes on attach finds the child views
		// and listeners already bound.
		myInstance.selfPresenter.attachView(myInstance);
		return myInstance;
	}

	private CheckoutViewAccountDetails(Context context) {
		super(context);
	}

	private CheckoutViewAccountDetails(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private CheckoutViewAccountDetails(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	private void init() {
		tvAccountDetailsHeader = (TextView) findViewById(R.id.tv_contact_details_header);
		tvAccountDetails = (TextView) findViewById(R.id.tv_account_details);
		btnAddContactDetails = findViewById(R.id.btn_add_contact_details);
		btnChangeContactDetails = findViewById(R.id.btn_change_contact_details);
		tvAccountDetailsPlaceholder = (TextView) findViewById(R.id.tv_account_details_placeholder);

		setListeners();
	}

	/** Binds Listeners */
	private void setListeners() {

		// The lambdas read selfPresenter only when clicked, so binding them before the presenter
		// is assigned is fine.
		btnChangeContactDetails.setOnClickListener(v -> selfPresenter.changeAccountDetails());
		btnAddContactDetails.setOnClickListener(v -> selfPresenter.changeAccountDetails());
	}

	@Override
	public Context getMyContext() {
		// An Activity is returned as is and is checked first, because Activity extends the
		// platform ContextThemeWrapper and the later checks would unwrap it. Other contexts lose
		// one wrapper layer at most.
		Context context = getContext();

		if (context instanceof Activity) {
			return context;
		}

		if (context instanceof ContextThemeWrapper) {
			return ((ContextThemeWrapper) context).getBaseContext();
		}

		if (context instanceof android.view.ContextThemeWrapper) {
			return ((android.view.ContextThemeWrapper) context).getBaseContext();
		}

		return context;
	}

	@Override
	public void updateUI(User user) {

		// Example: name "A" and phone "123" show as "A - 123"; a null part prints as "null".
		tvAccountDetails.setText(user.getName() + " - " + user.getPhone());
	}

	@Override
	public void setHeader(boolean isPartialDelivery) {
		// Only the partial-delivery case replaces the header; otherwise the text from the layout
		// stays.
		if (isPartialDelivery) {
			tvAccountDetailsHeader.setText(getResources().getString(R.string.your_data) + ":");
		}
	}

	@Override
	public void showLoading() {

	}

	@Override
	public void toggleEmptyStateView(boolean empty) {
		// true shows the filled details and the change button; false shows the placeholder and the
		// add button.
		if (empty) {
			ViewUtils.showViews(tvAccountDetails, btnChangeContactDetails);
			ViewUtils.hideViews(tvAccountDetailsPlaceholder, btnAddContactDetails);
		} else {
			ViewUtils.showViews(tvAccountDetailsPlaceholder, btnAddContactDetails);
			ViewUtils.hideViews(tvAccountDetails, btnChangeContactDetails);
		}
	}

}
