/*
 * Supplies the Masterpass option in the checkout payment list. instantiate builds the view without
 * XML attributes, hands it its presenter through populateView and returns it. The init override
 * runs the base setup first and then shows the small Masterpass logo.
 */
package ro.calmero.android.views.checkout.payment;

import android.content.Context;
import android.util.AttributeSet;

import ro.calmero.android.R;
import ro.calmero.android.interfaces.payment.MvpViewPaymentMethodMasterpass;
import ro.calmero.android.presenters.payment.PresenterViewPaymentMethodMasterpass;

public class ViewPaymentMethodMasterpass extends BaseViewPaymentMethod<PresenterViewPaymentMethodMasterpass> implements MvpViewPaymentMethodMasterpass {

  protected ViewPaymentMethodMasterpass(Context context) {
    super(context);
  }

  protected ViewPaymentMethodMasterpass(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  protected ViewPaymentMethodMasterpass(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  protected ViewPaymentMethodMasterpass(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  public static ViewPaymentMethodMasterpass instantiate(Context context, PresenterViewPaymentMethodMasterpass selfPresenter) {
    // A null attrs and a zero defStyleAttr mean that no XML attributes and no default style
    // attribute are applied.
    ViewPaymentMethodMasterpass view = new ViewPaymentMethodMasterpass(context, null, 0);
    view.populateView(context, selfPresenter);
    return view;
  }

  @Override protected void init() {
    super.init();
    showPaymentMethodLogoSmall(R.drawable.icon_masterpass);
  }
}
