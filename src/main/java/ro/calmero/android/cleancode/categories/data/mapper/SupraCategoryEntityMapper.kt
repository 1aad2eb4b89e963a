/*
 * Converts the data part of a supra-categories response into a domain Category through
 * Category.create, using the category type and best image size fixed at construction. Each input
 * is a wrapper holding an items list, not a single category entity, and a null input maps to null.
 */
package ro.calmero.android.cleancode.categories.data.mapper

import ro.calmero.android.cleancode._common.data.DataDomainMapper
import ro.calmero.android.cleancode.categories.data.model.response.GetSupraCategoriesResponseData
import ro.calmero.android.cleancode.categories.domain.model.Category
import ro.calmero.android.cleancode.categories.util.CategoryType

class SupraCategoryEntityMapper(
    private val categoryType: CategoryType,
    private val bestImageSize: Int
) : DataDomainMapper<GetSupraCategoriesResponseData, Category> {

    override fun fromEntity(type: GetSupraCategoriesResponseData?): Category? = type?.let { Category.create(it, categoryType, bestImageSize) }

    /**
     * Nulls from the single-item conversion are skipped, so one Category comes out per convertible
     * response data object.
     */
    override fun fromEntity(typeList: Collection<GetSupraCategoriesResponseData>): List<Category> =
        typeList.mapNotNull { fromEntity(it) }

    override fun toEntity(type: Category?): GetSupraCategoriesResponseData =
        throw UnsupportedOperationException("Must provide a real implementation.")

    override fun toEntity(typeList: Collection<Category>): List<GetSupraCategoriesResponseData> =
        throw UnsupportedOperationException("Must provide a real implementation.")
}
