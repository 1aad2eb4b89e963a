/*
 * Maps CategoryItem data models to CategoryNew domain objects through CategoryNew.create, passing
 * the adult-consent flag, after normalize(), which is fixed at construction.
 */
package ro.calmero.android.cleancode.categories_new.data.mapper

import ro.calmero.android.cleancode._common.data.DataDomainMapper
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode.categories_new.data.model.CategoryItem
import ro.calmero.android.cleancode.categories_new.domain.model.CategoryNew

open class CategoryNewEntityMapper(
    private val hasAdultConsent: Boolean = false
): DataDomainMapper<CategoryItem, CategoryNew> {
    /**
     * A null item yields null instead of a domain object.
     */
    override fun fromEntity(type: CategoryItem?): CategoryNew? {
        return type?.let {
            CategoryNew.create(it, hasAdultConsent.normalize())
        }
    }

    /**
     * Maps every item, so the output keeps the input's order and size; an empty collection gives
     * an empty list.
     */
    override fun fromEntity(typeList: Collection<CategoryItem>): List<CategoryNew> {
        return typeList.map {
            CategoryNew.create(it, hasAdultConsent.normalize())
        }
    }

    override fun toEntity(type: CategoryNew?): CategoryItem {
        throw IllegalAccessError("Not implemented")
    }

    override fun toEntity(typeList: Collection<CategoryNew>): List<CategoryItem> {
        throw IllegalAccessError("Not implemented")
    }
}
