/*
 * Lists Metro bundle offers grouped by vendor in a RecyclerView. setData flattens a
 * vendor-to-bundles map into one list in which each vendor header row is followed by that vendor's
 * bundle rows. getItemViewType picks the row kind from the element's class, onCreateViewHolder
 * creates the matching holder, and onBindViewHolder passes it the stored row data plus the offer's
 * legal unit. The top-level bindMetroDetails fills a bundle row's texts, prices and recycle
 * warranty from a BundleFirst. Set the click listener before holders are created, because each
 * holder keeps the listener it receives at creation.
 */
package ro.calmero.android.cleancode.product.presentation.details._metro

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.squareup.phrase.Phrase
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.clicksWithThrottle
import ro.calmero.android.cleancode._common.extensions.getColored
import ro.calmero.android.cleancode._common.extensions.getLegalPrice
import ro.calmero.android.cleancode._common.extensions.getMetroPricePerUnitFormatted
import ro.calmero.android.cleancode._common.extensions.isFBE
import ro.calmero.android.cleancode._common.extensions.isLegalPriceAvailable
import ro.calmero.android.cleancode._common.extensions.setImageAndVisibility
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode._common.utils.Pocket
import ro.calmero.android.cleancode.product.presentation.details._metro.ViewProductMetroBundles.OnMetroListener
import ro.calmero.android.cleancode.product.util.ProductImageType
import ro.calmero.android.cleancode.product.util.ProductImageUtil
import ro.calmero.android.databinding.ItemMetroHeaderVendorBinding
import ro.calmero.android.holders.LegalUnit
import ro.calmero.android.holders.Offer
import ro.calmero.android.holders.Vendor
import ro.calmero.android.holders.bundles.BundleFirst
import ro.calmero.android.holders.getInitialPriceBuilder
import ro.calmero.android.utils.PricesUtils
import ro.calmero.android.utils.extractProductPrices

