/*
 * Integer view-type ids for the product listing: item types, group layouts 0 to 2, and loading and
 * spacing rows, all distinct values.
 */
package ro.calmero.android.cleancode.product.presentation.listing.util

const val VIEW_TYPE_AUTOCORRECT = 100
const val VIEW_TYPE_APP_NOTIFICATION = 104
const val VIEW_TYPE_BIG_PRODUCT = 10
const val VIEW_TYPE_REGULAR_PRODUCT = 20
const val VIEW_TYPE_GRID_PRODUCT = 30
const val VIEW_TYPE_FASHION_PRODUCT = 31
const val VIEW_TYPE_NEW_FASHION_PRODUCT = 32
const val VIEW_TYPE_ACCESSORIES_REC = 307
/**
 * Group layout ids, kept apart from the item view types above.
 */
const val VIEW_TYPE_GROUP_BIG = 0
const val VIEW_TYPE_GROUP_REGULAR = 1
const val VIEW_TYPE_GROUP_GRID = 2
//loading
const val VIEW_TYPE_LOADING = 200
const val VIEW_TYPE_SPACE = 201
