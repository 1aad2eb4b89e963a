/*
 * Shows a title and an HTML body in a bottom sheet that opens fully expanded. newInstance stores
 * the DSAUIModel in the fragment arguments, and uiModel reads it back lazily the first time
 * onViewCreated uses it. Because the model lives in the arguments, it is still there when the
 * framework recreates the fragment. onCreate sets the style before the dialog is built,
 * onCreateView inflates the binding and onViewCreated fills it. onStart then expands the sheet,
 * and onDestroyView drops the binding.
 */
package ro.calmero.android.cleancode.dsa.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.utils.fromHtml
import ro.calmero.android.databinding.ViewDsaDialogBinding

class DSABottomSheetDialog : BottomSheetDialogFragment() {

    companion object {
        private const val KEY_UI_MODEL = "KEY_UI_MODEL"

        fun newInstance(uiModel: DSAUIModel): DSABottomSheetDialog {
            return DSABottomSheetDialog().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_UI_MODEL, uiModel)
                }
            }
        }
    }

    private var _binding: ViewDsaDialogBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, when the backing field is null.
     */
    private val binding get() = _binding!!

    /**
     * The safe cast yields null when the arguments are missing or hold another type, and the sheet
     * then shows no title and an empty body.
     */
    private val uiModel: DSAUIModel? by lazy {
        arguments?.getSerializable(KEY_UI_MODEL) as? DSAUIModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = ViewDsaDialogBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            ivBack.setOnClickListener { dismiss() }
            ivClose.setOnClickListener { dismiss() }
            tvTitle.text = uiModel?.title
            // orEmpty lets a null model go through fromHtml without a null check.
            tvContent.text = uiModel?.htmlContent.orEmpty().fromHtml()
        }
    }

    override fun onStart() {
        super.onStart()

        (dialog as BottomSheetDialog).behavior.apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            isFitToContents = true
            isHideable = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is created, or it has no effect on it.
        setStyle(STYLE_NORMAL, R.style.RoundedTopBottomSheetStyle)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views so the fragment holds no reference to them after its view is
        // destroyed.
        _binding = null
    }
}
