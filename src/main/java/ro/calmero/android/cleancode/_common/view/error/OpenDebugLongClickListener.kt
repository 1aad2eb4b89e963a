/*
 * Long-press listener that opens the debug activity with the context of the view given at
 * construction, consuming the event.
 */
package ro.calmero.android.cleancode._common.view.error

import android.view.View

import ro.calmero.android.cleancode.ui.openActivityDebug

internal class OpenDebugLongClickListener(private val view: View) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        openActivityDebug(view.context)
        return true
    }
}
