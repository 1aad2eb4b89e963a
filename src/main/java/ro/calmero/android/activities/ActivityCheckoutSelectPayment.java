/*
 * Hosts the payment-method picker for checkout. init creates the presenter from the checkout
 * bundle in the intent and attaches this activity as its view, and from then on the presenter
 * drives the screen through the view callbacks. Only the payment-methods list, loading indicator,
 * dialogs, content visibility and finishing act here; the voucher, spacing, terms, legal-age,
 * summary and notification hooks are left empty on this screen. Save returns the presenter's
 * current checkout bundle under the same key the start intent uses.
 */
package ro.calmero.android.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import ro.calmero.android.R;
import ro.calmero.android.cleancode._common.error.dialog.EmagErrorDialog;
import ro.calmero.android.interfaces.payment.MvpViewPaymentDetails;
import ro.calmero.android.presenters.PresenterCheckoutSummary;
import ro.calmero.android.presenters.PresenterCheckoutViewVouchers;
import ro.calmero.android.presenters.payment.PresenterCheckoutPaymentMethods;
import ro.calmero.android.presenters.payment.PresenterCheckoutSelectPayment;
import ro.calmero.android.utils.objects.CheckoutBundle;
import ro.calmero.android.views.checkout.payment.CheckoutViewPaymentMethods;
import ro.calmero.android.x_base.BaseSaveToolbarActivity;

public class ActivityCheckoutSelectPayment extends BaseSaveToolbarActivity implements MvpViewPaymentDetails {

    PresenterCheckoutSelectPayment mPresenterCheckoutSelectPayment;

    public static Intent getStartIntent(Context context, CheckoutBundle checkoutBundle) {
        Intent intent = new Intent(context, ActivityCheckoutSelectPayment.class);
        intent.putExtra("arg_checkout_bundle", checkoutBundle);
        return intent;
    }

    @Override
    protected boolean shouldShowAgeCheckerGDPR() {
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_checkout_select_payment;
    }

    @Override
    protected void onSaveMenuItemAction() {
        Intent intent = new Intent(this, ActivityCheckoutSelectPayment.class);
        // The bundle comes from the presenter rather than the intent, so it carries any payment
        // choice made on this screen.
        intent.putExtra("arg_checkout_bundle", mPresenterCheckoutSelectPayment.getCheckoutBundle());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void init() {
        super.init();
        // The activity fills three constructor roles besides being attached as the view on the
        // next line.
        mPresenterCheckoutSelectPayment = new PresenterCheckoutSelectPayment(mApiService, this, this, this, (CheckoutBundle) getIntent().getSerializableExtra("arg_checkout_bundle"));
        mPresenterCheckoutSelectPayment.attachView(this);
    }

    @Override
    public String getLanguage() {
        return getAppLanguage();
    }

    @Override
    public void makeContentVisible() {
        // Called by the presenter once the content is ready, to show the parent container.
        findViewById(R.id.parent).setVisibility(View.VISIBLE);
    }

    @Override
    public void startScreenForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void addVouchersView(PresenterCheckoutViewVouchers presenterVoucher) {

    }

    @Override
    public void addSpacingView() {

    }

    @Override
    public void addTermsAndConditionsDisclaimer(SpannableStringBuilder spannableStringBuilder) {

    }

    @Override
    public void addLegalAgeConfirmation() {

    }

    @Override
    public void addAllPaymentMethodsView(PresenterCheckoutPaymentMethods presenterCheckoutPaymentMethods) {
        // The payment-methods view is appended as the last child of the parent container.
        ViewGroup parent = findViewById(R.id.parent);
        parent.addView(CheckoutViewPaymentMethods.instantiate(this, presenterCheckoutPaymentMethods));
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        if (active) {
            showLoadingIndicatorOrIncreaseStack();
        } else {
            hideLoadingIndicatorOrDecreaseStack();
        }
    }

    @Override
    public void showDialog(DialogFragment dialogFragment) {
        // Shown under an empty tag on the support fragment manager.
        dialogFragment.show(getSupportFragmentManager(), "");
    }

    @Override
    public void showErrorDialog(String errorMessage) {
        EmagErrorDialog.Companion.show(this, errorMessage, null);
    }

    @Override
    public void addSummaryView(PresenterCheckoutSummary presenterCheckoutSummary) {

    }

    @Override
    public void finishSelf() {
        finish();
    }

    @Override
    public void displayPaymentNotification(String notification) {

    }
}
