/*
 * Runs the payment step of checkout, where the presenter builds the screen by calling back to add
 * payment methods, a summary, vouchers, spacing, a terms disclaimer and a legal-age checkbox, then
 * reveals the content. The checkout bundle comes from saved state or from the arg_checkout_bundle
 * intent extra and is handed to PresenterCheckoutPaymentDetails. On save, the presenter's bundle
 * is stored rather than the field, so changes made during this step survive recreation. Results
 * from screens the presenter launches return to it through onActivityResult, and an incentive
 * dialog may appear 750 ms after creation.
 */
package ro.calmero.android.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import ro.calmero.android.R;
import ro.calmero.android.cleancode._common.error.dialog.EmagErrorDialog;
import ro.calmero.android.cleancode.checkout.payment.presentation.ui.DialogPaymentSelectionIncentive;
import ro.calmero.android.cleancode.checkout.payment.presentation.ui.ViewPaymentNotification;
import ro.calmero.android.interfaces.payment.MvpViewPaymentDetails;
import ro.calmero.android.presenters.PresenterCheckoutSummary;
import ro.calmero.android.presenters.PresenterCheckoutViewVouchers;
import ro.calmero.android.presenters.payment.PresenterCheckoutPaymentDetails;
import ro.calmero.android.presenters.payment.PresenterCheckoutPaymentMethods;
import ro.calmero.android.utils.objects.CheckoutBundle;
import ro.calmero.android.utils.objects.tracking.TrackingManager;
import ro.calmero.android.views.FRegularTextView;
import ro.calmero.android.views.checkout.CheckoutViewSummary;
import ro.calmero.android.views.checkout.CheckoutViewVouchers;
import ro.calmero.android.views.checkout.payment.CheckoutViewPaymentMethods;
import ro.calmero.android.x_base.BaseActivityCheckout;

public class ActivityCheckoutPaymentDetails extends BaseActivityCheckout implements MvpViewPaymentDetails {

    /**
     * Saved-state key, read in onCreate and written in onSaveInstanceState.
     */
    private static final String KEY_CHECKOUT_BUNDLE = "KEY_CHECKOUT_BUNDLE";
    private CheckoutBundle mCheckoutBundle;
    private PresenterCheckoutPaymentDetails mPresenterCheckoutPaymentDetails;

    public static Intent getStartIntent(Context context, CheckoutBundle data) {
        Intent intent = new Intent(context, ActivityCheckoutPaymentDetails.class);
        // The bundle travels as a single serializable extra under arg_checkout_bundle, and init
        // reads it back with that same key.
        intent.putExtra("arg_checkout_bundle", data);
        return intent;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_payment_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            mCheckoutBundle = (CheckoutBundle) savedInstanceState.getSerializable(KEY_CHECKOUT_BUNDLE);
        }

        super.onCreate(savedInstanceState);

        TrackingManager.INSTANCE.trackBeginPaymentSelection(this);

        // The no-argument Handler posts to the current thread's looper, which is the main thread
        // in onCreate. displayIfNecessary decides whether the incentive dialog is actually shown.
        Handler handler = new Handler();
        handler.postDelayed(() -> DialogPaymentSelectionIncentive.Companion.displayIfNecessary(getSupportFragmentManager()), 750);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // This depends on init having created the presenter. Its bundle reflects edits made on
        // this screen, unlike mCheckoutBundle, which keeps the value from start-up.
        outState.putSerializable(KEY_CHECKOUT_BUNDLE, mPresenterCheckoutPaymentDetails.getCheckoutBundle());
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void init() {
        super.init();
        if (mCheckoutBundle == null) {
            mCheckoutBundle = (CheckoutBundle) getIntent().getSerializableExtra("arg_checkout_bundle");
        }
        mPresenterCheckoutPaymentDetails =
                new PresenterCheckoutPaymentDetails(mApiService, this, this, mCheckoutBundle, this);
        mPresenterCheckoutPaymentDetails.attachView(this);
    }

