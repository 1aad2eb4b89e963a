/*
 * All three interface methods have empty default bodies, so implementers override only the events
 * they handle, and the category argument may be null. The companion turns a CategoriesNavEvents
 * into request headers.
 */
package ro.calmero.android.utils.objects.tracking.interfaces

import ro.calmero.android.cleancode.categories_new.domain.model.CategoryNew

interface CategoriesTracker {
    fun trackCategory(cat: CategoryNew?) {
    }

    fun trackCategoryNavClick(categoryNavEvent: CategoriesNavEvents) {
    }

    fun trackMenuTreeNavigation(zoneName: String?, menuZone: String?) {
    }

    companion object {
        /**
         * Each of the event's three fields goes under its own X- header key.
         */
        fun buildNavHeaders(navEvent: CategoriesNavEvents): Map<String, String> = mutableMapOf<String, String>().apply {
            put("X-Referer", navEvent.referer)
            put("X-Action-UA", navEvent.actionUA)
            put("X-PHP-Self", navEvent.phpSelf)
        }
    }
}
