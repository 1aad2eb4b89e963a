/*
 * The installment payment-method row, built on BaseViewPaymentMethod through instantiate and
 * populateView. init extends the base setup with a container for auxiliary content and the
 * method's logo. addEcreditDetails places a details panel, with its own presenter, into that
 * container, and removeEcreditDetails empties it.
 */
package ro.calmero.android.views.checkout.payment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import ro.calmero.android.R;
import ro.calmero.android.interfaces.payment.MvpViewPaymentMethodEcredit;
import ro.calmero.android.presenters.payment.PresenterViewPaymentEcreditDetails;
import ro.calmero.android.presenters.payment.PresenterViewPaymentMethodEcredit;

public class ViewPaymentMethodEcredit extends BaseViewPaymentMethod<PresenterViewPaymentMethodEcredit> implements MvpViewPaymentMethodEcredit {

    private ViewGroup mLayoutAuxInfos;

    protected ViewPaymentMethodEcredit(Context context) {
        super(context);
    }

    protected ViewPaymentMethodEcredit(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected ViewPaymentMethodEcredit(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    protected ViewPaymentMethodEcredit(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public static ViewPaymentMethodEcredit instantiate(Context context, PresenterViewPaymentMethodEcredit selfPresenter) {
        ViewPaymentMethodEcredit ecreditPayment = new ViewPaymentMethodEcredit(context, null, 0);
        ecreditPayment.populateView(context, selfPresenter);

        return ecreditPayment;
    }

    @Override
    protected void init() {
        super.init();

        // The container is kept in a field because addEcreditDetails and removeEcreditDetails both
        // work on it.
        mLayoutAuxInfos = (ViewGroup) inflateAuxInfos(R.layout.item_layout_parent);

        setEcreditLogo();
    }

    @Override
    public void addEcreditDetails(PresenterViewPaymentEcreditDetails selfPresenter) {
        // Each call adds another panel, so repeated calls stack panels unless removeEcreditDetails
        // runs first.
        ViewPaymentEcreditDetails ecreditDetails = ViewPaymentEcreditDetails.instantiate(getContext(), selfPresenter);
        mLayoutAuxInfos.addView(ecreditDetails);
    }

    @Override
    public void removeEcreditDetails() {
        if (mLayoutAuxInfos != null) {
            // The null check protects calls made before init; removeAllViews removes the
            // views and asks for a new layout pass.
            mLayoutAuxInfos.removeAllViews();
        }
    }
}
