/*
 * Holds one entry of a horizontal category row, built either from a string and drawable resource
 * bundled with the app or from a server CategoryItem. The two companion factories spare callers
 * the constructor's many optional fields.
 */
package ro.calmero.android.cleancode.categories_new.data.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ro.calmero.android.cleancode._common.utils.Pocket
import ro.calmero.android.cleancode.categories_new.domain.model.CategoriesWidgetsTypes

data class HorizontalCategoryItem(
    val name: String,
    val image: String? = null,
    val localImage: Int? = null,
    val deeplink: String? = null,
    val selfName: String? = null,
    val navRef: String? = null,
    val id: String? = null,
    val types: CategoriesWidgetsTypes? = null
){
    companion object{
        /**
         * Resolves the label at creation through Pocket.getString, so it won't follow a later
         * locale change, and all remote fields stay null.
         */
        fun create(@StringRes nameRes: Int, @DrawableRes localRes: Int) =
            HorizontalCategoryItem(
                name = Pocket.getString(nameRes),
                localImage = localRes
            )

        /**
         * Copies the server fields, but name falls back to an empty string while selfName keeps
         * the raw value, so a missing name stays detectable.
         */
        fun create(categoryItem: CategoryItem) =
            HorizontalCategoryItem(
                name = categoryItem.name.orEmpty(),
                image = categoryItem.image,
                deeplink = categoryItem.deeplink,
                selfName = categoryItem.name,
                navRef = categoryItem.navRef,
                id = categoryItem.id,
                types = categoryItem.type
            )
    }
}
