/*
 * Sets the spacing around each row of the product details list from the row's adapter view type,
 * writing left, top, right and bottom offsets into the rectangle RecyclerView passes in. Most
 * header and widget types keep the base class's zero offsets, unknown types get a top gap of
 * dividerHeight, and two types get fractions of dividerHeight as side insets. The public
 * isFashionProduct flag is read on every call, so its value at layout time decides whether section
 * tabs and family characteristic rows get a gap.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.AdapterProductDetailsContent

/**
 * dividerHeight is the pixel size that every non-zero offset below is derived from, and it is
 * fixed at construction.
 */
class ProductDetailsItemDecoration(private val dividerHeight: Int) : RecyclerView.ItemDecoration() {

    /**
     * When true, section tabs and family characteristic rows lose their top gap.
     */
    var isFashionProduct: Boolean = false

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // A view with no adapter position, such as one being removed, becomes null here, so the
        // method writes nothing and outRect stays as received.
        val position: Int? = parent.getChildAdapterPosition(view).takeIf { it != RecyclerView.NO_POSITION }

        if (position != null) {
            val adapter = parent.adapter
            // With no adapter attached, viewType is null, matches no constant below and falls into
            // the else branch, which gives a top gap.
            val viewType = adapter?.getItemViewType(position)

            when (viewType) {
                // view types that keep the default offsets
                AdapterProductDetailsContent.ITEM_VIEW_TYPE_FASHION_GALLERY,
                AdapterProductDetailsContent.ITEM_VIEW_TYPE_FASHION_NAME,
                AdapterProductDetailsContent.ITEM_VIEW_TYPE_FASHION_VENDOR_AND_AVAILABILITY,
                AdapterProductDetailsContent.ITEM_VIEW_TYPE_FASHION_BANNER,
                AdapterProductDetailsContent.ITEM_VIEW_TYPE_FASHION_PRICE,
                AdapterProductDetailsContent.ITEM_VIEW_TYPE_BRAND,
                AdapterProductDetailsContent.ITEM_VIEW_TYPE_NAME,
                AdapterProductDetailsContent.ITEM_VIEW_TYPE_TITLE_BRAND,
                AdapterProductDetailsContent.ITEM_VIEW_TYPE_SAFEBUY,
                AdapterProductDetailsContent.ITEM_VIEW_TYPE_GALLERY,
                AdapterProductDetailsContent.ITEM_VIEW_TYPE_CAMPAIGN_BANNER,
                AdapterProductDetailsContent.ITEM_VIEW_TYPE_OUT_OF_STOCK,
                AdapterProductDetailsContent.ITEM_VIEW_TYPE_BUTTONS,
                AdapterProductDetailsContent.ITEM_VIEW_TYPE_INFO_SNIPPET,
                AdapterProductDetailsContent.ITEM_VIEW_TYPE_CAMPAIGN_BADGES,
                AdapterProductDetailsContent.ITEM_VIEW_TYPE_CAMPAIGN_BADGES_BANNER,
                AdapterProductDetailsContent.ITEM_VIEW_TYPE_NOTIFICATION_NEW,
                AdapterProductDetailsContent.ITEM_VIEW_TYPE_SLICE_IT_NOTIFICATION,
                AdapterProductDetailsContent.ITEM_VIEW_TYPE_VENDOR_AND_RATING,
                AdapterProductDetailsContent.ITEM_FASHION_REFERENCE,
                AdapterProductDetailsContent.ITEM_PRODUCT_MANUFACTURER_PREDECESSORS,
                AdapterProductDetailsContent.ITEM_VIEW_TYPE_RATING_TOP,
                AdapterProductDetailsContent.ITEM_VIEW_TYPE_PRICE_CARD,
                AdapterProductDetailsContent.ITEM_VIEW_TYPE_REDESIGN_BUYBACK,
                AdapterProductDetailsContent.ITEM_VIEW_TYPE_BUYBACK_FLIP,
                AdapterProductDetailsContent.ITEM_VIEW_TYPE_COLLAPSED_SPECIFICATIONS,
                AdapterProductDetailsContent.ITEM_VIEW_TYPE_DELIVERY_ESTIMATION_HEADER,
                AdapterProductDetailsContent.ITEM_VIEW_TYPE_SIZE_GUIDE,
                AdapterProductDetailsContent.ITEM_VIEW_TYPE_NOTIFICATION_GENIUS_DEALS,
                AdapterProductDetailsContent.ITEM_VIEW_TYPE_WALLET,
                AdapterProductDetailsContent.ITEM_VIEW_TYPE_KYC_WIDGET
                -> {
                    // The base implementation clears the rectangle to zero, so these rows sit
                    // flush against their neighbours.
                    super.getItemOffsets(outRect, view, parent, state)
                }
                // no top margin when the previous item has the same view type
                AdapterProductDetailsContent.ITEM_VIEW_TYPE_FAMILY_CHARACTERISTIC -> {
                    // Only the first row in a run of family characteristics gets the gap, so the
                    // run reads as one block; three consecutive rows give dividerHeight above the
                    // first and zero above the other two.
                    if (adapter?.getItemViewType(position - 1) == AdapterProductDetailsContent.ITEM_VIEW_TYPE_FAMILY_CHARACTERISTIC || isFashionProduct
                    ) {
                        super.getItemOffsets(outRect, view, parent, state)
                    } else {
                        outRect.set(0, dividerHeight, 0, 0)
                    }
                }

                AdapterProductDetailsContent.ITEM_VIEW_TYPE_SECTION_TABS -> {
                    if (isFashionProduct) {
                        super.getItemOffsets(outRect, view, parent, state)
                    } else {
                        outRect.set(0, dividerHeight, 0, 0)
                    }
                }

                AdapterProductDetailsContent.ITEM_VIEW_TYPE_RECOMM_LISTING_GRID -> {
                    val bottomMargin = 0
                    // Integer division: dividerHeight 16 gives 4 px on each side and 8 px on top,
                    // 10 gives 2 and 5, and any value under 4 gives no side inset.
                    val horizontalMargin = dividerHeight / 4
                    val topMargin = dividerHeight / 2
                    outRect.set(horizontalMargin, topMargin, horizontalMargin, bottomMargin)
                }

                AdapterProductDetailsContent.ITEM_VIEW_TYPE_NOTIFICATION_NEW_DESIGN -> {
                    // With dividerHeight 16 the card is inset 8 px on each side and has a full 16
                    // px gap above it.
                    val horizontalMargin = dividerHeight / 2
                    val topMargin = dividerHeight
                    val bottomMargin = 0
                    outRect.set(horizontalMargin, topMargin, horizontalMargin, bottomMargin)
                }

                else -> {
                    // Any view type not listed above, including a type newly added to the adapter,
                    // gets a top gap only; a new type has to be added to the first branch to sit
                    // flush.
                    outRect.set(0, dividerHeight, 0, 0)
                }
            }
        }
    }
}
