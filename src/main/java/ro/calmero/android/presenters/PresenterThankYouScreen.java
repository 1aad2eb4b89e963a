/*
 * Drives the order confirmation screen shown after checkout, filling an MvpThankYouScreen view
 * from the launch extras and from calls to user, payment-token and feedback services. init checks
 * the extras, fills in the success or pending message, then lays the screen out either for a guest
 * (password form, after a background guest login) or for a logged-in user (order details link,
 * pay-by-click box, feedback box, optional add-card dialog). Retry and change-payment clicks open
 * a web view with request code 126; its result reloads the saved payment tokens and calls init
 * again with rebuilt extras. The two feedback buttons move through a two-step state, and
 * detachView cancels the password task and the pending retry timer.
 */
package ro.calmero.android.presenters;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;

import androidx.core.content.ContextCompat;

import ro.calmero.android.LogCrashKt;
import ro.calmero.android.R;
import ro.calmero.android.activities.AccountSavedCardsActivity;
import ro.calmero.android.activities.ActivityThankYouScreen;
import ro.calmero.android.activities.WebViewActivity;
import ro.calmero.android.cleancode._common.di.Injection;
import ro.calmero.android.cleancode._common.di.InjectionKt;
import ro.calmero.android.cleancode._common.rx.KtDisposableSingleObserver;
import ro.calmero.android.cleancode._common.usecase.UseCase;
import ro.calmero.android.cleancode._common.usecase.UseCaseHandler;
import ro.calmero.android.cleancode._common.utils.CheckNotificationsCallback;
import ro.calmero.android.cleancode._common.utils.DataSourceResponse;
import ro.calmero.android.cleancode._common.utils.EmagUseCaseCallback;
import ro.calmero.android.cleancode._common.utils.NetworkErrorsCallback;
import ro.calmero.android.cleancode._common.utils.RequestLoadingIndicator;
import ro.calmero.android.cleancode._common.utils.VoidRestApiCallback;
import ro.calmero.android.cleancode.network.ApiService;
import ro.calmero.android.cleancode.network.EmagCall;
import ro.calmero.android.cleancode.network.callback.EmagRestApiCallback;
import ro.calmero.android.cleancode.user._payment_tokens.domain.usecase.AddUserPaymentTokenTask;
import ro.calmero.android.cleancode.user._payment_tokens.domain.usecase.GetUserPaymentTokensListTask;
import ro.calmero.android.cleancode.user.data.model.response.ValidatePasswordResponse;
import ro.calmero.android.cleancode.user.domain.usecase.GetUserTask;
import ro.calmero.android.cleancode.user.domain.usecase.LoginGuestUserTask;
import ro.calmero.android.cleancode.user.domain.usecase.ValidatePasswordTask;
import ro.calmero.android.holders.Message;
import ro.calmero.android.holders.Notifications;
import ro.calmero.android.holders.User;
import ro.calmero.android.interfaces.MvpThankYouScreen;
import ro.calmero.android.responses.CartProcessResponse;
import ro.calmero.android.responses.PaymentListTokensResponse;
import ro.calmero.android.responses.SuccessResponse;
import ro.calmero.android.utils.AccountUtils;
import ro.calmero.android.utils.Preconditions;
import ro.calmero.android.utils.Utils;
import ro.calmero.android.utils.objects.tracking.TrackingManager;
import ro.calmero.android.utils.objects.tracking.UserDetailsTrackingUtilsKt;
import ro.calmero.android.utils.objects.tracking.constants.ThankYouPageFeedbackActions;
import ro.calmero.android.views.utils.PaymentSwitchState;

/**
 * Keeps per-screen state between init and the click handlers; every view call goes through
 * getMvpView, so handlers that can run after detach check the view first.
 */
public class PresenterThankYouScreen extends BasePresenter<MvpThankYouScreen> {

    /**
     * GET_FEEDBACK means the thumbs buttons still act as a rating; after the first tap the state
     * becomes SEND_FEEDBACK and the same buttons open the store review or the feedback mail.
     * Nothing shown here moves it back, including a second init.
     */
    private enum FeedbackState {
        GET_FEEDBACK, SEND_FEEDBACK
    }

