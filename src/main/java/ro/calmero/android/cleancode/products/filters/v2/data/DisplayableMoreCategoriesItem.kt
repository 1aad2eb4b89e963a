/*
 * Declares a marker interface with no members, so implementing it requires nothing.
 */
package ro.calmero.android.cleancode.products.filters.v2.data

interface DisplayableMoreCategoriesItem
