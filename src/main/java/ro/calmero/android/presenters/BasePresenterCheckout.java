/*
 * Base presenter for the checkout screens: it holds the shared checkout bundle and sends cart
 * updates and step validations to the server. `updateCart` and `validateStep` first store the
 * given bundle. They then read the user from local storage through the use case handler and make
 * the remote call either way, passing a null user when the lookup fails. Each remote call is
 * wrapped: an empty data payload closes checkout behind a blocking dialog, a null payload goes to
 * the failure path, and only a non-empty payload reaches the caller's callback. Subclasses supply
 * the context, the current step and what to do when a new bundle arrives.
 */
package ro.calmero.android.presenters;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.util.Map;

import ro.calmero.android.R;
import ro.calmero.android.cleancode._common.di.Injection;
import ro.calmero.android.cleancode._common.extensions.ActivityExtensionsKt;
import ro.calmero.android.cleancode._common.usecase.UseCase;
import ro.calmero.android.cleancode._common.usecase.UseCaseHandler;
import ro.calmero.android.cleancode._common.utils.CheckNotificationsCallback;
import ro.calmero.android.cleancode._common.utils.NetworkErrorsCallback;
import ro.calmero.android.cleancode._common.utils.RequestLoadingIndicator;
import ro.calmero.android.cleancode._common.utils.exception.InvalidResponseDataException;
import ro.calmero.android.cleancode.network.ApiService;
import ro.calmero.android.cleancode.network.EmagCall;
import ro.calmero.android.cleancode.network.callback.RestApiCallback;
import ro.calmero.android.cleancode.user._addresses.domain.usecase.GetUserAddressesListTask;
import ro.calmero.android.cleancode.user.domain.usecase.GetUserTask;
import ro.calmero.android.holders.User;
import ro.calmero.android.interfaces.MvpView;
import ro.calmero.android.responses.CartResponse;
import ro.calmero.android.responses.ValidateCheckoutStepResponse;
import ro.calmero.android.utils.CheckoutUtils;
import ro.calmero.android.utils.Preconditions;
import ro.calmero.android.utils.objects.CheckoutBundle;

/**
 * Subclasses implement `getContext`, `update` and `getCurrentStep`. The request helpers call
 * `getCurrentStep` at request time, so it decides both the step number sent with a validation and
 * whether the delivery tab parameter is added to a cart update.
 */
public abstract class BasePresenterCheckout<T extends MvpView> extends BasePresenter<T> {

    /**
     * Request parameter key for the delivery tab name; it is added only when the current step is
     * the delivery address step.
     */
    public static final String PARAM_NAME_DELIVERY_TAB = "delivery_tab";

    @NonNull
    protected final ApiService mApiService;
    protected final CheckNotificationsCallback mCheckNotificationsDelegate;
    protected final NetworkErrorsCallback mNetworkErrorsDelegate;

    protected final GetUserTask mGetUserTask;
    protected final GetUserAddressesListTask mGetUserAddressesListTask;
    protected final UseCaseHandler mUseCaseHandler;

    /**
     * The working bundle, replaced by `updateCart`, `validateStep` and subclass `update` methods,
     * and read when request parameters are built. `isGuestCheckout` and `updateAgreeTerms` read
     * this field directly, so they need it to be non-null; only `getCheckoutBundle` creates one
     * when it is missing.
     */
    protected CheckoutBundle mCheckoutBundle;
    protected DeliveryCallback mDeliveryCallback;
    private boolean mIsMixedDelivery;
    protected CheckoutBundle mStableCheckoutBundle;

    public BasePresenterCheckout(@NonNull ApiService apiService,
                                 CheckNotificationsCallback checkNotificationsDelegate,
                                 NetworkErrorsCallback networkErrorsDelegate,
                                 CheckoutBundle checkoutBundle,
                                 DeliveryCallback deliveryCallback,
                                 boolean mixedDelivery) {
        mApiService = Preconditions.checkNotNull(apiService);
        mCheckNotificationsDelegate = checkNotificationsDelegate;
        mNetworkErrorsDelegate = networkErrorsDelegate;

        mGetUserTask = Injection.provideGetUserTask();
        mGetUserAddressesListTask = Injection.provideGetUserAddressesTask();
        mUseCaseHandler = Injection.provideUseCaseHandler();

        mCheckoutBundle = checkoutBundle;
        mDeliveryCallback = deliveryCallback;
        mIsMixedDelivery = mixedDelivery;
    }

    @Override
    public void attachView(@NonNull T view) {
        super.attachView(view);
    }

