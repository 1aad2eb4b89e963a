/*
 * Renders one compare-screen row with a category-browsing area and a products title. The holder
 * builds its horizontal list and spacing once in init, then bind picks a layout from the item's
 * category list. A null list hides the category views, exactly one category shows a tappable text
 * that opens that category's product listing, and any other list fills the horizontal list. Each
 * branch sets the visibility of all three category views, because a recycled holder keeps whatever
 * the previous bind left.
 */
package ro.calmero.android.cleancode.compare.presentation.view.adapter.viewholder

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.io.Serializable
import ro.calmero.android.R
import ro.calmero.android.adapters.CategoriesAdapter
import ro.calmero.android.cleancode.categories_new.presentation.view.FragmentCategoriesNavigationParent
import ro.calmero.android.cleancode.compare.data.model.CompareBrowseCategoriesItem
import ro.calmero.android.cleancode.navigation.util.BottomDestination
import ro.calmero.android.cleancode.navigation.util.BottomNavigator
import ro.calmero.android.cleancode.navigation.util.NavUtil
import ro.calmero.android.databinding.CompareBrowseCategoriesBinding
import ro.calmero.android.holders.Category
import ro.calmero.android.holders.SubCategory
import ro.calmero.android.interfaces.CategoriesListener
import ro.calmero.android.utils.itemdecoration.HorizontalSpacesItemDecoration

class CompareBrowseCategoriesVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val context = itemView.context
    val binding = CompareBrowseCategoriesBinding.bind(itemView)

    /**
     * Decoration and layout manager are set here rather than in bind, because adding a decoration
     * on every rebind of a reused holder would stack the spacing.
     */
    init {
        binding.recyclerViewCategories.apply {
            addItemDecoration(
                HorizontalSpacesItemDecoration(
                    context.resources
                        .getDimension(R.dimen.box_recommended_padding_right).toInt()
                )
            )
            layoutManager =
                LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        }
    }

    /**
     * Example: three categories take the second branch and fill the list with all three, null
     * takes the last branch and hides everything, and one category takes the first.
     */
    fun bind(item: CompareBrowseCategoriesItem) {
        when {
            // A single category is shown as a link straight to its product listing
            item.categories?.size == 1 -> {
                binding.tvCategoriesTitle.visibility = View.VISIBLE
                binding.tvCategoryChild.text = item.categories.first().name
                binding.tvCategoryChild.visibility = View.VISIBLE
                binding.recyclerViewCategories.visibility = View.GONE

                binding.tvCategoryChild.setOnClickListener {
                    // The category is passed as a Serializable under the key "category", and a
                    // second string key marks where the listing was opened from.
                    val args = Bundle().apply {
                        putSerializable(
                            "category",
                            item.categories.first()
                        )
                        putString(
                            "COMPARE_REF_KEY",
                            "same_category_listing"
                        )
                    }
                    NavUtil.findBottomNavigator().navigateUsing(
                        context,
                        BottomDestination.ProductListing,
                        args
                    )
                }
            }
            // Reached by an empty list or one with two or more categories; a new adapter is built
            // on each bind.
            item.categories != null -> {
                val categoriesAdapter = CategoriesAdapter(
                    context,
                    item.categories,
                    CategoriesAdapter.CategoriesDisplayMode.Horizontal,
                    object : CategoriesListener {
                        // Whichever category is tapped, this opens the same categories destination
                        // with fixed arguments, so the clicked category is not forwarded.
                        override fun onCategoryClicked(category: Category) {
                            NavUtil.findBottomNavigator().navigateUsing(
                                context,
                                BottomDestination.Categories,
                                FragmentCategoriesNavigationParent.Args(null, null, null, null, null, true).toBundle(),
                                true
                            )
                        }

                        // Taps on subcategories are ignored.
                        override fun onSubCategoryClicked(subCategory: SubCategory) {}

                    }
                )
                // With an empty list the title is hidden, whatever a previous bind left.
                if (item.categories.isNotEmpty()) {
                    binding.tvCategoriesTitle.visibility = View.VISIBLE
                } else {
                    binding.tvCategoriesTitle.visibility = View.GONE
                }
                binding.recyclerViewCategories.adapter = categoriesAdapter
                binding.recyclerViewCategories.visibility = View.VISIBLE
                binding.tvCategoryChild.visibility = View.GONE
            }
            else -> {
                binding.tvCategoryChild.visibility = View.GONE
                binding.tvCategoriesTitle.visibility = View.GONE
                binding.recyclerViewCategories.visibility = View.GONE
            }
        }

        // The products title is set and shown in every branch, including the one where all
        // category views are hidden.
        binding.tvProductsTitle.text = item.title
        binding.tvProductsTitle.visibility = View.VISIBLE
    }

    companion object {
        /**
         * Must name the layout that CompareBrowseCategoriesBinding was generated from, since bind
         * in the constructor expects that layout's views.
         */
        val VIEW_LAYOUT = R.layout.compare_browse_categories
    }
}
