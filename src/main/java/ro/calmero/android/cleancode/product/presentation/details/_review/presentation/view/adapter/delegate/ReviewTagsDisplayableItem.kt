/*
 * List entry holding the tags, their optional messages and the selected tag.
 */
package ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.adapter.delegate

import ro.calmero.android.cleancode.product.presentation.details._review.data.model.ReviewTag
import ro.calmero.android.cleancode.product.presentation.details._review.data.model.TagsMessages
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.DisplayableReviewItem

/**
 * selectedTag is a var in the primary constructor, so changing it in place also changes this
 * item's equals and hashCode.
 */
data class ReviewTagsDisplayableItem(
    val tags: List<ReviewTag>,
    val tagsMessages: TagsMessages?,
    var selectedTag: Int? = null
) : DisplayableReviewItem
