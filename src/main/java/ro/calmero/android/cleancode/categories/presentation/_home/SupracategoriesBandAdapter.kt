/*
 * RecyclerView adapter for a band of supracategories, inflating the home layout of
 * ItemSupracategoryBandVH for each row. The list given to the constructor becomes the backing
 * list, setData replaces its contents later, and every row tap goes to onOpenSupracategory.
 */
package ro.calmero.android.cleancode.categories.presentation._home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.cleancode.categories.domain.model.Category

class SupracategoriesBandAdapter(
    private val data: List<Category>?,
    private val onOpenSupracategory: (Category) -> Unit
) :
    RecyclerView.Adapter<ItemSupracategoryBandVH>() {

    var categories: MutableList<Category>? = ArrayList()

    init {
        categories = data as MutableList<Category>?
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemSupracategoryBandVH {
        return ItemSupracategoryBandVH(
            LayoutInflater.from(parent.context).inflate(ItemSupracategoryBandVH.RES_LAYOUT_ID_HOME, parent, false),
            onOpenSupracategory
        )
    }

    /**
     * A null list counts as zero rows.
     */
    override fun getItemCount() = categories?.size ?: 0

    override fun onBindViewHolder(holder: ItemSupracategoryBandVH, position: Int) {
        categories?.let {
            holder.bind(it[position])
        }
    }

    /**
     * Replaces the rows: a null backing list is recreated and an existing one is cleared in place,
     * then the new items are added. A null dataset leaves the adapter empty, and the whole list is
     * redrawn.
     */
    fun setData(dataset: List<Category>?) {
        if (categories == null) {
            categories = ArrayList()
        } else {
            categories!!.clear()
        }
        categories!!.addAll(dataset ?: emptyList())
        notifyDataSetChanged()
    }
}
