/*
 * Gallery variant that replaces both layouts with new-fashion ones; the outer layout must still
 * contain a RecyclerView with the id that the base class looks up, or setup fails.
 */
package ro.calmero.android.views

import android.content.Context
import android.util.AttributeSet
import ro.calmero.android.R

class ProductIconGalleryNewFashionView @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : BaseProductIconGalleryView(context, attrs, defStyle) {
	constructor(context: Context, defStyle: Int) : this(context, null, defStyle)

	override fun getItemLayoutId(): Int = R.layout.item_listing_product_icon_view_new_fashion
	override fun getLayoutId(): Int = R.layout.include_product_listing_icon_gallery_new_fashion
}
