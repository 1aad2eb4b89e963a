/*
 * Wraps the showroom list arguments for a Bundle, storing the whole Args object as a single
 * serializable entry.
 */
package ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.presentation.view

import android.os.Bundle

class ArgsShowrooms(
    val args: Args? = null
) {
    companion object {
        private const val keyArgs = "keyArgs"
        fun fromBundle(bundle: Bundle?): ArgsShowrooms {
            bundle?.let {
                // A null bundle or an entry of the wrong type yields null args.
                return ArgsShowrooms(args = bundle.getSerializable(keyArgs) as? Args)
            } ?: return ArgsShowrooms()
        }
    }

    fun toBundle(): Bundle =
        Bundle().also {
            it.putSerializable(keyArgs, args)
        }
}
