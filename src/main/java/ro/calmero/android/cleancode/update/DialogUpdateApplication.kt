/*
 * A dialog that cannot be cancelled and offers a flexible update. Each of its two buttons
 * dismisses it first, then reports the choice through onClickListener: true means download now,
 * false means later. The listener is a plain property, so it is not restored when the fragment is
 * recreated and the host has to set it again.
 */
package ro.calmero.android.cleancode.update

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.fragment.app.DialogFragment

import ro.calmero.android.R

class DialogUpdateApplication : DialogFragment() {

    var onClickListener: ((Boolean) -> Unit)? = null

    companion object {
        fun newInstance(): DialogUpdateApplication {
            return DialogUpdateApplication()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is set before super.onCreate so that it is already in place when the dialog is
        // built.
        setStyle(STYLE_NO_TITLE, R.style.Theme_eMAG_Dialog_LargeScreen)
        // Back presses and touches outside the dialog do not close it, so only the two buttons can
        // end it.
        isCancelable = false
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_update_application, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The buttons are wired here because the view from onCreateView already exists at this
        // point.
        setActions()
    }

    private fun setActions() {
        view?.findViewById<Button?>(R.id.btnDownloadUpdate)?.setOnClickListener {
            dismiss()
            onClickListener?.invoke(true)
        }

        view?.findViewById<Button?>(R.id.btnUpdateLater)?.setOnClickListener {
            dismiss()
            onClickListener?.invoke(false)
        }
    }
}
