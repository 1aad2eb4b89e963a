/*
 * Builds a serializable product-details item that carries what the fit-finder widget needs: the
 * product, a prefixed fashion reference code, an optional user id, a size label and the
 * characteristic's products. Instances come only from the companion's create, which returns null
 * unless a key is given, the product family has a characteristic with that id and the product has
 * a fashion reference code. widgetOptions builds fresh options from the app language each time it
 * is read, and ActivityFitFinder later copies the item with label set to the picked size.
 */
package ro.calmero.android.cleancode.product.domain.model

import com.fitanalytics.webwidget.WidgetOptions
import java.io.Serializable
import java.util.Locale
import ro.calmero.android.cleancode._common.utils.appLanguage
import ro.calmero.android.cleancode.home.data.model.TrackableItem
import ro.calmero.android.holders.Product
import ro.calmero.android.holders.product.characteristic.CharacteristicProduct

/**
 * The constructor is private, so create is the only way in; label stays null until a size is
 * picked, and overrideSortId only feeds SORT_ID.
 */
data class ProductDetailsFitFinder private constructor(val product: Product, val fashionReferenceCode: String, val userId: String?, val label: String? = null, val products: List<CharacteristicProduct>, val isFashionProduct: Boolean, private val overrideSortId: String?): TrackableItem(), DisplayableProductDetailsItem, Serializable {
    companion object {
        // A characteristic key of -1 means there is nothing to look up
        fun create(domainLayer: ProductDomainLayer,
                   fitFinderCharacteristicKey: Long,
                   userId: Long?,
                   isFashionProduct: Boolean,
                   overrideSortId: String? = null) = fitFinderCharacteristicKey
            .takeUnless { it == -1L }
            ?.let { characteristicKey ->
                domainLayer.product?.family?.characteristics?.find { it.id == characteristicKey.toInt() }?.let {
                    // Any null link in this chain makes create return null, while a missing
                    // product list on the characteristic becomes an empty list; key 42 matches
                    // characteristic id 42 through toInt.
                    domainLayer.product?.fashionReference?.referenceCode?.let { fashionReferenceCode ->
                        ProductDetailsFitFinder(domainLayer.product,
                                "emag-$fashionReferenceCode",
                                userId?.toString(),
                                null,
                                it._products ?: emptyList(),
                                isFashionProduct,
                                overrideSortId)
                    }
                }
            }
    }

    /**
     * Without an override the sort id falls back to "family".
     */
    override val SORT_ID = overrideSortId ?: "family"

    val widgetOptions: WidgetOptions
        get() {
            return WidgetOptions()
                    .setLanguage(appLanguage)
                    .setShopCountry(appLanguage.uppercase(Locale.getDefault()))
                    .setMetric(WidgetOptions.UNITS_METRIC)
                    .setRecommendEnabled(true)
                    .setCartEnabled(true)
                    .apply {
                        // The user id is set only when one was given; otherwise the options carry
                        // none.
                        userId?.let {
                            setUserId(it)
                        }
                    }
        }
}
