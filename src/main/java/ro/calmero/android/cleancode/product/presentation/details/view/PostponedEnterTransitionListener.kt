/*
 * Starts the activity's postponed enter transition just before the RecyclerView's tree draws.
 */
package ro.calmero.android.cleancode.product.presentation.details.view

import android.view.ViewTreeObserver

import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.RecyclerView

import ro.calmero.android.cleancode._common._base.EmagActivity

class PostponedEnterTransitionListener(
    private val view: RecyclerView,
    private val activity: EmagActivity
) : ViewTreeObserver.OnPreDrawListener {

    override fun onPreDraw(): Boolean {
        // Removing itself first means later frames never start the transition again; returning
        // true lets this frame draw.
        view.viewTreeObserver.removeOnPreDrawListener(this)
        ActivityCompat.startPostponedEnterTransition(activity)
        return true
    }
}
