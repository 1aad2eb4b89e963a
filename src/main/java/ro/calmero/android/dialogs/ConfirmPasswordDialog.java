/*
 * Shows a password prompt and checks the typed password with the server. Clicking confirm sends
 * the password, together with the payload passed to newInstance, through
 * mApiService.confirmUserPassword. The server's success flag goes to the registered
 * PasswordConfirmation listener. Error notifications of type "contextual" with key "auth" appear
 * as an error on the password field. setActions uses img_edt_abc_field, which linkUI binds, so
 * linkUI must run before setActions.
 */
package ro.calmero.android.dialogs;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.text.method.SingleLineTransformationMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import ro.calmero.android.R;
import ro.calmero.android.activities.AccountForgetPasswordActivity;
import ro.calmero.android.cleancode.network.EmagCall;
import ro.calmero.android.cleancode.network.callback.EmagRestApiCallback;
import ro.calmero.android.holders.Message;
import ro.calmero.android.holders.Notifications;
import ro.calmero.android.responses.SuccessResponse;
import ro.calmero.android.x_base.BaseNetworkDialog;

public class ConfirmPasswordDialog extends BaseNetworkDialog {

    public static final String PAYLOAD = "payload";


    /**
     * Receives the server's success flag. It is called only when the response, its data and the
     * listener are all non-null, so a failed request or a response without data produces no call.
     */
    public interface PasswordConfirmation {
        void onPasswordConfirmatio(boolean passwordOk);
    }

    /**
     * May be null. In that case a successful response is dropped without effect.
     */
    private PasswordConfirmation passwordConfirmationListener;

    private EditText edt_password;

    private String payload;
    private ImageView img_edt_abc_field;

    /**
     * True while the password is shown as plain text. It starts false, so the field opens masked,
     * and each click on img_edt_abc_field flips it.
     */
    private boolean visiblePassword = false;

    @Override
    protected int getLayoutResId() {
        return R.layout.confirm_password_dialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Asks for the soft keyboard to be visible as soon as the dialog window exists, so the
        // user can type at once.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    /**
     * Stores the payload in the fragment arguments under PAYLOAD, where init reads it back.
     */
    public static ConfirmPasswordDialog newInstance(String payload) {
        ConfirmPasswordDialog fragment = new ConfirmPasswordDialog();

        Bundle args = new Bundle();
        args.putString(PAYLOAD, payload);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void linkUI() {
        super.linkUI();
        edt_password = views.getEditText(R.id.edt_password);
        img_edt_abc_field = views.getImageView(R.id.img_edt_abc_field);
    }

    @Override
    protected void init() {
        super.init();
        // Needs the arguments bundle that newInstance sets. A dialog created some other way has no
        // arguments, and this line would throw.
        payload = getArguments().getString(PAYLOAD);
    }

    @Override
    protected void setActions() {
        super.setActions();
        views.get(R.id.txt_forgot_password).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(AccountForgetPasswordActivity.getStartIntent(getContext()));
            }
        });

        views.get(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        img_edt_abc_field.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Changing the transformation method re-applies the same text, then moves the
                // caret to the end. With 8 characters typed, setSelection(8) leaves the caret
                // after the last one.
                String pass = edt_password.getText().toString();
                if (!visiblePassword) {
                    edt_password.setTransformationMethod(new SingleLineTransformationMethod());
                    edt_password.setText(pass);
                    edt_password.setSelection(pass.length());
                    visiblePassword = true;
                } else {
                    edt_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    edt_password.setText(pass);
                    edt_password.setSelection(pass.length());
                    visiblePassword = false;
                }
            }
        });


        views.get(R.id.btn_confirm_password).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String password = edt_password.getText().toString();
                // An empty field sends nothing and gives no feedback.
                if (!TextUtils.isEmpty(password)) {
                    EmagRestApiCallback<SuccessResponse> callback = new EmagRestApiCallback<SuccessResponse>(mCheckNotificationsCallback, mNetworkErrorsCallback) {
                        @Override
                        protected void onResponseCalled(EmagCall<SuccessResponse> request, SuccessResponse response) {
                            // Clears the indicator shown before the request. onFailureCalled does
                            // the same, so it clears on either outcome.
                            hideLoadingIndicator();
                            if (response != null && response.getData() != null && passwordConfirmationListener != null) {
                                passwordConfirmationListener.onPasswordConfirmatio(response.getData().isSuccess());
                            }
                        }

                        @Override
                        protected void onFailureCalled(EmagCall<SuccessResponse> request, Throwable exception) {
                            hideLoadingIndicator();
                        }

                        @Override
                        public void checkForNotifications(Notifications notifications) {
                            // Base handling runs first. Only error messages whose type is
                            // "contextual" and key is "auth", both compared ignoring case, are
                            // shown on the field. If several match, the last one's text stays.
                            super.checkForNotifications(notifications);
                            if (notifications.getError() != null) {
                                for (Message message : notifications.getError()) {
                                    if (message.getType().equalsIgnoreCase("contextual")) {
                                        if (message.getKey().equalsIgnoreCase("auth")) {
                                            edt_password.setError(message.getMessage());
                                        }
                                    }
                                }
                            }
                        }
                    };
                    showLoadingIndicator();
                    // The payload from the arguments goes with the password. The indicator is
                    // shown just before, and the callback hides it.
                    mApiService.confirmUserPassword(password, payload, callback, true);
                }
            }
        });


    }

    /**
     * Replaces any earlier listener. Set it before the user confirms, or the result is dropped.
     */
    public void setPasswordConfirmationListener(PasswordConfirmation passwordConfirmationListener) {
        this.passwordConfirmationListener = passwordConfirmationListener;
    }
}
