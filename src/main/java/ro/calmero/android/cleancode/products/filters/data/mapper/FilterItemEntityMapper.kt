/*
 * Converts between Item holders and ItemModel. Single conversions return null for null input; the
 * list conversions assume no element is null.
 */
package ro.calmero.android.cleancode.products.filters.data.mapper

import ro.calmero.android.cleancode._common.data.DataDomainMapper
import ro.calmero.android.cleancode.products.filters.presentation.model.ItemModel
import ro.calmero.android.holders.Item

class FilterItemEntityMapper : DataDomainMapper<Item?, ItemModel?> {

    override fun fromEntity(type: Item?): ItemModel? {
        return if (type != null) {
            ItemModel.create(type)
        } else {
            null
        }
    }

    override fun fromEntity(typeList: Collection<Item?>): List<ItemModel> {
        val models: MutableList<ItemModel> = ArrayList(typeList.size)
        for (type in typeList as Collection<Item>) {
            models.add(ItemModel.create(type))
        }
        return models
    }

    override fun toEntity(type: ItemModel?): Item? {
        return if (type != null) {
            // Keeps type.id even when a customId exists. The list overload differs here.
            Item(type.id, type.name, type.isSelected, type.count, type.type)
        } else {
            null
        }
    }

    override fun toEntity(typeList: Collection<ItemModel?>): List<Item> {
        val entities: MutableList<Item> = ArrayList(typeList.size)
        for (type in typeList as Collection<ItemModel>) {
            // When customId is set, it replaces id. For example, a model with customId set and any
            // id comes back with customId as its id.
            entities.add(Item(type.customId ?: type.id, type.name, type.isSelected, type.count, type.type))
        }
        return entities
    }

}
