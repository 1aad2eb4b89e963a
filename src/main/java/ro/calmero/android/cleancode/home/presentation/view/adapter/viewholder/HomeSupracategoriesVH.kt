/*
 * Holds a home-list row that shows a horizontal band of categories. Each holder creates one inner
 * adapter with an empty list and the click callback, and init attaches it to the nested
 * RecyclerView. Later binds only replace that adapter's data.
 */
package ro.calmero.android.cleancode.home.presentation.view.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.R
import ro.calmero.android.cleancode.categories.domain.model.Category
import ro.calmero.android.cleancode.categories.presentation._home.SupracategoriesBandAdapter
import ro.calmero.android.cleancode.home.data.model.HomeSupracategoriesItem
import ro.calmero.android.cleancode.ui.SyntheticImportVH
import ro.calmero.android.utils.itemdecoration.HorizontalSpacesItemDecoration

class HomeSupracategoriesVH(
    view: View,
    onSupracategoryClickFn: (Category) -> Unit
) : SyntheticImportVH(view) {

    val supracategoriesAdapter = SupracategoriesBandAdapter(mutableListOf<Category>(), onSupracategoryClickFn)

    init {
        val rvSupraCategoriesBands = containerView.findViewById<RecyclerView>(R.id.rvSupracategoriesBand)

        // The horizontal layout and the spacing, read from a dimension resource, are set once here
        // in init. Binds never add another decoration, so spacing does not build up when a holder
        // is recycled.
        rvSupraCategoriesBands.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
        rvSupraCategoriesBands.addItemDecoration(HorizontalSpacesItemDecoration(
            view.context.resources.getDimensionPixelSize(R.dimen.listing_list_type_divider_horizontal_space), true, true))

        rvSupraCategoriesBands.adapter = supracategoriesAdapter
    }

    fun bind(homeSupracategories: HomeSupracategoriesItem) {
        supracategoriesAdapter.setData(homeSupracategories.categories)
    }

    companion object {
        /**
         * The delegate inflates this layout, so it must contain the rvSupracategoriesBand id that
         * init looks up.
         */
        const val RES_LAYOUT_ID = R.layout.item_home_supracategories_band
    }
}
