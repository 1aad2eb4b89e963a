/*
 * A card that shows one product listing row by building a ProductListingVH from a ViewStub on the
 * first bind and reusing that holder on every later bind. currentData keeps the last bound model
 * so the holder's listener can map taps to the product on screen. Add-to-cart and recycle-warranty
 * info taps go on to BuySeparatelyListener.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.cleancode.product.domain.model.listing.ProductListingModel
import ro.calmero.android.cleancode.product.presentation.listing_v2.adapter.ProductListingVH
import ro.calmero.android.databinding.IncludeProductBuySeparatelyBinding
import ro.calmero.android.holders.Product

class ViewProductBuySeparately @JvmOverloads constructor(
	ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CardView(ctx, attrs, defStyleAttr) {

	private val binding = IncludeProductBuySeparatelyBinding.inflate(LayoutInflater.from(context), this, true)

	private var addToCartCallback: BuySeparatelyListener? = null
	private var listingVH: ProductListingVH? = null
	/**
	 * Updated before the holder is bound, so callbacks never see an older model.
	 */
	private var currentData: ProductListingModel? = null

	fun setListener(listener: BuySeparatelyListener?) {
		this.addToCartCallback = listener
	}

	fun bind(data: ProductListingModel) {
		currentData = data
		// A ViewStub can be inflated only once, so this null check keeps later binds from
		// inflating it again.
		if (listingVH == null) {
			// inflate stub only if needed
			listingVH = ProductListingVH(
				binding.viewStub.inflate(),
				RecyclerView.RecycledViewPool(),
				RecyclerView.RecycledViewPool(),
				RecyclerView.RecycledViewPool(),
				object : ProductListingVH.ProductListingListener {
					// These callbacks read the most recently bound data, so after a
					// rebind clicks report the displayed product and its info text.
					override fun onClickATC(position: Int) {
						// The adapter position is ignored because the card holds a single row.
						currentData?.let { addToCartCallback?.onAddToCart(it.original) }
					}
					override fun onClickRecycleWarrantyInfo(position: Int) {
						// A missing info text is sent as an empty string.
						currentData?.let { addToCartCallback?.onClickInfoBubble(it.core.processedPrices.recycleWarrantyInfoBubbleText.orEmpty()) }
					}
				}
			)
		}

		listingVH?.bind(data)
	}

	interface BuySeparatelyListener {
		fun onAddToCart(product: Product)

		fun onClickInfoBubble(message: String)
	}
}
