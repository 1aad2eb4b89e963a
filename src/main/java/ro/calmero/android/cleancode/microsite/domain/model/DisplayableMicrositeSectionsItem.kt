package ro.calmero.android.cleancode.microsite.domain.model

/**
 * Marker interface for sections that can be displayed on a microsite
 */
interface DisplayableMicrositeSectionsItem
