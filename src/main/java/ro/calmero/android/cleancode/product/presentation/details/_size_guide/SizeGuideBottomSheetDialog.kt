/*
 * Shows a size guide in a bottom sheet: a title from the arguments, then a RecyclerView with an
 * optional description followed by size tables. The RecyclerView is rendered by a LiveAdapter with
 * one delegator per item kind. The lifecycle order matters: onCreate sets the style, onCreateView
 * inflates the binding, onViewCreated fills the views, onStart expands the sheet, and
 * onDestroyView drops the binding. Arguments come from the bundle set by newInstance and are
 * parsed lazily on first access.
 */
package ro.calmero.android.cleancode.product.presentation.details._size_guide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.toPx
import ro.calmero.android.cleancode._common.livedata.LiveAdapter
import ro.calmero.android.cleancode.product.presentation.details._size_guide.domain.ArgsSizeGuide
import ro.calmero.android.cleancode.product.presentation.details._size_guide.domain.SizeGuideDescription
import ro.calmero.android.cleancode.product.presentation.details._size_guide.domain.SizeGuideDisplayableItem
import ro.calmero.android.cleancode.product.presentation.details._size_guide.presentation.vh.SizeGuideDescriptionVH
import ro.calmero.android.cleancode.product.presentation.details._size_guide.presentation.vh.SizeGuideTableVH
import ro.calmero.android.databinding.FragmentSizeGuideBottomSheetBinding
import ro.calmero.android.utils.itemdecoration.VerticalSpaceItemDecoration

class SizeGuideBottomSheetDialog: BottomSheetDialogFragment() {
    private var _binding: FragmentSizeGuideBottomSheetBinding? = null
    /**
     * This is valid only between onCreateView and onDestroyView, and using it outside that window
     * throws a NullPointerException.
     */
    private val binding get() = _binding!!
    /**
     * Parsed on first use, after the arguments bundle is attached, and then cached for the
     * fragment's lifetime.
     */
    private val args: ArgsSizeGuide by lazy { ArgsSizeGuide.fromBundle(arguments) }
    private val sizeGuideAdapter: LiveAdapter<SizeGuideDisplayableItem> = LiveAdapter<SizeGuideDisplayableItem>()
        .withDelegator(SizeGuideTableVH.Delegator())
        .withDelegator(SizeGuideDescriptionVH.Delegator())

    override fun show(manager: FragmentManager, tag: String?) {
        // An IllegalStateException from super.show is swallowed, so a failed show leaves no dialog
        // on screen and raises no crash.
        try {
            super.show(manager, tag)
        } catch (ignored: IllegalStateException) {
            // Ignored
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.header.apply {
            ivClose.setOnClickListener { dismiss() }
            tvTitle.text = args.data?.title
        }

        binding.rvSizeGuides.apply {
            adapter = sizeGuideAdapter
            // The decoration goes on the freshly inflated RecyclerView, so recreating the view
            // does not stack spacing. The value 16 is converted through toPx.
            addItemDecoration(VerticalSpaceItemDecoration(16.toPx()))
        }


        // Tables are added first and the description is inserted at index 0 so it appears above
        // them. If data is null the list is empty.
        val items = mutableListOf<SizeGuideDisplayableItem>().apply {
            addAll(args.data?.sizeGuidesTables.orEmpty())
            args.data?.desc?.let { desc -> add(0, SizeGuideDescription(desc)) }
        }
        sizeGuideAdapter.submitList(items)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflates with the fragment's own layoutInflater and no container, so the root is not
        // attached here.
        _binding = FragmentSizeGuideBottomSheetBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run in onCreate, before the dialog is built, for the rounded style to
        // apply.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.RoundedTopBottomSheetStyle)
        isCancelable = true
    }

    override fun onStart() {
        super.onStart()
        (dialog as BottomSheetDialog).behavior.apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            isFitToContents = true
            isHideable = true
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the fragment does not hold onto the destroyed view hierarchy.
        _binding = null
    }

    companion object {
        const val TAG = "SizeGuideBottomSheetDialog"

        /**
         * Passing ArgsSizeGuide through the arguments bundle lets the fragment rebuild args after
         * being recreated by the system.
         */
        fun newInstance(argsSizeGuide: ArgsSizeGuide): SizeGuideBottomSheetDialog {
            return SizeGuideBottomSheetDialog().apply {
                arguments = argsSizeGuide.toBundle()
            }
        }
    }
}
