/*
 * Binds the cart total footer row of a list. It shows the delivery, voucher discount, loyalty
 * discount, subtotal and total of a DisplayableCartTotal, and switches between an expanded summary
 * grid and a collapsed one-line total. A tap on the row flips the holder's expanded flag and
 * reports a change with the expand/collapse payload. The rebind sets the final visibility from
 * that flag, and onAnimateChange builds an animator set that slides and fades the grid, fades the
 * collapsed total, turns the arrow and animates the row bounds from their prior values. When that
 * set ends, its listener clears the offsets and reapplies the end state.
 */
package ro.calmero.android.cleancode.cart.presentation.view.regular.viewholder.total

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout

import androidx.gridlayout.widget.GridLayout
import androidx.recyclerview.widget.RecyclerView

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.hasOnlyElectronicDelivery
import ro.calmero.android.cleancode._common.extensions.isStrictlyPositive
import ro.calmero.android.cleancode.cart.presentation.model.DisplayableCartTotal
import ro.calmero.android.cleancode.cart.presentation.view.regular.viewholder.CLICK_ID_CONTINUE
import ro.calmero.android.utils.AnimUtils
import ro.calmero.android.utils.PricesUtils
import ro.calmero.android.utils.ViewUtils
import ro.calmero.android.utils.objects.ItemAdapter
import ro.calmero.android.utils.objects.ItemAnimator
import ro.calmero.android.views.FontButton
import ro.calmero.android.views.FontTextView

/**
 * View holder for the footer row. It also implements the item animator's change listener, so the
 * list's animator can ask it for a custom expand/collapse animation.
 */
class CartTotalViewHolder
/**
 * The constructor is private, so instances come only from Factory below.
 */
