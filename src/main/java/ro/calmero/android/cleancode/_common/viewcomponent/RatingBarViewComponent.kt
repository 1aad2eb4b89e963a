/*
 * Shows a Float score as the rating of a RatingBar.
 */
package ro.calmero.android.cleancode._common.viewcomponent

import android.view.View
import android.view.View.Visibility
import android.widget.RatingBar

open class RatingBarViewComponent(@Visibility hideVisibility: Int = View.GONE) :
    GenericViewComponent<Float, RatingBar>(hideVisibility) {

    override fun update(data: Float) {
        // RatingBar itself clamps values beyond its star count.
        componentView.rating = data
    }

}
