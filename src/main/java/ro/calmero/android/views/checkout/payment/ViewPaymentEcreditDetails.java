/*
 * The details panel for the installment payment method, built only through instantiate. It holds a
 * spinner of installment periods, a terms-confirmation row whose text can carry a tappable terms
 * link, and a container of extra fields added at runtime. Each extra field is inflated into
 * llInstallmentsFields and recorded in dynamicFields under its PaymentInfoExtra. Validation and
 * value collection both read that map, so the layout and the map have to change together, and
 * clearDynamicFields empties both. Spinner choices and confirmation taps are forwarded to the
 * presenter, and the checkbox changes only when the presenter calls confirmJob.
 */
package ro.calmero.android.views.checkout.payment;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import ro.calmero.android.R;
import ro.calmero.android.adapters.SpinnerAdapterEcreditInstallments;
import ro.calmero.android.cleancode.app.EmagAppVersion;
import ro.calmero.android.holders.InstallmentOption;
import ro.calmero.android.holders.PaymentInfoExtra;
import ro.calmero.android.interfaces.payment.MvpViewPaymentEcreditDetails;
import ro.calmero.android.presenters.payment.PresenterViewPaymentEcreditDetails;
import ro.calmero.android.utils.ConstantsApi;
import ro.calmero.android.utils.PaymentExtensionsKt;
import ro.calmero.android.views.FontCheckBox;
import ro.calmero.android.views.FontEditText;
import ro.calmero.android.views.FontTextView;

public class ViewPaymentEcreditDetails extends FrameLayout implements MvpViewPaymentEcreditDetails {
    private PresenterViewPaymentEcreditDetails selfPresenter;

    private Spinner mSpinnerEcreditInstallments;
    private CompoundButton mCbInstallmentConfirm;
    private TextView mTvInstallmentsCheck;
    private View lyInstallmentsConfirmation;
    private LinearLayout llInstallmentsFields;

    /**
     * LinkedHashMap keeps the order in which fields were added, so the "first" unfilled required
     * field is the earliest one added. A key equal to one already present replaces the stored
     * view, so only the newer view is read.
     */
    private Map<PaymentInfoExtra, View> dynamicFields = new LinkedHashMap<>();

    private ViewPaymentEcreditDetails(Context context) {
        super(context);
    }

