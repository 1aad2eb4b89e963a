/*
 * A card that shows the recent-history block. A products row inflated from
 * include_history_products_list_type is inserted into ll_history_content, and then either that row
 * with a "more" button or the no-history layout is made visible. Product and state listeners go
 * straight to the inner HorizontalProductsContent, while the line-visible listener is kept here
 * and fired when setIsShownToUser is called. setHistoryProducts and showEmptyHistoryProducts
 * switch the same three views between these two states.
 */
package ro.calmero.android.cleancode.history.presentation.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.cardview.widget.CardView


import ro.calmero.android.R
import ro.calmero.android.activities.HistoryProductsActivity
import ro.calmero.android.cleancode.history.domain.model.HistoryProducts
import ro.calmero.android.cleancode.recommendations.presentation.HorizontalLineVisibleListener
import ro.calmero.android.cleancode.recommendations.presentation.HorizontalProductsContent
import ro.calmero.android.cleancode.recommendations.presentation.ProductItemListener
import ro.calmero.android.cleancode.recommendations.presentation.ProductItemStateListener
import ro.calmero.android.cleancode.recommendations.presentation.TrackableHorizontalView
import ro.calmero.android.holders.Product

/**
 * Horizontal list history products container.
 */
class HistoryProductsLineView : CardView, HistoryProductsView, TrackableHorizontalView {

    private var lineVisibleCallback: HorizontalLineVisibleListener? = null

    /**
     * These getters call findViewById on every access instead of caching the result, so they
     * resolve only after include_history has been inflated into this card.
     */
    private val ll_history_content: ViewGroup get() = findViewById(R.id.ll_history_content)
    private val btn_history_more: View get() = findViewById(R.id.btn_history_more)
    private val layout_no_history: View get() = findViewById(R.id.layout_no_history)

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.include_history, this)
        // Add products container.
        productsView = LayoutInflater.from(context).inflate(R.layout.include_history_products_list_type, ll_history_content, false)
        ll_history_content.addView(productsView, PRODUCTS_CHILD_POSITION_IN_PARENT)
        // Add, top and bottom margins for the products container.
        updateTopBottomMarginsToProductsView(productsView)
        // This cast throws ClassCastException if the root view of
        // include_history_products_list_type does not implement HorizontalProductsContent.
        productsContentView = productsView as HorizontalProductsContent
    }

    /**
     * Repeats the setup of the two-argument constructor; the one-argument constructor reaches that
     * path by passing null attributes.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflate(context, R.layout.include_history, this)
        // Add products container.
        productsView = LayoutInflater.from(context).inflate(R.layout.include_history_products_list_type, ll_history_content, false)
        ll_history_content.addView(productsView, PRODUCTS_CHILD_POSITION_IN_PARENT)
        // Add, top and bottom margins for the products container.
        updateTopBottomMarginsToProductsView(productsView)
        productsContentView = productsView as HorizontalProductsContent
    }

    private lateinit var productsView: View
    /**
     * Declared without an initializer, so each secondary constructor must assign it exactly once.
     */
    private val productsContentView: HorizontalProductsContent

    private fun updateTopBottomMarginsToProductsView(productsView: View) {
        val layoutParams = productsView.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.topMargin = resources.getDimensionPixelSize(R.dimen.listing_products_margin_top)
        layoutParams.bottomMargin = resources.getDimensionPixelSize(R.dimen.listing_products_margin_bottom)
        // Assigning layoutParams back requests a layout, which changing the margin fields alone
        // does not do.
        productsView.layoutParams = layoutParams
    }

    override fun setHistoryProducts(historyProducts: HistoryProducts) {
        // Hides the empty view, then shows the products, then shows the more button, which undoes
        // each of the three visibility changes made by showEmptyHistoryProducts.
        hideEmptyHistoryView()
        setProductsView(historyProducts.products)
        setMoreView()
    }

    override fun showEmptyHistoryProducts() {
        productsView.visibility = View.GONE
        btn_history_more.visibility = View.GONE
        showEmptyHistoryView()
    }

    override fun setProductCallback(callback: ProductItemListener) {
        productsContentView.setProductCallback(callback)
    }

    override fun setProductStateCallback(callback: ProductItemStateListener) {
        productsContentView.setProductViewStateCallback(callback)
    }

    override fun setLineVisibleToUserCallback(callback: HorizontalLineVisibleListener) {
        lineVisibleCallback = callback
    }

    override fun setIsShownToUser() {
        lineVisibleCallback?.onLineVisibleToUser()
    }

    private fun setProductsView(products: List<Product>) {
        productsView.visibility = View.VISIBLE
        productsContentView.setProducts(products)
    }

    private fun showEmptyHistoryView() {
        layout_no_history.visibility = View.VISIBLE
    }

    private fun hideEmptyHistoryView() {
        layout_no_history.visibility = View.GONE
    }

    private fun setMoreView() {
        btn_history_more.visibility = View.VISIBLE
        // Each call replaces the previous listener, so calling setHistoryProducts more than once
        // does not stack up launches of HistoryProductsActivity.
        btn_history_more.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val context = btn_history_more.context
                if (context != null) {
                    HistoryProductsActivity.launch(context)
                }
            }
        })
    }

    companion object {
        private const val PRODUCTS_CHILD_POSITION_IN_PARENT = 1
    }
}
