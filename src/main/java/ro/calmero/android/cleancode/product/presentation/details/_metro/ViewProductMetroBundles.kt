/*
 * A card that lists vendor bundles in a RecyclerView, in one of two layouts read once from the
 * metroLayoutType XML attribute. The init block reads the layout before setupRv, which uses it to
 * decide scrolling and item spacing. bind then trims or passes through the vendor map, hands it to
 * the adapter, sets the title and button visibility, and shows the card. The listener setters
 * either forward to the adapter or subscribe to taps on the see-all text.
 */
package ro.calmero.android.cleancode.product.presentation.details._metro

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.clicksWithThrottle
import ro.calmero.android.cleancode._common.extensions.toVisibility
import ro.calmero.android.cleancode.product.presentation.details.bundle.ItemDecorationMetroBundle
import ro.calmero.android.databinding.IncludeProductMetroBundlesBinding
import ro.calmero.android.holders.Offer
import ro.calmero.android.holders.Vendor
import ro.calmero.android.holders.bundles.BundleFirst

class ViewProductMetroBundles @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(ctx, attrs, defStyleAttr) {

    companion object {
        private const val LAYOUT_TYPE_COMPACT = 0
        private const val LAYOUT_TYPE_LARGE = 1
    }

    private val binding = IncludeProductMetroBundlesBinding.inflate(LayoutInflater.from(context), this, true)
    private val metroAdapter = AdapterProductsMetroBundle()

    /**
     * Set from XML in init and defaulting to compact when the attribute is missing; any value
     * other than 0 or 1 makes bind and shouldScrollVertically throw.
     */
    private var layoutType: Int = 0

    init {
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ProductMetroBundles,
            0,
            0
        ).apply {
            try {
                layoutType = getInteger(R.styleable.ProductMetroBundles_metroLayoutType, LAYOUT_TYPE_COMPACT)
            } finally {
                // Runs in finally so the TypedArray is released even if reading the attribute
                // throws.
                recycle()
            }
        }
        // Must come after layoutType is read, since the spacing decoration is added only for the
        // large layout.
        setupRv()
    }

    fun bind(offer: Offer, bundles: Map<Vendor, List<BundleFirst>>) {
        // An empty map hides the whole card and leaves the adapter's previous data in place.
        if (bundles.isEmpty()) {
            toggleSelfVisibility(false)
            return
        }
        val arrangedBundles = mutableMapOf<Vendor, List<BundleFirst>>()
        val isAccordionVisible: Boolean
        val isSeeMoreVisible: Boolean
        when (layoutType) {
            LAYOUT_TYPE_COMPACT -> {
                // Keeps the first two vendors in the map's iteration order, each cut to at most
                // three bundles; vendors with 4, 1 and 2 bundles show 3 and 1.
                bundles.toList().take(2).forEach { bundle ->
                    arrangedBundles[bundle.first] = bundle.second.take(3)
                }
                // Checks the input map, not the trimmed one: two vendors with two bundles each
                // total 4, which is more than 3, so the flag is true even though nothing was cut.
                isAccordionVisible = bundles.size > 2 || bundles.values.flatten().size > 3
                isSeeMoreVisible = true
            }
            LAYOUT_TYPE_LARGE -> {
                bundles.forEach { bundle ->
                    arrangedBundles[bundle.key] = bundle.value
                }
                isAccordionVisible = false
                isSeeMoreVisible = false
            }
            else -> throw IllegalArgumentException("Invalid product metro bundles layout type")
        }
        metroAdapter.setData(offer, arrangedBundles)
        // By parameter order, the see-more flag sets tvTitle and the accordion flag sets
        // tvSeeAllPackages.
        toggleViewsVisibility(isSeeMoreVisible, isAccordionVisible)
        // The card is shown only after the adapter has its data.
        toggleSelfVisibility(true)
    }

    fun setOnClickAddToCartListener(listener: OnMetroListener) {
        metroAdapter.setOnClickAddToCartListener(listener)
    }

    fun setOnClickSeeMoreListener(listener: View.OnClickListener) {
        // Taps go through clicksWithThrottle(2L), and the listener always receives
        // tvSeeAllPackages as the clicked view; each call adds another subscription.
        binding.tvSeeAllPackages.clicksWithThrottle(2L).subscribe {
            listener.onClick(binding.tvSeeAllPackages)
        }
    }

    private fun setupRv() {
        val rvItemSpacing = resources.getDimensionPixelSize(R.dimen.listing_items_space_default)

        binding.rvMetroBundles.apply {
            layoutManager = object : LinearLayoutManager(context) {
                // Asked on each scroll check, but layoutType changes only in init, so compact
                // lists never scroll vertically and large ones can.
                override fun canScrollVertically() = shouldScrollVertically()
            }
            adapter = metroAdapter
            if (layoutType == LAYOUT_TYPE_LARGE) {
                addItemDecoration(ItemDecorationMetroBundle(rvItemSpacing))
            }
        }
    }

    private fun shouldScrollVertically(): Boolean = when (layoutType) {
        LAYOUT_TYPE_COMPACT -> false
        LAYOUT_TYPE_LARGE -> true
        else -> throw IllegalArgumentException("Invalid product metro bundles layout type")
    }

    private fun toggleSelfVisibility(showView: Boolean) {
        visibility = showView.toVisibility()
    }

    private fun toggleViewsVisibility(showTitle: Boolean, showButton: Boolean) {
        binding.tvTitle.visibility = showTitle.toVisibility()
        binding.tvSeeAllPackages.visibility = showButton.toVisibility()
    }

    /**
     * Implementations are handed straight to the adapter, which decides when each callback fires.
     */
    interface OnMetroListener {
        fun onClick(bundlePromoPack: String?)
        fun onClickInfoBubble(message: String)
        fun onVendorClickListener(vendor: Vendor)
    }
}