    /**
     * Multiplier that turns payment_retry_time, counted in seconds, into the milliseconds
     * postDelayed expects, e.g. 45 becomes 45000 ms.
     */
    private static final int SECOND = 1000;

    /**
     * Ref value sent with every AddUserPaymentTokenTask request made from this screen.
     */
    public static final String REF_ADD_CARD = "typage";

    private Context mContext;
    private ApiService mApiService;
    private NetworkErrorsCallback mNetworkErrorsCallback;
    private CheckNotificationsCallback mCheckNotificationsCallback;

    private String mGuestEmail;
    private CartProcessResponse.CartProcessData mCartProcessData;
    /**
     * Created when the retry button is first shown and cleared only in detachView, so it also acts
     * as a guard: a later setPaymentLayout call (from a re-init) starts no second timer and does
     * not show the retry button again.
     */
    private Handler mHideRetryHandler;
    private boolean mIsPaymentSuccessful;
    /**
     * Whether the pay-by-click box may be shown for a logged-in user; also decides whether a token
     * saved after a retried payment refreshes that box.
     */
    private boolean mShouldDisplayPbc;
    /**
     * Together with a successful payment, decides whether the add-card dialog opens for a
     * logged-in user.
     */
    private boolean mIsNewCardSelected;

    private FeedbackState mFeedbackState = FeedbackState.GET_FEEDBACK;

    private final UseCaseHandler mUseCaseHandler;
    private final LoginGuestUserTask mLoginGuestUserTask;
    private final GetUserTask mGetUserTask;
    private final AddUserPaymentTokenTask mAddUserPaymentTokenTask;
    private final GetUserPaymentTokensListTask mGetUserPaymentTokensListTask;
    private ValidatePasswordTask mValidatePasswordTask;

    /**
     * apiService and context must be non-null; the two callbacks are stored as given and only
     * handed to network callbacks. The use cases come from the shared Injection providers, so this
     * presenter does not own their lifetime, except the password task, which it disposes.
     */
    public PresenterThankYouScreen(ApiService apiService, CheckNotificationsCallback callback,
                                   NetworkErrorsCallback networkErrorsCallback, Context context) {
        mApiService = Preconditions.checkNotNull(apiService);
        mCheckNotificationsCallback = callback;
        mNetworkErrorsCallback = networkErrorsCallback;
        mContext = Preconditions.checkNotNull(context);

        mUseCaseHandler = Injection.provideUseCaseHandler();
        mLoginGuestUserTask = Injection.provideLoginGuestUserTask();
        mGetUserTask = Injection.provideGetUserTask();
        mAddUserPaymentTokenTask = Injection.provideAddUserPaymentTokenTask();
        mGetUserPaymentTokensListTask = Injection.provideGetUserPaymentTokensTask();
        mValidatePasswordTask = InjectionKt.providePasswordValidationTask(null, null);
    }

    /**
     * Called with the activity extras and again from onGetUserPaymentTokensListResponse with a
     * rebuilt bundle, so every step here must be safe to repeat.
     */
    public void init(Bundle extras) {
        mGuestEmail = extras.getString("guest_email", null);
        mCartProcessData = (CartProcessResponse.CartProcessData) extras.getSerializable("cart_process_data");
        String mPaymentMethod = extras.getString("payment_method");
        mIsPaymentSuccessful = extras.getBoolean("payment_successfull", false);
        mShouldDisplayPbc = extras.getBoolean("display_pay_by_click", false);
        mIsNewCardSelected = extras.getBoolean("display_save_card", false);

        // Without cart data the layout steps below would dereference null, so the error is logged
        // and the screen closes before anything is drawn.
        if (mCartProcessData == null) {
            LogCrashKt.logException(new NullPointerException("Cart process data is null"));
            getMvpView().finishSelf();
            return;
        }

        // The payment method is required because setPaymentLayout calls equalsIgnoreCase on it; an
        // empty or missing value closes the screen the same way.
        if (TextUtils.isEmpty(mPaymentMethod)) {
            LogCrashKt.logException(new IllegalArgumentException("No Payment method"));
            getMvpView().finishSelf();
            return;
        }

        setPaymentLayout(mCartProcessData, mIsPaymentSuccessful, mPaymentMethod);

        boolean guestUser = isGuestUser();

        // The guest login runs in the background and the layout switch below does not wait for it.
        if (guestUser) {
            loginUserInApp();
        }

        switchToGuestMode(guestUser);
    }

