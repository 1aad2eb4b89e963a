/*
 * A custom ConstraintLayout that inflates the product listing header and shows, hides and labels
 * its filter, sort, compare and view-type controls. The owner registers a ListingHeaderListener
 * and then calls the show, hide and bind methods with plain models such as FilterModel and
 * SortModel. Every click handler reads headerCallback only when the click happens, so the listener
 * can be set before or after the show calls. While it is null, clicks are ignored. Each show or
 * bind call reattaches its click handlers, so the latest call's data is what the listener
 * receives.
 */
package ro.calmero.android.cleancode.product.presentation.listing.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import ro.calmero.android.R
import ro.calmero.android.adapters.product.listing.ListingProductGroupViewType
import ro.calmero.android.holders.SortOption
import ro.calmero.android.interfaces.OnClickCoordinatesListener
import ro.calmero.android.utils.ViewUtils
import ro.calmero.android.views.FontTextView

class ListingHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        // The layout's views are attached as children of this view, which is what lets every later
        // findViewById call here find them.
        inflate(context, R.layout.include_product_listing_header, this)

    }
    /**
     * Stays null until setHeaderListener is called; every click path uses a safe call, so clicks
     * are dropped while it is null.
     */
    private var headerCallback: ListingHeaderListener? = null

    fun setHeaderListener(listener: ListingHeaderListener?) {
        headerCallback = listener
    }


    fun showFilters(filter: FilterModel) {
        val resources = context.resources
        val activeFilterNumber = filter.activeFiltersNumber
        // Zero or a negative count shows the plain filter label. With 3 active filters, the plural
        // form for 3 is chosen and 3 is also its format argument.
        findViewById<FontTextView>(R.id.tvListingFilterLabel).text = if (activeFilterNumber <= 0)
            resources.getString(R.string.filter)
        else
            resources.getQuantityString(
                R.plurals.filter_plurals_label,
                activeFilterNumber,
                activeFilterNumber
            )
        findViewById<FontTextView>(R.id.tvListingFilterProductsNumber).apply {
            val formatString = resources.getQuantityString(
                R.plurals.filter_products_number_label,
                filter.productsNumber,
                filter.productsNumber
            )
            text = formatString.format()
        }

        // The listener attaches itself to the given view on construction
        FiltersOnClickWithCoordinatesListener(findViewById(R.id.tvListingFilterLabel))
        FiltersOnClickWithCoordinatesListener(findViewById(R.id.tvListingFilterProductsNumber))

        ViewUtils.showViews(
            findViewById(R.id.tvListingFilterLabel),
            findViewById(R.id.tvListingFilterProductsNumber)
        )
    }

    fun hideFilters() {
        ViewUtils.hideViews(
            findViewById(R.id.tvListingFilterLabel),
            findViewById(R.id.tvListingFilterProductsNumber)
        )
    }

    fun showSort(sort: SortModel) {
        // The same listener serves both sort views and captures this call's options, so a later
        // showSort replaces it with fresh options.
        val sortClickListener = OnClickListener {
            headerCallback?.onSortClick(
                findViewById(R.id.tvListingSortLabel),
                sort.options
            )
        }
        findViewById<FontTextView>(R.id.tvListingSortLabel).setOnClickListener(sortClickListener)
        findViewById<FontTextView>(R.id.tvListingSortType).setOnClickListener(sortClickListener)
        // Takes the name of the first selected option; if no option is selected or the name is
        // empty, the sort type view is set to GONE.
        val selectedName = sort.options.find { it.isSelected }?.name
        findViewById<FontTextView>(R.id.tvListingSortType).apply {
            if (!selectedName.isNullOrEmpty()) {
                text = selectedName
                visibility = VISIBLE
            } else {
                visibility = GONE
            }
        }
        ViewUtils.showViews(
            findViewById(R.id.tvListingSortLabel),
            findViewById(R.id.tvListingSortType)
        )
    }

    fun hideSort() {
        ViewUtils.hideViews(
            findViewById(R.id.tvListingSortLabel),
            findViewById(R.id.tvListingSortType)
        )
    }

    fun showCompare(active: Boolean) {
        // Passing true picks the pressed balance icon and false picks the unpressed one; the
        // button is shown in both cases.
        val drawableRes = if (active) R.drawable.balance_press_blue else R.drawable.balance_unpress_blue
        findViewById<ImageButton>(R.id.ibListingCompare).apply {
            setImageResource(drawableRes)
            setOnClickListener { headerCallback?.onCompareClick(it) }
            visibility = View.VISIBLE
        }
    }

    fun hideCompare() {
        findViewById<ImageButton>(R.id.ibListingCompare).apply { visibility = View.GONE }
    }

    fun bindViewType(viewType: ListingProductGroupViewType) {
        // The icon shows the view type a click leads to: BIG shows the list icon, GRID shows the
        // big icon, and any other type keeps the grid icon.
        var nextViewTypeResId = R.drawable.ic_view_type_grid
        when (viewType) {
            ListingProductGroupViewType.BIG -> nextViewTypeResId = R.drawable.ic_view_type_list
            ListingProductGroupViewType.GRID -> nextViewTypeResId = R.drawable.ic_view_type_big
            else -> {
            }
        }
        findViewById<ImageButton>(R.id.ibListingChangeViewType).apply {
            setImageResource(nextViewTypeResId)
            setOnClickListener { headerCallback?.onChangeViewTypeClick() }
        }
    }

    /**
     * Declared inner so it can read the enclosing headerCallback. It passes on only the click's x
     * and y, not the view.
     */
    inner class FiltersOnClickWithCoordinatesListener(view: View) :
        OnClickCoordinatesListener(view) {
        override fun onClickWithCoordinates(view: View?, x: Float, y: Float) {
            headerCallback?.onFilterClick(x, y)

        }
    }

    /**
     * Callbacks raised by this header's clicks, so the owner decides how to react to each control.
     */
    interface ListingHeaderListener {
        fun onChangeViewTypeClick()

        fun onCompareClick(compareView: View)

        fun onFilterClick(pointX: Float, pointY: Float)

        fun onSortClick(sortView: View, sortOptions: List<SortOption>)
    }

    /**
     * Carries the options forwarded to onSortClick; the selected one's name becomes the sort type
     * text.
     */
    data class SortModel(val options: List<SortOption>)
    /**
     * activeFiltersNumber chooses the filter label text, while productsNumber is the plural
     * quantity for the products count.
     */
    data class FilterModel(val activeFiltersNumber: Int, val productsNumber: Int)

}
