/*
 * RuptureMenuItem implementation with no fields or behavior of its own.
 */
package ro.calmero.android.cleancode.products.filters.presentation.model

class MoreRuptureItem : RuptureMenuItem
