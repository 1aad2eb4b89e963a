/*
 * Shows a product's review summary on a card: average rating, review count, rating distribution,
 * positive percentage, bought count, preview rows and either review tags or characteristics, or an
 * empty state when there is nothing to rate. The layout is chosen once from a styled attribute at
 * construction, and initViews caches its child views. Each bind re-applies visibility and click
 * handlers from the given data. Click handlers read reviewsCallback and startingFlow when clicked,
 * so the listener may be set before or after bind, but the gallery load on attach only reaches a
 * listener set before attachment.
 */
package ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.hide
import ro.calmero.android.cleancode._common.extensions.show
import ro.calmero.android.cleancode._common.livedata.LiveAdapter
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemReviewsDistribution
import ro.calmero.android.cleancode.product.presentation.details._review.data.model.ProductFeedback
import ro.calmero.android.cleancode.product.presentation.details._review.data.model.ProductReviewsData
import ro.calmero.android.cleancode.product.presentation.details._review.data.model.ReviewTag
import ro.calmero.android.cleancode.product.presentation.details._review.data.model.TagsMessages
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.AddReviewStartingFlow
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.ReviewCharacteristicDomainModel
import ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.adapter.viewholder.ReviewProductCharacteristicVH
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewProductFirstReview
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewReviewTags

class ViewProductReviewsCard @JvmOverloads constructor(
  ctx: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : CardView(ctx, attrs, defStyleAttr) {

  companion object {
    /**
     * These values match the layoutType styled attribute; any other value makes construction
     * throw.
     */
    private const val LAYOUT_TYPE_COMPACT = 0
    private const val LAYOUT_TYPE_LARGE = 1
  }

  /**
   * Only the first two methods must be implemented; the other three default to doing nothing.
   */
  interface OnReviewsListener {
    fun onAddReviewClick(addReviewStartingFlow: AddReviewStartingFlow? = null)
    fun onMoreReviewsClick(tagId: Int? = null)
    fun onLoadReviewGallery() {}
    fun onReviewPictureClick(position: Int) {}
    fun onReviewInfoIconClick(dialogInfo: String?) {}
  }

  /**
   * Read once in init; changing it later does not re-inflate, but initFirstReviews and
   * setupReviewsActionBtn read the new value.
   */
  var layoutType: Int
  /**
   * Read each time toggleEmptyView runs, so a change shows up on the next bind.
   */
  var showAddReviewButton: Boolean = true


  /**
   * Each cached view is null when the inflated layout has no view with that id, and every use goes
   * through a safe call.
   */
  private var tvProductRatingCardValue: TextView? = null
  private var rbProductRatingCard: RatingBar? = null
  private var tvProductRatingCardCount: TextView? = null
  private var customRatingDistribution: ViewProductRatingDistribution? = null
  private var tvPercentageValue: TextView? = null
  private var tvPercentageLabel: TextView? = null
  private var tvCountLabel: TextView? = null
  private var tvCountValue: TextView? = null
  private var groupReviewsContent: Group? = null
  private var btnAddReview: TextView? = null
  private var llEmptyStateRating: LinearLayout? = null
  private var btnProductRatingAction: AppCompatButton? = null
  private var clReviewDetails: ConstraintLayout? = null
  private var llReviews: LinearLayoutCompat? = null
  private var groupReviewsEmptyStateContent: Group? = null
  private var vDivider: View? = null
  private var viewReviewTags: ViewReviewTags? = null
  private var reviewsCallback: OnReviewsListener? = null
  private var startingFlow: AddReviewStartingFlow? = null

  /**
   * One adapter per card, attached to rvCharacteristics on each non-empty bindCharacteristics.
   */
  private val characteristicsAdapter = LiveAdapter<ReviewCharacteristicDomainModel>()
    .withDelegator(
      ReviewProductCharacteristicVH.Delegator()
    )

  init {
    // The typed array must be recycled even when reading fails, hence the finally block.
    val ta = context.theme.obtainStyledAttributes(attrs, R.styleable.ProductRatingCard, 0, 0)
    // The try block's last expression is its value, so layoutType ends up with the value read from
    // the attributes.
    layoutType = try {
      layoutType = ta.getInteger(R.styleable.ProductRatingCard_layoutType, LAYOUT_TYPE_COMPACT)
      showAddReviewButton = ta.getBoolean(R.styleable.ProductRatingCard_showAddReviewButton, true)
      layoutType
    } finally {
      ta.recycle()
    }

    // For example, an attribute value of 1 selects the large layout and 2 throws.
    val layout = when (layoutType) {
      LAYOUT_TYPE_COMPACT -> R.layout.item_product_rating_card_compact
      LAYOUT_TYPE_LARGE -> R.layout.item_product_rating_card_large
      else -> throw IllegalArgumentException("Invalid product rating card layout type")
    }

    // Inflation attaches the layout to this card, so initViews must run after it for findViewById
    // to find the children.
    inflate(context, layout, this)

    initViews()
  }

  private fun initViews() {
    tvProductRatingCardValue = findViewById(R.id.tvProductRatingCardValue)
    rbProductRatingCard = findViewById(R.id.rbProductRatingCard)
    tvProductRatingCardCount = findViewById(R.id.tvProductRatingCardCount)
    customRatingDistribution = findViewById(R.id.customRatingDistribution)
    tvPercentageValue = findViewById(R.id.tvPercentageValue)
    tvPercentageLabel = findViewById(R.id.tvPercentageLabel)
    tvCountValue = findViewById(R.id.tvCountValue)
    groupReviewsContent = findViewById(R.id.groupReviewsContent)
    tvCountLabel = findViewById(R.id.tvCountLabel)
    llEmptyStateRating = findViewById(R.id.llEmptyStateRating)
    btnAddReview = findViewById(R.id.btnAddReview)
    btnProductRatingAction = findViewById(R.id.btnProductRatingAction)
    clReviewDetails = findViewById(R.id.clReviewDetails)
    llReviews = findViewById(R.id.llReviews)
    groupReviewsEmptyStateContent = findViewById(R.id.groupReviewsEmptyStateContent)
    vDivider = findViewById(R.id.vDivider)
    viewReviewTags = findViewById(R.id.reviewTags)
  }

  /**
   * Shows the empty state when feedback, rating or reviews is null, the rating is 0.0 or the count
   * is 0. Otherwise a rating of 4.0 with 12 reviews shows "4.0" and "12". Locale.CANADA keeps a
   * period as the decimal separator whatever the device locale.
   */
  fun bind(productFeedback: ProductFeedback?) {
    val productRating = productFeedback?.rating
    val reviews = productFeedback?.reviews

    if (productFeedback == null || productRating == null || productRating == 0.0f || reviews == null || reviews.count == 0) {
      toggleEmptyView(true)
    } else {
      toggleEmptyView(false)
      initFirstReviews(productFeedback)
      tvProductRatingCardValue?.text = String.format(Locale.CANADA, "%.1f", productRating)
      rbProductRatingCard?.rating = productRating
      tvProductRatingCardCount?.text = reviews.count.toString()
      // Without a distribution, the distribution view keeps whatever it showed before.
      reviews.ratingDistribution?.let { distribution ->
        customRatingDistribution?.bind(distribution, true)
      }
      initReviewsData(reviews)
    }
  }

  /**
   * Binds the feedback and gallery, then tags or characteristics. The tags branch hides the
   * divider; in the other branch bindCharacteristics shows or hides it.
   */
  fun bind(item: ProductDetailsItemReviewsDistribution) {
    bind(item.data)
    bindGallery(item)
    if(item.isReviewTagsEnabled) {
      bindTags(
        tags = item.data.reviews?.tags,
        tagsMessages = item.tagsMessages,
      )
      findViewById<View>(R.id.divider).hide()
    } else {
      bindCharacteristics(item.characteristics)
    }

  }

  /**
   * A value counts as shown only when it is non-null and non-zero. For example, a percentage of 0
   * with a bought count of 12 shows only the count row, hides the divider and keeps
   * clReviewDetails visible.
   */
  private fun initReviewsData(reviews: ProductReviewsData) {
    val percentage = reviews.positivePercentage
    val showPercentage = percentage != null && percentage != 0
    val boughtCount = reviews.boughtCount
    val showBoughtCount = boughtCount != null && boughtCount != 0

    tvPercentageValue?.text = "${percentage?.toString()}%"
    tvPercentageLabel?.text = reviews.positivePercentageMessage
    // With a null bought count the old texts stay, but the views are hidden below.
    boughtCount?.let {
      tvCountValue?.text = boughtCount.toString()
      tvCountLabel?.text = reviews.boughtCountMessage
    }

    tvCountValue?.isVisible = showBoughtCount == true
    tvCountLabel?.isVisible = showBoughtCount == true
    tvPercentageValue?.isVisible = showPercentage == true
    tvPercentageLabel?.isVisible = showPercentage == true
    // The divider separates the two values, so it needs both of them.
    vDivider?.isVisible = showBoughtCount && showPercentage
    clReviewDetails?.isVisible = showPercentage || showBoughtCount ?: false
  }

  /**
   * Only the compact layout renders preview rows, and they are rebuilt on each bind. A null review
   * list leaves the earlier rows in place.
   */
  private fun initFirstReviews(productFeedback: ProductFeedback?) {
    if (layoutType == LAYOUT_TYPE_COMPACT) {
      // The compact card previews at most the first three reviews
      val firstReviews = productFeedback?.reviews?.reviews?.take(3)
      firstReviews?.let {
        llReviews?.removeAllViews()

        it.forEach { review ->
          val row = ViewProductFirstReview(context).apply {
            bind(review)
          }
          llReviews?.addView(row)
        }
      }
    }
  }

  /**
   * Asks the listener to load the gallery on every attach to a window.
   */
  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    reviewsCallback?.onLoadReviewGallery()
  }


  /**
   * startingFlow is passed with add-review clicks from the empty-state rating and the action
   * button. btnAddReview always sends MAIN_PAGE_WIDGET_NEW instead.
   */
  fun setReviewsListener(listener: OnReviewsListener?, startingFlow: AddReviewStartingFlow? = null) {
    this.reviewsCallback = listener
    this.startingFlow = startingFlow
  }

  /**
   * Switches between the content and empty-state groups and reassigns the click listeners on every
   * bind.
   */
  private fun toggleEmptyView(showEmptyView: Boolean) {
    groupReviewsContent?.isVisible = !showEmptyView
    btnAddReview?.apply {
      isVisible = !showEmptyView
      setOnClickListener {
        reviewsCallback?.onAddReviewClick(AddReviewStartingFlow.MAIN_PAGE_WIDGET_NEW)
      }
    }

    groupReviewsEmptyStateContent?.isVisible = showEmptyView

    setupReviewEmptyRating()
    setupReviewsActionBtn(showEmptyView)
  }

  private fun setupReviewEmptyRating() {
    llEmptyStateRating?.setOnClickListener {
      reviewsCallback?.onAddReviewClick(startingFlow)
    }
  }

  /**
   * Compact empty gives add_review_label and onAddReviewClick. Compact with content gives
   * see_all_reviews_label and onMoreReviewsClick with no tag. Large always gives
   * add_new_review_label. Visibility comes from showAddReviewButton alone.
   */
  private fun setupReviewsActionBtn(showEmptyView: Boolean) {
    btnProductRatingAction?.apply {
      isVisible = showAddReviewButton

      val actionText: Int
      val clickListener: OnClickListener

      when (layoutType) {
        LAYOUT_TYPE_COMPACT -> {
          if (showEmptyView) {
            actionText = R.string.add_review_label
            clickListener = OnClickListener {
              reviewsCallback?.onAddReviewClick(startingFlow)
            }
          } else {
            actionText = R.string.see_all_reviews_label
            clickListener = OnClickListener {
              reviewsCallback?.onMoreReviewsClick()
            }
          }
        }
        LAYOUT_TYPE_LARGE -> {
          actionText = R.string.add_new_review_label
          clickListener = OnClickListener {
            reviewsCallback?.onAddReviewClick(startingFlow)
          }
        }
        else -> {
          throw IllegalArgumentException("Invalid product rating card layout type")
        }
      }

      setText(actionText)
      setOnClickListener(clickListener)
    }
  }

  /**
   * When the pictures flag is false the gallery is hidden and gets neither listeners nor data.
   */
  private fun bindGallery(item: ProductDetailsItemReviewsDistribution) {
    findViewById<ViewProductReviewsImageGallery>(R.id.reviewsImageGallery)?.apply {
      isVisible = item.reviewPictureItem.areReviewPicturesVisible
      if (isVisible) {
        setOnReviewClick { position ->
          reviewsCallback?.onReviewPictureClick(position)
        }
        setOnLoadReviewGallery { reviewsCallback?.onLoadReviewGallery() }
        bind(item)
      }
    }
  }

  /**
   * Null or empty tags hide and clear the tag view. The callbacks are set in both cases, and
   * selecting a tag passes its id to onMoreReviewsClick.
   */
  private fun bindTags(tags: List<ReviewTag>?, tagsMessages: TagsMessages?) {
    if (tags.isNullOrEmpty()) {
      viewReviewTags?.isVisible = false
      viewReviewTags?.removeAllViews()
    }
    else {
      viewReviewTags?.isVisible = true
      viewReviewTags?.bind(
        tags = tags,
        tagsMessages = tagsMessages,
        isCheckable = false
      )
    }
    viewReviewTags?.onTagSelected = { reviewsCallback?.onMoreReviewsClick(it.id) }
    viewReviewTags?.onInfoIconClicked = { reviewsCallback?.onReviewInfoIconClick(it) }
  }

  /**
   * A non-empty list is submitted to the shared adapter and shows the list and divider; an empty
   * list hides both.
   */
  private fun bindCharacteristics(characteristics: List<ReviewCharacteristicDomainModel>) {
    val divider = findViewById<View>(R.id.divider)
    val rv = findViewById<RecyclerView>(R.id.rvCharacteristics)
    if (characteristics.isNotEmpty()) {
      rv.adapter = characteristicsAdapter
      characteristicsAdapter.submitList(characteristics)
      rv.show()
      divider?.show()
    } else {
      rv.hide()
      divider?.hide()
    }
  }
}