    /**
     * A guest sees only the password form; the order details link, pay-by-click box and feedback
     * box stay hidden. Otherwise each of those follows its own flag, and the add-card dialog opens
     * only when a new card was chosen and the payment succeeded. Also called with false after a
     * guest sets a password.
     */
    private void switchToGuestMode(boolean isGuestMode) {
        if (isGuestMode) {
            setGuestPasswordLayout(true);
            getMvpView().changeToGone(R.id.tv_order_details);
            setPbcLayout(false);
            setFeedbackLayout(false);
        } else {
            setGuestPasswordLayout(false);
            setOrderDetailsVisibility();
            setPbcLayout(mShouldDisplayPbc);
            setFeedbackLayout(mCartProcessData.is_feedback_visible());
            if (mIsNewCardSelected && mIsPaymentSuccessful)
                displayAddCardDialog(mCartProcessData);
        }
    }

    /**
     * A non-empty guest email marks a guest; onSetPasswordClicked clears it once the password is
     * accepted.
     */
    private boolean isGuestUser() {
        return !TextUtils.isEmpty(mGuestEmail);
    }

    /**
     * The link appears only when the stored user passes Utils.isValidLoggedInUser; a load error
     * hides it. loadUserDetailsOffline forwards results only while the view is attached, so
     * getMvpView can be used here without a null check.
     */
    private void setOrderDetailsVisibility() {
        loadUserDetailsOffline(new UseCase.UseCaseCallback<GetUserTask.ResponseValue>() {
            @Override
            public void onSuccess(GetUserTask.ResponseValue response) {
                if (Utils.isValidLoggedInUser(response.getResponse().getData()))
                    getMvpView().changeToVisible(R.id.tv_order_details);
                else
                    getMvpView().changeToGone(R.id.tv_order_details);
            }

            @Override
            public void onError(Throwable error) {
                getMvpView().changeToGone(R.id.tv_order_details);
            }
        });
    }