    private ViewPaymentEcreditDetails(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private ViewPaymentEcreditDetails(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private ViewPaymentEcreditDetails(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The panel is inflated without being attached, then added as the single child. init binds and
     * wires the views before the presenter is assigned; the listeners read selfPresenter only when
     * they fire.
     */
    public static ViewPaymentEcreditDetails instantiate(Context context, PresenterViewPaymentEcreditDetails selfPresenter) {
        ViewPaymentEcreditDetails ecreditDetails = new ViewPaymentEcreditDetails(context, null, 0);
        ecreditDetails.addView(
                LayoutInflater.from(context).inflate(R.layout.item_ecredit_payment_infos, ecreditDetails, false)
        );
        ecreditDetails.init();

        ecreditDetails.selfPresenter = selfPresenter;
        selfPresenter.attachView(ecreditDetails);
        return ecreditDetails;
    }

    private void init() {
        initViews();

        setActions();
    }

    private void initViews() {
        mSpinnerEcreditInstallments = (Spinner) findViewById(R.id.spinner_installments_count);
        mCbInstallmentConfirm = (CompoundButton) findViewById(R.id.checkbox_confirmation);
        mTvInstallmentsCheck = (TextView) findViewById(R.id.tv_installments_pfa_terms);
        lyInstallmentsConfirmation = findViewById(R.id.ll_installments_agree_terms);
        llInstallmentsFields = (LinearLayout) findViewById(R.id.ll_installments_dynamic_fields);
    }

    private void setActions() {
        lyInstallmentsConfirmation.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row does not toggle the checkbox itself. It sends the opposite of the
                // current state as the requested value, and the checkbox changes only through
                // confirmJob.
                selfPresenter.onJobConfirmation(!mCbInstallmentConfirm.isChecked());
            }
        });

        mSpinnerEcreditInstallments.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                selfPresenter.onInstallmentItemSelected(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }

        });
    }

    @Override
    public ViewGroup getInstallmentValuesView() {
        // The view is looked up by id on every call instead of being cached in a field.
        return (ViewGroup) findViewById(R.id.layout_installments_values);
    }

    @Override
    public void setEcreditInstallmentPeriodSelection(int position) {
        mSpinnerEcreditInstallments.setSelection(position);
    }

    @Override
    public void setEcreditInstallmentsAdapter(SpinnerAdapterEcreditInstallments adapterEcreditInstallments) {
        mSpinnerEcreditInstallments.setAdapter(adapterEcreditInstallments);
    }

    @Override
    public void confirmJob(final boolean checked) {
        mCbInstallmentConfirm.setChecked(checked);
    }

    @Override
    public void setInstallementConfirmText(InstallmentOption option) {

        // The linked disclaimer needs both the terms URL and the provider name. If either is
        // missing, the plain confirmation string is shown without a link. The row becomes visible
        // in both cases.
        if (option.getTerms() != null && option.getProvider() != null) {
            mTvInstallmentsCheck.setText(getDisclaimerText(option.getTerms(), option.getProvider()));
            // LinkMovementMethod is what makes the ClickableSpan react to taps inside the
            // TextView.
            mTvInstallmentsCheck.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            mTvInstallmentsCheck.setText(R.string.installments_confirmation);
        }

        lyInstallmentsConfirmation.setVisibility(View.VISIBLE);
    }

    private SpannableString getDisclaimerText(final String disclaimerUrl, String providerName) {
        Resources r = getResources();

        String ecreditTxtFull = provideFlavorSpecificDisclaimer(r, providerName);

        SpannableString ecreditTxt = new SpannableString(ecreditTxtFull);
        String linkTxt = r.getString(R.string.ecredit_terms_and_conditions2);
        int linkStart = ecreditTxtFull.indexOf(linkTxt);
        int linkEnd = linkStart + linkTxt.length();

        ClickableSpan clickableSpanTermsAndConditions = new ClickableSpan() {
            @Override
            public void onClick(View textView) {

                // A tap on the link opens the terms URL with ACTION_VIEW through the view's
                // context.
                final Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(disclaimerUrl));
                getContext().startActivity(intent);
            }
        };


        ecreditTxt.setSpan(clickableSpanTermsAndConditions, linkStart, linkEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return ecreditTxt;
    }

    private String provideFlavorSpecificDisclaimer(Resources r, String providerName) {
        // The standard label joins terms1, terms2, terms3 and the provider name, separated by
        // spaces. The Hungary label is terms1, the provider name, then terms2, with no terms3.
        // CURRENT_VERSION_TYPE decides which of the two is returned.
        String standardEcreditDisclaimerLabel = r.getString(R.string.ecredit_terms_and_conditions1).concat(" ")
                .concat(r.getString(R.string.ecredit_terms_and_conditions2)).concat(" ")
                .concat(r.getString(R.string.ecredit_terms_and_conditions3)).concat(" ")
                .concat(providerName);

        String hungarianEcreditDisclaimerLabel = r.getString(R.string.ecredit_terms_and_conditions1).concat(" ")
                .concat(providerName).concat(" ")
                .concat(r.getString(R.string.ecredit_terms_and_conditions2));

        return (ConstantsApi.CURRENT_VERSION_TYPE == EmagAppVersion.Hungary ? hungarianEcreditDisclaimerLabel : standardEcreditDisclaimerLabel);
    }

    @Override
    public void addExtraFieldTypeText(PaymentInfoExtra optionalValue) {
        // The field is inflated with the container as parent so it gets matching layout params. It
        // is then added to the container, and the same view is stored in the map so its text can
        // be read later.
        FontEditText editText = (FontEditText) LayoutInflater.from(getContext()).inflate(R.layout.item_payment_info_extra_text, llInstallmentsFields, false);
        editText.setHint(optionalValue.getLabel());
        llInstallmentsFields.addView(editText);

        dynamicFields.put(optionalValue, editText);
    }

    @Override
    public void addExtraFieldTypeCheckbox(PaymentInfoExtra optionalValue) {
        // The label comes from the extra and the initial check from getSelected. A tap anywhere on
        // the row calls the checkbox's performClick, which toggles it.
        ViewGroup checkboxContainer = (LinearLayout) LayoutInflater.from(getContext())
                .inflate(R.layout.item_payment_info_extra_checkbox, llInstallmentsFields, false);
        final FontCheckBox checkBox = (FontCheckBox) checkboxContainer.findViewById(R.id.checkbox);
        FontTextView textView = (FontTextView) checkboxContainer.findViewById(hu.emag.android.R.id.tvLabel);
        textView.setText(optionalValue.getLabel());
        checkBox.setChecked(optionalValue.getSelected());
        checkboxContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                checkBox.performClick();
            }
        });
        llInstallmentsFields.addView(checkboxContainer);

        dynamicFields.put(optionalValue, checkBox);
    }

    @Override
    public void clearDynamicFields() {
        // Removing the views and the map entries together keeps validation from reading views that
        // are no longer in the layout.
        llInstallmentsFields.removeAllViews();
        dynamicFields.clear();
    }

    @Override
    public boolean areAllRequiredDynamicFieldsSelected() {
        // With no dynamic fields, or with every required one filled, this returns true.
        return getFirstUnselectedRequiredField() == null;
    }

    @Override
    public String getRequiredDynamicFieldNotificationLabel() {
        // This returns the notification text of the first unfilled required field, or null when
        // none is unfilled.
        PaymentInfoExtra field = getFirstUnselectedRequiredField();
        return field != null ? field.getNotification() : null;
    }

    @Override
    public Map<String, String> getDynamicFieldsValuesMap() {
        // The values are keyed by each field's input name, so if two extras share an input, the
        // one iterated later overwrites the earlier value.
        Map<String, String> dataMap = new HashMap<>();

        // Required and optional fields are sent alike, each with what its view holds. A field of
        // another type is skipped.
        for (PaymentInfoExtra paymentInfoExtra : dynamicFields.keySet()) {
            if (PaymentExtensionsKt.isTypeText(paymentInfoExtra)) {
                FontEditText editText = (FontEditText) dynamicFields.get(paymentInfoExtra);
                dataMap.put(paymentInfoExtra.getInput(), editText.getText().toString());
            } else if (PaymentExtensionsKt.isTypeCheckbox(paymentInfoExtra)) {
                FontCheckBox cb = (FontCheckBox) dynamicFields.get(paymentInfoExtra);
                dataMap.put(paymentInfoExtra.getInput(), String.valueOf(cb.isChecked()));
            }
        }

        return dataMap;
    }

    /**
     * The scan walks the fields in the order they were added. A required text field counts as
     * unfilled when its text is empty, and a required checkbox counts as unfilled when it is
     * unchecked. For example, a required empty text field followed by a required checked checkbox
     * returns the text field; optional fields and fields of other types never block.
     */
    private PaymentInfoExtra getFirstUnselectedRequiredField() {
        for (PaymentInfoExtra paymentInfoExtra : dynamicFields.keySet()) {
            if (paymentInfoExtra.getRequired()) {
                if (PaymentExtensionsKt.isTypeText(paymentInfoExtra)) {
                    FontEditText editText = (FontEditText) dynamicFields.get(paymentInfoExtra);
                    if (TextUtils.isEmpty(editText.getText().toString())) {
                        return paymentInfoExtra;
                    }
                } else if (PaymentExtensionsKt.isTypeCheckbox(paymentInfoExtra)) {
                    FontCheckBox checkBox = (FontCheckBox) dynamicFields.get(paymentInfoExtra);
                    if (!checkBox.isChecked()) {
                        return paymentInfoExtra;
                    }
                }
            }
        }

        return null;
    }
}
