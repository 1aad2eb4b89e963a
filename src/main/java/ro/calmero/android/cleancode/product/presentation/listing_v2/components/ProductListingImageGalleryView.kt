/*
 * A horizontal image gallery that snaps to one page at a time, built on RecyclerView with its own
 * adapter. bind passes the click listeners and the image list to the adapter, which diffs the new
 * list against the old one with DiffCallback and dispatches only the changes. Each VH sets the
 * listeners on its item view and loads the image with a placeholder.
 */
package ro.calmero.android.cleancode.product.presentation.listing_v2.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.replaceWith
import ro.calmero.android.cleancode.product.domain.model.listing.ProductImage
import ro.calmero.android.cleancode.product.util.ProductImageUtil

class ProductListingImageGalleryView : RecyclerView {

	companion object {
		val layoutRegular = R.layout.item_product_listing_image_gallery_regular
	}

	@JvmOverloads
	constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
		layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
		adapter = imageAdapter
		// Paging slop combined with PagerSnapHelper makes each fling settle on a single image.
		setScrollingTouchSlop(TOUCH_SLOP_PAGING)
		PagerSnapHelper().attachToRecyclerView(this)
	}

	/**
	 * The listeners are set before setData, so rows rebound by the diff use the new listeners;
	 * rows the diff leaves unchanged keep the listeners they were bound with.
	 */
	fun bind(data: List<ProductImage>, clickListener: View.OnClickListener, longClickListener: View.OnLongClickListener) {
		imageAdapter.clickListener = clickListener
		imageAdapter.longClickListener = longClickListener
		imageAdapter.setData(data)
	}

	private val imageAdapter = Adapter()

	class Adapter : RecyclerView.Adapter<VH>() {

		private val data = ArrayList<ProductImage>()
		var clickListener: OnClickListener? = null
		var longClickListener: OnLongClickListener? = null

		fun setData(newData: List<ProductImage>) {
			// The diff is computed against the old contents before data changes, and the updates
			// are dispatched afterwards, so the item count matches what the notifications
			// describe.
			val result = DiffUtil.calculateDiff(DiffCallback(data, newData))
			data.replaceWith(newData)
			result.dispatchUpdatesTo(this)
		}

		override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
			return VH(LayoutInflater.from(parent.context).inflate(layoutRegular, parent, false))
		}

		override fun onBindViewHolder(holder: VH, position: Int) {
			holder.bind(data[position], clickListener, longClickListener)
		}

		override fun getItemCount(): Int {
			return data.size
		}

	}

	class DiffCallback(
		private val oldItems: List<ProductImage>,
		private val newItems: List<ProductImage>
	) : DiffUtil.Callback() {
		override fun getOldListSize(): Int {
			return oldItems.size
		}

		override fun getNewListSize(): Int {
			return newItems.size
		}

		/**
		 * Both checks use equality, so an image whose fields change is treated as a removal plus
		 * an insertion rather than an in-place update.
		 */
		override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
			return oldItems[oldItemPosition] == newItems[newItemPosition]
		}

		override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
			return oldItems[oldItemPosition] == newItems[newItemPosition]
		}

	}

	class VH(view: View) : RecyclerView.ViewHolder(view) {
		fun bind(image: ProductImage, onClickListener: OnClickListener?, longClickListener: OnLongClickListener?) {
			itemView.setOnClickListener(onClickListener)
			itemView.setOnLongClickListener(longClickListener)
			// The cast requires the root of layoutRegular to be an ImageView.
			ProductImageUtil.load(itemView as ImageView, image, R.drawable.ic_gallery_placeholder)
		}
	}
}
