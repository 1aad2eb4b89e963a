/*
 * A LinearLayoutManager whose vertical and horizontal scrolling can each be switched off at
 * runtime through mutable flags. When a flag is true, the superclass's orientation-based answer
 * still decides.
 */
package ro.calmero.android.cleancode._common.utils

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class ToggleScrollingLinearLayoutManager @JvmOverloads constructor(
    context: Context,
    var canScrollVertically: Boolean = true,
    var canScrollHorizontally: Boolean = true
) : LinearLayoutManager(context) {

    override fun canScrollVertically() =
        if (canScrollVertically)
            super.canScrollVertically()
        else
            false

    override fun canScrollHorizontally() =
        if (canScrollHorizontally)
            super.canScrollHorizontally()
        else
            false
}
