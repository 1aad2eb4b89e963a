/*
 * Shows a dialog where the user enters a number of loyalty points to apply to the cart.
 * newInstance puts the points summary and currency into the arguments bundle, and onCreate reads
 * them back. onCreateDialog builds the input view and its description, and onStart takes over the
 * positive button. Every text change revalidates the input against the available total and toggles
 * submit. Submitting parses the number and runs the apply task through the inherited use case
 * handler while loading is shown; a successful response notifies the listener and closes the
 * dialog, and server field errors are mapped back onto the input through mFieldsMap.
 */
package ro.calmero.android.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputLayout;
import com.squareup.phrase.Phrase;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ro.calmero.android.R;
import ro.calmero.android.cleancode._common.di.Injection;
import ro.calmero.android.cleancode._common.utils.EmagUseCaseCallback;
import ro.calmero.android.cleancode.cart.domain.usecase.ApplyLoyaltyPointsToCartTask;
import ro.calmero.android.holders.LoyaltyPoints;
import ro.calmero.android.holders.Message;
import ro.calmero.android.holders.Notifications;
import ro.calmero.android.materialdesign.ProgressWheel;
import ro.calmero.android.utils.ImeUtils;
import ro.calmero.android.utils.NotificationsMessagesUtils;
import ro.calmero.android.utils.Preconditions;
import ro.calmero.android.utils.PricesUtils;
import ro.calmero.android.utils.Utils;
import ro.calmero.android.utils.objects.EmptyDialogClickListener;
import ro.calmero.android.utils.objects.EmptyTextWatcher;
import ro.calmero.android.x_base.BaseRepositoryDialog;

public class ApplyLoyaltyDialog extends BaseRepositoryDialog implements TextView.OnEditorActionListener {

    private static final String KEY_LOYALTY_POINTS = "loyalty_points";
    private static final String KEY_CURRENCY = "currency";
    /**
     * Key under which the input layout is registered in mFieldsMap; it is also compared
     * case-insensitively against the field name of each contextual error.
     */
    private static final String FIELD_NAME_LOYALTY_POINTS = "points";

    private ProgressWheel mLoadingView;

    private TextView tvInputDescription;
    private TextInputLayout tilInput;
    private EditText etInput;
    private Button btnPositiveAction;

    /**
     * Remembers the wanted enabled state of the positive button, because the button only exists
     * once the dialog is shown. setEnabledSubmit may run earlier, from text changes, and onStart
     * applies the stored value.
     */
    private boolean mSubmitEnabled = false;

    private LoyaltyPoints mLoyaltyPoints;
    private String currency;

    private ApplyLoyaltyPointsToCartTask mApplyLoyaltyPointsToCartTask;

    private Map<String, View> mFieldsMap;


    public static ApplyLoyaltyDialog newInstance(LoyaltyPoints loyaltyPoints, String currency) {
        ApplyLoyaltyDialog f = new ApplyLoyaltyDialog();
        Bundle args = new Bundle();
        // The points object is required and checked here. Currency may be null, in which case
        // setInputDescription substitutes an empty string.
        args.putSerializable(KEY_LOYALTY_POINTS, Preconditions.checkNotNull(loyaltyPoints));
        args.putSerializable(KEY_CURRENCY, currency);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        // Rejects a dialog created without newInstance, since the rest of the dialog dereferences
        // mLoyaltyPoints.
        if (bundle == null || !bundle.containsKey(KEY_LOYALTY_POINTS)) {
            throw new IllegalArgumentException("loyalty_points not found in arguments. Use newInstance() to instantiate ApplyLoyaltyDialog");
        }

        mLoyaltyPoints = (LoyaltyPoints) bundle.getSerializable(KEY_LOYALTY_POINTS);
        currency = bundle.getString(KEY_CURRENCY);

        initTasks();
    }

    private void initTasks() {
        mApplyLoyaltyPointsToCartTask = Injection.provideApplyLoyaltyPointsToCartTask();
    }