    /**
     * The dialog cannot be cancelled, so the user must pick add or abort. Add saves a token for
     * the order with displayPbcLayout false, so success updates the shared pay-by-click state
     * without redrawing the box; with no order nothing is saved and the dialog just closes.
     */
    private void displayAddCardDialog(final CartProcessResponse.CartProcessData data) {
        new AlertDialog.Builder(mContext)
                .setTitle(mContext.getString(R.string.add_new_card_dialog_title))
                .setMessage(mContext.getString(R.string.add_new_card_dialog_message))
                .setCancelable(false)
                .setPositiveButton(R.string.btn_add, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (data.getOrder() != null)
                            savePaymentToken(data.getOrder().getId(), REF_ADD_CARD, false);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(R.string.abort_savingCard, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    /**
     * Disposes the password task and drops any pending hide-retry callback before the base class
     * detaches the view, so neither reaches a detached view.
     */
    @Override
    public void detachView() {
        mValidatePasswordTask.dispose();
        if (mHideRetryHandler != null) {
            mHideRetryHandler.removeCallbacksAndMessages(null);
            mHideRetryHandler = null;
        }
        super.detachView();
    }

    /**
     * The loading indicator is used only when the context implements RequestLoadingIndicator; it
     * is shown before the task runs and hidden on success and on error. A successful response code
     * switches the shared PaymentSwitchState on, and when displayPbcLayout is true the box is
     * redrawn and then reads that state as activated.
     */
    private void savePaymentToken(String orderId, String ref, final boolean displayPbcLayout) {
        final RequestLoadingIndicator requestLoadingIndicator = mContext instanceof RequestLoadingIndicator ? (RequestLoadingIndicator) mContext : null;

        AddUserPaymentTokenTask.RequestValues requestValues = new AddUserPaymentTokenTask.RequestValues(orderId, ref);
        EmagUseCaseCallback useCaseCallback = new EmagUseCaseCallback<AddUserPaymentTokenTask.ResponseValue>(mCheckNotificationsCallback, mNetworkErrorsCallback) {

            @Override
            public void onSuccessCalled(AddUserPaymentTokenTask.ResponseValue response) {
                if (requestLoadingIndicator != null)
                    requestLoadingIndicator.hideRequestLoadingIndicator();

                if (Utils.isRequestSuccessful(response.getResponse().getCode())) {
                    PaymentSwitchState.getInstance().changeState(true);
                    if (displayPbcLayout)
                        setPbcLayout(true);
                }
            }

            @Override
            public void onErrorCalled(Throwable error) {
                if (requestLoadingIndicator != null)
                    requestLoadingIndicator.hideRequestLoadingIndicator();
            }
        };

        if (requestLoadingIndicator != null)
            requestLoadingIndicator.showRequestLoadingIndicator();

        mUseCaseHandler.execute(mAddUserPaymentTokenTask, requestValues, useCaseCallback);
    }

    /**
     * Reads the shared PaymentSwitchState at call time: when active the button shows the activated
     * text in blue on a grey border, otherwise the view's not-activated label plus the activate
     * text in white on blue.
     */
    private void setPbcLayout(boolean visible) {
        if (visible) {
            getMvpView().changeToVisible(R.id.ll_order_confirmation_pbc);
            if (PaymentSwitchState.getInstance().getState()) {
                getMvpView().setText(R.id.tv_activate_pbc, R.string.pay_by_click_activated_order_confirmation, false, null);
                getMvpView().setTextColor(R.id.tv_activate_pbc, ContextCompat.getColor(mContext, R.color.mainBlue));
                getMvpView().setBackground(R.id.tv_activate_pbc, R.drawable.bg_with_grey_border);
            } else {
                getMvpView().setPbcNotActivatedLabel();
                getMvpView().setText(R.id.tv_activate_pbc, R.string.pay_by_click_activate, false, null);
                getMvpView().setTextColor(R.id.tv_activate_pbc, ContextCompat.getColor(mContext, R.color.white));
                getMvpView().setBackground(R.id.tv_activate_pbc, R.drawable.bg_blue_with_blue_border);
            }
        } else
            getMvpView().changeToGone(R.id.ll_order_confirmation_pbc);
    }

    /**
     * On success the title, body and icon change only if the message, its success part, real title
     * and body are all present; otherwise the screen is left as laid out. On failure the cancel
     * body is required, the title is optional, and the pending icon is shown.
     */
    private void setPaymentLayout(CartProcessResponse.CartProcessData cartProcessData, boolean paymentSuccessful, String paymentMethod) {
        if (paymentSuccessful) {
            if (cartProcessData.getMessage() != null && cartProcessData.getMessage().getSuccess() != null
                    && cartProcessData.getMessage().getSuccess().getRealTitle() != null
                    && cartProcessData.getMessage().getSuccess().getBody() != null) {
                getMvpView().changeToGone(R.id.tv_retry_payment);

                getMvpView().setText(R.id.txt_title, cartProcessData.getMessage().getSuccess().getRealTitle(), false, null);
                getMvpView().setText(R.id.txt_body, cartProcessData.getMessage().getSuccess().getBody(), false, null);

                getMvpView().setIcon(R.drawable.order_complete, true);
            }

        } else {
            if (cartProcessData.getMessage() != null && cartProcessData.getMessage().getCancel() != null && cartProcessData.getMessage().getCancel().getBody() != null) {
                if (!TextUtils.isEmpty(cartProcessData.getMessage().getCancel().getRealTitle()))
                    getMvpView().setText(R.id.txt_title, cartProcessData.getMessage().getCancel().getRealTitle(), false, null);
                getMvpView().setText(R.id.txt_body, cartProcessData.getMessage().getCancel().getBody(), false, null);
                getMvpView().setIcon(R.drawable.order_pending, true);
            }

            // The retry button is offered only for card payments with online payment details and a
            // non-zero retry time, and is hidden again after that many seconds, e.g. 60 gives a
            // 60000 ms delay.
            if (paymentMethod.equalsIgnoreCase("card")) {
                if (!TextUtils.isEmpty(cartProcessData.getonline_payment_details()) &&
                        cartProcessData.getPayment_retry_time() != 0 && mHideRetryHandler == null) {
                    getMvpView().changeToVisible(R.id.tv_retry_payment);
                    mHideRetryHandler = new Handler();
                    mHideRetryHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The delayed run can arrive after the view is gone, so it checks
                            // before hiding the button.
                            if (getMvpView() != null)
                                getMvpView().changeToGone(R.id.tv_retry_payment);
                        }
                    }, cartProcessData.getPayment_retry_time() * SECOND);
                }
            }
        }
    }

