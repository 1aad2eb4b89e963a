/*
 * A card view that lays products side by side and lines their characteristics up beneath them in a
 * grid. Either bind overload maps its input to ProductListingModel items built with the config
 * made in init, then passes them with the characteristic list to setData. setData rebuilds the
 * shared data list and submits a copy to recAdapter. recAdapter routes product cells to the full
 * or compact delegator by productDisplayType and characteristic cells to the
 * RecommendationCharacteristicVH delegators. Clicks return through InnerListener, and visibility
 * through onItemVisibleInnerCallback; both look products up by position in data.
 */
package ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.compare

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.R
import ro.calmero.android.adapters.product.listing.DisplayableProductListingItem
import ro.calmero.android.cleancode._common.di.Injection
import ro.calmero.android.cleancode._common.extensions.toPx
import ro.calmero.android.cleancode._common.livedata.LiveAdapter
import ro.calmero.android.cleancode.compare.data.model.CompareResponse
import ro.calmero.android.cleancode.product.domain.model.listing.ProductListingModel
import ro.calmero.android.cleancode.product.presentation.listing_v2.adapter.ProductListingVH
import ro.calmero.android.cleancode.product.presentation.listing_v2.components.ProductListingFamilyCharacteristicsView
import ro.calmero.android.cleancode.product.presentation.listing_v2.components.ProductListingFamilyColorSprites
import ro.calmero.android.cleancode.product.presentation.listing_v2.util.ProductListingConfig
import ro.calmero.android.cleancode.recommendations.data.model.RecommendationCharacteristicEntity
import ro.calmero.android.cleancode.recommendations_v2.domain.model.CompareCharacteristicDomainModel
import ro.calmero.android.cleancode.recommendations_v2.domain.model.Recommendations
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.RecommendationTrackingListener
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.compare.vh.RecommendationCharacteristicVH
import ro.calmero.android.databinding.ItemRecommendationsCompareBinding
import ro.calmero.android.utils.itemdecoration.HorizontalSpaceItemDecorator

class ViewRecommendationCompare @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(ctx, attrs, defStyleAttr) {

    /**
     * Row backgrounds are colour resource IDs. Without XML attributes the light colour stays
     * card_primary_background; with attributes its fallback is secondary_background.
     */
    private var lineColorDark = R.color.primary_background
    private var lineColorLight = R.color.card_primary_background

    /**
     * PRODUCT_TYPE_COMPACT is 1 and PRODUCT_TYPE_FULL is 0. It picks the config destination once
     * in init, and it is checked again on every delegator match.
     */
    internal var productDisplayType:Int = PRODUCT_TYPE_COMPACT

    private val screenWidth = resources.displayMetrics.widthPixels

    /**
     * Null means no limit. It is set only when the XML attribute is present, and bind ignores
     * negative values.
     */
    private var maxCharacteristicsToShow: Int? = null

    lateinit var binding: ItemRecommendationsCompareBinding

    /**
     * This is the backing list for positions used by the visibility callback and the click
     * handlers. setData refills it.
     */
    val data: MutableList<DisplayableProductListingItem> = mutableListOf()

    var listener: RecommendationCompareListener? = null

    // Each product impression is tracked only once
    private val onItemVisibleInnerCallback: (Int) -> Unit = { position ->
        val item = data.getOrNull(position) as? ProductListingModel
        if (item != null && item.hasBeenTracked().not()) {
            // The item is marked before tracking, so later visibility callbacks for the same item
            // skip it.
            item.markAsTracked()

            when {
                // Items carrying both recommendation fields report a recommendation impression.
                // Other items report only when their destination is CompareCompact, and any
                // remaining item reports nothing.
                item.rec.recInfo != null && item.rec.recommendation != null -> recTrackingListener?.trackProductImpression(
                    item.rec.recInfo!!,
                    item.rec.recommendation!!
                )
                item.destination == ProductListingConfig.Destination.CompareCompact -> compareItemListener?.onImpressionView(
                    item,
                    position
                )
            }
        }
    }

    /**
     * A single instance serves both product delegators and every product view holder.
     */
    private val innerListener: InnerListener =
        InnerListener(this)

    private lateinit var productListingConfig: ProductListingConfig

    private fun getDisplayType(): ProductListingConfig.Destination =
        when (productDisplayType) {
            PRODUCT_TYPE_COMPACT -> ProductListingConfig.Destination.CompareCompact
            else -> ProductListingConfig.Destination.CompareFull
        }

    private val prodDelegator: ProdDelegator by lazy {
        ProdDelegator(this, innerListener)
    }

    private val prodCompareCompactDelegator: ProdCompareCompactDelegator by lazy {
        ProdCompareCompactDelegator(this, innerListener)
    }