    /**
     * Reads the user through the shared handler with the request flag set to false. Both
     * `updateCart` and `validateStep` treat `onError` here as "no local user" and still send their
     * request.
     */
    protected void loadUserFromLocal(UseCase.UseCaseCallback<GetUserTask.ResponseValue> useCaseCallback) {
        GetUserTask.RequestValues requestValues = new GetUserTask.RequestValues(false);
        mUseCaseHandler.execute(mGetUserTask, requestValues, useCaseCallback);
    }

    public abstract Context getContext();

    public abstract void update(@NonNull CheckoutBundle checkoutBundle);

    public abstract CheckoutStep getCurrentStep();

    /**
     * Lazily creates an empty bundle so that callers of this getter never receive null. Code that
     * reads `mCheckoutBundle` directly does not trigger this creation.
     */
    @NonNull
    public CheckoutBundle getCheckoutBundle() {
        if (mCheckoutBundle == null) {
            mCheckoutBundle = new CheckoutBundle();
        }

        return mCheckoutBundle;
    }

    public DeliveryCallback getDeliveryCallback() {
        return mDeliveryCallback;
    }

    public boolean isMixedDelivery() {
        return mIsMixedDelivery;
    }

    /**
     * `TextUtils.isEmpty` is true for both null and "", so a bundle with no guest email counts as
     * a logged-in checkout.
     */
    public boolean isGuestCheckout() {
        return !TextUtils.isEmpty(mCheckoutBundle.mGuestEmail);
    }

    /**
     * The dialog appears only when a context exists, a view is attached and the activity is alive.
     * The activity is null when the context is not an `AppCompatActivity`. The dialog cannot be
     * cancelled, so the only way out is OK, which broadcasts the finish action.
     */
    protected void closeCheckoutWithDialog() {
        Context context = getContext();
        AppCompatActivity activity = context instanceof AppCompatActivity ? (AppCompatActivity) context : null;
        if (context != null && isViewAttached() && ActivityExtensionsKt.isAlive(activity)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage(R.string.checkout_empty_cart_error_label);
            builder.setPositiveButton(R.string.ok, (di, i) ->
                context.sendBroadcast(new Intent("BROADCAST_ACTION_FINISH"))
            );
            builder.setCancelable(false);
            builder.show();
        }
    }

    /**
     * Leaves `params` untouched unless the step is `STEP_DELIVERY_ADDRESS` and `CheckoutUtils`
     * maps the bundle's fragment type to a non-null tab name. A null step, as returned by the
     * account details presenter, simply fails the comparison.
     */
    private void addDeliveryTabNameParamIfNeeded(Map<String, Object> params) {
        if (getCurrentStep() == CheckoutStep.STEP_DELIVERY_ADDRESS) {
            String deliveryTabName = CheckoutUtils.getDeliveryTabParamValueFrom(mCheckoutBundle.mFragmentType);
            if (deliveryTabName != null) {
                params.put(PARAM_NAME_DELIVERY_TAB, deliveryTabName);
            }
        }
    }

    public void updateCart(CheckoutBundle checkoutBundle, RestApiCallback<CartResponse> updateCartApiCallback) {
        // Stored before the asynchronous user lookup because `updateCartRemote` builds its
        // parameters from the field, not from the argument.
        mCheckoutBundle = checkoutBundle;

        loadUserFromLocal(new UseCase.UseCaseCallback<GetUserTask.ResponseValue>() {
            @Override
            public void onSuccess(GetUserTask.ResponseValue response) {
                User user = response.getResponse().getData();
                updateCartRemote(user, updateCartApiCallback);
            }

            @Override
            public void onError(Throwable error) {
                // Still do the request, even if there aren't any local user details
                updateCartRemote(null, updateCartApiCallback);
            }
        });
    }

