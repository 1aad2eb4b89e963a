/*
 * Shows a dialog with no title bar whose text comes from a string stored in its arguments by
 * newInstance, and which closes when its button is tapped. Its show method adds it only if no
 * fragment with the same tag is already in the fragment manager, so repeated calls do not stack
 * copies.
 */
package ro.calmero.android.cleancode.product.presentation.details._review.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.databinding.DialogTagsInfoBinding

class ReviewTagsInfoDialog : DialogFragment() {

    private var _binding: DialogTagsInfoBinding? = null
    private val binding
        get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.FragmentDialog_NinetyPercent)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DialogTagsInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the argument is missing, tvTitle is left as the layout defines it.
        dialogInfo?.let { info ->
            binding.tvTitle.setTextAndVisibility(info)
        }

        binding.tvButton.setOnClickListener { dismiss() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    fun show(fragmentManager: FragmentManager) {
        // The tag lookup stops a second copy from being added while one is already showing.
        if (fragmentManager.findFragmentByTag(TAG) == null) {
            show(fragmentManager, TAG)
        }
    }

    private val dialogInfo: String? by lazy {
        // Read on first use and cached, so it reflects the arguments that were present at that
        // moment.
        arguments?.getString(TAGS_DIALOG_INFO_KEY)
    }

    companion object {
        private const val TAGS_DIALOG_INFO_KEY = "tags_dialog_info_key"

        private const val TAG = "TagsInfoDialog"

        fun newInstance(dialogInfo: String): ReviewTagsInfoDialog {
            return ReviewTagsInfoDialog().apply {
                arguments = bundleOf(TAGS_DIALOG_INFO_KEY to dialogInfo)
            }
        }
    }
}
