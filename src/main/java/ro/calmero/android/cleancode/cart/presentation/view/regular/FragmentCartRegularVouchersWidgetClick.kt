/*
 * When invoked with a context, opens the vouchers screen for one widget voucher, passing its id
 * and the cart page name as the zone.
 */
package ro.calmero.android.cleancode.cart.presentation.view.regular

import android.content.Context

import ro.calmero.android.cleancode.vouchers.data.model.WidgetVoucher
import ro.calmero.android.cleancode.vouchers.presentation.ActivityVouchers
import ro.calmero.android.cleancode.vouchers.presentation.VoucherArgs
import ro.calmero.android.utils.objects.tracking.constants.PageName

internal class FragmentCartRegularVouchersWidgetClick(
    private val regular: FragmentCartRegular,
    private val voucher: WidgetVoucher
) : (Context) -> Unit by {
    /**
     * The context only builds the intent; the launch itself goes through the cart fragment's
     * startActivity.
     */
    regular.startActivity(
        ActivityVouchers.getStartIntent(
            it,
            VoucherArgs(
                voucherId = voucher.id,
                zone = PageName.cart
            )
        )
    )
}