    /**
     * The delegators are added in this order. The two product delegators differ only in their
     * matchesViewType check on productDisplayType.
     */
    private val recAdapter: LiveAdapter<DisplayableProductListingItem> =
        LiveAdapter(
            RecommendationCompareDiffCallback.diffCallback,
            onItemVisibleInnerCallback
        )
            .withDelegator(prodDelegator)
            .withDelegator(prodCompareCompactDelegator)
            .withDelegator(RecommendationCharacteristicVH.Delegator())
            .withDelegator(RecommendationCharacteristicVH.DelegatorHeader())

    var recTrackingListener: RecommendationTrackingListener? = null

    var compareItemListener: CompareItemListener? = null

    /**
     * Attributes are read before the config is built, because getDisplayType depends on
     * productDisplayType. The config is created only once, so changing productDisplayType later
     * changes delegator matching but not the config destination.
     */
    init {
        attrs?.let {
            val typedArray =
                context.obtainStyledAttributes(it, R.styleable.ViewRecommendationCompare)
            if (typedArray.hasValue(R.styleable.ViewRecommendationCompare_maxCharacteristicsToShow)) {
                // The -1 fallback is never used, because getInt is only called when the attribute
                // has a value.
                maxCharacteristicsToShow = typedArray.getInt(R.styleable.ViewRecommendationCompare_maxCharacteristicsToShow, -1)
            }
            lineColorDark = typedArray.getResourceId(R.styleable.ViewRecommendationCompare_rowColorDark, R.color.primary_background)
            lineColorLight = typedArray.getResourceId(R.styleable.ViewRecommendationCompare_rowColorLight, R.color.secondary_background)
            productDisplayType = typedArray.getInteger(R.styleable.ViewRecommendationCompare_productDisplayType, PRODUCT_TYPE_COMPACT)

            typedArray.recycle()
        }

        // The binding inflates into this card and attaches to it, which makes the recycler
        // available before the block below configures it.
        binding = ItemRecommendationsCompareBinding.inflate(LayoutInflater.from(context), this, true)

        val platformConfig = Injection.provideRemoteConfigAdapter()

        productListingConfig = ProductListingConfig.create(
            remoteConfigAdapter = platformConfig,
            screenWidth = screenWidth,
            destination = getDisplayType()
        )

        binding.rvRecommendationsCompare.apply {
            adapter = recAdapter
            addItemDecoration(HorizontalSpaceItemDecorator(1.toPx()))
            setHasFixedSize(true)
        }
    }

    /**
     * Returns null for characteristic cells and out-of-range positions, so click handlers ignore
     * them.
     */
    internal fun getProductForPosition(position: Int): ProductListingModel? = data.getOrNull(position)?.let {
        when(it) {
            is ProductListingModel -> it
            else -> null
        }
    }

    /**
     * Index 0 gets the dark colour, 1 the light, 2 the dark, and so on.
     */
    private fun getRowColor(index: Int): Int = if (index % 2 == 0) lineColorDark else lineColorLight

    fun bind(response: Recommendations) =
        response.recProducts.map { recProduct ->
            ProductListingModel.create(
                item = recProduct.product,
                config = productListingConfig,
                recInfo = recProduct,
                recommendation = response
            )
        }.let {
            // For example, a limit of 2 with five characteristics keeps the first two. A limit of
            // -1 or null keeps all five, and null characteristics become an empty list.
            val maxCharacteristics = maxCharacteristicsToShow?.takeIf { max -> max >= 0 }
            val cleanedCharacteristics = response.characteristics?.let { characteristics ->
                maxCharacteristics?.let { characteristics.take(it) } ?: characteristics
            } ?: emptyList()

            setData(it, cleanedCharacteristics)
        }

    /**
     * Null products or characteristics become empty lists. No characteristic limit and no
     * recommendation info are applied here.
     */
    fun bind(compare: CompareResponse) {
        setData(compare.products?.map {
            ProductListingModel.create(
                item = it,
                config = productListingConfig
            )
        } ?: emptyList(),
            compare.characteristics ?: emptyList())
    }

    fun setData(
        compareProduct: List<ProductListingModel>,
        characteristics: List<RecommendationCharacteristicEntity>
    ) {
        // The list is cleared and refilled, then a copy of it is submitted to the adapter. That
        // copy is what recAdapter diffs against and indexes into.
        data.clear()

        // The layout manager is rebuilt on every call, since its span count depends on the product
        // count.
        setLayoutManager(compareProduct.size)

        // This leading label cell shares the first row with the products.
        data.add(
            CompareCharacteristicDomainModel(
                characteristicName = context.getString(R.string.label_product),
                isHeader = true,
                rowBackground = lineColorLight
            )
        )

        data.addAll(compareProduct)

        // With 2 products, characteristic A (values a1, a2) and B (b1, b2), data becomes [label,
        // p1, p2, A, a1, a2, B, b1, b2]. With 3 spans this forms three rows, A dark and B light. A
        // null value list leaves the header alone in its row.
        characteristics.forEachIndexed { index, characteristic ->
            val rowColor = getRowColor(index)
            data.add(CompareCharacteristicDomainModel(
                characteristicName = characteristic.name,
                isHeader = true,
                rowBackground = getRowColor(index)
            ))

            val values = characteristic.values ?: emptyList()
            data.addAll(values.map { value ->
                CompareCharacteristicDomainModel(
                    characteristicName = value,
                    isHeader = false,
                    rowBackground = rowColor
                )
            })
        }

        // The adapter receives a copy, so later clearing of data does not change the list it is
        // showing.
        recAdapter.submitList(data.toList())
    }

