/*
 * Drives an installment-plan picker from a cart's installment options and a stored payment
 * selection. init merges every option's installment counts into one sorted list, hands the spinner
 * labels to the listener, then restores the stored selection once a local user load finishes. The
 * spinner's pick reaches onInstallmentItemSelected, which redraws one checkable row per option
 * that prices that count; a row click reports the option id and count back through the listener.
 * update syncs a new cart and payment into the state in place. init must have run with options
 * present before any path reads installmentsIntList.
 */
package ro.calmero.android.controllers;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.squareup.phrase.Phrase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import ro.calmero.android.R;
import ro.calmero.android.adapters.SpinnerAdapterEcreditInstallments;
import ro.calmero.android.cleancode._common.usecase.UseCase;
import ro.calmero.android.cleancode._common.usecase.UseCaseHandler;
import ro.calmero.android.cleancode.cart.data.model.CartData;
import ro.calmero.android.cleancode.user.domain.usecase.GetUserTask;
import ro.calmero.android.holders.InstallmentOption;
import ro.calmero.android.holders.InstallmentType;
import ro.calmero.android.holders.Payment;
import ro.calmero.android.utils.Preconditions;
import ro.calmero.android.utils.PricesUtils;
import ro.calmero.android.x_base.ViewHolder;

public class InstallmentsController {
    private static final String LOG_TAG = InstallmentsController.class.getSimpleName();

    private Context mContext;
    private ViewGroup mInstallmentValuesLayout;
    /**
     * One count-to-value map per cart option, in option order; an entry is null when that option
     * has no installment types.
     */
    private ArrayList<HashMap<Integer, Double>> installments;
    /**
     * Distinct installment counts across all options, ascending; spinner position p above 0 maps
     * to index p - 1 here.
     */
    private List<Integer> installmentsIntList;
    /**
     * Spinner labels: a placeholder at position 0, then one label per count in installmentsIntList
     * order.
     */
    private List<String> installmentsStringList;
    private CartData cartData;
    /**
     * Stored selection that update and updateLayout change in place; the other paths read it to
     * pre-check rows and restore the spinner.
     */
    private Payment payment;
    private OnEcreditChangesListener mOnEcreditChangesListenerListener;
    /**
     * Checkboxes of the rows drawn since the last spinner pick, so a click can uncheck the others
     * and keep one row checked.
     */
    private ArrayList<CompoundButton> compoundButtons;
    private final UseCaseHandler mUseCaseHandler;
    private final GetUserTask mGetUserTask;

    public InstallmentsController(UseCaseHandler useCaseHandler,
                                  GetUserTask getUserTask,
                                  Context context, ViewGroup installmentValuesLayout, CartData cartData, Payment payment, OnEcreditChangesListener onEcreditChangesListener) {
        mContext = context;
        mInstallmentValuesLayout = installmentValuesLayout;
        this.cartData = cartData;
        this.payment = payment;
        this.mOnEcreditChangesListenerListener = onEcreditChangesListener;
        // Only the use case handler and task are null-checked; the listener may be null, but the
        // updateLayout and prepopulate paths call it without a check.
        mUseCaseHandler = Preconditions.checkNotNull(useCaseHandler);
        mGetUserTask = Preconditions.checkNotNull(getUserTask);
    }

