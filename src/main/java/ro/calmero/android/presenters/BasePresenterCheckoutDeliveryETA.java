/*
 * Base presenter for the delivery address step that loads delivery estimations. `update` replaces
 * the bundle and calls the subclass's `loadDeliveryETA`, which runs requests through
 * `executeGetEstimationsTask`. That method turns the view's loading indicator on and runs the task
 * through the shared handler. When the first attempt returns data flagged as an error, it
 * schedules exactly one retry with request number 2 after the retry helper's delay. Once a final
 * result or error arrives, the indicator is turned off once per attempt made, matching each
 * earlier "on".
 */
package ro.calmero.android.presenters;

import android.content.Context;
import android.os.Handler;

import androidx.annotation.NonNull;

import ro.calmero.android.cleancode._common.usecase.UseCase;
import ro.calmero.android.cleancode._common.utils.CheckNotificationsCallback;
import ro.calmero.android.cleancode._common.utils.NetworkErrorsCallback;
import ro.calmero.android.cleancode.delivery.estimation.domain.usecase.GetDeliveryEstimationsTask;
import ro.calmero.android.cleancode.network.ApiService;
import ro.calmero.android.interfaces.MvpViewCheckoutDeliveryEstimation;
import ro.calmero.android.responses.GetDeliveryEstimationsResponse;
import ro.calmero.android.utils.ApiCallRetryHelper;
import ro.calmero.android.utils.objects.CheckoutBundle;

public abstract class BasePresenterCheckoutDeliveryETA<T extends MvpViewCheckoutDeliveryEstimation> extends
    BasePresenterCheckout<T> {

    /**
     * Can be null if the constructor received null; `executeGetEstimationsTask` then throws before
     * touching the view.
     */
    private GetDeliveryEstimationsTask mGetDeliveryEstimationsTask;

    public BasePresenterCheckoutDeliveryETA(ApiService apiService, CheckNotificationsCallback checkNotificationsCallback,
                                            NetworkErrorsCallback networkErrorsCallback, CheckoutBundle checkoutBundle,
                                            DeliveryCallback deliveryCallback, boolean mixedDelivery,
                                            GetDeliveryEstimationsTask getDeliveryEstimationsTask) {
        super(apiService, checkNotificationsCallback, networkErrorsCallback, checkoutBundle, deliveryCallback, mixedDelivery);
        mGetDeliveryEstimationsTask = getDeliveryEstimationsTask;
    }

    /**
     * The context comes from the attached view, so it depends on `getMvpView` returning that view.
     */
    @Override
    public Context getContext() {
        return getMvpView().getMyContext();
    }

    @Override
    public void update(@NonNull CheckoutBundle checkoutBundle) {
        mCheckoutBundle = checkoutBundle;
        loadDeliveryETA();
    }

    /**
     * Fixed to the delivery step, so cart updates from these presenters add the delivery tab
     * parameter and validations send step 2.
     */
    @Override
    public CheckoutStep getCurrentStep() {
        return CheckoutStep.STEP_DELIVERY_ADDRESS;
    }

    public abstract void loadDeliveryETA();

    // An error in the first response is retried once, after a delay
    void executeGetEstimationsTask(final GetDeliveryEstimationsTask.RequestValues requestValues,
                                   final UseCase.UseCaseCallback<GetDeliveryEstimationsTask.ResponseValue> callback) {
        if (mGetDeliveryEstimationsTask == null) {
            throw new IllegalStateException("getDeliveryEstimationsTask cannot be null!");
        }

        UseCase.UseCaseCallback<GetDeliveryEstimationsTask.ResponseValue> useCaseCallback = new UseCase.UseCaseCallback<GetDeliveryEstimationsTask.ResponseValue>() {
            @Override
            public void onSuccess(GetDeliveryEstimationsTask.ResponseValue response) {

                GetDeliveryEstimationsResponse deliveryEstimationsResponse = response.getResponse();
                // A retry happens only when the estimates data is non-null, flagged as an error,
                // and this is request number 1. For example, request 1 in error leads to request
                // 2. If request 2 is also in error, that response goes to `callback.onSuccess` as
                // it is.
                if (deliveryEstimationsResponse.getDeliveryEstimatesData() != null &&
                    deliveryEstimationsResponse.getDeliveryEstimatesData().isError() &&
                    requestValues.getRequestNumber() == 1) {
                    retryExecuteGetEstimationsTaskWithIncreasedRequestNo(requestValues, callback);
                } else {
                    if (isViewAttached()) {
                        // Runs once per attempt, for example twice after a retry, balancing the
                        // two `setLoadingIndicator(true)` calls.
                        for (int i = 0; i < requestValues.getRequestNumber(); i++) {
                            T alternateDeliveryMvpView = getMvpView();
                            alternateDeliveryMvpView.setLoadingIndicator(false);
                        }
                    }
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable error) {
                // Errors are not retried; the indicator is cleared once per attempt, e.g. twice after a retry.
                if (isViewAttached()) {
                    for (int i = 0; i < requestValues.getRequestNumber(); i++) {
                        T alternateDeliveryMvpView = getMvpView();
                        alternateDeliveryMvpView.setLoadingIndicator(false);
                    }
                }
                callback.onError(error);
            }
        };

        // Every attempt sets the indicator on, including the retry, which is why the completion
        // paths clear it as many times as the request number.
        if (isViewAttached()) {
            T alternateDeliveryMvpView = getMvpView();
            alternateDeliveryMvpView.setLoadingIndicator(true);
        }

        mUseCaseHandler.execute(mGetDeliveryEstimationsTask, requestValues, useCaseCallback);
    }

    private void retryExecuteGetEstimationsTaskWithIncreasedRequestNo(final GetDeliveryEstimationsTask.RequestValues requestValues,
                                                                      final UseCase.UseCaseCallback<GetDeliveryEstimationsTask.ResponseValue> callback) {
        // Copies every request value unchanged except the request number, which goes up by one.
        final GetDeliveryEstimationsTask.RequestValues newRequestValues = new GetDeliveryEstimationsTask.RequestValues(
            requestValues.getRequestNumber() + 1, requestValues.getIsBuybackChecked(), requestValues.getSource(),
            requestValues.getCartParamsMap(), requestValues.getCourierTypesParamsMap(),
            requestValues.getLocalitiesParamsMap(), requestValues.getDeliveryPointsParamsMap());

        // The no-argument `Handler` binds to the calling thread's `Looper`, so this must run on a
        // thread that has one. The delayed run re-enters `executeGetEstimationsTask`, which checks
        // view attachment again.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                executeGetEstimationsTask(newRequestValues, callback);
            }
        }, ApiCallRetryHelper.getRetryDelayMillis());
    }
}
