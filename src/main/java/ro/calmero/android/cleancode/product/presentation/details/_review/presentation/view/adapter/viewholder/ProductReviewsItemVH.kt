/*
 * Renders one product review row in a RecyclerView and turns taps on its parts into callbacks
 * keyed by adapter position. The init block wires the click listeners and the horizontal pictures
 * list once per holder. bind then fills the views from a Review each time the row is reused, so it
 * sets both values and visibility. Text from review.query is highlighted in the title by
 * highlightQuery. It is also highlighted in the content by highlightText, together with the first
 * tag's highlight words.
 */
package ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.adapter.viewholder

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.squareup.phrase.Phrase
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.clicksWithThrottle
import ro.calmero.android.cleancode._common.extensions.getColorCompat
import ro.calmero.android.cleancode._common.extensions.getStyled
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode._common.extensions.toVisibility
import ro.calmero.android.cleancode._common.extensions.unaccent
import ro.calmero.android.cleancode._common.utils.Pocket
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.Review
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.ReviewPicture
import ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.adapter.AdapterReviewPicturesListing
import ro.calmero.android.cleancode.product.presentation.details.util.highlightMultipleQueries
import ro.calmero.android.databinding.ItemProductFeedbackBinding
import ro.calmero.android.utils.Utils
import ro.calmero.android.utils.itemdecoration.HorizontalSpacesItemDecoration
import ro.calmero.android.views.FontTextView

/**
 * Most callbacks receive adapterPosition, read when the tap happens. onClickClientTypeFn gets the
 * badge view as its anchor plus that position. onClickPictureFn is handed to the pictures adapter,
 * which supplies the picture list and index.
 */
