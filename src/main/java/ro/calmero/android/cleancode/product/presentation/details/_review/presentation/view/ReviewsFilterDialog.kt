/*
 * Shows a dialog for choosing one star rating, or all ratings, plus a bought-only checkbox,
 * starting from a FilterHolderModel passed as a serializable argument. newInstance stores the
 * model in the arguments bundle, onCreate reads it back, and onViewCreated copies its rating and
 * isBought into the radio group and checkbox. Any change to either control enables the apply
 * button. Applying writes the controls back into the same model object and hands it to the parent
 * fragment, which onAttach requires to implement ReviewFilterDialogListener.
 */
package ro.calmero.android.cleancode.product.presentation.details._review.presentation.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import ro.calmero.android.R
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.FilterHolderModel
import ro.calmero.android.databinding.DialogReviewsFilterBinding

class ReviewsFilterDialog : DialogFragment() {

    /**
     * Holds the view binding only between onCreateView and onDestroyView; reading binding outside
     * that window throws.
     */
    private var _binding: DialogReviewsFilterBinding? = null
    val binding: DialogReviewsFilterBinding
        get() = _binding!!
    private lateinit var filterModel: FilterHolderModel
    internal lateinit var listener: ReviewFilterDialogListener

    companion object {
        const val TAG = "ReviewsFilterDialog"
        const val EXTRA_FILTER_MODEL = "filter_model"

        @JvmStatic
        fun newInstance(
            filterModel: FilterHolderModel,
        ): ReviewsFilterDialog {
            val dialog = ReviewsFilterDialog()
            val args = Bundle().apply {
                putSerializable(EXTRA_FILTER_MODEL, filterModel)
            }
            dialog.arguments = args
            return dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Sets a no-title dialog style before the dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.Theme_eMAG_Dialog_GDPR)
        super.onCreate(savedInstanceState)
        // If the argument is missing, the null cannot be cast to the non-null model type and this
        // throws, so instances should come from newInstance.
        filterModel = arguments?.getSerializable(EXTRA_FILTER_MODEL) as FilterHolderModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = DialogReviewsFilterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            // Maps the stored rating to a button: for example, rating "3" checks
            // rbThreeStarReviews, while null or any other value checks rbAllReviews.
            rgReviewsNote.check(getCheckedId())
            // A null isBought shows as unchecked.
            cbBought.isChecked = filterModel.isBought ?: false
            cbBought.text = filterModel.boughtCounterFilter
        }
        setActions()
    }

    private fun getCheckedId(): Int {
        return when (filterModel.rating) {
            "5" -> R.id.rbFiveStarReviews
            "4" -> R.id.rbFourStarReviews
            "3" -> R.id.rbThreeStarReviews
            "2" -> R.id.rbTwoStarReviews
            "1" -> R.id.rbOneStarReviews
            else -> R.id.rbAllReviews
        }
    }

    /**
     * This reverses getCheckedId: the all-reviews button, or no selection, yields null, so
     * applying with that choice sets rating to null.
     */
    private fun getCheckedValue(): String? {
        return when (binding.rgReviewsNote.checkedRadioButtonId) {
            R.id.rbFiveStarReviews -> "5"
            R.id.rbFourStarReviews -> "4"
            R.id.rbThreeStarReviews -> "3"
            R.id.rbTwoStarReviews -> "2"
            R.id.rbOneStarReviews -> "1"
            else -> null
        }
    }

    /**
     * An IllegalStateException from super.show, such as showing after the host's state is saved,
     * is caught and dropped, so the dialog simply does not appear.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (ignored: IllegalStateException) {
        }
    }

    interface ReviewFilterDialogListener {
        fun applyFilters(newFilters: FilterHolderModel)
        fun onClearFilters()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The listener is the parent fragment, not the activity or context, so this dialog
            // must be shown from a fragment that implements the interface; otherwise attaching
            // fails.
            listener = parentFragment as ReviewFilterDialogListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement ReviewFilterDialogListener")
        }
    }

    private fun setActions() {
        binding.apply {
            ivClose.setOnClickListener { dismiss() }
            // Any interaction with either control enables apply, even if the value ends up back
            // where it started.
            cbBought.setOnClickListener { tvApply.isEnabled = true }
            rgReviewsNote.setOnCheckedChangeListener { _, _ -> tvApply.isEnabled = true }
            tvApply.setOnClickListener {
                // filterModel itself is updated from the controls and then passed to the listener
                // before the dialog closes.
                filterModel.isBought = binding.cbBought.isChecked
                filterModel.rating = getCheckedValue()
                listener.applyFilters(filterModel)
                dismiss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references when the view is destroyed, because the fragment can outlive
        // its views.
        _binding = null
    }
}
