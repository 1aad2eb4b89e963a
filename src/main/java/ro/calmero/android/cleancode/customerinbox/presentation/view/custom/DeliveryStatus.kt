/*
 * Holds the text, step counts and product names that describe one delivery's tracking state.
 */
package ro.calmero.android.cleancode.customerinbox.presentation.view.custom

data class DeliveryStatus(
    val title: String,
    val date: String,
    val description: String,
    val steps: Int,
    val trackingStatusCurrentStep: Int,
    val trackingStatusLabel: String,
    val products: List<String>
)
