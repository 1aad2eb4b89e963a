/*
 * Holds one campaign's fields for a product, and every field is nullable, so callers must handle
 * any of them being absent.
 */
package ro.calmero.android.cleancode.product.domain.model

import ro.calmero.android.holders.Currency

data class CampaignModel(
        val type: String?,
        val description: String?,
        val availability: String?,
        val deeplink: String?,
        val price: Double?,
        val currency: Currency?
)
