/*
 * Domain form of one size guide table, built from its entity with missing fields replaced by empty
 * values.
 */
package ro.calmero.android.cleancode.product.presentation.details._size_guide.domain

import ro.calmero.android.cleancode.product.presentation.details._size_guide.data.SizeGuideTablesEntity
import java.io.Serializable

data class SizeGuideTable(
    val title: String,
    val tHead:List<String>,
    val body:List<List<String> >
) : Serializable, SizeGuideDisplayableItem {
    companion object {
        /**
         * A null entity gives null, which SizeGuideModel.create drops through mapNotNull;
         * otherwise a null title becomes "" and a null header or body becomes an empty list.
         */
        fun create(entity: SizeGuideTablesEntity?) : SizeGuideTable? {
            return entity?.run {
                SizeGuideTable(
                    title = title ?: "",
                    tHead = tableHead?: listOf(),
                    body = tableBody ?: listOf()
                )
            }
        }
    }
}
