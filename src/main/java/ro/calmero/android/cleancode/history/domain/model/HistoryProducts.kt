/*
 * Domain model for the history product strip: an optional URL, a list of products and a tracking
 * alias, which make it a trackable horizontal line widget. It is Java-serializable. The companion
 * factory is the way to build it from the data-layer entity.
 */
package ro.calmero.android.cleancode.history.domain.model

import java.io.Serializable
import ro.calmero.android.cleancode.history.data.model.HistoryProductsEntity
import ro.calmero.android.cleancode.recommendations.presentation.tracking.TrackableHorizontalLineWidget
import ro.calmero.android.holders.Product
import ro.calmero.android.holders.Url

class HistoryProducts(
        val url: Url?,
        override val products: List<Product>,
        override val trackingAlias: String?
) : Serializable, TrackableHorizontalLineWidget {

    companion object {
        private const val serialVersionUID = 4859509110271311067L
        private const val TRACKING_ALIAS = "history"

        @JvmStatic
        fun create(historyProductsEntity: HistoryProductsEntity): HistoryProducts {
            // A null product list in the entity becomes an empty list. The alias is always the
            // fixed history value, whatever the entity holds.
            return HistoryProducts(
                    historyProductsEntity.url,
                    historyProductsEntity.historyProducts ?: listOf(),
                    TRACKING_ALIAS
            )
        }
    }
}
