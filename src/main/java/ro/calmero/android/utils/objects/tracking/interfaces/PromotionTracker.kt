/*
 * Declares tracking for a banner promotion's impression and selection at a given position, with an
 * optional URL that defaults to null.
 */
package ro.calmero.android.utils.objects.tracking.interfaces

import android.content.Context
import ro.calmero.android.holders.Banner

interface PromotionTracker : Tracker{

    fun trackPromotionImpression(ctx: Context, promotion: Banner, position: String, url: String? = null)

    fun trackPromotionSelected(ctx: Context, promotion: Banner, position: String, url: String? = null)
}
