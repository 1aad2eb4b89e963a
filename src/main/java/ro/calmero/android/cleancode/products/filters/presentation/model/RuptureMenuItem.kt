/*
 * Marker interface with no members; MoreRuptureItem implements it.
 */
package ro.calmero.android.cleancode.products.filters.presentation.model

interface RuptureMenuItem