    /**
     * Returns true when the picker was rebuilt or changed and false only when the selection is
     * still offered and equal to the stored one. When the selection is no longer offered, it
     * clears the stored payment's period and financing id rather than adopting the new payment,
     * then rebuilds everything through init.
     */
    public boolean update(CartData cartData, Payment payment) {
        // Stored before validation so that init and populateSelection read the new cart's options.
        this.cartData = cartData;
        if (!isSelectedInstallmentValid(cartData, payment)) {
            if (this.payment != null) {
                this.payment.setPayment_rate_data_period(null);
                this.payment.setPayment_rate_financing_id(null);
            }
            init();
            return true;
        } else {
            if (!arePaymentsEqual(payment)) {
                updateLayout(payment);
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Both null counts as equal and exactly one null as different; otherwise the financing id,
     * period and job-confirm flag must all match.
     */
    private boolean arePaymentsEqual(Payment newPayment) {
        if (this.payment == null && newPayment == null) {
            return true;
        } else {
            boolean isDiff = (this.payment != null && newPayment != null) && (
                    areFinancialIdsEqual(newPayment) &&
                            arePeriodsEqual(newPayment) &&
                            areJobConfirmsEqual(newPayment));
            // Holds true when the payments are equal, so update only redraws when this returns
            // false.
            return isDiff;
        }

    }

    /**
     * Null-safe string comparison of financing ids; needs the stored payment to be non-null, which
     * arePaymentsEqual and updateLayout ensure before calling.
     */
    private boolean areFinancialIdsEqual(Payment newPayment) {
        return ((payment.getPayment_rate_financing_id() == null) && (newPayment.getPayment_rate_financing_id() == null)) || (payment.getPayment_rate_financing_id() != null && newPayment.getPayment_rate_financing_id() != null && payment.getPayment_rate_financing_id().equals(newPayment.getPayment_rate_financing_id()));
    }

    private boolean arePeriodsEqual(Payment newPayment) {
        return ((payment.getPayment_rate_data_period() == null) && (newPayment.getPayment_rate_data_period() == null)) || (payment.getPayment_rate_data_period() != null && newPayment.getPayment_rate_data_period() != null && payment.getPayment_rate_data_period().equals(newPayment.getPayment_rate_data_period()));
    }

    private boolean areJobConfirmsEqual(Payment newPayment) {
        return payment.isPayment_rate_job_confirm() == newPayment.isPayment_rate_job_confirm();
    }


    /**
     * @return true if the payment has no complete installment selection or its selection is still offered
     * by the cart's installment options, otherwise false
     */
    private boolean isSelectedInstallmentValid(CartData cartData, Payment payment) {
        List<InstallmentOption> installmentOptions = cartData.getInstallmentOptions();
        // True only when options exist and the payment holds a non-empty financing id and period,
        // so the loop below can dereference both.
        boolean installentPlans = installmentOptions != null && payment != null && !TextUtils.isEmpty(payment.getPayment_rate_financing_id()) && !TextUtils.isEmpty(payment.getPayment_rate_data_period());

        // An empty or missing id or period means no complete selection, which is always valid. A
        // null payment fails this test and the next one, so it falls through to false and update
        // rebuilds.
        if (payment != null && (TextUtils.isEmpty(payment.getPayment_rate_financing_id()) || TextUtils.isEmpty(payment.getPayment_rate_data_period()))) {
            return true;
        } else if (installentPlans) {

            for (int i = 0; i < installmentOptions.size(); i++) {
                InstallmentOption installentPlan = installmentOptions.get(i);
                // Ids are compared as strings. For example, financing id "7" with period "12" is
                // valid only if the option with id 7 lists an installment whose count is 12.
                if (payment.getPayment_rate_financing_id().equals(String.valueOf(installentPlan.getId()))) {
                    if (installentPlan.getInstallments() != null) {
                        for (int j = 0; j < installentPlan.getInstallments().size(); j++) {
                            if (payment.getPayment_rate_data_period().equals(String.valueOf(installentPlan.getInstallments().get(j).getCount()))) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    public void init() {
        // Rebuilt on each call; if the cart has no options, the maps are left empty and the
        // spinner lists are not rebuilt.
        installments = new ArrayList<>();

        if (cartData.getInstallmentOptions() != null && cartData.getInstallmentOptions().size() != 0) {

            for (InstallmentOption installmentOption : cartData.getInstallmentOptions()) {
                installments.add(getHashMapFromArray(installmentOption.getInstallments()));
            }

            installmentsStringList = new ArrayList<>();
            // Only the keys of this union are used, so overlapping counts from different options
            // collapse to one entry and the putAll overwrite of values does not matter.
            HashMap<Integer, Double> hashMap = new HashMap<>();
            for (HashMap<Integer, Double> hashMapItem : installments) {
                if(hashMapItem != null) {
                    hashMap.putAll(hashMapItem);
                }
            }
            Set<Integer> integers = hashMap.keySet();

            installmentsIntList = new ArrayList<>();
            installmentsIntList.addAll(integers);

            // Sorts ascending. For example, options with counts {6, 12} and {12, 24} give [6, 12,
            // 24].
            Collections.sort(installmentsIntList, new Comparator<Integer>() {
                @Override
                public int compare(Integer lhs, Integer rhs) {
                    return lhs > rhs ? 1 : (lhs < rhs) ? -1 : 0;
                }
            });

            // The placeholder label takes position 0, which is why spinner positions are offset by
            // one from installmentsIntList.
            installmentsStringList.add(mContext.getString(R.string.nr_rate));

            for (Integer integer : installmentsIntList) {
                installmentsStringList.add(integer + " " + mContext.getString(R.string.luni));
            }

            if (mOnEcreditChangesListenerListener != null) {
                // The adapter gets its own copy of the labels, so later rebuilds of
                // installmentsStringList do not change an adapter already handed out.
                SpinnerAdapterEcreditInstallments spinnerAdapterEcreditInstallments = new SpinnerAdapterEcreditInstallments(mContext, new ArrayList<>(installmentsStringList));
                mOnEcreditChangesListenerListener.onInstallmentAdapterReady(spinnerAdapterEcreditInstallments);
            }
            // Restores the stored job flag and spinner position once the labels exist.
            prepopulate();
        }


    }

    private void updateLayout(Payment payment) {

        // With no stored payment, the new one is adopted as is and its fields are pushed to the
        // listener through prepopulate.
        if (this.payment == null) {
            this.payment = payment;
            prepopulate();
        } else {

            if (!areJobConfirmsEqual(payment)) {
                this.payment.setPayment_rate_job_confirm(payment.isPayment_rate_job_confirm());
                mOnEcreditChangesListenerListener.onCofirmJob(payment.isPayment_rate_job_confirm());
            }

            // A period change moves the spinner, and the spinner pick then redraws the rows, so
            // the financing id is copied first to let those rows pre-check the right option.
            if (!arePeriodsEqual(payment)) {

                if (!areFinancialIdsEqual(payment)) {
                    this.payment.setPayment_rate_financing_id(payment.getPayment_rate_financing_id());
                }
                this.payment.setPayment_rate_data_period(payment.getPayment_rate_data_period());


                if (this.payment.getPayment_rate_data_period() == null) {
                    // A cleared period sends -1. If a period is not in installmentsIntList,
                    // indexOf gives -1 and the position becomes 0, the placeholder. For example,
                    // period "12" in [6, 12, 24] gives position 2.
                    mOnEcreditChangesListenerListener.onInstallmentPeriodPreselected(-1);
                } else {
                    mOnEcreditChangesListenerListener.onInstallmentPeriodPreselected(installmentsIntList.indexOf(Integer.parseInt(this.payment.getPayment_rate_data_period())) + 1);
                }

            } else {
                // Same period with a new financing id means the rows stay for the same count, so
                // only they are redrawn to move the check mark.
                if (!areFinancialIdsEqual(payment)) {
                    this.payment.setPayment_rate_financing_id(payment.getPayment_rate_financing_id());
                    if (this.payment.getPayment_rate_data_period() != null) {
                        populateSelection(Integer.parseInt(this.payment.getPayment_rate_data_period()));
                    }
                }
            }
        }

    }

    /**
     * Maps each installment count to its rate value.
     *
     * @param installmentTypes
     * @return the count to value map, or null if there are no installment types
     */
    private HashMap<Integer, Double> getHashMapFromArray(List<InstallmentType> installmentTypes) {
        HashMap<Integer, Double> hashMap = new HashMap<>();
        // For duplicate counts within one option, the later type's value wins.
        if (installmentTypes != null && installmentTypes.size() != 0) {
            for (int i = 0; i < installmentTypes.size(); i++) {
                hashMap.put(installmentTypes.get(i).getCount(), installmentTypes.get(i).getValue());
            }

            return hashMap;
        } else {
            return null;
        }
    }

    private void prepopulate() {
        if (payment == null) return;

        // Fields are applied on both success and error, so the result of the user load never
        // blocks restoring the selection. The callbacks read the payment field at the moment they
        // run.
        loadUserFromLocal(new UseCase.UseCaseCallback<GetUserTask.ResponseValue>() {
            @Override
            public void onSuccess(GetUserTask.ResponseValue response) {

                response.getResponse().getData();

                prepopulatePaymentFieldsIfPossible(payment);
            }

            @Override
            public void onError(Throwable fail) {
                prepopulatePaymentFieldsIfPossible(payment);
            }
        });

    }

    /**
     * The period must parse as an integer. A null period sends position 0, the placeholder.
     * Otherwise the position is the count's index plus one.
     */
    private void prepopulatePaymentFieldsIfPossible(Payment payment) {
        if (payment.isPayment_rate_job_confirm()) {
            mOnEcreditChangesListenerListener.onCofirmJob(true);
        }
        if (payment.getPayment_rate_data_period() == null) {
            mOnEcreditChangesListenerListener.onInstallmentPeriodPreselected(0);
        } else {
            mOnEcreditChangesListenerListener.onInstallmentPeriodPreselected(installmentsIntList.indexOf(Integer.parseInt(payment.getPayment_rate_data_period())) + 1);
        }
    }

    private void loadUserFromLocal(final UseCase.UseCaseCallback<GetUserTask.ResponseValue> callback) {
        GetUserTask.RequestValues requestValues =
                new GetUserTask.RequestValues(false);
        mUseCaseHandler.execute(mGetUserTask, requestValues, callback);
    }

    public void onInstallmentItemSelected(int position) {
        // Dropping the list makes setInstallmentActions start a fresh one, so unchecking only
        // reaches rows drawn for this pick.
        compoundButtons = null;
        if (position == 0) {
            populateSelection(-1);
        } else {
            // Undoes the placeholder offset. For example, position 3 with [6, 12, 24] selects 24.
            populateSelection(installmentsIntList.get(position - 1));
        }
    }


    /**
     * Shows the installment options available for the selected number of rates, or hides them when none is selected.
     */

    private void populateSelection(int rateNumber) {

        // With no stored period, the listener is first told that nothing is selected before the
        // rows are drawn.
        if((payment == null || payment.getPayment_rate_data_period() == null) && mOnEcreditChangesListenerListener != null) {
            mOnEcreditChangesListenerListener.onInstallmentSelected(-1, -1);
        }
        // -1 stands for the placeholder. It hides the rows and reports no option and no count.
        if (rateNumber == -1) {
            mInstallmentValuesLayout.setVisibility(View.GONE);
            if(mOnEcreditChangesListenerListener != null) {
                mOnEcreditChangesListenerListener.onInstallmentSelected(-1, -1);
            }
            return;
        } else {
            mInstallmentValuesLayout.setVisibility(View.VISIBLE);

            if ((payment == null || payment.getPayment_rate_financing_id() == null)) {
                // A count is chosen but no option yet, so -1 is reported as the option id together
                // with the count.
                mOnEcreditChangesListenerListener.onInstallmentSelected(-1, rateNumber);
            }
        }
        //Reseting the existing item from the installments linear layout
        mInstallmentValuesLayout.removeAllViewsInLayout();
        if (cartData != null && cartData.getInstallmentOptions() != null) {
            int numberOfInstallments = cartData.getInstallmentOptions().size();
            boolean showOnlyOneInstallment = numberOfInstallments == 1;
            for (int i = 0; i < numberOfInstallments; i++) {
                // The count-to-value map is built from the current option, so it always matches
                // getInstallmentOptions().get(i).
                HashMap<Integer, Double> map = getHashMapFromArray(cartData.getInstallmentOptions().get(i).getInstallments());
                // An option with no installment types maps to null and is skipped, so options
                // after it are still drawn for this rate count.
                if (map == null) continue;
                double price = 0;
                // A missing count or a zero price both leave price at 0, and the option then gets
                // no row.
                Double ratePrice = map.get(rateNumber);

                if (ratePrice != null)
                    price = ratePrice;

                if (price != 0) {
                    final InstallmentOption installmentOption = cartData.getInstallmentOptions().get(i);
                    LinearLayout layout = setInstallmentData(installmentOption.getName(), price);
                    ViewHolder selectedInstallmentInfoViews = new ViewHolder(layout);
                    setInstallmentActions(selectedInstallmentInfoViews, installmentOption, rateNumber);
                    mInstallmentValuesLayout.addView(layout);

                    // The check uses the number of options in the cart, not the number of rows
                    // drawn. With a single option, its row is clicked programmatically, which
                    // selects it and fires the same callbacks as a user tap.
                    if (showOnlyOneInstallment) {
                        layout.performClick();
                    }

                }
            }
        }
    }

    private LinearLayout setInstallmentData(String installmentName, double price) {
        // Inflated without a parent; populateSelection attaches it to the rows container
        // afterwards.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.selected_installment_info, null);
        ViewHolder selectedInstallmentInfoViews = new ViewHolder(layout);

        final String currency = PricesUtils.getNonNullCurrencyName(mContext, cartData.getCurrency());
        final CharSequence priceText = PricesUtils.buildSpannablePrice(price);
        // Fills the price, currency and installment_name keys of the string pattern. The currency
        // falls back through getNonNullCurrencyName when the cart's currency is missing.
        CharSequence priceAndName = Phrase.from(mContext.getResources(),
                R.string.installment_price_and_name)
                .put("price", priceText)
                .put("currency", currency)
                .put("installment_name", installmentName).format();

        selectedInstallmentInfoViews
                .getTextView(R.id.txt_installment_price_and_name)
                .setText(priceAndName);
        return layout;
    }

    private void setCheckedFalseAllButtons() {
        if (compoundButtons != null && compoundButtons.size() > 0) {
            for (CompoundButton compoundButton : compoundButtons) {
                compoundButton.setChecked(false);
            }
        }
    }

    private void setInstallmentActions(final ViewHolder selectedInstallmentInfoViews, final InstallmentOption installmentOption, final int count) {
        final CompoundButton checkbox_selected_installment = selectedInstallmentInfoViews.getCompoundButton(R.id.checkbox_selected_installment);
        if (compoundButtons == null) {
            compoundButtons = new ArrayList<>();
        }

        // The stored financing id must parse as an integer here. A row is pre-checked and reported
        // only when a period is stored and this option's id matches it.
        if (payment != null && payment.getPayment_rate_data_period() != null && payment.getPayment_rate_financing_id() != null && installmentOption.getId() == Integer.parseInt(payment.getPayment_rate_financing_id())) {
            checkbox_selected_installment.setChecked(true);
            if (mOnEcreditChangesListenerListener != null) {
                mOnEcreditChangesListenerListener.onInstallmentSelected(installmentOption.getId(), count);
            }
        }

        // Every drawn row's checkbox is tracked, including a pre-checked one, so a later click can
        // uncheck it.
        compoundButtons.add(checkbox_selected_installment);
        selectedInstallmentInfoViews.get(R.id.layout_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicking a row that is already checked does nothing, so a row cannot be
                // unchecked by tapping it again. The callbacks fire in order: selection, confirm
                // text, then hidden fields.
                if (!checkbox_selected_installment.isChecked()) {
                    setCheckedFalseAllButtons();
                    checkbox_selected_installment.setChecked(true);
                    if (mOnEcreditChangesListenerListener != null) {
                        mOnEcreditChangesListenerListener.onInstallmentSelected(installmentOption.getId(), count);
                        updateTermsAndConditions(installmentOption);
                        mOnEcreditChangesListenerListener.updateDynamicFields(installmentOption.getHiddenFields());
                    }
                }
            }
        });
    }

    private void updateTermsAndConditions(final InstallmentOption installmentOption) {
        mOnEcreditChangesListenerListener.setInstallementConfirmText(installmentOption);
    }

    /**
     * Callbacks through which the picker reports to its host. -1 marks "none" for ids and counts.
     * The spinner position counts the placeholder as 0, although a cleared period in updateLayout
     * sends -1.
     */
    public interface OnEcreditChangesListener {
        public void onInstallmentAdapterReady(SpinnerAdapterEcreditInstallments spinnerAdapterEcreditInstallments);

        public void onInstallmentSelected(int installmentId, int monthsNumber);

        public void onInstallmentPeriodPreselected(int position);

        public void onCofirmJob(boolean isChecked);

        public void setInstallementConfirmText(InstallmentOption installmentOption);

        public void updateDynamicFields(List<String> hiddenFields);
    }

}