    @Override
    public void addAllPaymentMethodsView(PresenterCheckoutPaymentMethods presentation) {
        ViewGroup parentPaymentMethods = findViewById(R.id.parent_paymentMethods);
        // Clearing first means a repeated call replaces the payment-methods view instead of
        // stacking a second one; addView then triggers the layout pass.
        parentPaymentMethods.removeAllViewsInLayout();
        parentPaymentMethods.addView(CheckoutViewPaymentMethods.instantiate(this, presentation), 0);
    }

    @Override
    public void addSummaryView(PresenterCheckoutSummary presentation) {
        ViewGroup layoutContent = findViewById(R.id.layout_content);
        CheckoutViewSummary viewSummary = CheckoutViewSummary.instantiate(this, presentation);
        // The summary view must already carry LinearLayout params, or this cast fails. Its margins
        // are zeroed so the summary sits flush in the content column.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewSummary.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 0);
        viewSummary.setLayoutParams(layoutParams);
        layoutContent.addView(viewSummary);
    }

    @Override
    public void addSpacingView() {
        ViewGroup layoutContent = findViewById(R.id.layout_content);
        // Inflating with the parent but without attaching lets the layout's own params apply
        // before the view is added explicitly.
        layoutContent.addView(LayoutInflater.from(this).inflate(R.layout.checkout_summary_space_fill, layoutContent, false));
    }

    @Override
    public void addVouchersView(PresenterCheckoutViewVouchers presentation) {
        ViewGroup layoutContent = findViewById(R.id.layout_content);
        layoutContent.addView(CheckoutViewVouchers.instantiate(this, presentation));
    }

    @Override
    public void addTermsAndConditionsDisclaimer(SpannableStringBuilder content) {
        ViewGroup layoutContent = findViewById(R.id.layout_content);
        final FRegularTextView view = new FRegularTextView(this);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setGravity(Gravity.CENTER);
        view.setText(content);
        // Needed so that clickable spans in the disclaimer respond to taps. The text is 12 sp, and
        // the bottom padding of 16 is in pixels.
        view.setMovementMethod(LinkMovementMethod.getInstance());
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        view.setPadding(0, 0, 0, 16);

        layoutContent.addView(view);
    }

    @Override
    public void addLegalAgeConfirmation() {
        ViewGroup layoutContent = findViewById(R.id.layout_content);
        layoutContent.addView(LayoutInflater.from(this).inflate(R.layout.item_confirm_legal_age, layoutContent, false));
        // This is looked up on the whole activity right after inflation, so it finds the first
        // checkbox with this id; the presenter takes it over to follow the confirmation.
        CompoundButton checkBoxConfirmAge = findViewById(R.id.cb_legal_age_confirmation);
        mPresenterCheckoutPaymentDetails.onLegalAgeConfirmation(checkBoxConfirmAge);
    }

    @Override
    public void makeContentVisible() {
        findViewById(R.id.layout_content).setVisibility(View.VISIBLE);
    }

    @Override
    public void startScreenForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from screens opened through startScreenForResult are forwarded to the presenter
        // after the base class handles them.
        mPresenterCheckoutPaymentDetails.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showDialog(DialogFragment fragmentDialog) {
        // Dialogs are shown with an empty tag, so they cannot be found later by tag.
        fragmentDialog.show(getSupportFragmentManager(), "");
    }

    @Override
    protected boolean shouldShowAgeCheckerGDPR() {
        return false;
    }

    @Override
    public String getLanguage() {
        return getAppLanguage();
    }

    @Override
    public void setLoadingIndicator(boolean isLoading) {
        if (isLoading) {
            showLoadingIndicatorOrIncreaseStack();
        } else {
            hideLoadingIndicatorOrDecreaseStack();
        }
    }

    @Override
    public void showErrorDialog(String errorMessage) {
        EmagErrorDialog.Companion.show(this, errorMessage, null);
    }

    @Override
    public void finishSelf() {
        finish();
    }

    @Override
    public void displayPaymentNotification(String paymentNotification) {
        // Each call rebinds the notification view from the layout with the new text.
        ViewPaymentNotification viewPaymentNotification = findViewById(R.id.customPaymentNotification);
        viewPaymentNotification.bindPaymentNotification(paymentNotification);
    }
}
