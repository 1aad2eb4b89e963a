/*
 * Shows accessory categories as a sectioned list in which each category becomes a header row
 * followed by at most two of its products. Header and product view holders report clicks through
 * inner callbacks. Those callbacks translate sectioned adapter positions into flat product indexes
 * or section indexes before calling the outer listeners. Binding a product row also sends one
 * impression event per flat product index.
 */
package ro.calmero.android.cleancode.product.presentation.details._accessories.presentation.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ro.calmero.android.R
import ro.calmero.android.adapters.scheduled_delivery.SectionedRecyclerViewAdapter
import ro.calmero.android.cleancode._common.RemoteConfigInjection
import ro.calmero.android.cleancode.product.presentation.details._accessories.domain.model.AccessoriesSection
import ro.calmero.android.cleancode.product.presentation.details._accessories.presentation.ui.viewholder.AccessoriesProductVH
import ro.calmero.android.cleancode.product.presentation.details._accessories.presentation.ui.viewholder.AccessoriesSectionVH
import ro.calmero.android.databinding.ItemProductAccessoriesSectionBinding
import ro.calmero.android.holders.Product
import ro.calmero.android.logIfNull
import ro.calmero.android.utils.objects.tracking.TrackableProduct
import ro.calmero.android.utils.objects.tracking.TrackingManager

class AccessoriesCategoriesAdapter(
    private var outerProductCallback: ItemAdapterListener,
    private var outerSectionCallback: SectionAdapterListener,
    private val badgesTypeToDisplay: List<String>? = null
) : SectionedRecyclerViewAdapter<Product, AccessoriesSection>() {

    /**
     * Holds the flat product indexes already reported as impressions. Nothing in this class clears
     * it, so after setCategories an index that was tracked before is not tracked again.
     */
    private val itemsPositionViewed = mutableSetOf<Int>()

    /**
     * Remote config flags are read once when the adapter is built and are handed to every product
     * view holder it creates.
     */
    private val isVendorRatingEnabled =
        RemoteConfigInjection.provideRemoteConfigAdapter().getBoolean("is_seller_rating_enabled")
    private val isUnfairPriceEnabled =
        RemoteConfigInjection.provideRemoteConfigAdapter().getBoolean("is_fair_price_enabled")

    /**
     * Each section starts at the product count reached so far, and only the first two products of
     * each category are kept. For categories with 5 and 1 products, sections start at 0 and 2, and
     * three products are stored.
     */
    fun setCategories(categories: List<AccessoriesSection>) {
        val sections = mutableListOf<Section<AccessoriesSection>>()
        val items = mutableListOf<Product>()
        categories.forEach {
            // A null title is only logged, and the section is still added.
            logIfNull(it.title, "categoryTitle should not be null")
            sections.add(
                Section(
                    items.size,
                    it
                )
            )
            items.addAll(it.products.take(2))
        }
        setNewItems(items)
        setNewSections(sections)
    }

    private val innerProductCallback = object : AccessoriesProductVH.AccessoriesVhListener {
        // Header rows shift adapter positions, so the position is mapped to a flat product index
        // for both the lookup and the reported position. Clicks on a holder with no position are
        // dropped.
        override fun onItemClick(itemAdapterPosition: Int) {
            if (itemAdapterPosition != RecyclerView.NO_POSITION) {
                val product = getItemInner(itemAdapterPosition)
                outerProductCallback.onProductClick(
                    product = product,
                    productPosition = sectionedPositionToPosition(itemAdapterPosition)
                )
            }
        }

        override fun onAddToCart(product: Product, viewHolder: RecyclerView.ViewHolder) {
            val adapterPosition = viewHolder.adapterPosition
            outerProductCallback.onProductAddToCart(
                product = product,
                viewHolder = viewHolder,
                productPosition = if (adapterPosition != RecyclerView.NO_POSITION) {
                    sectionedPositionToPosition(adapterPosition)
                } else {
                    adapterPosition - 1
                }
            )
        }
    }

    private val innerSectionCallback = { adapterPosition: Int ->
        if (adapterPosition != RecyclerView.NO_POSITION) {
            // Converts the header's adapter position into the category index, which follows the
            // order of the list given to setCategories.
            val sectionIndex = sectionedPositionToSectionIndex(adapterPosition)
            outerSectionCallback.onMoreClick(sectionIndex)
        }
    }

    override fun onCreateSectionViewHolder(
        parent: ViewGroup,
        typeView: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_product_accessories_section, parent, false)
        // The holder is declared before it is built so that the click lambda can refer to it and
        // read its adapter position at click time rather than at creation.
        lateinit var holder: AccessoriesSectionVH
        holder = AccessoriesSectionVH(ItemProductAccessoriesSectionBinding.bind(view)) { innerSectionCallback(holder.adapterPosition) }
        return holder
    }

    override fun onBindSectionViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        item: Section<AccessoriesSection>
    ) {
        (viewHolder as AccessoriesSectionVH).bind(item.data)
    }

    override fun onCreateItemViewHolder(
        parent: ViewGroup,
        typeView: Int
    ): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_product_accessories, parent, false)
        return AccessoriesProductVH(
            itemView = view,
            isVendorRatingEnabled = isVendorRatingEnabled,
            isUnfairPriceEnabled = isUnfairPriceEnabled,
            callback = innerProductCallback,
            badgesTypeToDisplay = badgesTypeToDisplay
        )
    }

    override fun onBindItemViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        positionWithSectionsOffset: Int
    ) {
        val product = getItemInner(positionWithSectionsOffset)
        (viewHolder as AccessoriesProductVH).bind(product)

        // The position reported to tracking is one-based, so the first product reads as 1.
        val sectionedPositionToPosition = sectionedPositionToPosition(positionWithSectionsOffset)
        if (!itemsPositionViewed.contains(sectionedPositionToPosition)) {
            itemsPositionViewed.add(sectionedPositionToPosition)
            TrackingManager.trackProductImpression(
                ctx = viewHolder.itemView.context,
                product = TrackableProduct.fromProduct(product),
                position = sectionedPositionToPosition + 1,
                listSource = "all_accessories",
                null
            )
        }
    }

    private fun getItemInner(positionWithSectionsOffset: Int): Product {
        return getItem(sectionedPositionToPosition(positionWithSectionsOffset))
    }

    /**
     * Ids come from the sectioned position, so a row's id changes whenever the sections before it
     * change.
     */
    override fun getNonSectionItemId(positionWithSectionsOffset: Int) =
        positionWithSectionsOffset.toLong()

    /**
     * Every product row uses the same view type.
     */
    override fun getNonSectionItemViewType(positionWithSectionsOffset: Int) = ITEM_TYPE

    data class CategorySectionDetails(
        val categoryTitle: String,
        val categoryProductsNumber: Int
    )

    /**
     * Called with the index of the category whose more action was tapped.
     */
    interface SectionAdapterListener {
        fun onMoreClick(sectionIndex: Int)
    }

    companion object {
        private const val ITEM_TYPE = 0x142
    }
}
