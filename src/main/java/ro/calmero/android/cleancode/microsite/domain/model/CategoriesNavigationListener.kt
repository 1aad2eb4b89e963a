package ro.calmero.android.cleancode.microsite.domain.model

/**
 * Callback for selecting a category in the microsite categories navigation
 */
interface CategoriesNavigationListener {

    /**
     * Receives the chosen category together with its position in the navigation list.
     */
    fun onCategorySelected(categoryNavigation: MicrositeCategoryNavigation, pos: Int)
}
