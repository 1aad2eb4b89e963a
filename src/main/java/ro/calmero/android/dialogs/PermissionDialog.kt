/*
 * Shows a dialog that cannot be cancelled by back press or outside touch, and reports which of two
 * buttons the user pressed through a callback. The caller sets callbackFn and, if needed,
 * overrideLabel before the view is created. onCreateView then swaps in the label, and
 * onViewCreated wires each button to pass true or false to the callback and dismiss.
 */
package ro.calmero.android.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import ro.calmero.android.R

class PermissionDialog : DialogFragment() {

    /**
     * Kept only in memory, so after the system recreates the fragment it is null and a click just
     * dismisses.
     */
    var callbackFn: ((b: Boolean) -> Unit)? = null
    var overrideLabel: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        setStyle(STYLE_NO_TITLE, R.style.Theme_eMAG_Dialog_LargeScreen)
        isCancelable = false
        return super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.dialog_location_permission, container, false).apply {
            overrideLabel?.let { label ->
                findViewById<TextView>(R.id.tvLabel).setText(label)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        handleListeners()
    }

    private fun handleListeners() {
        view?.findViewById<Button>(R.id.btnActivateLocation)?.setOnClickListener {
            callbackFn?.invoke(true)
            dismiss()
        }

        view?.findViewById<Button>(R.id.btnLater)?.setOnClickListener {
            callbackFn?.invoke(false)
            dismiss()
        }
    }
}
