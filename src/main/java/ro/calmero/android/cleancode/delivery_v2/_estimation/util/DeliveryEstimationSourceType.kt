/*
 * Gives each estimation source, cart or product, a lowercase string value.
 */
package ro.calmero.android.cleancode.delivery_v2._estimation.util

enum class DeliveryEstimationSourceType(val value: String) {
    Cart("cart"),
    Product("product");
}
