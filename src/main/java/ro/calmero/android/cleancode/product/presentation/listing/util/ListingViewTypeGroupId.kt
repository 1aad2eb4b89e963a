package ro.calmero.android.cleancode.product.presentation.listing.util

import kotlin.annotation.AnnotationTarget

/**
 * It is used to identify type of group listing (big, grid or regular)
 */
@Retention
@Target(AnnotationTarget.TYPE,AnnotationTarget.FIELD,AnnotationTarget.VALUE_PARAMETER)
annotation class ListingViewTypeGroupId
