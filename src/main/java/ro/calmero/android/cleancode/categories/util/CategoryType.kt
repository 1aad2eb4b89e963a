/*
 * Names the three category-tree levels, each with a remote config order key, a toolbar flag and a
 * tracking screen name. SUPRACATEGORIES keeps the defaults, a null key and no toolbar.
 */
package ro.calmero.android.cleancode.categories.util

import java.io.Serializable

import ro.calmero.android.utils.objects.tracking.constants.ScreenName

enum class CategoryType(val remoteConfigKeyOrder: String? = null,
                        val shouldDisplayNavigatingToolbar: Boolean = false,
                        val screenName: ScreenName): Serializable {
    SUPRACATEGORIES(screenName = ScreenName.SupraCategories),
    CATEGORIES(remoteConfigKeyOrder = "tree_menu_order",
            shouldDisplayNavigatingToolbar = true,
            screenName = ScreenName.Categories),
    SUBCATEGORIES(remoteConfigKeyOrder = "tree_menu_order",
            shouldDisplayNavigatingToolbar = true,
            screenName = ScreenName.SubCategories)
}
