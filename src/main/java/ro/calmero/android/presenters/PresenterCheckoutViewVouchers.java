/*
 * Shows the cart's vouchers during checkout and lets the user add or remove one. When the view
 * attaches, or when a new bundle arrives through update, it reads the shared checkout bundle's
 * cart data and asks the view to draw either an add-voucher entry or one row per voucher. Adding
 * goes to an entry dialog or to a voucher-selection screen started for a result. Removing runs a
 * use case. A successful apply, a RESULT_OK selection or a successful removal ends in updateData,
 * which refetches the cart, stores it in the bundle, takes a stable snapshot and notifies the
 * delivery callback and EventBus subscribers.
 */
package ro.calmero.android.presenters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.apache.commons.lang3.SerializationUtils;
import org.greenrobot.eventbus.EventBus;

import ro.calmero.android.cleancode._common.di.Injection;
import ro.calmero.android.cleancode._common.di.KoinJavaExposure;
import ro.calmero.android.cleancode._common.error.DefaultErrorHandler;
import ro.calmero.android.cleancode._common.extensions.ResponseExtensionsKt;
import ro.calmero.android.cleancode._common.rx.KtDisposableSingleObserver;
import ro.calmero.android.cleancode._common.usecase.UseCase;
import ro.calmero.android.cleancode._common.utils.CheckNotificationsCallback;
import ro.calmero.android.cleancode._common.utils.NetworkErrorsCallback;
import ro.calmero.android.cleancode.cart.domain.usecase.RemoveVoucherFromCartTask;
import ro.calmero.android.cleancode.network.ApiService;
import ro.calmero.android.cleancode.network.EmagCall;
import ro.calmero.android.cleancode.network.callback.EmagRestApiCallback;
import ro.calmero.android.cleancode.vouchers.data.model.VoucherByHashResponse;
import ro.calmero.android.cleancode.vouchers.domain.usecase.ApplyVoucherSeriesTask;
import ro.calmero.android.cleancode.vouchers.presentation.ActivityVouchers;
import ro.calmero.android.cleancode.vouchers.presentation.VoucherArgs;
import ro.calmero.android.cleancode.vouchers.presentation.dialog.AddVoucherDialog;
import ro.calmero.android.holders.Message;
import ro.calmero.android.data_sdk.order.voucher.remote.data.VoucherRemoteEntity;
import ro.calmero.android.interfaces.MvpViewCheckoutVouchers;
import ro.calmero.android.presenters.payment.BasePresenterCheckoutPayment;
import ro.calmero.android.responses.CartResponse;
import ro.calmero.android.utils.Strings;
import ro.calmero.android.utils.Utils;
import ro.calmero.android.utils.objects.CheckoutBundle;
import ro.calmero.android.utils.objects.events.UpdateCheckoutDataEvent;
import ro.calmero.android.utils.objects.tracking.constants.PageName;