class AdapterProductsMetroBundle : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * getItemViewType returns only these two ids, and onCreateViewHolder throws for any other.
         */
        const val ITEM_VIEW_HEADER = 0
        const val ITEM_VIEW_METRO = 1
    }

    /**
     * Flat row list in display order; headers and bundle rows are interleaved, so one adapter
     * position indexes either kind.
     */
    private val dataAsList = arrayListOf<DisplayableMetroView>()

    /**
     * Taken from the last offer passed to setData and shared by every bundle row.
     */
    private var legalUnit: LegalUnit? = null

    @SuppressLint("NotifyDataSetChanged")
    fun setData(offer: Offer, newData: Map<Vendor, List<BundleFirst>>) {
        // Clearing first means each call replaces the rows instead of appending, which is why a
        // full notifyDataSetChanged follows.
        dataAsList.clear()

        legalUnit = offer.legalUnit

        // Rows follow the map's iteration order: vendor A with two bundles and vendor B with one
        // gives header A, item, item, header B, item. deliveredByVendor is the offer's delivery
        // vendor only when the offer is FBE, and it is the same for every header.
        newData.entries.forEach { (vendor, items) ->
            dataAsList.add(
                element = HeaderMetroView(
                    soldByVendor = vendor,
                    deliveredByVendor = if (offer.isFBE()) offer.deliveryVendor else null
                )
            )
            items.forEach {
                // The URL comes from the image of the bundle's first item; it is null when there
                // are no items or no image.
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
        notifyDataSetChanged()
    }

    /**
     * Each holder captures the current listener field here, so a listener set later never reaches
     * holders that already exist.
     */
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
     * Any element that is not a HeaderMetroView is treated as a bundle row.
     */
    override fun getItemViewType(position: Int): Int =
        if (dataAsList[position] is HeaderMetroView) ITEM_VIEW_HEADER else ITEM_VIEW_METRO

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ItemMetroViewHolder -> {
                // The cast relies on getItemViewType having picked this holder kind for the same
                // position.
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

    /**
     * Null until setOnClickAddToCartListener is called; holders created before that get null, and
     * their clicks do nothing.
     */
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

        /**
         * Built once per holder from its inflated view and reused on every bind.
         */
        val binding: MetroVHBinding = MetroVHBinding.bind(this.itemView)

        fun bind(
            item: BundleFirst,
            legalUnit: LegalUnit?
        ) {
            // The image URL is recomputed here from the bundle's first item, because this bind
            // does not receive ItemMetroView.imageUrl.
            bindMetroDetails(
                binding,
                itemView.context,
                item,
                legalUnit,
                item.items?.getOrNull(0)?.image?.let { image ->
                    ProductImageUtil.getBestImageUrl(image, ProductImageType.RECOMMENDATION)
                },
                listener
            )
            with(binding) {
                // Each bind adds a throttled click subscription. A tap reports the bundle's
                // packageConfig, which the activity uses as bundlePromoPack.
                addToCart?.clicksWithThrottle(2L)?.subscribe {
                    listener?.onClick(item.packageConfig)
                }
            }
        }
    }
}

/**
 * Fills one bundle row. Every view is reached through a safe call, so a layout that lacks some of
 * these views still binds.
 */
fun bindMetroDetails(
    binding: MetroVHBinding,
    ctx: Context,
    item: BundleFirst,
    legalUnit: LegalUnit?,
    imageUrl: String?,
    listener: OnMetroListener?
) {
    with(binding) {
        // Example: a multiplier of 3 shows "3X" and fills buy_x_items with item_count 3.
        tvMultiplier?.setTextAndVisibility("${item.multiplier}X")
        tvTitle?.setTextAndVisibility(
            Phrase.from(ctx.resources, R.string.buy_x_items)
                .put("item_count", item.multiplier)
                .format()
                .toString()
        )

        // The legal price is passed only when the bundle reports it as available; otherwise null
        // is passed.
        tvLegalPrice?.setTextAndVisibility((item.price?.getLegalPrice(legalUnit)?.trim()).takeIf {
            item.isLegalPriceAvailable()
        })
        // View.INVISIBLE is given as the hidden state for a missing image.
        productImage?.setImageAndVisibility(imageUrl, View.INVISIBLE)

        val price = item.price

        // Prices are filled only for a non-null, visible price. Otherwise the else branch blanks
        // the price texts and hides the warranty block.
        if (price != null && price.isVisible) {
            val extractedPrices = item.extractProductPrices(ctx)
            // unit price
            val metroUnitPrice = item.getMetroPricePerUnitFormatted(ctx)?.trim()
            //old price
            tvOldPrice?.setTextAndVisibility(extractedPrices.getInitialPriceBuilder()?.build()?.trim())
            tvUnitPrice?.setTextAndVisibility(metroUnitPrice)

            //current price
            tvPrice?.setTextAndVisibility(
                if (extractedPrices.currentPriceUiBuilder != null && extractedPrices.transitionUiBuilder != null) {
                    SpannableStringBuilder()
                        .append(extractedPrices.currentPriceUiBuilder.build().trim())
                        .append(" / ".getColored(Pocket.getColor(R.color.secondary_text)))
                        .append(extractedPrices.transitionUiBuilder.build().trim())
                } else {
                    extractedPrices.currentPriceUiBuilder?.build()?.trim()
                }
            )
            // discount
            tvDiscount?.setTextAndVisibility(extractedPrices.discount)

            //recycleWarranty
            val currencyName = price.currency?.name?.display
            // The text is the label followed by ": " and the formatted total. If the warranty has
            // no total, the inner let yields null, so this whole value is null even when a label
            // exists.
            val recycleWarrantyTotal = item.recycleWarranty?.let { warranty ->
                SpannableStringBuilder()
                    .append(warranty.label)
                    .let { ssb ->
                        warranty.total?.let { s ->
                            val totalPrice = PricesUtils.buildSpannableStringPrice(s, currencyName, false).trim()
                            ssb.append(": ").append(totalPrice)
                        }
                    }
            }

            val recycleWarrantyDescription = item.recycleWarranty?.description

            // The warranty block is shown only when that text is non-empty, so a warranty without
            // a total stays hidden.
            rlPriceRecycleWarranty?.isVisible =
                !recycleWarrantyTotal.isNullOrEmpty()

            tvPriceRecyclerWarranty?.setTextAndVisibility(
                recycleWarrantyTotal
            )

            // The info icon appears only when there is a description. A tap sends the description
            // to onClickInfoBubble, which the activity shows in an alert dialog.
            ivInfoRecycleWarranty?.isVisible = recycleWarrantyDescription.isNullOrEmpty().not()

            ivInfoRecycleWarranty?.setOnClickListener {
                listener?.onClickInfoBubble(recycleWarrantyDescription.orEmpty())
            }

        } else {
            // Empty strings clear texts left over from a row bound earlier to this reused holder.
            tvDiscount?.setTextAndVisibility("")
            tvOldPrice?.setTextAndVisibility("")
            tvPrice?.setTextAndVisibility("")
            tvUnitPrice?.setTextAndVisibility("")
            rlPriceRecycleWarranty?.isVisible = false
        }
    }
}
