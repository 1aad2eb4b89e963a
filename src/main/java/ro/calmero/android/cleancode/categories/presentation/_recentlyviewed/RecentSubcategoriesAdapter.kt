/*
 * RecyclerView adapter for the recently viewed subcategories list. Row events come back through
 * one shared ListenerRecentSubcategories, which opens a category or removes it from the backing
 * list and calls the delete-one or delete-all callback. Each bind stamps the Category with a ref
 * string built from its position and the list size, and copies that ref into its deeplink. All
 * three callbacks are optional and are skipped when null.
 */
package ro.calmero.android.cleancode.categories.presentation._recentlyviewed

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.phrase.Phrase
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode.categories.domain.model.Category

class RecentSubcategoriesAdapter(
    data: List<Category>?,
    private val onOpenCategoryClick: ((Category) -> Unit)?,
    private val onDeleteCategoryClick: ((Category) -> Unit)?,
    private val onDeleteAllCategoriesClick: (() -> Unit)?
) : RecyclerView.Adapter<ItemRecentSubcategoryVH>() {

    var categories: MutableList<Category>? = ArrayList()

    /**
     * Removal happens before the callback is chosen, so deleting the last remaining row calls only
     * the delete-all callback. For example, removing one of two rows calls onDeleteCategoryClick,
     * while removing the only row calls onDeleteAllCategoriesClick instead.
     */
    private val categoryDeleteListener = object : ListenerRecentSubcategories {
        override fun onSubcategoryClick(subcategory: Category) {
            onOpenCategoryClick?.invoke(subcategory)
        }

        override fun onSubcategoryDeleted(subcategory: Category) {
            categories?.remove(subcategory)
            if (categories?.size == 0) {
                onDeleteAllCategoriesClick?.invoke()
            } else {
                onDeleteCategoryClick?.invoke(subcategory)
            }
            // The whole list is redrawn, since rows after the removed one change position and
            // their refs change with it.
            notifyDataSetChanged()
        }
    }

    init {
        this.categories = data as MutableList<Category>?
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemRecentSubcategoryVH = ItemRecentSubcategoryVH(
        LayoutInflater.from(parent.context).inflate(ItemRecentSubcategoryVH.RES_LAYOUT_ID, parent, false),
        categoryDeleteListener
    )

    override fun getItemCount() = categories?.size ?: 0

    override fun onBindViewHolder(holder: ItemRecentSubcategoryVH, position: Int) {
        // The ref uses a 1-based position and the current count, so the third row of five gets
        // "user_history_3_5".
        categories?.get(position)
            ?.let { category ->

                category.ref = Phrase.from("user_history_{position}_{total_items}")
                    .put("position", position + 1)
                    .put("total_items", itemCount)
                    .format().toString()

                // Binding changes the Category itself; any earlier ref parameter on the deeplink
                // is replaced each time it is rebound.
                if ((category.deeplink?.isNotBlank()).normalize()) {
                    val uri = Uri.parse(category.deeplink)
                    val builder = uri.buildUpon()
                    // Android throws on query parameter access for opaque URIs, so only
                    // hierarchical ones have their query rebuilt. The rebuild keeps every other
                    // parameter, repeated values included, and drops only the old ref.
                    if (!uri.isOpaque) {
                        builder.clearQuery()
                        uri.queryParameterNames.filter { it != "ref" }.forEach { name ->
                            uri.getQueryParameters(name).forEach { builder.appendQueryParameter(name, it) }
                        }
                    }
                    // The ref goes last, so after the rebuild a hierarchical deeplink carries
                    // exactly one ref parameter.
                    category.deeplink = builder
                        .appendQueryParameter("ref", category.ref)
                        .build().toString()
                }

                holder.bind(category)
            }
    }

    /**
     * Replaces the rows the same way as the band adapter: the list is recreated when null or
     * cleared in place, a null dataset gives an empty list, and everything is redrawn, which
     * recomputes the refs.
     */
    fun setData(dataset: List<Category>?) {
        if (categories == null) {
            categories = mutableListOf()
        } else {
            categories!!.clear()
        }
        categories!!.addAll(dataset ?: listOf())
        notifyDataSetChanged()
    }
}