    /**
     * Shows the password rules returned for the typed password; errors are ignored, and the
     * subscription is disposed in detachView.
     */
    public void validatePassword(String password) {
        mValidatePasswordTask.execute(new KtDisposableSingleObserver<DataSourceResponse<ValidatePasswordResponse>>() {
            @Override
            public void onSuccess(DataSourceResponse<ValidatePasswordResponse> response) {
                if (response != null && response.getData() != null && response.getData().getValidationPasswordData() != null)
                    getMvpView().showPasswordRules(response.getData().getValidationPasswordData());
            }

            @Override
            public void onError(Throwable error) {

            }
        }, new ValidatePasswordTask.Params(password));
    }

    /**
     * Opens the order detail address in a web view, passed as the next extra; nothing happens when
     * it is missing or empty.
     */
    public void onOrderDetailsClick() {
        if (mCartProcessData != null && !TextUtils.isEmpty(mCartProcessData.getOrder_detail())) {
            Intent orderDetail = new Intent(mContext, WebViewActivity.class);
            orderDetail.putExtra("next", mCartProcessData.getOrder_detail());
            mContext.startActivity(orderDetail);
        }
    }

    /**
     * If pay-by-click is already on, opens the saved cards screen with the stored user's save-card
     * flag; otherwise saves a token for this order and, on success, redraws the box as activated.
     */
    public void onPbcLayoutClicked() {
        if (PaymentSwitchState.getInstance().getState()) {
            loadUserDetailsOffline(new UseCase.UseCaseCallback<GetUserTask.ResponseValue>() {
                @Override
                public void onSuccess(GetUserTask.ResponseValue response) {
                    User user = response.getResponse().getData();
                    if (user != null)
                        AccountSavedCardsActivity.launch(mContext, user.isSaveCardEnabled());
                }

                @Override
                public void onError(Throwable error) {

                }
            });

        } else {
            if (mCartProcessData != null && mCartProcessData.getOrder() != null)
                savePaymentToken(mCartProcessData.getOrder().getId(), REF_ADD_CARD, true);
        }
    }

    /**
     * Sends the whole cart data as online_payment_details; request code 126 is the one
     * onActivityResult handles.
     */
    public void onRetryPaymentClick() {
        Intent retryPayment = new Intent(mContext, WebViewActivity.class);
        retryPayment.putExtra("online_payment_details", mCartProcessData);
        retryPayment.putExtra("finish_if_shopping_retry", true);
        getMvpView().startIntentForResult(retryPayment, 126);
    }

    /**
     * Same launch as the retry, plus retry_payment=1 as extra post data, with the same request
     * code so the result takes the same path.
     */
    public void onChangePaymentClick() {
        Intent retryPayment = new Intent(mContext, WebViewActivity.class);
        retryPayment.putExtra("online_payment_details", mCartProcessData);
        retryPayment.putExtra("finish_if_shopping_retry", true);
        retryPayment.putExtra("aditional_param_post_data", "retry_payment=1");
        getMvpView().startIntentForResult(retryPayment, 126);
    }