    private fun setLayoutManager(productSize: Int) {
        val recycler = binding.rvRecommendationsCompare
        // The span count is products plus one, for example 3 for two products. No span size lookup
        // is set, so every cell takes one span.
        recycler.layoutManager = GridLayoutManager(
            recycler.context,
            productSize + characteristicsHeaderCount,
            GridLayoutManager.VERTICAL,
            false
        )
    }

    fun updateFav(pnkList: List<String>) {
        // This iterates the adapter's current list, so each index is a real adapter position.
        recAdapter.currentList.forEachIndexed { index, item ->
            if (item is ProductListingModel) {
                // A missing partNumberKey is compared as an empty string.
                val partNumberKey = item.original.partNumberKey ?: ""
                val isfav = pnkList.contains(partNumberKey)
                if (item.core.isFavorite != isfav) {
                    // The model is changed in place, so only the changed positions are notified
                    // and the list is not resubmitted.
                    item.core.isFavorite = isfav
                    recAdapter.notifyItemChanged(index)
                }
            }
        }
    }

    companion object {
        /**
         * This is the extra column taken by the label or characteristic-name cell in each row.
         */
        private const val characteristicsHeaderCount = 1
        private const val PRODUCT_TYPE_COMPACT = 1
        private const val PRODUCT_TYPE_FULL = 0
    }

    private class InnerListener(private val owner: ViewRecommendationCompare) : ProductListingVH.ProductListingListener {

        override fun onClickProduct(adapterPosition: Int) {
            // Without recommendation info, tracking receives -1 indexes and an empty alias. The
            // click is still forwarded to listener afterwards.
            owner.getProductForPosition(adapterPosition)?.let { product ->
                owner.recTrackingListener?.trackProductClick(
                    productRecommendation = product.original,
                    productIndex = product.rec.recInfo?.index ?: -1,
                    recommendationsIndex = product.rec.recommendation?.index ?: -1,
                    trackingAlias = product.rec.recommendation?.trackingAlias ?: ""
                )
                owner.listener?.onProductClick(product)
            }
        }

        override fun onClickATC(adapterPosition: Int) {
            owner.getProductForPosition(adapterPosition)?.let {
                owner.listener?.onClickATC(it)
            }
        }

        override fun onClickATF(adapterPosition: Int) {
            owner.getProductForPosition(adapterPosition)?.let {
                // Unlike the other two handlers, this one also passes on the adapter position.
                owner.compareItemListener?.onClickATF(it, adapterPosition)
            }
        }
    }

    /**
     * Used only in full mode. Each created holder gets its own layout and freshly made recycled
     * view pools.
     */
    private class ProdDelegator(
        private val owner: ViewRecommendationCompare,
        listener: InnerListener
    ) : ProductListingVH.Delegator(listener) {
        init {
            // Both product delegators use the Grid view type.
            viewTypeEnum = ProductListingVH.ViewType.Grid
            viewType = viewTypeEnum.id
        }

        override fun create(parent: ViewGroup): ProductListingVH {
            return ProductListingVH(
                view = parent.newView(R.layout.item_product_recommendation_compare),
                imageGallerySharedPool = RecyclerView.RecycledViewPool(),
                familyCharacteristicsSharedPool = ProductListingFamilyCharacteristicsView.createRecycledViewPool(),
                familyColorSpritesSharedPool = ProductListingFamilyColorSprites.createRecycledViewPool(),
                listener = owner.innerListener
            )
        }

        /**
         * This narrows the base match to full mode, so the compact delegator handles products
         * otherwise.
         */
        override fun matchesViewType(item: Any): Boolean =
            super.matchesViewType(item) && owner.productDisplayType == PRODUCT_TYPE_FULL
    }

    /**
     * No create override is given, so holder creation comes from ProductListingVH.Delegator with
     * the InnerListener passed in.
     */
    private class ProdCompareCompactDelegator(
        private val owner: ViewRecommendationCompare,
        listener: InnerListener
    ) : ProductListingVH.Delegator(listener) {

        init {
            viewTypeEnum = ProductListingVH.ViewType.Grid
            viewType = viewTypeEnum.id
        }

        /**
         * This matches only in compact mode, the mode used when no attribute is given.
         */
        override fun matchesViewType(item: Any): Boolean =
            super.matchesViewType(item) && owner.productDisplayType == PRODUCT_TYPE_COMPACT
    }
}
