/*
 * Turns a tapped widget voucher into a click action and hands it to the fragment's runWithContext
 * to run.
 */
package ro.calmero.android.cleancode.cart.presentation.view.regular

import ro.calmero.android.cleancode.vouchers.data.model.WidgetVoucher

internal class FragmentCartRegularVouchersWidgetFactory(
    private val regular: FragmentCartRegular
) : (WidgetVoucher) -> Unit by {
    regular.runWithContext(FragmentCartRegularVouchersWidgetClick(regular, it))
}
