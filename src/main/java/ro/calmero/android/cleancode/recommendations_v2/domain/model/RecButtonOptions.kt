/*
 * Holds the label and target URL of a recommendation button. The factory builds it from category
 * widget options and may add a nav_ref tracking parameter.
 */
package ro.calmero.android.cleancode.recommendations_v2.domain.model

import ro.calmero.android.cleancode.categories_new.data.model.CategoryWidgetOptions
import ro.calmero.android.utils.objects.tracking.utils.addQueryParameterToUrl

data class RecButtonOptions(
    val buttonText: String? = null,
    val buttonUrl: String? = null
) {
    companion object {
        // Builds the button from the category widget options; nav_ref is appended to the URL when given
        fun createByCategory(options: CategoryWidgetOptions?, navRef: String?): RecButtonOptions? {
            val buttonUrl = options?.buttonDeeplink
            val buttonText = options?.buttonLabel
            // Yields no button unless the options exist and both the deeplink and the label are
            // non-empty.
            if (options == null || buttonUrl.isNullOrEmpty() || buttonText.isNullOrEmpty()) {
                return null
            }

            // Only null is checked, so an empty navRef is still appended.
            val newButtonUrl = if (navRef != null) {
                buttonUrl.addQueryParameterToUrl("nav_ref", navRef)
            } else {
                buttonUrl
            }
            return RecButtonOptions(
                buttonText = buttonText,
                buttonUrl = newButtonUrl ?: buttonUrl
            )
        }
    }
}
