/*
 * Shows, inside checkout, the email address an electronic delivery goes to. The instantiate
 * factory is the only way to create it: it stores the presenter, inflates and adds the layout,
 * binds the email text view and then attaches itself to the presenter, which later pushes text
 * through updateUI.
 */
package ro.calmero.android.views.checkout.delivery;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import ro.calmero.android.R;
import ro.calmero.android.interfaces.MvpViewElectronicDelivery;
import ro.calmero.android.presenters.PresenterCheckoutElectronicDelivery;
import ro.calmero.android.views.checkout.BaseActivityRoutingResponseNotificationsAndErrorsChecks;

public class CheckoutViewElectronicDelivery extends FrameLayout implements MvpViewElectronicDelivery {

	private TextView mTvDeliveryEmail;
	private PresenterCheckoutElectronicDelivery mSelfPresenter;

	private CheckoutViewElectronicDelivery(Context context) {
		super(context);
	}

	private CheckoutViewElectronicDelivery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private CheckoutViewElectronicDelivery(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public static CheckoutViewElectronicDelivery instantiate(Context context,
	                                                         PresenterCheckoutElectronicDelivery presenter) {
		// The constructors are private, so this factory is the only entry point.
		CheckoutViewElectronicDelivery view = new CheckoutViewElectronicDelivery(context, null, 0);
		view.mSelfPresenter = presenter;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			view.setElevation(1);
		}
		new BaseActivityRoutingResponseNotificationsAndErrorsChecks(view.getContext());

		LinearLayout container = (LinearLayout) LayoutInflater
				.from(view.getContext())
				.inflate(R.layout.item_checkout_electronic_delivery, view, false);
		view.addView(container);
		view.init();

		view.mSelfPresenter.attachView(view);
		return view;
	}

	private void init() {
		mTvDeliveryEmail = findViewById(R.id.tv_delivery_email);
		// Full width and wrapping height, given as LinearLayout params for a LinearLayout parent.
		setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
	}

	@Override
	public void updateUI(String text) {
		// A null text keeps whatever email was shown before.
		if (text != null) {
			mTvDeliveryEmail.setText(text);
		}
	}

	@Override
	public Context getMyContext() {
		return getContext();
	}

}
