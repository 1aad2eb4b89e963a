package ro.calmero.android.cleancode.product.presentation.details.view.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.google.android.material.chip.Chip

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode._common.extensions.toPx
import ro.calmero.android.cleancode.product.presentation.details._review.data.model.ReviewTag
import ro.calmero.android.cleancode.product.presentation.details._review.data.model.TagsMessages
import ro.calmero.android.databinding.ItemReviewTagsBinding

/**
 * Custom View for displaying a list of review chips.
 */
class ViewReviewTags @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Survives rebinds. Null means nothing chosen yet, so preselectedTagId may still apply; -1
     * means the user cleared the selection.
     */
    private var currentSelectedTagId: Int? = null
    private val binding: ItemReviewTagsBinding =
        ItemReviewTagsBinding.inflate(LayoutInflater.from(context), this, true)

    // Callbacks
    var onInfoIconClicked: ((String?) -> Unit)? = null
    var onTagSelected: ((ReviewTag) -> Unit)? = null
    var onTagDeselected: (() -> Unit)? = null

    /**
     * Binds the list of review tags to the view.
     *
     * @param tags List of review tags to display.
     * @param tagsMessages Messages for tag info and modal text.
     * @param preselectedTagId ID of the tag to select when none is selected yet.
     * @param isCheckable Whether the chip is checkable.
     */
    fun bind(
        tags: List<ReviewTag>,
        tagsMessages: TagsMessages?,
        preselectedTagId: Int? = null,
        isCheckable: Boolean = true
    ) {
        binding.tvTitle.setTextAndVisibility(tagsMessages?.tagInfoText)
        binding.tvSubtitle.setTextAndVisibility(tagsMessages?.tagFilterText)
        // Chips are rebuilt on every bind, so repeated calls replace the chips instead of
        // appending duplicates.
        binding.chipGroup.removeAllViews()

        binding.icInfo.setOnClickListener {
            onInfoIconClicked?.invoke(tagsMessages?.tagInfoModalText)
        }

        // The preselected tag applies only while nothing has been chosen, so a rebind keeps the
        // user's click or explicit deselection.
        if (currentSelectedTagId == null) {
            currentSelectedTagId = preselectedTagId
        }

        tags.forEach { reviewTag ->
            createChip(reviewTag, isCheckable, reviewTag.id == currentSelectedTagId).apply {
                this.setOnClickListener {
                    // Stored before onTagSelected runs, so a rebind triggered from that callback
                    // keeps this chip selected.
                    currentSelectedTagId = reviewTag.id
                    handleChipSelection(this, isCheckable)
                    onTagSelected?.invoke(reviewTag)
                }

                this.setOnCloseIconClickListener {
                    this.isChecked = false
                    this.isCloseIconVisible = false
                    // -1 marks an explicit deselection so the preselected tag is not applied again
                    currentSelectedTagId = -1
                    onTagDeselected?.invoke()
                }
                binding.chipGroup.addView(this)
            }
        }
    }

    /**
     * Creates and returns a Chip view for the given review tag.
     */
    private fun createChip(
        reviewTag: ReviewTag,
        isChipCheckable: Boolean,
        isPreselected: Boolean
    ): Chip {
        return (LayoutInflater.from(context).inflate(
            R.layout.item_review_chip,
            binding.chipGroup,
            false
        ) as Chip).apply {
            text = reviewTag.tag
            isCheckable = isChipCheckable
            isCheckedIconVisible = false
            // The close icon and checked state appear only on checkable chips, so a non-checkable
            // chip never shows as preselected.
            isCloseIconVisible = isPreselected && isCheckable
            isChecked = isPreselected && isCheckable
        }
    }

    /**
     * Handles visual changes when a chip is selected.
     */
    private fun handleChipSelection(selectedChip: Chip, isCheckable: Boolean) {
        (0 until binding.chipGroup.childCount).forEach {
            (binding.chipGroup.getChildAt(it) as Chip).apply {
                // Every chip is cleared first so at most one chip looks selected; the selected
                // chip gets a close icon only when checkable.
                isChecked = false
                isCloseIconVisible = false
            }
        }
        selectedChip.isChecked = true
        selectedChip.isCloseIconVisible = isCheckable
    }

    /**
     * Applies the container padding.
     */
    fun applyPadding() {
        // The padding is 8dp on the left, top and right and 4dp at the bottom, converted to
        // pixels.
        val basePadding = 8.toPx()
        binding.clContainer.setPadding(
            basePadding,
            basePadding,
            basePadding,
            (4.toPx())
        )
    }
}
