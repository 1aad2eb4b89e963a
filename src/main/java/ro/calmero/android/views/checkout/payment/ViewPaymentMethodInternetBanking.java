/*
 * Supplies the internet-banking option in the checkout payment list. instantiate builds the view
 * with no XML attributes, hands it its presenter through populateView and returns it. The init
 * override runs the base setup and then adds the small logo, and everything else comes from
 * BaseViewPaymentMethod.
 */
package ro.calmero.android.views.checkout.payment;

import android.content.Context;
import android.util.AttributeSet;

import ro.calmero.android.R;
import ro.calmero.android.interfaces.payment.MvpViewPaymentMethodInternetBanking;
import ro.calmero.android.presenters.payment.PresenterViewPaymentMethodInternetBanking;

public class ViewPaymentMethodInternetBanking extends BaseViewPaymentMethod<PresenterViewPaymentMethodInternetBanking> implements MvpViewPaymentMethodInternetBanking {

  protected ViewPaymentMethodInternetBanking(Context context) {
    super(context);
  }

  protected ViewPaymentMethodInternetBanking(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  protected ViewPaymentMethodInternetBanking(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  protected ViewPaymentMethodInternetBanking(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  public static ViewPaymentMethodInternetBanking instantiate(Context context, PresenterViewPaymentMethodInternetBanking selfPresenter) {
    ViewPaymentMethodInternetBanking view = new ViewPaymentMethodInternetBanking(context, null, 0);
    view.populateView(context, selfPresenter);
    return view;
  }

  @Override protected void init() {
    super.init();
    // Called after super.init so the base setup is complete before the small logo is applied.
    showPaymentMethodLogoSmall(R.drawable.icon_itransfer);
  }
}
