/*
 * Carries optional locality data through a Bundle under one key, so toBundle and fromBundle must
 * be used as a pair.
 */
package ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.presentation.view

import android.os.Bundle

class ArgsAvailability(
    val data: Data? = null
) {
    companion object {
        private const val keyData = "keyData"
        fun fromBundle(bundle: Bundle?): ArgsAvailability {
            bundle?.let {
                // A missing or wrong-typed entry gives null data instead of throwing.
                return ArgsAvailability(data = bundle.getSerializable(keyData) as? Data)
            } ?: return ArgsAvailability()
        }
    }

    fun toBundle(): Bundle =
        Bundle().also {
            it.putSerializable(keyData, data)
        }
}
