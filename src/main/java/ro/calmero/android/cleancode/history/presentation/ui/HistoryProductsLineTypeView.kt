/*
 * Shows up to ten history products in a horizontal RecyclerView that snaps to its start, and
 * implements HorizontalProductsContent so a container can supply products and listeners. The
 * adapter is created once during init with an empty list and a private ProductItemStateListener
 * that passes events on to whichever outer callbacks are set later. Clicks go to both the
 * ProductItemListener and the state listener, while binds go only to the state listener. When
 * either callback is missing, a warning is logged in its place.
 */
package ro.calmero.android.cleancode.history.presentation.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper

import ro.calmero.android.R
import ro.calmero.android.cleancode.recommendations.presentation.HorizontalProductsContent
import ro.calmero.android.cleancode.recommendations.presentation.ProductItemListener
import ro.calmero.android.cleancode.recommendations.presentation.ProductItemStateListener
import ro.calmero.android.holders.Product
import ro.calmero.android.utils.LogUtils
import ro.calmero.android.utils.itemdecoration.HorizontalSpacesItemDecoration

class HistoryProductsLineTypeView @JvmOverloads constructor(context: Context,
                                                            attrs: AttributeSet? = null, defStyle: Int = 0)
    : RecyclerView(context, attrs, defStyle), HorizontalProductsContent {

    /**
     * Assigned in setupRecyclerView, which init runs, so it is set before any caller outside the
     * constructor can reach setProducts.
     */
    private lateinit var historyAdapter: HistoryProductsLineTypeAdapter

    private var productItemStateCallback: ProductItemStateListener? = null
    private var outerProductCallback: ProductItemListener? = null

    init {
        setupRecyclerView(context)

        val snapHelper = GravitySnapHelper(Gravity.START)
        snapHelper.attachToRecyclerView(this)
    }

    private fun setupRecyclerView(ctx: Context) {
        // Both callbacks are read from the fields each time an event arrives, so listeners set
        // after construction still get events. Each one is copied to a local so that the null
        // check and the call see the same value.
        val callback = object : ProductItemStateListener {

            override fun onItemClick(product: Product, itemPosition: Int) {
                val callback = outerProductCallback
                if (callback != null) {
                    callback.onItemClick(product, itemPosition)
                } else {
                    LogUtils.LOGW(TAG, "No product clicked callback set")
                }

                val stateCallback = productItemStateCallback
                if (stateCallback != null) {
                    stateCallback.onItemClick(product, itemPosition)
                } else {
                    LogUtils.LOGW(TAG, "No product state callback set")
                }
            }

            override fun onItemBound(product: Product, itemPosition: Int) {
                val stateCallback = productItemStateCallback
                if (stateCallback != null) {
                    stateCallback.onItemBound(product, itemPosition)
                } else {
                    LogUtils.LOGW(TAG, "No product state callback set")
                }
            }
        }

        val horizontalLayoutManager = LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false)
        layoutManager = horizontalLayoutManager

        val spaceBetweenProducts = ctx.resources.getDimensionPixelSize(R.dimen.listing_list_type_divider_horizontal_space)
        addItemDecoration(HorizontalSpacesItemDecoration(spaceBetweenProducts, true, true))

        historyAdapter = HistoryProductsLineTypeAdapter(emptyList(), callback)
        adapter = historyAdapter

        // Tells RecyclerView that changes to the items do not change its own size, so it can skip
        // a full relayout when the list contents change.
        setHasFixedSize(true)
    }

    override fun setProducts(products: List<Product>, isRecommendationsFavoriteEnabled: Boolean) {
        // An empty list clears the adapter. Otherwise only the first MAX_NUMBER_OF_PRODUCTS items
        // are kept: for example, 15 products display items 0 through 9.
        if (products.isNotEmpty()) {
            val productsToDisplay = products.take(MAX_NUMBER_OF_PRODUCTS)
            historyAdapter.setNewItems(productsToDisplay)
        } else {
            historyAdapter.clear()
        }
    }

    override fun setProductCallback(callback: ProductItemListener) {
        outerProductCallback = callback
    }

    override fun setProductViewStateCallback(callback: ProductItemStateListener) {
        productItemStateCallback = callback
    }

    companion object {
        private const val TAG = "HistoryProductsLineTypeView"

        private const val MAX_NUMBER_OF_PRODUCTS = 10
    }
}
