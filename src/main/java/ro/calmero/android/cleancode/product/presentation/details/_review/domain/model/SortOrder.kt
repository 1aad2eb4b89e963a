/*
 * Sort directions and the strings they carry; POPULAR also carries "desc".
 */
package ro.calmero.android.cleancode.product.presentation.details._review.domain.model

enum class SortOrder(val sortOrder: String) {
    ASC("asc"),
    DESC("desc"),
    POPULAR("desc");
}
