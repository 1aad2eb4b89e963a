/*
 * Puts a String image source on an AppCompatImageView through the setImageAndVisibility extension.
 */
package ro.calmero.android.cleancode._common.viewcomponent

import android.view.View
import android.view.View.Visibility
import androidx.appcompat.widget.AppCompatImageView
import ro.calmero.android.cleancode._common.extensions.setImageAndVisibility

class GeniusLogoViewComponent(@Visibility hideVisibility: Int = View.GONE) :
    GenericViewComponent<String, AppCompatImageView>(hideVisibility) {

    override fun update(data: String) {
        // View.GONE is passed here as a fixed value, not the constructor's hideVisibility.
        componentView.setImageAndVisibility(data, View.GONE)
    }
}
