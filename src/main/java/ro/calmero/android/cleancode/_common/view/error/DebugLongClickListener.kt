/*
 * Long-press handler that opens the debug screen from its stored view's context and returns true,
 * so the press counts as consumed.
 */
package ro.calmero.android.cleancode._common.view.error

import android.view.View
import ro.calmero.android.cleancode.ui.openActivityDebug

private class DebugLongClickListener(private val view: View) : View.OnLongClickListener {

    override fun onLongClick(clickedView: View): Boolean {
        openActivityDebug(view.context)
        return true
    }
}
