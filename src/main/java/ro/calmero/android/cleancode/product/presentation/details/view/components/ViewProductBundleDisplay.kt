/*
 * A card that shows one bundle plus a "more" button and forwards every tap to a single
 * BundleDisplayListener. bind splits the model: the bundle, vendors and source product go to the
 * content view, and the bundle count and source product go to the button. The listener lives in a
 * field that is read only when a tap happens, so setListener works whether it is called before or
 * after bind.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import ro.calmero.android.cleancode._common.extensions.toVisibility
import ro.calmero.android.cleancode.product.presentation.details.bundle.BundleDisplayItemView
import ro.calmero.android.databinding.IncludeProductBundleDisplayBinding
import ro.calmero.android.holders.Product
import ro.calmero.android.holders.Vendor
import ro.calmero.android.holders.bundles.BundleFirst

class ViewProductBundleDisplay @JvmOverloads constructor(
	ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CardView(ctx, attrs, defStyleAttr) {

	/**
	 * Holds everything one bind needs; bundlesListSize decides whether the "more" button shows.
	 */
	data class BundleDisplayModel(
		val bundle: BundleFirst,
		val bundlesListSize: Int,
		val sourceProduct: Product,
		val soldByVendor: Vendor,
		val deliveredBy: Vendor?,
	)

	private val binding = IncludeProductBundleDisplayBinding.inflate(LayoutInflater.from(context), this, true)

	/**
	 * Every forwarding call uses ?. on this field, so taps do nothing while no listener is set.
	 */
	private var bundleDisplayCallback: BundleDisplayListener? = null

	fun setListener(listener: BundleDisplayListener?) {
		this.bundleDisplayCallback = listener
	}

	fun bind(data: BundleDisplayModel) {
		bindContent(data.bundle, data.soldByVendor, data.deliveredBy, data.sourceProduct)
		bindMore(data.bundlesListSize, data.sourceProduct)
	}

	/**
	 * Each bind installs a new item listener that captures this bind's sourceProduct, then binds
	 * the content.
	 */
	private fun bindContent(bundle: BundleFirst, soldBy: Vendor, deliveredBy: Vendor?, sourceProduct: Product) = with(binding.customBundleDisplayContent) {
		setListener(object : BundleDisplayItemView.BundleItemListener {
			override fun onBundleAddToCartClick(bundle: BundleFirst) {
				// The cart event pairs the screen's source product with the tapped bundle.
				bundleDisplayCallback?.onAddToCartClick(sourceProduct, bundle)
			}

			// Icon and name taps both report only the product; the position in the bundle is
			// dropped.
			override fun onProductIconClick(product: Product, productPositionInBundle: Int) {
				bundleDisplayCallback?.onBundleProductClick(product)
			}

			override fun onProductNameClick(product: Product, productPositionInBundle: Int) {
				bundleDisplayCallback?.onBundleProductClick(product)
			}

			override fun onBundleVendorClick(vendor: Vendor) {
				bundleDisplayCallback?.onBundleVendorClick(vendor)
			}

			override fun onClickInfoBubble(message: String) {
				bundleDisplayCallback?.onClickInfoBubble(message)
			}
		})

		bind(bundle, soldBy, deliveredBy)
	}

	private fun bindMore(bundlesListSize: Int, sourceProduct: Product) = with(binding.btnBundleDisplayMore) {
		// The button shows only when more than one bundle exists, e.g. a size of 1 gives false and
		// a size of 3 gives true.
		visibility = (bundlesListSize > 1).toVisibility()

		// Each bind replaces this click listener, so it always reports the latest sourceProduct.
		setOnClickListener {
			bundleDisplayCallback?.onShowMoreClick(sourceProduct)
		}
	}

	interface BundleDisplayListener {
		fun onBundleProductClick(product: Product)
		fun onBundleVendorClick(vendor: Vendor)
		fun onClickInfoBubble(message: String)
		fun onShowMoreClick(product: Product)
		fun onAddToCartClick(product: Product, bundle: BundleFirst)
	}
}
