/*
 * Builds the product-details row that shows several vouchers at once. create turns a campaign
 * response into a list of voucher UI models and wraps that list in this item, but only when more
 * than one voucher is available. The item is Serializable and trackable, and SORT_ID identifies it
 * among the other product-details items.
 */
package ro.calmero.android.cleancode.vouchers.domain.model.details

import java.io.Serializable
import ro.calmero.android.cleancode.home.data.model.TrackableItem
import ro.calmero.android.cleancode.product.domain.model.DisplayableProductDetailsItem
import ro.calmero.android.cleancode.vouchers.data.model.GetVoucherCampaignResponse
import ro.calmero.android.holders.Url

data class ProductDetailsItemMultipleVouchers(
    val voucherList: List<VoucherProductDetailsUIModel>? = null,
    val sortId: String? = null,
) : TrackableItem(), DisplayableProductDetailsItem, Serializable {
    /**
     * Falls back to the fixed key when sortId is null. create never sets sortId, so every item it
     * builds uses the fallback.
     */
    override val SORT_ID: String
        get() = sortId ?: "multiple_vouchers"

    companion object {
        /**
         * Returns null when the response or its availableVouchers is null, or when the list holds
         * zero or one voucher. For example, three vouchers give an item with three UI models, and
         * one voucher gives null. Every model is built with isSimplifiedFlow false.
         */
        fun create(
            voucherCampaign: GetVoucherCampaignResponse?,
            productId: String,
            productUrl: Url?,
        ): ProductDetailsItemMultipleVouchers? {
            return voucherCampaign.let { response ->
                response?.availableVouchers?.takeIf { it.size > 1 }

                    ?.map { entity ->
                        VoucherProductDetailsUIModel.create(
                            notification = entity,
                            productId = productId,
                            productUrl = productUrl,
                            isSimplifiedFlow = false
                        )
                    }

                    ?.run {
                        ProductDetailsItemMultipleVouchers(voucherList = this)
                    }
            }
        }
    }
}
