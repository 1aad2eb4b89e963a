/*
 * Supplies the offline payment option in the checkout list. Unlike the Masterpass and
 * internet-banking views it adds no logo and overrides nothing, so all its behaviour comes from
 * BaseViewPaymentMethod. instantiate only constructs the view and binds its presenter via
 * populateView.
 */
package ro.calmero.android.views.checkout.payment;

import android.content.Context;
import android.util.AttributeSet;

import ro.calmero.android.interfaces.payment.MvpViewPaymentMethodOffline;
import ro.calmero.android.presenters.payment.PresenterViewPaymentMethodOffline;

public class ViewPaymentMethodOffline extends BaseViewPaymentMethod<PresenterViewPaymentMethodOffline> implements MvpViewPaymentMethodOffline {

  protected ViewPaymentMethodOffline(Context context) {
    super(context);
  }

  protected ViewPaymentMethodOffline(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  protected ViewPaymentMethodOffline(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  protected ViewPaymentMethodOffline(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  public static ViewPaymentMethodOffline instantiate(Context context, PresenterViewPaymentMethodOffline selfPresenter) {
    // Built from code, so there are no XML attributes and no default style attribute.
    ViewPaymentMethodOffline view = new ViewPaymentMethodOffline(context, null, 0);
    view.populateView(context, selfPresenter);
    return view;
  }
}
