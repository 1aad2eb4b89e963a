/*
 * Turns a parsed free-delivery response into a cart view model and carries that model across
 * Android Parcels. The companion's create works out the bar progress, the thumb label and the
 * free-delivery flag from the raw entity. writeToParcel and CREATOR mirror each other field by
 * field. Any new constructor field must be written and read at the same position in both, or every
 * later value is read from the wrong offset.
 */
package ro.calmero.android.cleancode.cart_new.components.free_delivery_progress

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import ro.calmero.android.cleancode._common.extensions.greaterThan
import ro.calmero.android.cleancode.cart_new.domain.CartDisplayableItem
import ro.calmero.android.holders.ARGB
import ro.calmero.android.utils.getCurrencyDisplayName

data class FreeDeliveryDataModel(
    val progress: Double? = null,
    val message: String? = null,
    val freeDeliveryThreshold: Double? = null,
    val thumbText: CharSequence?,
    val hasFreeDelivery: Boolean = false,
    val progressBarColor: ARGB? = null,
    val seeMoreText: String? = null,
    val seeProductsText: String? = null,
    val vendorId: String? = null,
    val vendorLink: String? = null,
    val recRequestQueryParams: Map<String, String>? = null
) : Parcelable, CartDisplayableItem {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // A nullable double is written as a 0/1 presence flag, followed by the value only when
            // it is present. createFromParcel checks the same flag before it reads a value.
            if (progress == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(progress)
            }
            writeString(message)
            if (freeDeliveryThreshold == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(freeDeliveryThreshold)
            }
            // TextUtils keeps any spans on the thumb label, which writeString would drop.
            TextUtils.writeToParcel(thumbText, this, flags)
            writeInt(if (hasFreeDelivery) 1 else 0)
            // The color goes through Java serialization, so ARGB has to stay Serializable.
            writeSerializable(progressBarColor)
            writeString(seeMoreText)
            writeString(seeProductsText)
            writeString(vendorId)
            writeString(vendorLink)
            // The map is written as a presence flag, then the entry count, then alternating key
            // and value strings.
            if (recRequestQueryParams == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(recRequestQueryParams.size)
                recRequestQueryParams.entries.forEach {
                    writeString(it.key)
                    writeString(it.value)
                }
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FreeDeliveryDataModel> {
            override fun createFromParcel(parcel: Parcel) = parcel.run {
                FreeDeliveryDataModel(
                    progress = if (readInt() == 0) {
                        null
                    } else {
                        readDouble()
                    },
                    message = readString(),
                    freeDeliveryThreshold = if (readInt() == 0) {
                        null
                    } else {
                        readDouble()
                    },
                    thumbText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                    hasFreeDelivery = readInt() != 0,
                    progressBarColor = readSerializable() as ARGB?,
                    seeMoreText = readString(),
                    seeProductsText = readString(),
                    vendorId = readString(),
                    vendorLink = readString(),
                    recRequestQueryParams = if (readInt() == 0) {
                        null
                    } else {
                        val count = readInt()
                        val map = LinkedHashMap<String, String>(count)
                        for (i in 0 until count) {
                            // A null key or value read back becomes an empty string. The
                            // LinkedHashMap keeps keys in the order they were written.
                            map[readString().orEmpty()] = readString().orEmpty()
                        }
                        map
                    }
                )
            }

            override fun newArray(size: Int): Array<FreeDeliveryDataModel?> = arrayOfNulls(size)
        }

        fun create(
            data: FreeDeliveryInfoEntity?,
            additionalRecParams: Map<String, String>? = null
        ): FreeDeliveryDataModel? {
            return data?.let {
                // The threshold counts only when it is positive and something is still left to
                // spend; otherwise the bar shows full. For example, threshold 200 with
                // remainingValue 0 gives null here and progress 1.0.
                val threshold = data.freeDeliveryThreshold?.takeIf { threshold ->
                    threshold > 0 && data.remainingValue.greaterThan(0.0)
                }
                val progress = if (threshold != null) {
                    // With orderValue 150 and threshold 200, progress is 0.75. A missing
                    // orderValue falls back to 1.0.
                    val progress = data.orderValue?.div(threshold)
                    progress ?: 1.0
                } else {
                    1.0
                }
                FreeDeliveryDataModel(
                    progress = progress,
                    message = data.message,
                    freeDeliveryThreshold = data.freeDeliveryThreshold,
                    thumbText = data.orderValue?.let { "${it.toInt()} ${getCurrencyDisplayName()}" },
                    hasFreeDelivery = data.remainingValue == 0.0,
                    progressBarColor = data.progressBarColor,
                    seeMoreText = data.seeMoreText,
                    seeProductsText = data.seeProductsText,
                    vendorId = data.vendorId,
                    vendorLink = data.vendorLink,
                    recRequestQueryParams = (data.recRequestQueryParams ?: mapOf()) + (additionalRecParams ?: mapOf())
                )
            }
        }
    }
}
