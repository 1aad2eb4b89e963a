/*
 * Lets a RecyclerView list differ match horizontal category items across list updates and decide
 * which matched rows need redrawing.
 */
package ro.calmero.android.cleancode.categories_new.presentation.home

import androidx.recyclerview.widget.DiffUtil
import ro.calmero.android.cleancode.categories_new.data.model.HorizontalCategoryItem

class HorizontalCategoryDIff {
    companion object {
        /**
         * Categories keep identity by id and name (local entries have no id).
         */
        val diffCallback = object : DiffUtil.ItemCallback<HorizontalCategoryItem>() {

            override fun areItemsTheSame(oldItem: HorizontalCategoryItem, newItem: HorizontalCategoryItem): Boolean =
                oldItem.id == newItem.id && oldItem.name == newItem.name

            // Runs only for pairs already matched by id and name; a false result from equals
            // rebinds that row in place instead of removing and re-adding it.
            override fun areContentsTheSame(oldItem: HorizontalCategoryItem, newItem: HorizontalCategoryItem): Boolean =
                oldItem == newItem
        }
    }
}
