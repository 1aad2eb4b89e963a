/*
 * Shows a UnifiedBadge label in a TextView whose text colour comes from the badge's background
 * colour, and hides the component when that colour is missing.
 */
package ro.calmero.android.cleancode._common.viewcomponent

import android.graphics.Color
import android.view.View
import android.view.View.Visibility
import android.widget.TextView
import ro.calmero.android.holders.UnifiedBadge

open class IncentiveCampaignTextViewComponent(@Visibility hideVisibility: Int = View.GONE) :
    GenericViewComponent<UnifiedBadge, TextView>(hideVisibility) {

    override fun update(data: UnifiedBadge) {
        val textView = componentView
        val backgroundColor = data.backgroundColor
        // With a null backgroundColor, only hide() runs and the previous text and colour stay on
        // the view.
        if (backgroundColor != null) {
            show()
            textView.text = data.label
            // Color.rgb always yields a fully opaque colour, so any alpha the badge might carry is
            // not used.
            textView.setTextColor(Color.rgb(backgroundColor.r, backgroundColor.g, backgroundColor.b))
        } else {
            hide()
        }
    }
}