class ProductReviewsItemVH(
    itemView: View,
    private val onClickLikeFn: (position: Int) -> Unit,
    private val onClickPictureFn: (reviewPictures: List<ReviewPicture>, pos: Int) -> Unit,
    private val onClickAddCommentFn: (position: Int) -> Unit,
    private val onClickUserFn: ((reviewId: Int) -> Unit)?,
    private val onEditReviewFn: (position: Int) -> Unit,
    private val onClickClientTypeFn: (anchor: View, reviewId: Int) -> Unit,
) : RecyclerView.ViewHolder(itemView) {

    private val binding = ItemProductFeedbackBinding.bind(itemView)

    /**
     * Listeners are set once here rather than in bind, and they read adapterPosition only when
     * tapped. After recycling, they therefore act on whichever review the holder currently shows.
     */
    init {
        binding.run {
            ibReviewLike
                .clicksWithThrottle()
                .subscribe { onClickLikeFn(adapterPosition) }

            tvEditReview
                .clicksWithThrottle()
                .subscribe { onEditReviewFn(adapterPosition) }

            // Tapping the likes count does the same as tapping the like button.
            tvReviewLikesCount
                .clicksWithThrottle()
                .subscribe { onClickLikeFn(adapterPosition) }

            tvReviewComments
                .clicksWithThrottle()
                .subscribe { onClickAddCommentFn(adapterPosition) }

            // onClickUserFn is optional; when null, taps on the user area do nothing. Taps while
            // the position is NO_POSITION (holder detached or rebound) are ignored.
            clickAreaUser
                .clicksWithThrottle()
                .subscribe { adapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { onClickUserFn?.invoke(it) } }

            tvReviewCertifiedPurchase
                .clicksWithThrottle()
                .subscribe { onClickClientTypeFn(tvReviewCertifiedPurchase, adapterPosition) }

            // The adapter and layout manager are created once per holder. bind only feeds new
            // picture lists into this adapter, which is why it can cast the adapter back to
            // AdapterReviewPicturesListing.
            rvReviewPictures.run {
                adapter = AdapterReviewPicturesListing(onClickPictureFn)
                layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
                // Spacing of 16 dp between pictures, converted to pixels for the current display
                // density.
                addItemDecoration(
                    HorizontalSpacesItemDecoration(
                        Utils.convertDpToPixel(16f, context).toInt(),
                        false, false, false,
                    )
                )
            }
        }
    }

    /**
     * Fills the row from review. Because holders are reused, most views get their value or
     * visibility set on every bind, in both directions.
     */
    fun bind(review: Review) {
        binding.run {
            review.user?.let { customUserAvatar.bind(it) }
            rbReviewsRatingBar.rating = review.rating

            tvReviewUserName.text = review.user?.name
            tvReviewDateAndOriginalCountry.text = getDateWithCountry(review)

            tvTranslationLabel.setTextAndVisibility(review.translatedLabel)
            // With a query, the title gets a background span on each match; without one, the plain
            // title string is used.
            tvReviewTitle.text = (review.query?.let { query ->
                highlightQuery(review.title, query)
            } ?: review.title)

            tvReviewCharacteristic.setTextAndVisibility(
                review.characteristics?.let {
                    // Builds "<label> <characteristics>" with only the characteristics part in
                    // bold. Null characteristics passes null instead.
                    SpannableStringBuilder()
                        .append(Pocket.getString(R.string.review_characteristic_label))
                        .append(" ")
                        .append(it.getStyled(Typeface.BOLD))
                }
            )

            highlightText(tvReviewContent, review)
            // A null comments list counts as zero, which selects the add-comment label.
            tvReviewComments.text = getCommentsLabel(review.comments?.size ?: 0)
            tvReviewLikesCount.text = "( ${review.votes} )"
            ibReviewLike.isSelected = review.isVoted
            tvEditReview.visibility = review.isEditable.toVisibility()

            // The certified-purchase badge is hidden and shown separately from groupReviewerInfo,
            // so both must be switched here.
            if (review.hideReviewerInfo) {
                groupReviewerInfo.visibility = View.GONE
                tvReviewCertifiedPurchase.visibility = View.GONE
            } else {
                groupReviewerInfo.visibility = View.VISIBLE

                tvReviewCertifiedPurchase.run {
                    // A clientType from the review takes precedence over the certified-purchase
                    // string resource. A start drawable id of 0 removes the check icon.
                    text = review.clientType
                        ?: context.getString(review.certifiedPurchaseRes)
                    setTextColor(context.getColorCompat(review.certifiedTextRes))
                    setCompoundDrawablesRelativeWithIntrinsicBounds(
                        if (review.isBought) R.drawable.ic_verified_purchase_check else 0,
                        0, 0, 0
                    )
                }
            }

            // Comments and likes are shown only for reviews that are active and also allow them.
            groupCommentsSection.visibility = (review.isActive && review.allowCommentsLikes).toVisibility()
            // The pictures are copied into a mutable list before being handed to the adapter. A
            // null or empty list hides the row's pictures without updating the adapter.
            rvReviewPictures.visibility = if (!review.pictures.isNullOrEmpty()) {
                (rvReviewPictures.adapter as AdapterReviewPicturesListing).setData(review.pictures.orEmpty().toMutableList())
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    /**
     * Collects the phrases to highlight. When the review has an active tag, the first tag's
     * highlight words are added, each mapped to misc_yellow_10. The search query is added too,
     * with no entry in mapColors. With no phrases the raw content is used, and the view is hidden
     * when the resulting text is null or empty.
     */
    private fun highlightText(textView: FontTextView, item: Review)  {
        val phrases = arrayListOf<String>()
        val mapColors = mutableMapOf<String, Int>()
        if (item.hasActiveTag) {
            val tag = item.tags.firstOrNull()
            phrases.addAll(tag?.highlights ?: emptyList())
            tag?.highlights?.forEach { mapColors[it] = R.color.misc_yellow_10 }
        }
        item.query?.let { phrases.add(it) }

        textView.text = if (phrases.isEmpty()) {
            item.content
        } else {
            highlightMultipleQueries(itemView.context, item.content, phrases, mapColors)
        }

        textView.visibility = (textView.text?.isNotEmpty() == true).toVisibility()
    }

    /**
     * Appends the original country after the date, joined by the separator: date D and country RO
     * give "D | RO". A null or empty country leaves the date on its own.
     */
    private fun getDateWithCountry(item: Review): CharSequence =
        if (item.originalCountry.isNullOrEmpty()) {
            item.creationDate
        } else {
            item.creationDate + " $separator " + item.originalCountry
        }

    /**
     * Matches case-insensitively on unaccented copies but places the spans on the original text,
     * so a plain query also highlights accented letters. Each search resumes after the previous
     * match, so spans never overlap: title "Bun bun" with query "bun" gets spans [0,3) and [4,7).
     */
    private fun highlightQuery(original: String, query: String): Spannable {
        val query = query.unaccent()
        val originalUnaccent = original.unaccent()
        val spannableResult = SpannableString(original)

        // An empty query would match at every index without advancing
        if (query.isEmpty()) return spannableResult

        var fromIndex = 0
        while (true) {
            val startIndex = originalUnaccent.indexOf(query, fromIndex, ignoreCase = true)
            if (startIndex < 0) return spannableResult
            fromIndex = startIndex + query.length
            val endIndex = fromIndex

            spannableResult.setSpan(
                BackgroundColorSpan(itemView.context.getColor(R.color.rating_bar_3)),
                startIndex,
                endIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }
    }

    /**
     * A count of zero gives the add-comment text. Any other count is put into the add_see_comments
     * template as comment_count, so that template must contain that key or Phrase throws.
     */
    private fun getCommentsLabel(commentsCount: Int): CharSequence = if (commentsCount == 0) {
        itemView.context.getString(R.string.add_comment)
    } else {
        Phrase.from(itemView.context.getString(R.string.add_see_comments))
            .put("comment_count", commentsCount)
            .format()
    }

    companion object {
        const val separator = "|"
        val RES_LAYOUT_ID = R.layout.item_product_feedback
    }
}
