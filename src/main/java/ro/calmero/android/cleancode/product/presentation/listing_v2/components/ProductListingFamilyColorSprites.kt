/*
 * Shows up to five color sprite images in a row, followed by a count label such as "+3" for the
 * sprites beyond that limit. The inflated layout supplies the count label, and every sprite image
 * is inserted before it, so the label stays the last child. Surplus images go into a
 * RecycledViewPool, which instances can share through setRecycledViewPool, and newChild takes them
 * back before it inflates new ones.
 */
package ro.calmero.android.cleancode.product.presentation.listing_v2.components

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.getDrawableCompat
import ro.calmero.android.cleancode.product.util.ProductImageUtil

class ProductListingFamilyColorSprites : LinearLayoutCompat {

	private var recycledViewPool: RecyclerView.RecycledViewPool
	private val tvCount: TextView

	@JvmOverloads
	constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
		View.inflate(context, R.layout.include_product_listing_family_color_sprites, this)
		dividerDrawable = context.getDrawableCompat(R.drawable.divider_4dp)
		orientation = HORIZONTAL
		showDividers = SHOW_DIVIDER_MIDDLE
		gravity = Gravity.START or Gravity.CENTER_VERTICAL
		recycledViewPool = RecyclerView.RecycledViewPool()
		tvCount = findViewById(R.id.tvCount)
	}

	fun setRecycledViewPool(recycledViewPool: RecyclerView.RecycledViewPool) {
		this.recycledViewPool = recycledViewPool
	}

	fun bind(colorSprites: List<String>?) {
		if (colorSprites != null) {
			colorSprites.take(spritesLimit).forEachIndexed { i, sprite ->
				((getChildAt(i) as? ImageView) ?: newChild())
					.apply {
						ProductImageUtil.load(this, sprite)
					}
			}
			// the last child is always tvCount
			val lastRegularChild = childCount - 1
			// Example: with 4 images shown (childCount 5) and 2 new sprites, lastRegularChild is
			// 4, so children 2 and 3 are pooled and removed. Lists longer than the limit do not
			// reach this branch, because at most 5 images exist.
			if (lastRegularChild > colorSprites.size) {
				for (i in colorSprites.size until lastRegularChild) {
					recycledViewPool.putRecycledView(VH(getChildAt(i)))
				}
				removeViews(colorSprites.size, lastRegularChild - colorSprites.size)
			}
			// Example: 8 sprites give "+3"; 5 or fewer sprites clear the label.
			val tvCountValue = colorSprites.size - spritesLimit
			tvCount.text = if (tvCountValue > 0) "+$tvCountValue" else null
			visibility = View.VISIBLE
		} else {
			recycleViews()
			// INVISIBLE, unlike GONE, keeps the row's space in the layout.
			visibility = View.INVISIBLE
		}
	}

	private fun recycleViews() {
		(0 until childCount - 1).forEach { i ->
			recycledViewPool.putRecycledView(VH(getChildAt(i)))
		}
		// Removes every image but keeps the count label at the last index.
		removeViews(0, childCount - 1)
	}

	private fun newChild(): ImageView {
		val view = (recycledViewPool.getRecycledView(viewType)?.itemView as? ImageView)
				?: inflate(context, R.layout.product_family_color_single_sprite, null) as ImageView
		// Inserting at childCount - 1 places the image just before the count label.
		addView(view, childCount - 1)
		return view
	}

    private class VH(view: View) : RecyclerView.ViewHolder(view)

	companion object {
		private const val spritesLimit = 5

		private const val viewType = 0

		fun createRecycledViewPool(): RecyclerView.RecycledViewPool {
			return RecyclerView.RecycledViewPool().apply {
				setMaxRecycledViews(viewType, 20)
			}
		}
	}
}
