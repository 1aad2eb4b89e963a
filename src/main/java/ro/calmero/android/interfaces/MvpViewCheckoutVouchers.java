/*
 * Declares the checkout vouchers view, built up by adding one view per voucher plus a view for
 * entering a new one.
 */
package ro.calmero.android.interfaces;

import android.content.Context;

import ro.calmero.android.data_sdk.order.voucher.remote.data.VoucherRemoteEntity;

public interface MvpViewCheckoutVouchers extends MvpView {
    void toggleLoading(final boolean show);
    void addVoucherView(final VoucherRemoteEntity voucher, final String description, final boolean enabled);
    void addNewVoucherView(final boolean enabled);

    /**
     * Named getViewContext here, unlike getMyContext on most other checkout views.
     */
    Context getViewContext();
}
