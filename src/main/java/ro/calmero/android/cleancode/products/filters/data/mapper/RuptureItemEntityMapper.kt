/*
 * Converts between RuptureItem holders and RuptureItemModel. The mapper passes itself to
 * RuptureItemModel.create, so the model can map through this same instance. Only the list
 * conversion back to entities carries the nested items.
 */
package ro.calmero.android.cleancode.products.filters.data.mapper

import ro.calmero.android.cleancode._common.data.DataDomainMapper
import ro.calmero.android.cleancode.products.filters.presentation.model.RuptureItemModel
import ro.calmero.android.holders.RuptureItem

class RuptureItemEntityMapper : DataDomainMapper<RuptureItem?, RuptureItemModel?> {

    override fun fromEntity(type: RuptureItem?): RuptureItemModel? {
        return if (type != null) {
            RuptureItemModel.create(type, this)
        } else {
            null
        }
    }

    override fun fromEntity(typeList: Collection<RuptureItem?>): List<RuptureItemModel> {
        val models: MutableList<RuptureItemModel> = ArrayList(typeList.size)
        for (type in typeList as Collection<RuptureItem>) {
            models.add(RuptureItemModel.create(type, this))
        }
        return models
    }

    /**
     * The single conversion copies the flat fields only and leaves items unset. Use the list
     * overload to keep nested rupture items.
     */
    override fun toEntity(type: RuptureItemModel?): RuptureItem? {
        return if (type != null) {
            RuptureItem().apply {
                id = type.id
                name = type.name
                // The entity field is named sefName and the model field selfName, so they are
                // copied by hand.
                sefName = type.selfName
                count = type.count
                this.type = type.type
                isSelected = type.isSelected
            }
        } else {
            null
        }
    }

    override fun toEntity(typeList: Collection<RuptureItemModel?>): List<RuptureItem> {
        val entities: MutableList<RuptureItem> = ArrayList(typeList.size)
        for (type in typeList as Collection<RuptureItemModel>) {
            val entity = RuptureItem().apply {
                id = type.id
                name = type.name
                sefName = type.selfName
                count = type.count
                this.type = type.type
                isSelected = type.isSelected
                // Here this is the nested list, so the call recurses through the list overload to
                // every depth. A null ruptureItems leaves items null.
                items = type.ruptureItems?.run { toEntity(this) }
            }
            entities.add(entity)
        }
        return entities
    }

}
