/*
 * A caller sets the two callbacks through the setters and then shows the dialog under a fixed tag.
 * The binding exists only between onCreateView and onDestroyView.
 */
package ro.calmero.android.cleancode.account.presentation.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import ro.calmero.android.databinding.DialogAccountImagePickerBinding

/**
 * Lets the user choose where the new avatar comes from: the camera or the gallery. Each choice
 * runs its callback and closes the dialog.
 */
class DialogAccountImagePicker : DialogFragment() {

    private var _binding: DialogAccountImagePickerBinding? = null
    private val binding get() = _binding!!

    /**
     * Held only in memory, so a dialog the system recreates has both null, and its buttons then
     * only close it.
     */
    private var onCameraClickFn: (() -> Unit)? = null
    private var onGalleryClickFn: (() -> Unit)? = null

    fun setOnCameraClickFn(fn: () -> Unit) {
        onCameraClickFn = fn
    }

    fun setOnGalleryClickFn(fn: () -> Unit) {
        onGalleryClickFn = fn
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogAccountImagePickerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivAccountDialogClose.setOnClickListener { dismiss() }
        binding.tvAccountCamera.setOnClickListener {
            onCameraClickFn?.invoke()
            dismiss()
        }
        binding.tvAccountDialogGallery.setOnClickListener {
            onGalleryClickFn?.invoke()
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after the view goes, so the dialog keeps no reference to destroyed views.
        _binding = null
    }

    /**
     * Always uses the same tag, so the dialog can be found again by it in the fragment manager.
     */
    fun show(fragmentManager: FragmentManager) {
        show(fragmentManager, TAG)
    }

    companion object {
        private const val TAG = "DialogAccountImagePicker"
    }
}
