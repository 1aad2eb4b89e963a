/*
 * Holds one delivery's display values: heading text, tracking progress against a maximum, a status
 * label and products, each defaulting to empty or zero.
 */
package ro.calmero.android.cleancode.customerinbox.presentation.model

import ro.calmero.android.cleancode.account.chat_options.domain.model.PreChatOrderProduct

data class DeliveryDataUiModel(
    val title: String = "",
    val subtitle: String = "",
    val maxTrackingStatus: Int = 0,
    val trackingStatus: Int = 0,
    val trackingStatusLabel: String = "",
    val products: List<PreChatOrderProduct> = emptyList()
)
