/*
 * Lists three delivery methods: showroom, courier and electronic, as a Serializable enum.
 */
package ro.calmero.android.utils

import java.io.Serializable

@Deprecated("Is from old checkout")
enum class CheckoutDeliveryType: Serializable {
     WITH_SHOWROOM, WITH_COURIER, WITH_ELECTRONIC
}