public class PresenterCheckoutViewVouchers
        extends BasePresenterCheckoutPayment<MvpViewCheckoutVouchers> {

    /**
     * Passed to startScreenForResult and matched in onActivityResult; only a RESULT_OK result
     * carrying this code triggers a cart refresh.
     */
    private static final int SELECT_VOUCHER_REQUEST_CODE = 776;

    private final RemoveVoucherFromCartTask mRemoveVoucherFromCartTask;
    /**
     * Host bridge for screen-level actions (alerts, dialogs, starting the vouchers screen). It is
     * dereferenced without null checks, so it must be non-null.
     */
    private VouchersScreenListener mVouchersScreenCallback;

    public PresenterCheckoutViewVouchers(ApiService apiService,
                                         CheckNotificationsCallback checkNotificationsCallback,
                                         NetworkErrorsCallback networkErrorsCallback, CheckoutBundle checkoutBundle,
                                         DeliveryCallback deliveryCallback,
                                         VouchersScreenListener mVouchersScreenCallback) {
        super(apiService, checkNotificationsCallback, networkErrorsCallback, checkoutBundle, deliveryCallback);
        this.mVouchersScreenCallback = mVouchersScreenCallback;
        // Resolved once here and reused by every removeVoucher call.
        mRemoveVoucherFromCartTask = Injection.provideRemoveVoucherTask();
    }

    @Override
    public void attachView(MvpViewCheckoutVouchers mvpView) {
        super.attachView(mvpView);
        // Draws vouchers as soon as a view exists, because addVouchers calls getMvpView() without
        // a null check.
        init();
    }

    private void init() {
        addVouchers();
    }

    /**
     * Does nothing without cart data. A null or empty voucher list shows only the add-new entry.
     * Voucher rows are drawn only when a non-blank currency display name exists; otherwise they
     * are silently skipped.
     */
    private void addVouchers() {
        if (getCheckoutBundle().mCartData == null) {
            return;
        }

        boolean areCartVouchers = false;
        if (getCheckoutBundle().mCartData.getVouchers() != null && getCheckoutBundle().mCartData.getVouchers().size() > 0) {
            areCartVouchers = true;
        }

        // Passes true exactly when the cart has no vouchers.
        getMvpView().addNewVoucherView(!areCartVouchers);

        if (!areCartVouchers) {
            return;
        }

        // Every row needs the currency label, so a missing or blank display name means no rows at
        // all.
        if (getCheckoutBundle().mCartData.getCurrency() == null || getCheckoutBundle().mCartData.getCurrency().getName() == null
                || Strings.isBlank(getCheckoutBundle().mCartData.getCurrency().getName().getDisplay())) {
            return;
        }

        String currency = getCheckoutBundle().mCartData.getCurrency().getName().getDisplay();
        for (int i = 0; i < getCheckoutBundle().mCartData.getVouchers().size(); i++) {
            VoucherRemoteEntity voucher = getCheckoutBundle().mCartData.getVouchers().get(i);
            // The third argument marks the last row: with three vouchers only index 2 gets true.
            getMvpView().addVoucherView(voucher, currency, i == (getCheckoutBundle().mCartData.getVouchers().size() - 1));
        }
    }

    @Override public Context getContext() {
        return getMvpView().getViewContext();
    }

    @Override
    public void update(CheckoutBundle checkoutBundle) {
        // Swaps in the new bundle before redrawing, so addVouchers reads the fresh cart data.
        mCheckoutBundle = checkoutBundle;
        addVouchers();
    }

    @Override
    public CheckoutStep getCurrentStep() {
        return CheckoutStep.STEP_PAYMENT_METHOD;
    }

    /**
     * Guests go straight to the entry dialog. Other users first check whether they have valid
     * vouchers to pick from.
     */
    public void onAddVoucherClick() {
        if (isGuestCheckout()) {
            addNewVoucher();
        } else {
            showVoucherSelection();
        }
    }

    private void showVoucherSelection() {
        // Loading stays on until the valid-voucher check calls back. True opens the selection
        // screen, while false or an error falls back to the entry dialog.
        toggleLoading(true);

        KtDisposableSingleObserver<Boolean> hasVouchers = new KtDisposableSingleObserver<Boolean>() {
            @Override
            public void onSuccess(Boolean isSuccess) {
                toggleLoading(false);
                if (isSuccess) {
                    Intent mMyVouchersIntent = ActivityVouchers.Companion.getStartIntent(getContext(), new VoucherArgs(true, null, PageName.cart, false, null, -1, Collections.emptyList(), Collections.emptyList(), null, false));
                    mVouchersScreenCallback.startScreenForResult(mMyVouchersIntent, SELECT_VOUCHER_REQUEST_CODE);
                } else {
                    addNewVoucher();
                }
            }

            @Override
            public void onError(Throwable e) {
                toggleLoading(false);
                addNewVoucher();
            }
        };

        // Runs without params. Its result arrives in hasVouchers.
        KoinJavaExposure.INSTANCE.getHasValidVouchersTask().execute(hasVouchers, null);
    }

    private void addNewVoucher() {
        AddVoucherDialog addVoucherDialog = AddVoucherDialog.newInstance(true);
        // The dialog hands the typed series to onAdd, which applies it to the cart.
        addVoucherDialog.setOnAdd(onVoucherAdd());
        mVouchersScreenCallback.showDialog(addVoucherDialog);
    }

    private Function1<String, Unit> onVoucherAdd() {
        return voucher -> {
            applyVoucherSeries(voucher);
            // A Kotlin Function1 called from Java must return Unit.INSTANCE explicitly.
            return Unit.INSTANCE;
        };
    }

    /**
     * A successful response refreshes the cart. A failed one shows the first contextual error, if
     * any, as an alert. A thrown error only hides loading; its notification and network handling
     * is left to the DefaultErrorHandler built below. Loading is hidden here but never turned on
     * in this method.
     */
    private void applyVoucherSeries(String seriesNo) {
        KtDisposableSingleObserver<VoucherByHashResponse> onAddVoucher = new KtDisposableSingleObserver<VoucherByHashResponse>() {

            @Override
            public void onSuccess(VoucherByHashResponse result) {
                if (getMvpView() != null) {
                    getMvpView().toggleLoading(false);
                }
                if (ResponseExtensionsKt.isRequestSuccessful(result)) {
                    updateData();
                } else {
                    if (result.getNotifications() != null && result.getNotifications().getError() != null) {
                        String error = getFirstContextualErrorMessage(result.getNotifications().getError());
                        if (error != null) {
                            mVouchersScreenCallback.showAlertError(error);
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (getMvpView() != null) {
                    getMvpView().toggleLoading(false);
                }
            }
        };


        // Wraps the same notification and network delegates that the cart refresh callback uses.
        DefaultErrorHandler errorHandler = new DefaultErrorHandler(mCheckNotificationsDelegate, mNetworkErrorsDelegate);
        // Only the series is sent; the other two params stay null.
        KoinJavaExposure.INSTANCE.applyVoucherSeriesTask(errorHandler).execute(onAddVoucher, new ApplyVoucherSeriesTask.Params(seriesNo, null, null));
    }

    /**
     * Returns the message of the first non-null entry whose type equals "contextual", ignoring
     * case, or null when none matches or the list is empty. For example, [null, {type
     * "Contextual"}] yields the second entry's message. The list itself must be non-null, which
     * the caller checks.
     */
    private String getFirstContextualErrorMessage(List<Message> errorMessages) {
        int sz = errorMessages.size();
        for (int i = 0; i < sz; i++) {
            Message error = errorMessages.get(i);
            if (error != null && "contextual".equalsIgnoreCase(error.getType())) {
                return error.getMessage();
            }
        }

        return null;
    }

    /**
     * Null-safe so async callbacks arriving after the view detaches do not crash.
     */
    private void toggleLoading(boolean isLoading) {
        if (getMvpView() != null) {
            getMvpView().toggleLoading(isLoading);
        }
    }

    /**
     * The host must forward its activity results here; other request codes and non-OK results are
     * ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == SELECT_VOUCHER_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                updateData();
            }
        }
    }

    public interface VouchersScreenListener {
        void showAlertError(String error);
        void startScreenForResult(Intent startCVouchersScreen, int requestCode);
        void showDialog(DialogFragment addVoucherDialog);
    }

    public void removeVoucher(String voucherSeries) {
        RemoveVoucherFromCartTask.RequestValues requestValues = new RemoveVoucherFromCartTask.RequestValues(voucherSeries);
        UseCase.UseCaseCallback<RemoveVoucherFromCartTask.ResponseValue> callback = new UseCase.UseCaseCallback<RemoveVoucherFromCartTask.ResponseValue>() {
            @Override
            public void onSuccess(RemoveVoucherFromCartTask.ResponseValue response) {
                if (getMvpView() != null) {
                    getMvpView().toggleLoading(false);
                }
                if (response.getResponse() != null && Utils.isRequestSuccessful(response.getResponse().getCode())) {
                    updateData();
                }
            }

            @Override
            public void onError(Throwable errorMessage) {
                if (getMvpView() != null) {
                    getMvpView().toggleLoading(false);
                }
            }
        };

        getMvpView().toggleLoading(true);
        mUseCaseHandler.execute(mRemoveVoucherFromCartTask, requestValues, callback);
    }

    /**
     * A response counts only with a successful code, non-null data and no error notifications. It
     * then replaces the cart data, snapshots the bundle and notifies listeners. Any other response
     * changes nothing. A transport failure rolls the bundle back to the last stable snapshot.
     */
    private void updateData() {
        EmagRestApiCallback<CartResponse> callback = new EmagRestApiCallback<CartResponse>(mCheckNotificationsDelegate, mNetworkErrorsDelegate) {
            @Override
            protected void onResponseCalled(EmagCall<CartResponse> call, CartResponse apiResponse) {

                if (apiResponse != null && Utils.isRequestSuccessful(apiResponse.getCode()) && apiResponse.getData() != null
                        && (apiResponse.getNotifications() == null || apiResponse.getNotifications().getError() == null
                        || apiResponse.getNotifications().getError().size() == 0)) {

                    mCheckoutBundle.mCartData = apiResponse.getData();

                    // A serialization deep copy, so later edits to mCheckoutBundle cannot alter
                    // the snapshot used for rollback.
                    mStableCheckoutBundle = (CheckoutBundle) SerializationUtils.clone(mCheckoutBundle);
                    getDeliveryCallback().onUpdate(getCheckoutBundle());

                    // Other checkout screens subscribed on the default bus receive the refreshed
                    // bundle.
                    EventBus.getDefault().post(new UpdateCheckoutDataEvent(getCheckoutBundle()));
                }
            }

            @Override
            protected void onFailureCalled(EmagCall<CartResponse> call, Throwable throwable) {
                // SerializationUtils.clone returns null for a null input, so without an earlier
                // snapshot the bundle becomes null; hence the check below.
                mCheckoutBundle = (CheckoutBundle) SerializationUtils.clone(mStableCheckoutBundle);

                if (mCheckoutBundle != null) {
                    getDeliveryCallback().onUpdate(mCheckoutBundle);
                }
            }
        };

        updateCart(getCheckoutBundle(), callback);
    }
}
