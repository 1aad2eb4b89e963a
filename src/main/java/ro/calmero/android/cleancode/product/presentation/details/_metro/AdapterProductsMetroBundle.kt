package ro.calmero.android.cleancode.product.presentation.details._metro

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.clicksWithThrottle
import ro.calmero.android.cleancode._common.extensions.isFBE
import ro.calmero.android.cleancode.product.util.ProductImageType
import ro.calmero.android.cleancode.product.util.ProductImageUtil
import ro.calmero.android.databinding.ItemMetroHeaderVendorBinding
import ro.calmero.android.holders.LegalUnit
import ro.calmero.android.holders.Offer
import ro.calmero.android.holders.Vendor
import ro.calmero.android.holders.bundles.BundleFirst

class AdapterProductsMetroBundle : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val ITEM_VIEW_HEADER = 0
        const val ITEM_VIEW_METRO = 1
    }

    private val dataAsList = arrayListOf<DisplayableMetroView>()

    private var legalUnit: LegalUnit? = null

    @SuppressLint("NotifyDataSetChanged")
    fun setData(offer: Offer, newData: Map<Vendor, List<BundleFirst>>) {
        dataAsList.clear()

        legalUnit = offer.legalUnit

        // Flattens the map into one list: a header row for each vendor, followed by one row for
        // each of that vendor's bundles, in the map's iteration order.
        newData.entries.forEach { (vendor, items) ->
            dataAsList.add(
                element = HeaderMetroView(
                    soldByVendor = vendor,
                    deliveredByVendor = if (offer.isFBE) offer.deliveryVendor else null
                )
            )
            items.forEach {
                // The image comes from the bundle's first item; with no items or no image, the URL
                // stays null.
                val imageUrl = it.items?.getOrNull(0)?.image?.let { image ->
                    ProductImageUtil.getBestImageUrl(
                        image,
                        ProductImageType.RECOMMENDATION,
                    )
                }
                dataAsList.add(
                    element = ItemMetroView(
                        bundleFirst = it,
                        imageUrl = imageUrl
                    )
                )
            }
        }
        // The whole list is rebuilt, so a full refresh is used rather than item-level
        // notifications.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            ITEM_VIEW_HEADER -> HeaderMetroViewHolder(
                binding = ItemMetroHeaderVendorBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                listener = listener
            )
            ITEM_VIEW_METRO -> ItemMetroViewHolder(
                view = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_product_metro,
                    parent,
                    false
                ),
                listener = listener
            )
            else -> throw IllegalArgumentException("Illegal ViewType = $viewType")
        }

    override fun getItemCount(): Int = dataAsList.size

    /**
     * Any row that is not a header is treated as a bundle row, which matches the two row types
     * added in setData.
     */
    override fun getItemViewType(position: Int): Int =
        if (dataAsList[position] is HeaderMetroView) ITEM_VIEW_HEADER else ITEM_VIEW_METRO

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ItemMetroViewHolder -> {
                val item = dataAsList[position] as ItemMetroView
                holder.bind(
                    item = item.bundleFirst,
                    legalUnit = legalUnit
                )
            }

            is HeaderMetroViewHolder -> {
                val header = dataAsList[position] as HeaderMetroView
                holder.bind(header.soldByVendor, header.deliveredByVendor)
            }
        }
    }

    private var listener: ViewProductMetroBundles.OnMetroListener? = null

    fun setOnClickAddToCartListener(listener: ViewProductMetroBundles.OnMetroListener) {
        this.listener = listener
    }

    interface DisplayableMetroView

    /**
     * Refers only to [BundleFirst] data: (products + prices + ...)
     * [ItemMetroView.imageUrl]
     */
    class ItemMetroView(
        val bundleFirst: BundleFirst,
        val imageUrl: String? = null
    ) : DisplayableMetroView

    /**
     * Refers only to vendor data: the vendor selling and the one delivering
     */
    class HeaderMetroView(
        val soldByVendor: Vendor,
        val deliveredByVendor: Vendor?
    ) : DisplayableMetroView

    class ItemMetroViewHolder(
        view: View,
        private val listener: ViewProductMetroBundles.OnMetroListener?
    ) : RecyclerView.ViewHolder(view) {

        val binding: MetroVHBinding = MetroVHBinding.bind(this.itemView)

        fun bind(
            item: BundleFirst,
            legalUnit: LegalUnit?
        ) {
            bindMetroDetails(
                binding,
                itemView.context,
                item,
                legalUnit,
                null,
                listener
            )
            with(binding) {
                // Presses are throttled with a window of 2 to avoid repeated add-to-cart requests;
                // a new subscription is made on every bind of a recycled holder.
                addToCart?.clicksWithThrottle(2L)?.subscribe {
                    listener?.onClick(item.packageConfig)
                }
            }
        }
    }
}
