/*
 * Gallery variant that keeps the base outer layout and only swaps in the regular item layout, so
 * each image is drawn at regular size.
 */
package ro.calmero.android.views

import android.content.Context
import android.util.AttributeSet
import ro.calmero.android.R

class ProductIconGalleryRegularView @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : BaseProductIconGalleryView(context, attrs, defStyle) {
	constructor(context: Context, defStyle: Int) : this(context, null, defStyle)

	override fun getItemLayoutId(): Int = R.layout.item_listing_product_icon_view_regular
}