    private void initContextualErrorFields() {
        // Maps error field names to the views that display them. Only the points input is
        // registered, so errors for other fields have no view here.
        mFieldsMap = new HashMap<>(1);
        mFieldsMap.put(FIELD_NAME_LOYALTY_POINTS, tilInput);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);

        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_apply_loyalty, null);

        mLoadingView = view.findViewById(R.id.pb_dialog_loading);
        tvInputDescription = view.findViewById(R.id.tv_dialog_apply_loyalty_description);
        tilInput = view.findViewById(R.id.til_dialog_apply_loyalty_input);
        etInput = view.findViewById(R.id.et_dialog_apply_loyalty_input);

        // Must run after tilInput has been found, because the map stores that reference.
        initContextualErrorFields();

        setInputDescription();
        setInputActions();

        // The positive button gets a placeholder listener here and is rewired in onStart. Setting
        // the button's own click listener there stops a tap from dismissing the dialog
        // automatically, so it can stay up while the request runs or after an error.
        final AlertDialog dialog = new AlertDialog.Builder(getActivity(), R.style.Theme_eMAG_AlertDialog)
                .setTitle(getString(R.string.loyalty_label))
                .setView(view)
                .setPositiveButton(R.string.apply, new EmptyDialogClickListener())
                .setNegativeButton(R.string.btn_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        ImeUtils.hideIme(etInput);
                        dialog.dismiss();
                    }
                }).create();

        return dialog;
    }

    private ApplyLoyaltyListener mCallback;

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // A listener set earlier with setCallback takes precedence. Only when none exists must the
        // host context implement the interface; otherwise attaching fails with ClassCastException.
        if (null == mCallback) {

            if (activity instanceof ApplyLoyaltyListener) {
                mCallback = (ApplyLoyaltyListener) activity;
            } else {
                throw new ClassCastException(
                        activity.toString()
                                + " must implement ApplyLoyaltyListener.onApplyLoyaltySucceeded");
            }
        }
    }

    @Override
    public void onDetach() {
        // After detaching, any listener passed through setCallback is dropped, so on a later
        // attach the host context must implement the interface.
        mCallback = null;
        super.onDetach();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getDialog().getWindow() != null) {
            // Asks for the keyboard to open together with the dialog, so the user can type points
            // right away.
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        final AlertDialog dialog = (AlertDialog) getDialog();
        if (dialog != null) {
            // AlertDialog creates its buttons only when shown, which is why the lookup happens
            // here rather than in onCreateDialog.
            btnPositiveAction = dialog.getButton(Dialog.BUTTON_POSITIVE);

            btnPositiveAction.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.dialog_color));
            btnPositiveAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    applyLoyalty();
                }
            });

            // Applies any state recorded by text changes before the button existed. The initial
            // value is false, so submit stays disabled until valid input arrives.
            setEnabledSubmit(mSubmitEnabled);
        }
    }

    private void applyLoyalty() {
        // The text is trimmed before parsing. An empty or non-numeric value, or one beyond int
        // range, lands in the catch block and disables submit.
        String number = etInput.getText().toString().trim();
        try {
            int loyaltyPoints = Integer.parseInt(number);
            executeApplyLoyaltyTask(loyaltyPoints);
        } catch (NumberFormatException ex) {
            showInputError(getContext().getString(R.string.input_number_generic_error_msg));
            setEnabledSubmit(false);
        }
    }

    private void executeApplyLoyaltyTask(final int loyaltyPoints) {
        ApplyLoyaltyPointsToCartTask.RequestValues requestValues = new ApplyLoyaltyPointsToCartTask.RequestValues(loyaltyPoints);

        EmagUseCaseCallback<ApplyLoyaltyPointsToCartTask.ResponseValue> callback = new EmagUseCaseCallback<ApplyLoyaltyPointsToCartTask.ResponseValue>(mCheckNotificationsCallback, mNetworkErrorsCallback) {
            @Override
            protected void onSuccessCalled(ApplyLoyaltyPointsToCartTask.ResponseValue value) {

                setLoading(false);

                // A response whose code is not a success returns early, leaving the dialog open
                // with the input re-enabled by setLoading(false).
                if (!Utils.isRequestSuccessful(value.getResponse().getCode())) {
                    return;
                }

                // The dialog closes only when a listener exists to be told of success; with none,
                // it stays open after a successful apply.
                if (mCallback != null) {
                    mCallback.onApplyLoyaltySucceeded();
                    dismiss();
                }
            }

            @Override
            protected void onErrorCalled(Throwable throwable) {
                setLoading(false);
            }

            @Override
            public void checkForNotifications(Notifications notifications) {
                super.checkForNotifications(notifications);
                // Errors carried with the response are shown next to their matching fields, in
                // addition to the base handling done by super.
                if (notifications.getError() != null) {
                    showContextualErrors(notifications.getError());
                }
            }
        };

        // Loading is switched on before execution, so input and submit stay disabled until one of
        // the callbacks calls setLoading(false).
        setLoading(true);
        mUseCaseHandler.execute(mApplyLoyaltyPointsToCartTask, requestValues, callback);
    }

    private void showContextualErrors(@NonNull List<Message> list) {
        NotificationsMessagesUtils.DefaultContextualNotificationsHandler handler = new NotificationsMessagesUtils.DefaultContextualNotificationsHandler() {
            @Override
            public void onViewFound(View view, String fieldName, String errorText) {
                super.onViewFound(view, fieldName, errorText);
                // An error on the points field also disables submit, so the user must edit the
                // value, which reruns validation, before trying again.
                if (FIELD_NAME_LOYALTY_POINTS.equalsIgnoreCase(fieldName)) {
                    setEnabledSubmit(false);
                }
            }
        };
        NotificationsMessagesUtils.displayContextualErrorMsgs(mFieldsMap, list, handler);
    }

    private void setLoading(boolean isLoading) {
        mLoadingView.setVisibility(isLoading ? View.VISIBLE : View.GONE);

        // Input and submit are disabled for the whole request, which prevents a second submission
        // while one is in flight.
        final boolean enable = !isLoading;
        tilInput.setEnabled(enable);
        setEnabledSubmit(enable);
    }

    private void setInputDescription() {
        // Value of all available points; for example, 200 points at a conversion rate of 0.05
        // gives 10.0. If PricesUtils rejects the result, the description keeps whatever text the
        // layout defines.
        double loyaltyTotalPrice = mLoyaltyPoints.getTotal() * mLoyaltyPoints.getConversionRate();

        if (!PricesUtils.isValidPrice(loyaltyTotalPrice)) {
            return;
        }

        // The total is passed twice: once to pick the plural form and once as the format argument,
        // so 1 point and 200 points get different labels.
        String pointsNoFormat = getContext().getResources().getQuantityString(R.plurals.loyalty_points_details, mLoyaltyPoints.getTotal(), mLoyaltyPoints.getTotal());
        CharSequence pointsValueFormatted = PricesUtils.buildSpannablePrice(loyaltyTotalPrice);
        String currencyText = currency == null ? "" : currency;

        // Phrase fills the named placeholders of the format string and throws if a key put here is
        // absent from it or if a placeholder is left without a value.
        CharSequence desc = Phrase.from(getContext(), R.string.loyalty_dialog_description_format)
                .put("points_number_with_label", pointsNoFormat)
                .put("points_value", pointsValueFormatted)
                .put("currency", currencyText)
                .format();

        tvInputDescription.setText(desc);

    }

    private void setInputActions() {
        etInput.setOnEditorActionListener(this);
        setInputTextChangeWatcher();
    }

    private void setInputTextChangeWatcher() {
        EmptyTextWatcher watcher = new EmptyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);

                if (s == null) {
                    return;
                }

                updateUiBasedOnInput(s);
            }
        };
        etInput.addTextChangedListener(watcher);
    }

    /**
     * Runs on every edit. With 120 points available, "50" enables submit and clears the error, and
     * "150" disables it with the over-maximum message. "-3" disables it with the generic number
     * message, as do "abc" and a value too large for int. An empty field disables submit without
     * showing an error.
     */
    private void updateUiBasedOnInput(Editable s) {
        try {
            int inputPoints = Integer.parseInt(s.toString());
            if (inputPoints < 0) {
                setEnabledSubmit(false);
                showInputError(getContext().getString(R.string.input_number_generic_error_msg));
            } else {
                if (inputPoints > mLoyaltyPoints.getTotal()) {
                    setEnabledSubmit(false);
                    showInputError(getContext().getString(R.string.loyalty_input_over_max_error_msg));
                } else {
                    setEnabledSubmit(true);
                    hideInputError();
                }
            }
        } catch (Exception ex) {
            setEnabledSubmit(false);
            if (s.length() > 0) {
                showInputError(getContext().getString(R.string.input_number_generic_error_msg));
            } else {
                hideInputError();
            }
        }
    }

    private void showInputError(String errorMsg) {
        tilInput.setError(errorMsg);
    }

    private void hideInputError() {
        tilInput.setError(null);
    }

    private void setEnabledSubmit(boolean enableSubmit) {
        mSubmitEnabled = enableSubmit;
        if (btnPositiveAction != null) {
            btnPositiveAction.setEnabled(enableSubmit);
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's Go action submits; other actions return false so their default
        // handling runs.
        if (EditorInfo.IME_ACTION_GO == actionId) {
            applyLoyalty();
            return true;
        }
        return false;
    }

    /**
     * Setting a listener before the dialog is attached lets a host that does not implement the
     * interface use the dialog. Returning the instance allows chaining after newInstance.
     */
    public ApplyLoyaltyDialog setCallback(ApplyLoyaltyListener callback) {
        mCallback = callback;
        return this;
    }

    public interface ApplyLoyaltyListener {
        void onApplyLoyaltySucceeded();
    }
}
