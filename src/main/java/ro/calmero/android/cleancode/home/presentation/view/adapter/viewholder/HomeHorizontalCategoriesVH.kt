/*
 * Shows a horizontal band of categories inside one home list row by hosting a nested RecyclerView.
 * The nested adapter is built once per holder and attached in init, so bind only hands it a new
 * list and the diff callback decides which rows change.
 */
package ro.calmero.android.cleancode.home.presentation.view.adapter.viewholder

import ro.calmero.android.cleancode._common.extensions.toPx
import ro.calmero.android.cleancode._common.livedata.LiveAdapter
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode.categories_new.data.model.HorizontalCategoryItem
import ro.calmero.android.cleancode.categories_new.presentation.home.HorizontalCategoryDIff
import ro.calmero.android.cleancode.categories_new.presentation.home.HorizontalCategoryVH
import ro.calmero.android.cleancode.home.data.model.HomeHorizontalCategoriesItem
import ro.calmero.android.databinding.ItemHomeHorizontalCateoriesBandBinding
import ro.calmero.android.utils.itemdecoration.HorizontalSpacesItemDecoration

class HomeHorizontalCategoriesVH(binding: ItemHomeHorizontalCateoriesBandBinding, onCategoryClickFn: (HorizontalCategoryItem, Int) -> Unit) :
    LiveVH<HomeHorizontalCategoriesItem>(
        binding.root
    ) {

    /**
     * One adapter per holder, reused on every rebind; the click callback given here reaches every
     * nested category row.
     */
    private val listingAdapter =
        LiveAdapter<HorizontalCategoryItem>(HorizontalCategoryDIff.diffCallback)
            .withDelegator(HorizontalCategoryVH.Delegator(onCategoryClickFn))

    init {
        binding.rvHorizontalCategoriesBand.apply {
            // The decoration is added in init so it is applied once; adding it in bind would stack
            // extra spacing on each rebind.
            addItemDecoration(HorizontalSpacesItemDecoration(8.toPx(), true, true))
            adapter = listingAdapter
        }
    }


    override fun bind(data: HomeHorizontalCategoriesItem, payloads: List<Any>?) {
        listingAdapter.submitList(data.categories)
    }
}
