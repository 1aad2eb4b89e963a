/*
 * Wraps a manufacturer-related product entity as a details item tagged with a
 * ProductManufacturerType and the screen width. Only create builds instances, and it derives the
 * sort key from the type, which the SORT_ID getter then returns.
 */
package ro.calmero.android.cleancode.product.domain.model

import java.io.Serializable

import ro.calmero.android.cleancode.home.data.model.TrackableItem
import ro.calmero.android.cleancode.product.presentation.details._manufacturer.data.model.ProductManufacturerEntity
import ro.calmero.android.cleancode.product.presentation.details._manufacturer.domain.model.ProductManufacturerType
import ro.calmero.android.cleancode.product.presentation.details._review.data.model.ProductFeedback
import ro.calmero.android.holders.Availability
import ro.calmero.android.holders.ImageGallery
import ro.calmero.android.holders.Url

/**
 * This is a plain class rather than a data class, so equals and hashCode compare identity and
 * there is no copy.
 */
class ProductDetailsItemManufacturer private constructor(
    val name: String? = null,
    val pnk: String? = null,
    val url: Url? = null,
    val image: ImageGallery? = null,
    val feedback: ProductFeedback? = null,
    val availability: Availability? = null,
    val type: ProductManufacturerType,
    val screenWidth: Int,
    private val overrideSortId: String? = null,
) : TrackableItem(), DisplayableProductDetailsItem, Serializable {

    /**
     * The value is computed on each read. For example, with a null override a Predecessor yields
     * SORT_ID_PRIORITY_FIRST and any other type yields new_model.
     */
    override val SORT_ID: String get() = overrideSortId ?: run {
        if (type == ProductManufacturerType.Predecessor) "SORT_ID_PRIORITY_FIRST"
        else "new_model"
    }

    companion object {
        fun create(
            productManufacturerEntity: ProductManufacturerEntity,
            type: ProductManufacturerType,
            screenWidth: Int,
        ): ProductDetailsItemManufacturer {
            // Arguments up to screenWidth are positional and must follow the constructor order. A
            // Predecessor gets old_model as its sort key and any other type gets new_model.
            return ProductDetailsItemManufacturer(
                productManufacturerEntity.name,
                productManufacturerEntity.pnk,
                productManufacturerEntity.url,
                productManufacturerEntity.image,
                productManufacturerEntity.feedback,
                productManufacturerEntity.availability,
                type,
                screenWidth,
                overrideSortId = if (type == ProductManufacturerType.Predecessor) "old_model" else "new_model"
            )
        }
    }
}
