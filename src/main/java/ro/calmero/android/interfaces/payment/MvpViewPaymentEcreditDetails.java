/*
 * Declares the ecredit details view, which builds dynamic text and checkbox fields from
 * PaymentInfoExtra entries and hosts an installments spinner. It also reports back whether
 * required fields are filled and what values they hold. Callers can clear the dynamic fields
 * before adding a new set.
 */
package ro.calmero.android.interfaces.payment;

import android.view.ViewGroup;

import java.util.Map;

import ro.calmero.android.adapters.SpinnerAdapterEcreditInstallments;
import ro.calmero.android.holders.InstallmentOption;
import ro.calmero.android.holders.PaymentInfoExtra;
import ro.calmero.android.interfaces.MvpView;

public interface MvpViewPaymentEcreditDetails extends MvpView {

    /**
     * Takes the validity result as a boolean.
     */
    void confirmJob(final boolean isValid);

    void clearDynamicFields();

    /**
     * Queried by the presenter, so the view itself decides which required fields count as
     * selected.
     */
    boolean areAllRequiredDynamicFieldsSelected();

    void addExtraFieldTypeText(PaymentInfoExtra extraInfo);

    void addExtraFieldTypeCheckbox(PaymentInfoExtra extraInfo);

    void setEcreditInstallmentsAdapter(SpinnerAdapterEcreditInstallments adapter);

    /**
     * Supplies the label text to show when a required field is missing.
     */
    String getRequiredDynamicFieldNotificationLabel();

    void setInstallementConfirmText(final InstallmentOption item);

    /**
     * Sets the spinner selection by int index.
     */
    void setEcreditInstallmentPeriodSelection(int selection);

    ViewGroup getInstallmentValuesView();

    /**
     * Returns the entered dynamic field values keyed by string.
     */
    Map<String, String> getDynamicFieldsValuesMap();

}
