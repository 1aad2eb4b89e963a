/*
 * Sort values place rows in order: the wow-deals banner at 0 and wow deals at 0.1. Each category
 * at index i sits at i+1, followed by its products at +0.1, see-more at +0.2 and banner at +0.3.
 */
package ro.calmero.android.cleancode.microsite.presentation.categories.util

fun getSortValueForWowDeals(): Float = getSortValueForWowDealsBanner() + 0.1f
fun getSortValueForProductAtCategoryIndex(index: Int): Float = getSortValueForCategoryAtIndex(index) + 0.1f
fun getSortValueForSeeMoreAtCategoryIndex(index: Int): Float = getSortValueForCategoryAtIndex(index) + 0.2f
fun getSortValueForBannerAtCategoryIndex(index: Int): Float = getSortValueForCategoryAtIndex(index) + 0.3f
/**
 * The offset of one keeps category 0, at 1.0, after both wow-deals rows.
 */
fun getSortValueForCategoryAtIndex(index: Int): Float = index + 1f
fun getSortValueForWowDealsBanner(): Float = 0f