    /**
     * The loading indicator is used only when the context implements `RequestLoadingIndicator`. It
     * is shown just before the request and hidden on both response and failure.
     */
    private void updateCartRemote(User user, @Nullable RestApiCallback<CartResponse> updateCartApiCallback) {
        RequestLoadingIndicator requestLoadingIndicator = getContext() instanceof RequestLoadingIndicator
            ? (RequestLoadingIndicator) getContext() : null;

        RestApiCallback<CartResponse> updateCartApiCallbackWrapped = new RestApiCallback<CartResponse>() {
            @Override
            public void onResponse(EmagCall<CartResponse> call, CartResponse response) {
                if (requestLoadingIndicator != null) {
                    requestLoadingIndicator.hideRequestLoadingIndicator();
                }

                // There are three outcomes. Non-empty data is forwarded to the caller. Empty data
                // closes checkout and the caller hears nothing. A null response or null data is
                // rerouted to `onFailure` with an `InvalidResponseDataException`, which reaches
                // the caller's `onFailure`.
                if (response != null && response.getData() != null) {
                    if (response.getData().isEmpty()) {
                        closeCheckoutWithDialog();
                    } else if (updateCartApiCallback != null) {
                        updateCartApiCallback.onResponse(call, response);
                    }
                } else {
                    onFailure(call, new InvalidResponseDataException("Null response data"));
                }
            }

            @Override
            public void onFailure(EmagCall<CartResponse> call, Throwable error) {
                if (requestLoadingIndicator != null) {
                    requestLoadingIndicator.hideRequestLoadingIndicator();
                }
                if (updateCartApiCallback != null) {
                    updateCartApiCallback.onFailure(call, error);
                }
            }
        };

        if (requestLoadingIndicator != null) {
            requestLoadingIndicator.showRequestLoadingIndicator();
        }

        // The step argument is null here, unlike validation, which passes the current step number.
        Map<String, Object> params = CheckoutUtils.createCheckoutRequestParamsUsing(mCheckoutBundle, user,
                null, null);
        addDeliveryTabNameParamIfNeeded(params);

        mApiService.updateCart(params, updateCartApiCallbackWrapped, true);
    }

    public void validateStep(CheckoutBundle checkoutBundle, RestApiCallback<ValidateCheckoutStepResponse> validateStepApiCallback) {
        // Stored before the lookup for the same reason as in `updateCart`: the remote call reads
        // the field.
        mCheckoutBundle = checkoutBundle;

        loadUserFromLocal(new UseCase.UseCaseCallback<GetUserTask.ResponseValue>() {
            @Override
            public void onSuccess(GetUserTask.ResponseValue response) {
                User user = response.getResponse().getData();
                validateCheckoutRemote(user, validateStepApiCallback);
            }

            @Override
            public void onError(Throwable error) {
                // Still do the request, even if there aren't any local user details
                validateCheckoutRemote(null, validateStepApiCallback);
            }
        });
    }

    /**
     * Unlike the cart update, this shows no loading indicator. The response handling is otherwise
     * the same: empty data closes checkout, null data becomes a failure.
     */
    private void validateCheckoutRemote(User user, @Nullable RestApiCallback<ValidateCheckoutStepResponse> apiCallback) {
        RestApiCallback<ValidateCheckoutStepResponse> validateStepApiCallbackWrapped = new RestApiCallback<ValidateCheckoutStepResponse>() {
            @Override
            public void onResponse(EmagCall<ValidateCheckoutStepResponse> call, ValidateCheckoutStepResponse response) {
                if (response != null && response.getData() != null) {
                    if (response.getData().isEmpty()) {
                        closeCheckoutWithDialog();
                    } else if (apiCallback != null) {
                        apiCallback.onResponse(call, response);
                    }
                } else {
                    onFailure(call, new InvalidResponseDataException("Null response data"));
                }
            }

            @Override
            public void onFailure(EmagCall<ValidateCheckoutStepResponse> call, Throwable error) {
                if (apiCallback != null) {
                    apiCallback.onFailure(call, error);
                }
            }
        };

        // Sends the numeric step, for example 2 when `getCurrentStep` returns
        // `STEP_DELIVERY_ADDRESS`.
        Map<String, Object> params = CheckoutUtils.createCheckoutRequestParamsUsing(mCheckoutBundle, user,
                getCurrentStep().getStep(), null);
        mApiService.validateCheckoutStep(params, validateStepApiCallbackWrapped, true);
    }

    /**
     * Only changes the stored bundle; nothing is sent until the next `updateCart` or
     * `validateStep`.
     */
    public void updateAgreeTerms(String agreeTermsStatus) {
        mCheckoutBundle.mIsLegalConfirmSelected = agreeTermsStatus;
    }

    /**
     * Checkout steps in order. The number returned by `getStep` is the value sent with a step
     * validation.
     */
    public enum CheckoutStep {

        STEP_CART(1),
        STEP_DELIVERY_ADDRESS(2),
        STEP_BILLING_ADDRESS(3),
        STEP_PAYMENT_METHOD(4);

        private int step;

        CheckoutStep(int step) {
            this.step = step;
        }

        public int getStep() {
            return step;
        }
    }

    /**
     * Receives an updated bundle. This base class only stores the callback and exposes it through
     * `getDeliveryCallback`; it never calls it itself.
     */
    public interface DeliveryCallback {

        void onUpdate(@NonNull CheckoutBundle checkoutBundle);
    }

    /**
     * No-op callback for presenters without delivery handling, such as the account details
     * presenter.
     */
    public static class EmptyDeliveryCallback implements DeliveryCallback {
        @Override
        public void onUpdate(@NonNull CheckoutBundle checkoutBundle) {
            // This method is left empty intentionally.
        }
    }
}
