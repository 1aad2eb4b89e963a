/*
 * Hosts the checkout list of payment methods. instantiate builds the frame, inflates its layout,
 * finds the inner LinearLayout and then attaches the presenter. The presenter calls the add
 * methods, each of which creates one row view around the given row presenter and appends it, so
 * rows appear in the order the calls arrive. addSpacingView appends a spacer between them.
 */
package ro.calmero.android.views.checkout.payment;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import ro.calmero.android.R;
import ro.calmero.android.interfaces.payment.MvpViewPaymentMethods;
import ro.calmero.android.presenters.payment.PresenterCheckoutPaymentMethods;
import ro.calmero.android.presenters.payment.PresenterViewPaymentMethodEcredit;
import ro.calmero.android.presenters.payment.PresenterViewPaymentMethodInternetBanking;
import ro.calmero.android.presenters.payment.PresenterViewPaymentMethodMasterpass;
import ro.calmero.android.presenters.payment.PresenterViewPaymentMethodOffline;
import ro.calmero.android.presenters.payment.PresenterViewPaymentMethodOnline;
import ro.calmero.android.presenters.payment.PresenterViewPaymentMethodOp;

public class CheckoutViewPaymentMethods extends FrameLayout implements MvpViewPaymentMethods {
    private PresenterCheckoutPaymentMethods selfPresenter;

    /** The container where all payment methods views should be added */
    private LinearLayout mLayoutPaymentMethodsParent;

    public static CheckoutViewPaymentMethods instantiate(Context context, PresenterCheckoutPaymentMethods selfPresenter){
        // The three-argument constructor is called with no attributes, so no XML styling applies.
        CheckoutViewPaymentMethods self = new CheckoutViewPaymentMethods(context, null, 0);
        // setElevation exists only from API 21, so older devices get no elevation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            self.setElevation(1);
        }

        // Inflated with this view as parent but not attached, so layout params are built for a
        // FrameLayout, and then it is added explicitly.
        LinearLayout container = (LinearLayout) LayoutInflater.from(self.getContext()).inflate(R.layout.item_checkout_payment_methods, self, false);
        self.addView(container);

        // Must follow addView, because findViewById searches only views already added to this
        // frame.
        self.init();

        // The presenter is attached last, once mLayoutPaymentMethodsParent exists, so add calls
        // made through the attached view have a container to append to.
        self.selfPresenter = selfPresenter;
        selfPresenter.attachView((MvpViewPaymentMethods) self);

        return self;
    }

    private CheckoutViewPaymentMethods(Context context) {
        super(context);
    }

    private CheckoutViewPaymentMethods(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private CheckoutViewPaymentMethods(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void init() {
        mLayoutPaymentMethodsParent = findViewById(R.id.layout_paymentMethods_parent);
    }

    @Override
    public void addPaymentMethodBnpl(PresenterViewPaymentMethodOnline presenterViewPaymentMethodOnline) {
        // The buy-now-pay-later row is built from the online presenter type and is appended after
        // any rows added earlier.
        ViewPaymentMethodBNPL paymentMethodOnline = ViewPaymentMethodBNPL.instantiate(getContext(), presenterViewPaymentMethodOnline);

        mLayoutPaymentMethodsParent.addView(paymentMethodOnline);
    }

    @Override
    public void addPaymentMethodOnline(PresenterViewPaymentMethodOnline presenterViewPaymentMethodOnline) {
        ViewPaymentMethodOnline paymentMethodOnline = ViewPaymentMethodOnline.instantiate(getContext(), presenterViewPaymentMethodOnline);

        mLayoutPaymentMethodsParent.addView(paymentMethodOnline);
    }

    @Override
    public void addPaymentMethodOffline(PresenterViewPaymentMethodOffline presenterViewPaymentMethodOffline) {
        ViewPaymentMethodOffline paymentMethodOffline = ViewPaymentMethodOffline.instantiate(getContext(), presenterViewPaymentMethodOffline);
        mLayoutPaymentMethodsParent.addView(paymentMethodOffline);
    }

    @Override
    public void addPaymentMethodOp(PresenterViewPaymentMethodOp presenterViewPaymentMethodOp) {
        // Each row factory receives this view's context, and its row is appended at the end of the
        // container.
        ViewPaymentMethodOp paymentMethodOffline = ViewPaymentMethodOp.instantiate(getContext(), presenterViewPaymentMethodOp);
        mLayoutPaymentMethodsParent.addView(paymentMethodOffline);
    }

    @Override
    public void addPaymentMethodEcredit(PresenterViewPaymentMethodEcredit presenterViewPaymentMethodEcredit) {
        ViewPaymentMethodEcredit paymentMethodEcredit = ViewPaymentMethodEcredit.instantiate(getContext(), presenterViewPaymentMethodEcredit);
        mLayoutPaymentMethodsParent.addView(paymentMethodEcredit);
    }

    @Override
    public void addPaymentMethodMasterpass(PresenterViewPaymentMethodMasterpass presenterViewPaymentMethodMasterpass) {
        ViewPaymentMethodMasterpass paymentMethodMasterpass = ViewPaymentMethodMasterpass.instantiate(getContext(), presenterViewPaymentMethodMasterpass);
        mLayoutPaymentMethodsParent.addView(paymentMethodMasterpass);
    }

    @Override
    public void addPaymentMethodInternetBanking(PresenterViewPaymentMethodInternetBanking presenterViewPaymentMethodIB) {
        ViewPaymentMethodInternetBanking paymentMethodIB = ViewPaymentMethodInternetBanking.instantiate(getContext(), presenterViewPaymentMethodIB);
        mLayoutPaymentMethodsParent.addView(paymentMethodIB);
    }

    @Override
    public void addSpacingView() {
        // The parent is passed so the spacer's layout params are built for the LinearLayout;
        // attachToRoot is false, so addView is needed to append it.
        View spacingView = LayoutInflater.from(getContext()).inflate(R.layout.checkout_payment_methods_space, mLayoutPaymentMethodsParent, false);
        mLayoutPaymentMethodsParent.addView(spacingView);
    }

    @Override
    public Context getMyContext() {
        // Gives presenters the hosting context through the view interface.
        return getContext();
    }
}