private constructor(itemView: View) : ItemAdapter.ItemViewHolder<CartTotalItemHolder>(itemView),
    ItemAnimator.OnAnimateChangeListener {

  // Bind order: the header and arrow follow isExpanded, the price rows follow the item, and the
  // visibility of the two modes is applied last. Each optional row is shown or hidden on every
  // bind, so a recycled holder does not keep rows from its previous item.
  override fun onBindItemView(itemHolder: CartTotalItemHolder, payloads: List<Any>) {
    super.onBindItemView(itemHolder, payloads)

    val isExpanded = itemHolder.isExpanded
    bindHeaderText(isExpanded)
    setArrowRotation(isExpanded)

    val data = itemHolder.item
    bindDelivery(data)
    bindDiscount(data)
    bindLoyalty(data)
    bindSubtotal(data)
    bindTotal(data)

    showExpandCollapseView()
  }

  private fun bindHeaderText(isExpanded: Boolean) {
    // The header text differs between the expanded and collapsed modes.
    val headerRes = if (isExpanded) R.string.checkout_summary_header else R.string.checkout_summary_header_collapsed
    containerView.findViewById<FontTextView>(R.id.tvCartCollapsedHeader)
        .text = itemView.context.getString(headerRes)
  }

  private fun bindDelivery(data: DisplayableCartTotal) {
    val deliveryGroup = data.deliveryInformationGroup
    // The delivery rows are hidden only when all three hold: a delivery group exists, its
    // hasOnlyElectronicDelivery is true, and PricesUtils.isFree accepts the shipping tax. A null
    // group keeps them visible.
    if (deliveryGroup != null && deliveryGroup.hasOnlyElectronicDelivery &&
        PricesUtils.isFree(data.shippingTax)) {
      hideDeliveryUi()
    } else {
      showDeliveryUi(data)
    }
  }

  private fun hideDeliveryUi() {
    ViewUtils.hideViews(*arrayOf<View>(containerView.findViewById<FontTextView>(R.id.tvCartExpandedDeliveryLabel),
        containerView.findViewById<FontTextView>(R.id.tvCartExpandedDelivery)))
  }

  private fun showDeliveryUi(data: DisplayableCartTotal) {
    // A free shipping tax shows the free-delivery string in place of a formatted price.
    val deliveryString =
        (if (PricesUtils.isFree(data.shippingTax)) itemView.context.getString(R.string.livrare_gratuit)
        else PricesUtils.buildSpannableStringPrice(data.shippingTax, data.currency, false))
    containerView.findViewById<FontTextView>(R.id.tvCartExpandedDelivery).text = deliveryString
    ViewUtils.showViews(containerView.findViewById<FontTextView>(R.id.tvCartExpandedDeliveryLabel),
        containerView.findViewById<FontTextView>(R.id.tvCartExpandedDelivery))
  }

  private fun bindDiscount(data: DisplayableCartTotal) {
    // The voucher label and amount appear only when isStrictlyPositive holds for the voucher
    // discount; otherwise both are hidden.
    if (data.discountVouchers.isStrictlyPositive()) {
      val discountSpan = PricesUtils.buildSpannableStringPrice(data.discountVouchers, data.currency, false)
      containerView.findViewById<FontTextView>(R.id.tvCartExpandedDiscountVoucher).text = discountSpan
      ViewUtils.showViews(containerView.findViewById<FontTextView>(R.id.tvCartExpandedDiscountVoucherLabel),
          containerView.findViewById<FontTextView>(R.id.tvCartExpandedDiscountVoucher))
    } else {
      ViewUtils.hideViews(*arrayOf<View>(containerView.findViewById<FontTextView>(R.id.tvCartExpandedDiscountVoucherLabel),
          containerView.findViewById<FontTextView>(R.id.tvCartExpandedDiscountVoucher)))
    }
  }

  private fun bindLoyalty(data: DisplayableCartTotal) {
    // The loyalty rows follow the same show-or-hide rule as the voucher rows, using the loyalty
    // discount.
    if (data.discountLoyalty.isStrictlyPositive()) {
      val loyaltySpan = PricesUtils.buildSpannableStringPrice(data.discountLoyalty, data.currency, false)
      containerView.findViewById<FontTextView>(R.id.tvCartExpandedDiscountLoyalty).text = loyaltySpan
      ViewUtils.showViews(containerView.findViewById<FontTextView>(R.id.tvCartExpandedDiscountLoyaltyLabel),
          containerView.findViewById<FontTextView>(R.id.tvCartExpandedDiscountLoyalty))
    } else {
      ViewUtils.hideViews(*arrayOf<View>(containerView.findViewById<FontTextView>(R.id.tvCartExpandedDiscountLoyaltyLabel),
          containerView.findViewById<FontTextView>(R.id.tvCartExpandedDiscountLoyalty)))
    }
  }

  private fun bindSubtotal(data: DisplayableCartTotal) {
    val subtotalSpan = PricesUtils.buildSpannableStringPrice(data.subTotal, data.currency, false)
    containerView.findViewById<FontTextView>(R.id.tvCartExpandedSubtotal).text = subtotalSpan
  }

  private fun bindTotal(data: DisplayableCartTotal) {
    // One span is built and set on both the expanded and the collapsed total views, so the two
    // always show the same amount.
    val totalSpan = PricesUtils.buildSpannableStringPrice(data.total, data.currency, false)
    containerView.findViewById<FontTextView>(R.id.tvCartExpandedTotal).text = totalSpan
    containerView.findViewById<FontTextView>(R.id.tvCartCollapsedTotal).text = totalSpan
  }

  private fun setArrowRotation(isExpanded: Boolean) {
    // The arrow sits at 180 degrees while expanded and at 0 while collapsed; the animator uses the
    // same values at its ends.
    containerView.findViewById<ImageButton>(R.id.ibCartArrow).rotation =
        if (isExpanded) ROTATE_180_DEGREES.toFloat() else ROTATE_0_DEGREES.toFloat()
  }

  private fun showExpandCollapseView() {
    // The grid is GONE when collapsed, so it takes no height. The collapsed total is only
    // INVISIBLE when expanded, so it keeps its space in the layout.
    if (itemHolder.isExpanded) {
      containerView.findViewById<GridLayout>(R.id.glCartExpandedContainer).visibility = View.VISIBLE
      containerView.findViewById<FontTextView>(R.id.tvCartCollapsedTotal).visibility = View.INVISIBLE
    } else {
      containerView.findViewById<GridLayout>(R.id.glCartExpandedContainer).visibility = View.GONE
      containerView.findViewById<FontTextView>(R.id.tvCartCollapsedTotal).visibility = View.VISIBLE
    }
  }

  class Factory(private val inflater: LayoutInflater) : ItemAdapter.ItemViewHolder.Factory {

    /**
     * viewType is passed to inflate as a layout resource, which is why VIEW_TYPE is a layout id.
     * The row is inflated without attaching, so the RecyclerView can attach it itself.
     */
    override fun createViewHolder(parent: ViewGroup, viewType: Int): CartTotalViewHolder = CartTotalViewHolder(
        inflater.inflate(viewType, parent, false))
  }

  init {
    // The continue button reports CLICK_ID_CONTINUE through notifyItemClicked and does not toggle
    // the row.
    containerView.findViewById<FontButton>(R.id.btnCartContinue)
        .setOnClickListener {
            notifyItemClicked(CLICK_ID_CONTINUE)
        }

    // Tapping the footer toggles the expanded/collapsed state
    itemView.setOnClickListener(View.OnClickListener { view ->
        val holder = itemHolder
        // The toggle comes before the notify so the rebind caused by the change sees the new
        // isExpanded. The payload lets onAnimateChange tell this change apart from others.
        holder.toggleExpandCollapse()
        holder.notifyItemChanged(ANIMATE_EXPAND_COLLAPSE)
    })
  }

  // Expand/Collapse animation
  override fun onAnimateChange(payloads: List<Any>?,
      fromLeft: Int,
      fromTop: Int,
      fromRight: Int,
      fromBottom: Int,
      animateMoveDuration: Long): Animator? {
    // This stays null, meaning no custom animation, unless the expand/collapse payload is present.
    var cartItemAnimator: Animator? = null

    if (!payloads.isNullOrEmpty() && payloads.contains(ANIMATE_EXPAND_COLLAPSE)) {
      val container = containerView.findViewById<GridLayout>(R.id.glCartExpandedContainer)

      // The direction is read from the grid's current visibility, which showExpandCollapseView
      // sets from isExpanded on bind. VISIBLE means the row is expanding and GONE means it is
      // collapsing.
      val animateExpand = container.visibility == View.VISIBLE

      // Expand/Collapse animation
      val expandAnimator = createExpandCollapseAnimator(
          animateExpand, fromLeft, fromTop, fromRight, fromBottom, animateMoveDuration)
      expandAnimator.addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
        }

        // Restores the resting state: translations go back to 0, both faded views become fully
        // opaque, and visibility and arrow rotation are set as showExpandCollapseView and
        // setArrowRotation would set them for the same direction. A collapse leaves the arrow at
        // 360, so setting 0 shows no jump. The layout request lets the row measure its final size.
        override fun onAnimationEnd(animation: Animator) {
          // Reset translations and alpha
            setTranslationY(0f, 0f)
            container.alpha = 1f
            containerView.findViewById<FontTextView>(R.id.tvCartCollapsedTotal)
          .alpha = 1f

          // Set visibility and rotation after the animation ends
            container.visibility = if (animateExpand) View.VISIBLE else View.GONE
            containerView.findViewById<FontTextView>(R.id.tvCartCollapsedTotal).visibility =
                if (animateExpand) View.INVISIBLE else View.VISIBLE
            val collapseArrow = containerView.findViewById<ImageButton>(R.id.ibCartArrow)
            collapseArrow.rotation =
              if (animateExpand) ROTATE_180_DEGREES.toFloat() else ROTATE_0_DEGREES.toFloat()

          // View layout bounds likely changed
            itemView.requestLayout()
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
      })
      // Durations are set on each child animator, since a set-wide duration would override them.
      expandAnimator.interpolator = AnimUtils.getFastOutSlowInInterpolator()

      cartItemAnimator = expandAnimator
    }

    return cartItemAnimator
  }

  // Standard animation
  override fun onAnimateChange(oldHolder: RecyclerView.ViewHolder,
      newHolder: RecyclerView.ViewHolder,
      animateMoveDuration: Long): Animator? = null

  /**
   * Builds the animator that expands or collapses the cart summary.
   *
   * @param isExpanding boolean flag indicating whether animation leads to expanding or collapsing
   *        the cart summary list
   * @param fromLeft left view bound prior to animation
   * @param fromTop top view bound prior to animation
   * @param fromRight right view bound prior to animation
   * @param fromBottom bottom view bound prior to animation
   * @param duration animation duration in milliseconds
   */
  private fun createExpandCollapseAnimator(isExpanding: Boolean,
      fromLeft: Int,
      fromTop: Int,
      fromRight: Int,
      fromBottom: Int,
      duration: Long): Animator {
    val container = containerView.findViewById<GridLayout>(R.id.glCartExpandedContainer)

    // Prepare before animation:
    // - container: translationY to slide behind collapsed UI, visible and alpha animation
    // - collapsed UI: visible and alpha animation
    // - arrow: initial rotation
    val outOfBoundsTranslationY: Float = container.height.toFloat()
    // The grid's height is the slide distance. When expanding, the grid and the Continue button
    // start at minus that height and move to 0. When collapsing, the grid starts at 0 and moves to
    // minus the height, while the button starts at plus the height and returns to 0. For example,
    // a 240 px grid expands from -240 to 0.
    setTranslationY(if (isExpanding) -outOfBoundsTranslationY else 0f,
        if (isExpanding) -outOfBoundsTranslationY else outOfBoundsTranslationY)
    // Both views are made visible before animating so each can be seen while it fades, whatever
    // the bind left. The end listener then reapplies the final visibility.
    container.visibility = View.VISIBLE
    container.alpha = if (isExpanding) 0f else 1f
    val collapseUiText = containerView.findViewById<FontTextView>(R.id.tvCartCollapsedTotal)
    collapseUiText.visibility = View.VISIBLE
    collapseUiText.alpha = if (isExpanding) 1f else 0f
    val collapseArrow = containerView.findViewById<ImageButton>(R.id.ibCartArrow)
    // The arrow's starting rotation matches the first value of arrowRotation, so the animation
    // does not jump at its start.
    collapseArrow.rotation = if (isExpanding) ROTATE_0_DEGREES.toFloat() else ROTATE_180_DEGREES.toFloat()

    // Define sequential and parallel animations:
    // - container: alpha and translationY animation
    // - collapsed UI: alpha animation
    // - Continue button: translationY animation
    // - arrow: rotation animation
    // - root: bounds animation
    // - parent container: bounds animation
    val cartExpandedContainerAlpha = ObjectAnimator.ofFloat(
        container,
        View.ALPHA,
        if (isExpanding) 1f else 0f)
    // The grid fade lasts a quarter of the duration and, when expanding, waits
    // ANIM_STANDARD_DELAY_MULTIPLIER of it. For 300 ms this gives a 75 ms fade after roughly 50
    // ms, since 0.25 * 2 / 3 is about 0.1667 and toLong truncates.
    cartExpandedContainerAlpha.duration =
        (duration * ANIM_SHORT_DURATION_MULTIPLIER).toLong()
    cartExpandedContainerAlpha.startDelay = if (isExpanding) (duration * ANIM_STANDARD_DELAY_MULTIPLIER).toLong() else 0
    val cartExpandedContainerTranslationY = ObjectAnimator.ofFloat(
        container,
        View.TRANSLATION_Y,
        if (isExpanding) 0f else -outOfBoundsTranslationY)

    // The collapsed total fades over the full duration. It fades out at once when expanding, and
    // when collapsing it fades in only after the short delay, while the grid is already fading
    // out.
    val collapsedUiAlpha = ObjectAnimator.ofFloat(
        containerView.findViewById<FontTextView>(R.id.tvCartCollapsedTotal),
        View.ALPHA,
        if (isExpanding) 0f else 1f)
    collapsedUiAlpha.duration = duration
    collapsedUiAlpha.startDelay = if (isExpanding) 0 else (duration * ANIM_STANDARD_DELAY_MULTIPLIER).toLong()
    collapsedUiAlpha.interpolator = AnimUtils.getFastOutSlowInInterpolator()

    // Only an end value is given, so the button animates from whatever translation setTranslationY
    // gave it back to 0.
    val cartContinueTranslationY = ObjectAnimator.ofFloat(
        containerView.findViewById<FontButton>(R.id.btnCartContinue),
        View.TRANSLATION_Y,
        0f
    )

    // A collapse turns the arrow from 180 to 360 rather than back to 0, so it keeps turning the
    // same way in both directions.
    val arrowRotation = ObjectAnimator.ofFloat(
        containerView.findViewById<ImageButton>(R.id.ibCartArrow),
        View.ROTATION,
        (if (isExpanding) ROTATE_0_DEGREES.toFloat() else ROTATE_180_DEGREES.toFloat()),
        (if (isExpanding) ROTATE_180_DEGREES.toFloat() else ROTATE_360_DEGREES.toFloat()))

    // Animates the whole item from the pre-change bounds passed in by the item animator to its
    // current laid-out bounds.
    val rootBounds = AnimUtils.getBoundsAnimator(itemView,
        fromLeft, fromTop, fromRight, fromBottom, itemView.left, itemView.top, itemView.right,
        itemView.bottom)

    val parentContainer = containerView.findViewById<LinearLayout>(R.id.llCartContainer)
    // The inner container takes its start left, right and bottom from the item's old bounds but
    // keeps its own top, and it ends at its current bounds.
    val parentContainerBounds = AnimUtils.getBoundsAnimator(parentContainer,
        fromLeft, parentContainer.top, fromRight, fromBottom,
        parentContainer.left, parentContainer.top, parentContainer.right, parentContainer.bottom)

    // These five animators share the full duration. The two alpha animators are left out because
    // they already received their own durations above.
    for (animator in listOf(cartExpandedContainerTranslationY, cartContinueTranslationY, arrowRotation,
        rootBounds, parentContainerBounds)) {
      animator.setDuration(duration)
    }

    val itemAnimator = AnimatorSet()
    // All seven animators start together; the staggering comes only from the start delays on the
    // two alpha animators.
    itemAnimator.playTogether(
        rootBounds,
        parentContainerBounds,
        cartExpandedContainerAlpha,
        cartExpandedContainerTranslationY,
        arrowRotation,
        collapsedUiAlpha,
        cartContinueTranslationY
    )

    return itemAnimator
  }

  /**
   * Set the Expand/Collapse UI translation values for animation.
   *
   * @param expandedContainerTranslationY translation Y value to be set on the expand/collapse
   *        UI container.
   * @param cartContinueTranslationY translation Y value to be set on the cart continue button.
   */
  private fun setTranslationY(expandedContainerTranslationY: Float,
      cartContinueTranslationY: Float) {
    // Called before the animation with the start offsets, and from onAnimationEnd with zeros.
    containerView.findViewById<GridLayout>(R.id.glCartExpandedContainer).translationY =
        expandedContainerTranslationY
    containerView.findViewById<FontButton>(R.id.btnCartContinue).translationY =
        cartContinueTranslationY
  }

  companion object {
    @JvmField
    val VIEW_TYPE: Int = R.layout.item_cart_total_footer

    // Payload
    private const val ANIMATE_EXPAND_COLLAPSE = "expand_collapse_payload"

    // Arrow rotation
    private const val ROTATE_0_DEGREES = 0
    private const val ROTATE_180_DEGREES = 180
    private const val ROTATE_360_DEGREES = 360

    // Animation multipliers
    private const val ANIM_SHORT_DURATION_MULTIPLIER = 0.25f
    /**
     * This evaluates to about 0.1667, two thirds of the short duration multiplier.
     */
    private const val ANIM_STANDARD_DELAY_MULTIPLIER = ANIM_SHORT_DURATION_MULTIPLIER * 2 / 3
  }
}
