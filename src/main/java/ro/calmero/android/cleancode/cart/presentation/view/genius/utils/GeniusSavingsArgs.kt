/*
 * Carries the savings data and start point between components as a Bundle: toBundle writes each
 * value under a fixed key and fromBundle reads those same keys back, so both key constants must
 * stay shared by both sides.
 */
package ro.calmero.android.cleancode.cart.presentation.view.genius.utils

import android.os.Bundle
import ro.calmero.android.cleancode.cart.presentation.view.genius.GeniusSavingsData

data class GeniusSavingsArgs(
        val geniusSavingsData: GeniusSavingsData? = null,
        val startPoint: GeniusSavingsStartPoint? = null
) {
    companion object {
        private const val savingsKey = "savings_key"
        private const val startPointKey = "start_point_key"

        fun fromBundle(bundle: Bundle?): GeniusSavingsArgs {
            if (bundle != null) {
                val savingsData = bundle.getParcelable<GeniusSavingsData>(savingsKey)
                val startPoint = bundle.getParcelable<GeniusSavingsStartPoint>(startPointKey)

                return GeniusSavingsArgs(savingsData, startPoint)
            }
            // A null bundle yields args with both fields null, just like a bundle missing both
            // keys.
            return GeniusSavingsArgs()
        }
    }

    fun toBundle(): Bundle {
        val bundle = Bundle()
        bundle.putParcelable(savingsKey, geniusSavingsData)
        bundle.putParcelable(startPointKey, startPoint)
        return bundle
    }
}
