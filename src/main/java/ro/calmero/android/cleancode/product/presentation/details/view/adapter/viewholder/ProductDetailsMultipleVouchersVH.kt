/*
 * Hosts a horizontal list of vouchers inside a product details row. Each holder creates one nested
 * LiveAdapter with a ProductVoucherVH delegator and attaches it, with spacing, once in init. Every
 * bind then only submits the new voucher list. Voucher clicks and item-visibility events are
 * routed by the nested adapter to the callbacks given here.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder

import ro.calmero.android.cleancode._common.extensions.toPx
import ro.calmero.android.cleancode._common.livedata.LiveAdapter
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewProductUserVoucher
import ro.calmero.android.cleancode.vouchers.domain.model.details.ProductDetailsItemMultipleVouchers
import ro.calmero.android.cleancode.vouchers.domain.model.details.VoucherProductDetailsUIModel
import ro.calmero.android.cleancode.vouchers.presentation.details.adapter.viewholder.ProductVoucherVH
import ro.calmero.android.databinding.ItemProductDetailsMultipleVouchersBinding
import ro.calmero.android.utils.itemdecoration.HorizontalSpacesItemDecoration

/**
 * @param onVoucherClickListener Voucher View callback
 */
class ProductDetailsMultipleVouchersVH(
    binding: ItemProductDetailsMultipleVouchersBinding,
    onVoucherClickListener: ViewProductUserVoucher.OnVoucherClickListener,
    onItemVisibleCallbackFn: ((position: Int?) -> Unit)? = null
    ) : LiveVH<ProductDetailsItemMultipleVouchers>(binding.root) {

    /**
     * Created once per holder and reused across binds; the visibility callback is passed on so the
     * nested adapter can report visible voucher positions.
     */
    private val vouchersAdapter: LiveAdapter<VoucherProductDetailsUIModel>
            = LiveAdapter<VoucherProductDetailsUIModel>(
                onItemVisibleCallback = onItemVisibleCallbackFn
            )
                .withDelegator( ProductVoucherVH.Delegator( onVoucherClickListener ) )

    /**
     * Running in init adds the spacing decoration once per holder; adding it in bind would stack
     * another decoration on every rebind.
     */
    init {
        binding.rvVoucher
            .apply {
                adapter = vouchersAdapter
                // 8 is converted by toPx to the gap between vouchers, with the same gap before the
                // first and after the last.
                8.toPx()
                    .let { spacePx ->
                        HorizontalSpacesItemDecoration( spacePx = spacePx , hasMarginStartOnFirst = true , hasMarginEndOnLast = true )
                            .let(::addItemDecoration)
                    }
            }
    }

    override fun bind(data: ProductDetailsItemMultipleVouchers, payloads: List<Any>?) {
        // Payloads are ignored and the whole voucher list is handed to the nested adapter on each
        // bind.
        vouchersAdapter.submitList( data.voucherList )
    }

}
