/*
 * Shows a dialog with no title and two buttons: the update button runs the optional callback set
 * by the caller and then closes the dialog, while cancel only closes it. The view binding is
 * created in onCreateView, used to wire the buttons in onViewCreated and cleared in onDestroyView,
 * so it is valid only between those calls.
 */
package ro.calmero.android.cleancode.favorites.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import ro.calmero.android.R
import ro.calmero.android.databinding.DialogPrivateFavListDialogBinding

class PrivateFavListDialog : DialogFragment() {

    /**
     * If this is null, the update button just closes the dialog.
     */
    var callbackFn: (() -> Unit)? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, because the backing field is null
     * outside that span.
     */
    private val binding get() = _binding!!
    private var _binding: DialogPrivateFavListDialogBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Theme_eMAG_Dialog_LargeScreen)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DialogPrivateFavListDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        handleListeners()
    }

    private fun handleListeners() {
        binding.apply {
            btnUpdateList.setOnClickListener {
                callbackFn?.invoke()
                dismiss()
            }
            btnCancel.setOnClickListener { dismiss() }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        const val TAG = "PrivateFavListDialog"
    }
}
