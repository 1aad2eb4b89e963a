/*
 * Shows a product's images as a horizontal list of ProductIconView items, one item per image
 * group. update() takes a product, keeps at most two image groups and hands them to the inner
 * adapter, which rebinds every item. The adapter shares the view's onParentClick, so a tap on any
 * item runs the same callback. A snap helper fires iconScrollCallback each time scrolling settles.
 * Subclasses pick the outer layout and the item layout by overriding getLayoutId and
 * getItemLayoutId.
 */
package ro.calmero.android.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isGone
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.getHasBundleFirst
import ro.calmero.android.cleancode.product.presentation.listing.ui.viewholder.ProductIconScrollVhListener
import ro.calmero.android.holders.ImageWrapper
import ro.calmero.android.holders.Product
import ro.calmero.android.utils.ProductUtils
import ro.calmero.android.views.scrollingpagerindicator.ScrollingPagerIndicator

open class BaseProductIconGalleryView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    private val iconsAdapter: ProductIconGalleryAdapter
    var iconScrollCallback: ProductIconScrollVhListener? = null
    var onParentClick: (() -> Unit)? = null

    constructor(context: Context, defStyle: Int) : this(context, null, defStyle)

    class ProductIconGalleryVH(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * The adapter edits dataSet in place, so the list handed to it must stay mutable and must not
     * be replaced.
     */
    inner class ProductIconGalleryAdapter(
        val dataSet: MutableList<ArrayList<ImageWrapper>>,
        var product: Product,
        var isResealed: Boolean
    ) :
        RecyclerView.Adapter<ProductIconGalleryVH>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductIconGalleryVH =
            ProductIconGalleryVH(
                LayoutInflater.from(context).inflate(getItemLayoutId(), parent, false)
            )

        // An empty dataSet still yields one item, so a product with no images shows a single
        // placeholder built from the product alone.
        override fun getItemCount(): Int = if (dataSet.isEmpty()) 1 else dataSet.size

        override fun onBindViewHolder(holder: ProductIconGalleryVH, position: Int) {
            (holder.itemView)
                .setOnClickListener {
                    onParentClick?.invoke()
                }
            // Casting itemView requires the root of the item layout to be a ProductIconView.
            if (dataSet.isEmpty())
                (holder.itemView as ProductIconView).loadImage(product)
            else
                (holder.itemView as ProductIconView).loadGalleryImage(
                    product,
                    dataSet[position],
                    position == 0 && product.getHasBundleFirst() && isResealed.not()
                )
        }

        // Sets the flag, the images and the product before notifyDataSetChanged, so the full
        // rebind reads the new state.
        fun updateProduct(newDataSet: List<ArrayList<ImageWrapper>>, newProduct: Product, resealed: Boolean) {
            isResealed = resealed
            dataSet.clear()
            dataSet.addAll(newDataSet)
            product = newProduct
            notifyDataSetChanged()
        }
    }

    init {
        // The layout must be inflated before findViewById below can find the RecyclerView.
        inflate(context, getLayoutId(), this)
        // Until update() runs, the empty list makes the list show one placeholder for a default
        // Product().
        iconsAdapter = ProductIconGalleryAdapter(mutableListOf(), Product(), false)
        findViewById<RecyclerView>(R.id.rvItemBigIcons).let {recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(
                recyclerView.context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            recyclerView.adapter = iconsAdapter
            SnapToBlock(1).run {
                attachToRecyclerView(findViewById(R.id.rvItemBigIcons))
                setSnapBlockCallback(object : SnapToBlock.SnapBlockCallback {
                    override fun onBlockSnap(snapPosition: Int) {}
                    override fun onBlockSnapped(snapPosition: Int) {
                        // The callback runs once a snap finishes, not when the snap starts.
                        iconScrollCallback?.onIconScrolled()
                    }
                }
                )
            }
            // The indicator is optional: with the nullable lookup, layouts without it skip this
            // step.
            findViewById<ScrollingPagerIndicator?>(R.id.customScrollingIndicatorProductIcon)?.attachToRecyclerView(recyclerView)
        }

    }

    open fun getItemLayoutId(): Int = R.layout.item_listing_product_icon_view_grid

    open fun getLayoutId(): Int = R.layout.include_product_listing_icon_gallery

    fun update(data: Product) {
        // A missing flags object counts as not used, and this value is passed on as the adapter's
        // resealed flag.
        val isUsed = data.offer.flags?.isUsed == true
        // At most the first two image groups are shown
        val images =
            if (data.imageGallery != null)
                with(ProductUtils.buildImagesWithTypeList(data, isUsed, null)) {
                    when (size) {
                        0 -> arrayListOf()
                        1 -> arrayListOf(this[0])
                        else -> arrayListOf(this[0], this[1])
                    }
                }
            else arrayListOf()
        iconsAdapter.updateProduct(images, data, isUsed)
        // The indicator container is hidden for zero or one image group. For example, five groups
        // are cut to two, so the indicator is shown.
        findViewById<View?>(R.id.flPagerIndicator)?.isGone = images.size < 2
    }
}
