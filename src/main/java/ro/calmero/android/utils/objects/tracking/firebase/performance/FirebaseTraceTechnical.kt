/*
 * Holds compile-time string constants, each starting with tech_, that are reachable through the
 * companion object without creating an instance. Unlike FirebaseTrace, these names are plain
 * strings rather than enum values.
 */
package ro.calmero.android.utils.objects.tracking.firebase.performance

class FirebaseTraceTechnical {

   companion object {

      const val homePresenterStart = "tech_home_presenter_start"

      const val pdPresenterStart = "tech_pd_presenter_start"

      const val pdCreateDisplayableData = "tech_pd_create_displayable_data"

      const val cartRegularPresenterStart = "tech_cart_regular_presenter_start"

      const val micrositeSectionPresenterStart = "tech_microsite_sections_presenter_start"

      const val micrositeCategoriesPresenterStart = "tech_microsite_categories_presenter_start"

      const val listingPresenterStart = "tech_listing_presenter_start"

      const val favoritesPresenterStart = "tech_favorites_presenter_start"

   }

}
