/*
 * Converts category entities into domain Category objects through Category.create, using the
 * category type and best image size fixed at construction. The list overload reuses the
 * single-item conversion, so null handling stays in one place.
 */
package ro.calmero.android.cleancode.categories.data.mapper

import ro.calmero.android.cleancode._common.data.DataDomainMapper
import ro.calmero.android.cleancode.categories.data.model.CategoryEntity
import ro.calmero.android.cleancode.categories.domain.model.Category
import ro.calmero.android.cleancode.categories.util.CategoryType

class CategoryEntityMapper(
    private val categoryType: CategoryType,
    private val bestImageSize: Int
) : DataDomainMapper<CategoryEntity, Category> {

    override fun fromEntity(type: CategoryEntity?): Category? = type?.let { Category.create(it, categoryType, bestImageSize) }

    /**
     * Entries whose conversion yields null are dropped, so the result can be shorter than the
     * input.
     */
    override fun fromEntity(typeList: Collection<CategoryEntity>): List<Category> = typeList.mapNotNull { fromEntity(it) }

    override fun toEntity(type: Category?): CategoryEntity = throw UnsupportedOperationException("Must provide a real implementation.")

    override fun toEntity(typeList: Collection<Category>): List<CategoryEntity> =
        throw UnsupportedOperationException("Must provide a real implementation.")
}
