/*
 * Renders the cart's voucher section as one row of the cart list: a horizontal list of the user's
 * vouchers and an add-voucher action. The nested Delegator registers the row under the VOUCHERS_V2
 * view type, claims DisplayableCartVouchersV2 items and builds holders with the callbacks it was
 * given. Each holder owns an inner LiveAdapter whose rows come from
 * CartVoucherWidgetListV2VH.Delegator, so apply and campaign-link clicks go straight to those
 * rows. Visibility events are checked first, and only voucher entries reach the outer callback.
 */
package ro.calmero.android.cleancode.cart_new.adapter

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.toPx
import ro.calmero.android.cleancode._common.livedata.LiveAdapter
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode._common.livedata.VHDelegator
import ro.calmero.android.cleancode.cart_new.CartViewTypes
import ro.calmero.android.cleancode.cart_new.domain.DisplayableCartVouchersV2
import ro.calmero.android.cleancode.vouchers.presentation.widget.cart.CartVoucherWidgetListV2VH
import ro.calmero.android.cleancode.vouchers_v2.presentation.VouchersV2DiffUtils
import ro.calmero.android.cleancode.vouchers_v2.uiModels.VoucherListingUIModel
import ro.calmero.android.cleancode.vouchers_v2.uiModels.VoucherListingUIModel.VoucherUIModel
import ro.calmero.android.databinding.ItemCartVouchersV2Binding
import ro.calmero.android.utils.itemdecoration.HorizontalSpacesItemDecoration

class CartVouchersV2VH(
    view: View,
    private val onClickAddVoucher: (() -> Unit)? = null,
    private val onApplyVoucherFn: ((VoucherUIModel, Int) -> Unit)? = null,
    private val onVoucherCampaignLinkClickFn: ((String, Int) -> Unit)? = null,
    private val onItemVisibleCallback: ((Int, VoucherUIModel) -> Unit)? = null
) : LiveVH<DisplayableCartVouchersV2>(view) {

    companion object {
        val layout = R.layout.item_cart_vouchers_v2
    }

    val binding = ItemCartVouchersV2Binding.bind(view)
    val delegator = CartVoucherWidgetListV2VH.Delegator(
        onApplyVoucherFn,
        onVoucherCampaignLinkClickFn
    )
    /**
     * Reads userVouchersAdapter when it is called, so it must not run before that property below
     * is initialized. It forwards the position and item only when the entry there is a
     * VoucherUIModel and drops any other listing entry.
     */
    private val onItemVisibleCallbackInner: (Int) -> Unit = { position: Int ->
        val item = userVouchersAdapter.currentList[position]
        if (item is VoucherUIModel) {
            onItemVisibleCallback?.invoke(position, item)
        }
    }
    /**
     * The diff callback lets submitList update only the vouchers that changed, instead of
     * redrawing the whole list.
     */
    private val userVouchersAdapter = LiveAdapter<VoucherListingUIModel>(
        VouchersV2DiffUtils.diffCallback,
        onItemVisibleCallbackInner
    ).withDelegator(
        delegator = delegator
    )

    init {
        binding.userVouchers.apply {
            adapter = userVouchersAdapter
            // Added once in init because every call to addItemDecoration stacks another
            // decoration, so adding it in bind would widen the gaps on each rebind.
            addItemDecoration(HorizontalSpacesItemDecoration(8.toPx()))
        }
    }

    override fun bind(data: DisplayableCartVouchersV2, payloads: List<Any>?) {
        if (!payloads.isNullOrEmpty()) {
            // Partial update: only the voucher list reacts to a selection change
            if (payloads.firstOrNull() == "PAYLOAD_SELECTION_CHANGED") {
                bindUserVouchers(data.vouchersToShow)
            }
            // Any other payload leaves the row unchanged, and partial binds never reattach the
            // add-voucher listener.
            return
        }

        bindUserVouchers(data.vouchersToShow)
        with(binding) {
            tvAddVoucher.setOnClickListener {
                onClickAddVoucher?.invoke()
            }
        }
    }

    /**
     * With an empty list, both the list and its divider are set to GONE, so the section shows only
     * the add-voucher action.
     */
    private fun bindUserVouchers(userVouchers: List<VoucherUIModel>) {
        with(userVouchersAdapter) {
            submitList(userVouchers)
        }

        binding.userVouchers.isVisible = userVouchers.isNotEmpty()
        binding.divider.isVisible = userVouchers.isNotEmpty()
    }

    /**
     * Holds the callbacks for the whole cart list and passes them to each holder it creates.
     */
    class Delegator(
        private val onClickAddVoucher: (() -> Unit)? = null,
        private val onApplyVoucherFn: ((VoucherUIModel, Int) -> Unit)? = null,
        private val onVoucherCampaignLinkClickFn: ((String, Int) -> Unit)? = null,
        private val onItemVisibleCallback: ((Int, VoucherUIModel) -> Unit)? = null,
    ) :
        VHDelegator<DisplayableCartVouchersV2>() {

        init {
            viewType = CartViewTypes.VOUCHERS_V2.id
        }

        override fun create(parent: ViewGroup): CartVouchersV2VH {
            return CartVouchersV2VH(
                parent.newView(layout),
                onClickAddVoucher,
                onApplyVoucherFn,
                onVoucherCampaignLinkClickFn,
                onItemVisibleCallback,
            )
        }

        override fun matchesViewType(item: Any): Boolean = item is DisplayableCartVouchersV2
    }
}
