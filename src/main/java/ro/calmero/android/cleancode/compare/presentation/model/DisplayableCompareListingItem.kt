/*
 * Memberless marker type that compare listing items implement so they can share one list type.
 */
package ro.calmero.android.cleancode.compare.presentation.model

interface DisplayableCompareListingItem
