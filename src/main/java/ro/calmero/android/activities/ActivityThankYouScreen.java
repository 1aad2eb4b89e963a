/*
 * Shows the confirmation screen after an order is placed. launch packs the order details into one
 * bundle and stores it under a single intent extra. init hands the whole intent to the fragment,
 * and setData reads the payment method and success flag back from that bundle to choose the
 * toolbar title. Both the back press and the toolbar navigation icon go to Home through the bottom
 * navigator instead of returning to the previous screen. The keys written in getArguments must
 * match the keys read in setData.
 */
package ro.calmero.android.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.navigation.util.BottomDestination;
import ro.calmero.android.cleancode.navigation.util.NavUtil;
import ro.calmero.android.fragments.FragmentThankYouScreen;
import ro.calmero.android.responses.CartProcessResponse;
import ro.calmero.android.x_base.BaseToolbarActivity;

public class ActivityThankYouScreen extends BaseToolbarActivity {

	public static void launch(Context context, String guestEmail, String paymentMethod,
	                          boolean paymentSuccessfull, CartProcessResponse.CartProcessData cartProcessData, boolean isPayByClickEnabled, boolean isAddCardDisplayed) {
		Intent intent = new Intent(context, ActivityThankYouScreen.class);
		Bundle bundleThankYouScreen = getArguments(guestEmail, paymentMethod, paymentSuccessfull, cartProcessData,
				isPayByClickEnabled, isAddCardDisplayed);
		// setData reads this same key with getBundleExtra, so the two must stay identical or the
		// bundle lookup there comes back null.
		intent.putExtra("thankYouScreenBundle", bundleThankYouScreen);
		context.startActivity(intent);
	}

	public static Bundle getArguments(String guestEmail, String paymentMethod, boolean paymentSuccessfull,
	                                  CartProcessResponse.CartProcessData cartProcessData, boolean isPayByClickEnabled, boolean isAddCardDisplayed) {
		final Bundle bundle = new Bundle();
		bundle.putString("guest_email", guestEmail);
		bundle.putString("payment_method", paymentMethod);
		bundle.putBoolean("payment_successfull", paymentSuccessfull);
		bundle.putSerializable("cart_process_data", cartProcessData);
		bundle.putBoolean("display_pay_by_click", isPayByClickEnabled);
		bundle.putBoolean("display_save_card", isAddCardDisplayed);
		return bundle;
	}

	@Override
	protected void init() {
		super.init();
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.fragment_container, FragmentThankYouScreen.newInstance(getIntent()))
				.commit();
	}

	@Override
	protected void setData() {
		super.setData();

		String paymentMethod = getIntent().getBundleExtra("thankYouScreenBundle").getString("payment_method");
		boolean paymentSuccessfull = getIntent().getBundleExtra("thankYouScreenBundle").getBoolean("payment_successfull", false);

		if (!TextUtils.isEmpty(paymentMethod)) {
			if (getToolbar() != null) {
				getToolbar().setNavigationIcon(R.drawable.ic_close_blue_24dp);

				// "numerar" and "op" always count as finished, and "card" counts only when
				// paymentSuccessfull is true. For example, card with false, or any other method,
				// gets the "registered" title instead.
				if (paymentMethod.equalsIgnoreCase("numerar") ||
						paymentMethod.equalsIgnoreCase("op") ||
						(paymentMethod.equalsIgnoreCase("card") && paymentSuccessfull)) {
					getToolbar().setTitle(R.string.label_order_finished);
				} else {
					getToolbar().setTitle(R.string.label_order_registered);
				}
			}
		} else {
			// An empty or missing payment method stops the screen here, so every caller of launch
			// must pass a non-empty method.
			throw new NullPointerException("Selected payment method is null");
		}
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_thank_you_screen;
	}

	@Override
	protected void onNavigationClick() {
		onBackPressed();
	}

	@Override
	public void onBackPressed() {
		NavUtil.findBottomNavigator().navigateUsing(this, BottomDestination.Home, NavUtil.emptyArgs(), true);
	}
}
