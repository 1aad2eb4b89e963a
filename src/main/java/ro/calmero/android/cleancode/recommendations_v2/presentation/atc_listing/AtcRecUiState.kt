/*
 * Models the states the recommendations listing can show: loaded items with an optional title and
 * free delivery data, an empty state, a loading flag, or a voucher progress header.
 */
package ro.calmero.android.cleancode.recommendations_v2.presentation.atc_listing

import ro.calmero.android.adapters.product.listing.DisplayableProductListingItem
import ro.calmero.android.cleancode.cart_new.components.free_delivery_progress.FreeDeliveryDataModel
import ro.calmero.android.cleancode.product.domain.model.listing.ProductListingModel
import ro.calmero.android.cleancode.product.domain.model.listing.VoucherProgressCampaignDataModel

sealed class AtcRecUiState {
    data class AtcRecData(
        val title: String? = null,
        val freeDeliveryData: FreeDeliveryDataModel? = null,
        val data: List<DisplayableProductListingItem?> = listOf()
    ) : AtcRecUiState() {
        /**
         * True only when the list holds at least one ProductListingModel; null entries and other
         * item types do not count.
         */
        fun hasRecommendations() = data.filterIsInstance<ProductListingModel>().isNotEmpty()
    }

    data object EmptyState : AtcRecUiState()
    data class Loading(val isLoading: Boolean) : AtcRecUiState()
    data class VoucherProgressHeaderData(val data: VoucherProgressCampaignDataModel) : AtcRecUiState()
}
