/*
 * Converts between Filter holders and FilterModel in both directions, one at a time or as whole
 * collections. The nested item lists go through the FilterItemEntityMapper that is passed in.
 * Single conversions turn null into null.
 */
package ro.calmero.android.cleancode.products.filters.data.mapper

import ro.calmero.android.cleancode._common.data.DataDomainMapper
import ro.calmero.android.cleancode.products.filters.presentation.model.FilterModel
import ro.calmero.android.holders.Filter

class FilterEntityMapper(private val itemEntityMapper: FilterItemEntityMapper) : DataDomainMapper<Filter?, FilterModel?> {

    override fun fromEntity(type: Filter?): FilterModel? {
        return if (type != null) {
            FilterModel.create(type, itemEntityMapper)
        } else {
            null
        }
    }

    override fun fromEntity(typeList: Collection<Filter?>): List<FilterModel> {
        val models: MutableList<FilterModel> = ArrayList(typeList.size)
        // Elements are treated as non-null. Unlike the single overload, there is no null branch,
        // so callers must pass collections without null entries.
        for (type in typeList as Collection<Filter>) {
            models.add(FilterModel.create(type, itemEntityMapper))
        }
        return models
    }

    /**
     * type.items goes through the list overload of FilterItemEntityMapper.toEntity, which uses
     * customId as the item id when one is set.
     */
    override fun toEntity(type: FilterModel?): Filter? {
        return if (type != null) {
            Filter(
                type.id,
                type.name,
                type.isSelected,
                type.choiceType,
                type.filterType,
                itemEntityMapper.toEntity(type.items)
            )
        } else {
            null
        }
    }

    override fun toEntity(typeList: Collection<FilterModel?>): List<Filter> {
        val entities: MutableList<Filter> = ArrayList(typeList.size)
        // Builds each Filter the same way as the single overload, but it assumes no element is
        // null.
        for (type in typeList as Collection<FilterModel>) {
            entities.add(
                Filter(
                    type.id,
                    type.name,
                    type.isSelected,
                    type.choiceType,
                    type.filterType,
                    itemEntityMapper.toEntity(type.items)
                )
            )
        }
        return entities
    }

}
