/*
 * Renders the cart's voucher section as one list row. Applied vouchers become child views in a
 * linear container, each wired to the remove callback. The user's other vouchers go to a nested
 * horizontal list adapter through submitList. The nested adapter and its delegator are created
 * once per holder, and each full bind sets the delegator's single-voucher flag before submitting
 * the list. The inner Delegator builds these holders for DisplayableCartVouchers items under the
 * VOUCHERS view type and passes its three callbacks to them.
 */
package ro.calmero.android.cleancode.cart_new.adapter

import android.view.View
import android.view.ViewGroup
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.extensions.toPx
import ro.calmero.android.cleancode._common.livedata.LiveAdapter
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode._common.livedata.VHDelegator
import ro.calmero.android.cleancode.cart_new.CartViewTypes
import ro.calmero.android.cleancode.cart_new.domain.DisplayableCartVouchers
import ro.calmero.android.cleancode.cart_new.utils.VouchersDiffUtils
import ro.calmero.android.cleancode.checkout_new.presentation.payment.components.ViewAppliedVoucher
import ro.calmero.android.cleancode.vouchers.presentation.widget.cart.VoucherWidgetListCartViewHolder
import ro.calmero.android.data_sdk.order.voucher.remote.data.VoucherRemoteEntity
import ro.calmero.android.databinding.ItemCartVouchersBinding
import ro.calmero.android.utils.itemdecoration.HorizontalSpacesItemDecoration

class CartVoucherVH(
    view: View,
    private val onClickRemoveVoucher: (code: String) -> Unit,
    private val onClickAddVoucher: () -> Unit,
    private val onApplyVoucherFn: (voucherRemoteEntity: VoucherRemoteEntity, index: Int) -> Unit
) :
    LiveVH<DisplayableCartVouchers>(view) {

    val binding: ItemCartVouchersBinding = ItemCartVouchersBinding.bind(view)

    override fun bind(data: DisplayableCartVouchers, payloads: List<Any>?) {
        // Partial updates carry payloads; only a full bind rebuilds the content
        if (payloads?.isNotEmpty() == true) return

        bindActiveVouchers(data.cartVouchers)
        // A null extendedVouchers list is bound as empty, which hides the user voucher list and
        // its divider.
        bindUserVouchers(data.extendedVouchers ?: emptyList())
        binding.tvAddVoucher.setOnClickListener { onClickAddVoucher() }
    }

    val delegator = VoucherWidgetListCartViewHolder.Delegator(onApplyVoucherFn, false)
    private val userVouchersAdapter = LiveAdapter(VouchersDiffUtils.diffCallback).withDelegator(delegator)

    /**
     * Must stay below the delegator and userVouchersAdapter declarations, because Kotlin runs
     * initializers and init blocks in declaration order.
     */
    init {
        binding.userVouchers.run {
            adapter = userVouchersAdapter
            addItemDecoration(HorizontalSpacesItemDecoration(8.toPx()))
        }
    }

    /**
     * Every applied-voucher view is dropped and rebuilt on each full bind; two vouchers yield two
     * ViewAppliedVoucher children in list order.
     */
    private fun bindActiveVouchers(vouchers: List<VoucherRemoteEntity>) {
        binding.llVouchers.run {
            removeAllViews()
            vouchers.forEach { voucher ->
                addView(ViewAppliedVoucher(context, listener = onClickRemoveVoucher).apply { bind(voucher) })
            }
        }
    }

    private fun bindUserVouchers(userVouchers: List<VoucherRemoteEntity>) {

        // For example, zero user vouchers hide both the list and the divider, while one voucher
        // shows both and sets isSingleVoucher to true.
        val showList = userVouchers.isNotEmpty().normalize()

        binding.userVouchers.visibility = if (showList) View.VISIBLE else View.GONE
        binding.voucherDivider.visibility = if (showList) View.VISIBLE else View.GONE
        delegator.isSingleVoucher = userVouchers.size == 1
        userVouchersAdapter.submitList(userVouchers)

    }


    class Delegator(
        private val onClickRemoveVoucher: (String) -> Unit,
        private val onClickAddVoucher: () -> Unit,
        private val onApplyVoucherFn: (voucherRemoteEntity: VoucherRemoteEntity, index: Int) -> Unit
    ) : VHDelegator<DisplayableCartVouchers>() {
        init {
            viewType = CartViewTypes.VOUCHERS.id
        }

        override fun create(parent: ViewGroup): CartVoucherVH {
            return CartVoucherVH(parent.newView(layout), onClickRemoveVoucher, onClickAddVoucher, onApplyVoucherFn)
        }

        /**
         * The check is on type only, so every DisplayableCartVouchers item uses this holder
         * whatever its contents.
         */
        override fun matchesViewType(item: Any): Boolean {
            return item is DisplayableCartVouchers
        }
    }

    companion object {
        val layout = R.layout.item_cart_vouchers
    }
}
