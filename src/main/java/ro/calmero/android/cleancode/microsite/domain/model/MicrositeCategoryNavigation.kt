package ro.calmero.android.cleancode.microsite.domain.model

/**
 * Links a microsite category to the section that contains it.
 */
data class MicrositeCategoryNavigation(
        val category: MicrositeCategory,
        val parentSection: MicrositeSection
) : DisplayableMicrositeSectionsItem
