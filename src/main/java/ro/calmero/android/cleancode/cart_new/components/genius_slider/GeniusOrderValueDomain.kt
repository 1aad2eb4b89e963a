/*
 * Turns a GeniusOrderValue into what the slider displays: create derives the fill fraction, a
 * formatted thumb label and the free-delivery flag, and it returns null for null input. The result
 * is a Parcelable, so writeToParcel and CREATOR must keep the same field order, and each nullable
 * Double is written as a presence int followed by the value.
 */
package ro.calmero.android.cleancode.cart_new.components.genius_slider

import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import ro.calmero.android.adapters.product.listing.DisplayableProductListingItem
import ro.calmero.android.cleancode._common.extensions.greaterThan
import ro.calmero.android.cleancode.cart_new.domain.CartDisplayableItem
import ro.calmero.android.utils.PriceUiBuilder
import ro.calmero.android.utils.getCurrencyDisplayName

data class GeniusOrderValueDomain(
    val progress: Double? = null,
    val message: String? = null,
    val freeDeliveryThreshold: Double? = null,
    val thumbText: CharSequence?,
    val hasFreeDelivery: Boolean = false
) : Parcelable, CartDisplayableItem, DisplayableProductListingItem {

    override fun describeContents(): Int = 0

    /**
     * The write order must match createFromParcel exactly, and a 0 marks a null Double with no
     * value after it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (progress == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(progress)
        }
        dest.writeString(message)
        if (freeDeliveryThreshold == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(freeDeliveryThreshold)
        }
        // TextUtils keeps the spans of the thumb label and pairs with CHAR_SEQUENCE_CREATOR on
        // read.
        TextUtils.writeToParcel(thumbText, dest, flags)
        dest.writeInt(if (hasFreeDelivery) 1 else 0)
    }

    companion object {

        fun create(data: GeniusOrderValue?, shouldDisplayTransitionPrice: Boolean = false): GeniusOrderValueDomain? {
            data ?: return null
            // Share of the free delivery threshold already reached; full when no threshold applies
            val progress = data.freeDeliveryThreshold
                    ?.let { threshold ->
                        val hasAtLeastOneOrderHasStatusToShowGesiusSlider = threshold > 0 && data.remainingValue.greaterThan(0.0)
                        // For example, threshold 200, remaining 50 and order 150 give 150 / 200 =
                        // 0.75, while a zero threshold, a failed remaining check or a missing
                        // order value falls through to 1.0.
                        if (hasAtLeastOneOrderHasStatusToShowGesiusSlider) threshold else null
                    }
                    ?.let { threshold -> data.orderValue?.run { div(threshold) } } ?: 1.0
            val message = data.message
            val freeDeliveryThreshold = data.freeDeliveryThreshold
            // Thumb text is null when there is no order value, and otherwise it is the order value
            // with the currency name as a suffix.
            val thumbText = data.orderValue?.let { orderValue ->
                val formattedPrice = PriceUiBuilder.Builder(orderValue)
                    .withSuffix(getCurrencyDisplayName(data.currency))
                    .build()

                val formattedTransitionPrice = data
                    .currencyTransitionPrice
                    ?.run {
                        price
                            ?.run { if (shouldDisplayTransitionPrice) this else null }
                            ?.run {
                                PriceUiBuilder.Builder(this)
                                    .withCurrency(getCurrencyDisplayName(currency))
                                    .build()
                                    .trim()
                            }
                    }

                return@let when {
                    // Joins the order price, a spaced slash and the transition price in one
                    // builder.
                    shouldDisplayTransitionPrice && formattedTransitionPrice != null -> SpannableStringBuilder().apply {
                        append(formattedPrice)
                        append(" / ")
                        append(formattedTransitionPrice)
                    }
                    else -> formattedPrice
                }
            }

            // Free delivery counts only when the remaining value is exactly 0.0, so a null
            // remaining value leaves the flag false.
            val hasFreeDelivery = data.remainingValue == 0.0

            return GeniusOrderValueDomain(
                progress, message, freeDeliveryThreshold, thumbText, hasFreeDelivery
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<GeniusOrderValueDomain> = object : Parcelable.Creator<GeniusOrderValueDomain> {
            override fun createFromParcel(source: Parcel): GeniusOrderValueDomain {
                return GeniusOrderValueDomain(
                    if (source.readInt() == 0) null else source.readDouble(),
                    source.readString(),
                    if (source.readInt() == 0) null else source.readDouble(),
                    TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source),
                    source.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<GeniusOrderValueDomain?> = arrayOfNulls(size)
        }
    }
}