    /**
     * The guest email is put into the welcome text and then made bold at its first occurrence.
     * Hiding the form also empties the message text, so a later guest layout starts fresh.
     */
    private void setGuestPasswordLayout(boolean display) {
        if (display) {
            getMvpView().changeToVisible(R.id.layout_guest_password);

            String welcomeMessage = String.format(mContext.getString(R.string.title_guest_layout_ty), mGuestEmail);
            SpannableStringBuilder spannable = new SpannableStringBuilder(welcomeMessage);
            spannable.setSpan(new StyleSpan(Typeface.BOLD), welcomeMessage.indexOf(mGuestEmail),
                    welcomeMessage.indexOf(mGuestEmail) + mGuestEmail.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            getMvpView().setText(R.id.tv_guest_message, spannable, false, null);
        } else {
            getMvpView().changeToGone(R.id.layout_guest_password);
            getMvpView().setText(R.id.tv_guest_message, "", false, null);
        }
    }

    private void setFeedbackLayout(boolean visible) {
        if (visible)
            getMvpView().changeToVisible(R.id.layout_feedback);
        else
            getMvpView().changeToGone(R.id.layout_feedback);
    }

    /**
     * First tap: tracks thumbs up, moves to SEND_FEEDBACK, turns this button into the
     * give-feedback prompt, hides the opposite button, and sends a positive stat using the order
     * detail value as the order argument. Second tap: tracks the review action and opens the store
     * page.
     */
    public void onGoodExperienceClick() {
        if (mFeedbackState == FeedbackState.GET_FEEDBACK) {
            TrackingManager.INSTANCE.trackTYPageFeedback(ThankYouPageFeedbackActions.thumbs_up);
            mFeedbackState = FeedbackState.SEND_FEEDBACK;

            getMvpView().setText(R.id.tv_label_good_experience, R.string.give_feedback, true, new Utils.OnTextChangeAnimationEndListener() {
                @Override
                public void onTextChangeAnimationEnd() {
                    // The label changes with an animation, so the view is measured again only
                    // after it ends, and only if still attached.
                    if (getMvpView() != null)
                        getMvpView().measureView(R.id.tv_label_good_experience);
                }
            });
            getMvpView().setText(R.id.tv_feedback_title, R.string.label_good_feedback_ty_title, true, null);
            getMvpView().changeToGone(R.id.layout_not_good_experience);
            if (mCartProcessData != null && !TextUtils.isEmpty(mCartProcessData.getOrder_detail())) {
                String type = "positive";
                String orderId = mCartProcessData.getOrder_detail();
                mApiService.pushStatsCheckoutFeedback(type, orderId, new VoidRestApiCallback(), true);
            }
        } else if (mFeedbackState == FeedbackState.SEND_FEEDBACK) {
            TrackingManager.INSTANCE.trackTYPageFeedback(ThankYouPageFeedbackActions.app_review);
            addPlayStoreReview();
        }
    }

    /**
     * Opens the market details page for this app's own package name; if no activity handles it,
     * the exception is swallowed and nothing happens.
     */
    private void addPlayStoreReview() {
        Uri uri = Uri.parse("market://details?id=" + mContext.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            mContext.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
        }
    }

    /**
     * Mirrors onGoodExperienceClick: first tap tracks thumbs down, sends a negative stat and hides
     * the good-experience button; second tap tracks the email action and opens the feedback mail.
     */
    public void onNotGoodExperienceClick() {
        if (mFeedbackState == FeedbackState.GET_FEEDBACK) {
            TrackingManager.INSTANCE.trackTYPageFeedback(ThankYouPageFeedbackActions.thumbs_down);
            mFeedbackState = FeedbackState.SEND_FEEDBACK;

            getMvpView().setText(R.id.tv_label_not_good_experience, R.string.give_feedback, true, new Utils.OnTextChangeAnimationEndListener() {
                @Override
                public void onTextChangeAnimationEnd() {
                    if (getMvpView() != null)
                        getMvpView().measureView(R.id.tv_label_not_good_experience);
                }
            });
            getMvpView().setText(R.id.tv_feedback_title, R.string.label_not_good_feedback_ty_title, true, null);
            getMvpView().changeToGone(R.id.layout_good_experience);
            if (mCartProcessData != null && !TextUtils.isEmpty(mCartProcessData.getOrder_detail())) {
                String type = "negative";
                String orderId = mCartProcessData.getOrder_detail();
                mApiService.pushStatsCheckoutFeedback(type, orderId, new VoidRestApiCallback(), true);
            }
        } else if (mFeedbackState == FeedbackState.SEND_FEEDBACK) {
            TrackingManager.INSTANCE.trackTYPageFeedback(ThankYouPageFeedbackActions.feedback_email);
            sendFeedbackMail();
        }
    }

    /**
     * Builds the feedback mail from the stored user and starts it only if some activity can
     * resolve the intent; a user-load error does nothing.
     */
    private void sendFeedbackMail() {
        loadUserDetailsOffline(new UseCase.UseCaseCallback<GetUserTask.ResponseValue>() {
            @Override
            public void onSuccess(GetUserTask.ResponseValue response) {
                String message = mContext.getString(R.string.message_ty_feedback_mail);
                User user = response.getResponse().getData();
                Intent feedbackMail = AccountUtils.getFeedbackMailIntent(mContext, user, message);

                if (feedbackMail.resolveActivity(mContext.getPackageManager()) != null) {
                    mContext.startActivity(feedbackMail);
                }
            }

            @Override
            public void onError(Throwable error) {
            }
        });
    }

    /**
     * Shows the view's loading indicator, then runs GetUserTask. On either outcome the indicator
     * is hidden and the caller's callback runs only while the view is still attached; otherwise
     * the result is dropped.
     */
    private void loadUserDetailsOffline(final UseCase.UseCaseCallback<GetUserTask.ResponseValue> callback) {
        GetUserTask.RequestValues requestValues = new GetUserTask.RequestValues(false);
        UseCase.UseCaseCallback<GetUserTask.ResponseValue> useCaseCallback = new UseCase.UseCaseCallback<GetUserTask.ResponseValue>() {
            @Override
            public void onSuccess(GetUserTask.ResponseValue response) {
                if (isViewAttached()) {
                    getMvpView().setLoadingIndicator(false);
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable error) {
                if (isViewAttached()) {
                    getMvpView().setLoadingIndicator(false);
                    callback.onError(error);
                }
            }
        };

        getMvpView().setLoadingIndicator(true);
        mUseCaseHandler.execute(mGetUserTask, requestValues, useCaseCallback);
    }

    /**
     * Passes null notification and network-error callbacks, and an error is passed on as a null
     * response, so the screen is rebuilt whether or not the token list loads.
     */
    private void getUserPaymentTokensList(final boolean isPaymentSuccessful) {
        GetUserPaymentTokensListTask.RequestValues requestValues = new GetUserPaymentTokensListTask.RequestValues(false);
        EmagUseCaseCallback useCaseCallback = new EmagUseCaseCallback<GetUserPaymentTokensListTask.ResponseValue>(null, null) {
            @Override
            protected void onSuccessCalled(GetUserPaymentTokensListTask.ResponseValue response) {
                onGetUserPaymentTokensListResponse(response.getResponse(), isPaymentSuccessful);
            }

            @Override
            protected void onErrorCalled(Throwable error) {
                onGetUserPaymentTokensListResponse(null, isPaymentSuccessful);
            }
        };
        mUseCaseHandler.execute(mGetUserPaymentTokensListTask, requestValues, useCaseCallback);
    }

    /**
     * The order id is null when the cart data has no order.
     */
    private void onGetUserPaymentTokensListResponse(PaymentListTokensResponse response, boolean isPaymentSuccessful) {

        String orderId = mCartProcessData != null && mCartProcessData.getOrder() != null ?
                mCartProcessData.getOrder().getId() : null;
        // Saves a token only when the retried payment succeeded, pay-by-click is already on and
        // Utils.userHasCardsSaved says no card is saved (it is also given a null response after an
        // error).
        if (isPaymentSuccessful && PaymentSwitchState.getInstance().getState() && !Utils.userHasCardsSaved(response))
            savePaymentToken(orderId, REF_ADD_CARD, mShouldDisplayPbc);

        // Rebuild the screen with the result of the retried card payment
        if (mCartProcessData != null) {
            // True only for a successful retry with no saved cards; the rebuilt bundle fixes the
            // payment method to card, so init sees a non-empty method.
            boolean displaySaveCard = isPaymentSuccessful && !Utils.userHasCardsSaved(response);
            Bundle data = ActivityThankYouScreen.getArguments(mGuestEmail, "card", isPaymentSuccessful, mCartProcessData, displaySaveCard, mIsNewCardSelected);
            init(data);
        }
    }

    /**
     * Only request 126 is handled; RESULT_OK counts as a paid order and any other result,
     * including a cancel, as failed.
     */
    public void onActivityResult(int requestCode, int resultCode) {
        if (requestCode == 126) {
            boolean isPaymentSuccessful = resultCode == Activity.RESULT_OK;
            getUserPaymentTokensList(isPaymentSuccessful);
        }
    }

    /**
     * Shows the loading indicator, then sends the password and its confirmation. A response whose
     * data reports success clears the guest email and lays the screen out as logged in; any other
     * response leaves the guest form.
     */
    public void onSetPasswordClicked(String password, String passwordConfirmation) {
        final RequestLoadingIndicator requestLoadingIndicator = mContext instanceof RequestLoadingIndicator ? (RequestLoadingIndicator) mContext : null;
        EmagRestApiCallback<SuccessResponse> callback = new EmagRestApiCallback<SuccessResponse>(mCheckNotificationsCallback, mNetworkErrorsCallback) {
            @Override
            protected void onResponseCalled(EmagCall<SuccessResponse> call, SuccessResponse response) {
                if (requestLoadingIndicator != null)
                    requestLoadingIndicator.hideRequestLoadingIndicator();
                if (response != null && response.getData() != null && response.getData().isSuccess()) {
                    mGuestEmail = null;
                    switchToGuestMode(false);
                }
            }

            @Override
            protected void onFailureCalled(EmagCall<SuccessResponse> call, Throwable t) {
                if (requestLoadingIndicator != null)
                    requestLoadingIndicator.hideRequestLoadingIndicator();
            }

            @Override
            public void checkForNotifications(Notifications notifications) {
                super.checkForNotifications(notifications);
                // After the default notification handling, each contextual error is shown next to
                // the field named by its key.
                if (notifications.getError() != null) {
                    for (Message notification : notifications.getError()) {
                        if ("contextual".equalsIgnoreCase(notification.getType()))
                            getMvpView().setContextualError(notification.getKey(), notification.getMessage());
                    }
                }
            }
        };

        if (requestLoadingIndicator != null)
            requestLoadingIndicator.showRequestLoadingIndicator();

        mApiService.setGuestUserPassword(password, passwordConfirmation, callback, true);
    }

    /**
     * Logs the guest in, with an empty checkForNotifications so this call shows no notifications.
     * On success the returned user's details go to tracking; the loading indicator is hidden on
     * both outcomes.
     */
    private void loginUserInApp() {
        final RequestLoadingIndicator requestLoadingIndicator = mContext instanceof RequestLoadingIndicator ? (RequestLoadingIndicator) mContext : null;
        LoginGuestUserTask.RequestValues requestValues = new LoginGuestUserTask.RequestValues();
        EmagUseCaseCallback useCaseCallback = new EmagUseCaseCallback<LoginGuestUserTask.ResponseValue>(mCheckNotificationsCallback, mNetworkErrorsCallback) {

            @Override
            public void checkForNotifications(Notifications notifications) {
            }

            @Override
            protected void onSuccessCalled(LoginGuestUserTask.ResponseValue response) {
                if (requestLoadingIndicator != null)
                    requestLoadingIndicator.hideRequestLoadingIndicator();

                User user = response.getResponse().getData();
                if (user != null && mContext != null) {
                    UserDetailsTrackingUtilsKt.setUserLoggedInProperties(mContext, user);
                }
            }

            @Override
            protected void onErrorCalled(Throwable error) {
                if (requestLoadingIndicator != null)
                    requestLoadingIndicator.hideRequestLoadingIndicator();
            }
        };

        if (requestLoadingIndicator != null)
            requestLoadingIndicator.showRequestLoadingIndicator();

        mUseCaseHandler.execute(mLoginGuestUserTask, requestValues, useCaseCallback);
    }
}
