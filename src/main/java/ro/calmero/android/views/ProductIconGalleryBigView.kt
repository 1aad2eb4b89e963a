/*
 * Gallery variant that keeps the base outer layout but swaps in the big item layout for each image
 * in the horizontal list.
 */
package ro.calmero.android.views

import android.content.Context
import android.util.AttributeSet
import ro.calmero.android.R

class ProductIconGalleryBigView @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : BaseProductIconGalleryView(context, attrs, defStyle) {
	constructor(context: Context, defStyle: Int) : this(context, null, defStyle)

	override fun getItemLayoutId(): Int = R.layout.item_listing_product_icon_view_big
}
