/*
 * Supplies another payment option for the checkout list and overrides nothing beyond construction.
 * instantiate builds the view without XML attributes and binds its presenter through populateView,
 * leaving layout and behaviour to BaseViewPaymentMethod.
 */
package ro.calmero.android.views.checkout.payment;

import android.content.Context;
import android.util.AttributeSet;

import ro.calmero.android.interfaces.payment.MvpViewPaymentMethodOp;
import ro.calmero.android.presenters.payment.PresenterViewPaymentMethodOp;

public class ViewPaymentMethodOp extends BaseViewPaymentMethod<PresenterViewPaymentMethodOp> implements MvpViewPaymentMethodOp {

  protected ViewPaymentMethodOp(Context context) {
    super(context);
  }

  protected ViewPaymentMethodOp(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  protected ViewPaymentMethodOp(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  protected ViewPaymentMethodOp(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  public static ViewPaymentMethodOp instantiate(Context context, PresenterViewPaymentMethodOp selfPresenter) {
    ViewPaymentMethodOp view = new ViewPaymentMethodOp(context, null, 0);
    // The presenter is attached before the view is returned, so callers of instantiate get a view
    // that is already bound.
    view.populateView(context, selfPresenter);
    return view;
  }

}
