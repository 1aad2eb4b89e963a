/*
 * Renders one product bundle as a compound view with several sections: a horizontal strip of
 * product icons with plus decorations between them, a collapsible list of product names with
 * prices, a price footer, a vendor header and an optional recycle-warranty row. The caller sets a
 * BundleItemListener and then calls bind, which fills each section from a BundleFirst and sets the
 * expanded state. Every tap is forwarded through the one stored listener, which each click handler
 * reads only when the click happens, so setListener can be called before or after bind. The expand
 * icon only opens the view; only a later bind with forceExpand false collapses it again.
 */
package ro.calmero.android.cleancode.product.presentation.details.bundle

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.getDrawableCompatOrThrow
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode._common.utils.horizontalLinearLM
import ro.calmero.android.databinding.IncludeBundleDisplayItemBinding
import ro.calmero.android.holders.PricesResult
import ro.calmero.android.holders.Product
import ro.calmero.android.holders.Vendor
import ro.calmero.android.holders.bundles.BundleFirst
import ro.calmero.android.holders.getInitialPriceBuilder
import ro.calmero.android.utils.PriceUiBuilder
import ro.calmero.android.utils.PricesUtils
import ro.calmero.android.utils.ViewUtils
import ro.calmero.android.utils.extractProductPrices

class BundleDisplayItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * This is nullable, and every handler calls it with a safe call, so taps before setListener,
     * or after passing null, do nothing.
     */
    private var bundleCallback: BundleItemListener? = null
    private val binding: IncludeBundleDisplayItemBinding
    /**
     * One adapter lives as long as the view; bind replaces its items and its listener instead of
     * creating a new adapter.
     */
    private val iconsAdapter = BundleListingRowIconsAdapter()

    init {
        // Inflates the layout's views into this ConstraintLayout; binding must be assigned here
        // before setupIconsRecyclerView and the click wiring read it.
        binding = IncludeBundleDisplayItemBinding.inflate(LayoutInflater.from(context), this)

        setupIconsRecyclerView()

        // Nothing in the UI collapses the view again, because expand(false) is only reached
        // through bind.
        binding.ivExpand.setOnClickListener {
            expand(true)
        }
    }

    /**
     * The names list and the add-to-cart view are shown or hidden together, and the expand icon
     * always takes the opposite state. For example, expand(false) hides both and shows the icon.
     */
    private fun expand(isExpanded: Boolean) {
        binding.apply {
            llBundleItemsNames.visibility = if (isExpanded) View.VISIBLE else View.GONE
            viewATC.visibility = if (isExpanded) View.VISIBLE else View.GONE
            ivExpand.visibility = if (isExpanded) View.GONE else View.VISIBLE
        }
    }

    private fun setupIconsRecyclerView() {
        val layoutManager = horizontalLinearLM(binding.rvBundleItemsIcons.context)

        binding.rvBundleItemsIcons.apply {
            this.layoutManager = layoutManager
            this.adapter = iconsAdapter

            addBundleItemDecoration(this)
        }
    }

    /**
     * This is called once, from init; calling it again would add a second decoration to the same
     * RecyclerView.
     */
    private fun addBundleItemDecoration(rvBundleItems: RecyclerView) {
        val icon = rvBundleItems.context.getDrawableCompatOrThrow(R.drawable.ic_plus_black_24dp)

        val space =
            rvBundleItems.context.resources.getDimensionPixelSize(R.dimen.extra_space_between_bundle_display_icons)

        val itemDecoration = BundleListingRowItemDecoration(icon, space)

        rvBundleItems.addItemDecoration(itemDecoration)
    }

    fun setListener(listener: BundleItemListener?) {
        bundleCallback = listener
    }

    /**
     * forceExpand defaults to false, so each rebind collapses the names and add-to-cart section
     * unless the caller asks otherwise.
     */
    fun bind(
        bundle: BundleFirst,
        soldBy: Vendor,
        deliveredBy: Vendor?,
        forceExpand: Boolean = false
    ) {
        // Null items become an empty list, so both the icons and the names sections are cleared
        // rather than keeping the previous bundle's rows.
        val products = bundle.items.orEmpty()
        bindProductIcons(products)
        bindProductNames(products)
        bindFooter(bundle)
        bindVendor(soldBy, deliveredBy)
        bindRecycleWarranty(bundle)

        expand(forceExpand)
    }

    /**
     * With a separate deliverer, the header shows two rows, one for each vendor; otherwise it
     * shows the single combined row filled with soldBy.
     */
    private fun bindVendor(soldBy: Vendor, deliveredBy: Vendor?) {
        deliveredBy?.let {
            showSoldAndDelivered(false)
            setVendorAndListener(binding.includeHeader.tvSoldVendor, soldBy)
            setVendorAndListener(binding.includeHeader.tvDeliverVendor, deliveredBy)
        } ?: run {
            showSoldAndDelivered(true)
            setVendorAndListener(binding.includeHeader.tvSoldDeliveredVendor, soldBy)
        }
    }

    private fun bindRecycleWarranty(bundle: BundleFirst) {
        val currency = bundle.price?.currency?.name?.display
        // The run block returns the result of total?.let. So the text is the label plus ": " and
        // the trimmed total only when both recycleWarranty and total exist; in any other case it
        // is null and the whole row below is hidden.
        val recycleWarrantyText = bundle.recycleWarranty?.run {
            val rawSpannableStringBuilder =
                SpannableStringBuilder().append(label)
            total?.let {
                val priceSpannable = PricesUtils.buildSpannableStringPrice(it, currency, false).trim()
                rawSpannableStringBuilder.append(": ").append(priceSpannable)
            }
        }

        val description = bundle.recycleWarranty?.description
        binding.apply {
            rlPriceRecycleWarranty.visibility =
                if (recycleWarrantyText.isNullOrEmpty()) View.GONE else View.VISIBLE
            tvPriceRecyclerWarranty.setTextAndVisibility(recycleWarrantyText)
            ivInfoRecycleWarranty.apply {
                visibility = if (description.isNullOrEmpty()) View.GONE else View.VISIBLE
                // The listener is attached even when the icon is hidden, and a null description is
                // passed on as an empty string.
                setOnClickListener {
                    bundleCallback?.onClickInfoBubble(description.orEmpty())
                }
            }
        }
    }

    /**
     * When show is true, only the combined sold-and-delivered pair is visible; when it is false,
     * the four separate sold and delivered views are visible instead.
     */
    private fun showSoldAndDelivered(show: Boolean) {
        binding.includeHeader.apply {
            tvSoldDelivered.visibility = if (show) View.VISIBLE else View.GONE
            tvSoldDeliveredVendor.visibility = if (show) View.VISIBLE else View.GONE

            tvSold.visibility = if (show) View.GONE else View.VISIBLE
            tvSoldVendor.visibility = if (show) View.GONE else View.VISIBLE

            tvDelivered.visibility = if (show) View.GONE else View.VISIBLE
            tvDeliverVendor.visibility = if (show) View.GONE else View.VISIBLE
        }
    }

    /**
     * The text is empty when the vendor or its name is missing; a click with a null vendor does
     * not reach the listener.
     */
    private fun setVendorAndListener(textView: TextView?, vendor: Vendor?) {
        textView?.let {
            it.text = vendor?.name?.display.orEmpty()

            it.setOnClickListener {
                vendor?.let { vendor ->
                    bundleCallback?.onBundleVendorClick(vendor)
                }
            }
        }
    }

    private fun bindProductIcons(products: List<Product>) {
        iconsAdapter.apply {
            // The listener is replaced on every bind. It passes the adapter position on as the
            // product's position in the bundle.
            setItemListener(object : BundleListingRowIconVH.ProductIconVhListener {
                override fun onProductDetailsClick(product: Product, itemAdapterPosition: Int) {
                    bundleCallback?.onProductIconClick(product, itemAdapterPosition)
                }
            })
            setNewItems(products)
        }
    }

    private fun bindProductNames(products: List<Product>) {
        // Rows are cleared first; without this, each rebind would add a second copy of the names.
        binding.llBundleItemsNames.removeAllViews()
        addProductNames(products)
    }

    private fun addProductNames(products: List<Product>) {
        val inflater = LayoutInflater.from(context)

        // Each row is inflated with attachToRoot false, so it gets layout params from the list but
        // is added by hand at the end. index is the position reported to onProductNameClick.
        products.forEachIndexed { index, product ->
            val view = inflater.inflate(
                R.layout.item_bundle_display_row_name,
                binding.llBundleItemsNames,
                false
            ) as LinearLayoutCompat

            val productName = view.findViewById<TextView>(R.id.tvName)
            productName.text = product.name

            // tvPrice is only set when the offer has a price; otherwise the row keeps the layout's
            // default for that view.
            product.offer?.price?.let {
                val priceText = PriceUiBuilder.Builder(it.current)
                    .withCurrency(it.currency?.name?.display)
                    .build()

                val priceTextView = view.findViewById<TextView>(R.id.tvPrice)
                priceTextView.setTextAndVisibility(priceText)
            }

            view.setOnClickListener {
                bundleCallback?.onProductNameClick(product, index)
            }

            binding.llBundleItemsNames.addView(view)
        }

    }

    /**
     * Without a bundle price, the incentive, current and initial price views are all hidden. The
     * add-to-cart click is wired in both cases.
     */
    private fun bindFooter(bundle: BundleFirst) {
        bundle.price?.let {
            val prices = bundle.extractProductPrices(context)

            bindBundleIncentive(prices)
            bindBundleInitialPrice(prices)
            bindBundleCurrentPrice(prices)
        } ?: run {
            ViewUtils.hideViews(*arrayOf<View>(
                binding.tvBundleIncentiveMsg,
                binding.tvBundleCurrentPrice,
                binding.tvBundleInitialPrice
            ))
        }

        bindBundleAddToCart(bundle)
    }

    private fun bindBundleIncentive(it: PricesResult) {
        binding.tvBundleIncentiveMsg.setTextAndVisibility(it.discount)
    }

    private fun bindBundleInitialPrice(prices: PricesResult) {
        binding.tvBundleInitialPrice.setTextAndVisibility(
            prices.getInitialPriceBuilder(
            )?.build()
                ?.trim()
        )
    }

    private fun bindBundleCurrentPrice(prices: PricesResult) {
        val currentPriceBuilder = prices.currentPriceUiBuilder
        val transitionPriceBuilder = prices.transitionUiBuilder

        // When both builders exist, the text joins the trimmed current and transition prices with
        // " / ". With only a transition builder, the text is null.
        val currentPriceText =
            if (currentPriceBuilder != null && transitionPriceBuilder != null) {
                SpannableStringBuilder()
                    .append(currentPriceBuilder.build().trim())
                    .append(" / ")
                    .append(transitionPriceBuilder.build().trim())
            } else {
                currentPriceBuilder?.build()?.trim()
            }

        binding.tvBundleCurrentPrice.setTextAndVisibility(currentPriceText)
    }

    private fun bindBundleAddToCart(bundle: BundleFirst) {
        // The lambda captures the bundle from this bind call; the next bind replaces the listener
        // with the new bundle.
        binding.viewATC.setOnClickListener {
            bundleCallback?.onBundleAddToCartClick(bundle)
        }
    }

    /**
     * Every callback is fired from this view's click handlers, and only when a listener has been
     * set.
     */
    interface BundleItemListener {
        fun onBundleAddToCartClick(bundle: BundleFirst)
        fun onProductIconClick(product: Product, productPositionInBundle: Int)
        fun onProductNameClick(product: Product, productPositionInBundle: Int)
        fun onBundleVendorClick(vendor: Vendor)
        fun onClickInfoBubble(message: String)
    }
}
