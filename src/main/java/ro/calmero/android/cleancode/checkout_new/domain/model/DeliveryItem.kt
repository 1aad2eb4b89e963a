/*
 * Serializable marker type for delivery entries, with a shared empty instance.
 */
package ro.calmero.android.cleancode.checkout_new.domain.model

import java.io.Serializable

interface DeliveryItem : Serializable {
    companion object {
        val empty = object : DeliveryItem {}
    }
}
