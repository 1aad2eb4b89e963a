package ro.calmero.android.holders

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field is optional in the JSON; price defaults to 0.0 when the key is missing, so zero also
 * means absent.
 */
data class OfferBanner(
    @SerializedName("type")
    private val type: String? = null,
    @SerializedName("description")
    private val description: String? = null,
    @SerializedName("availability")
    private val availability: String? = null,
    @SerializedName("link")
    private val deepLink: String? = null,
    @SerializedName("price")
    private val price: Double = 0.toDouble(),
    @SerializedName("label")
    private val label: String? = null
) : Serializable {

    fun getType(): String? {
        return type
    }

    fun getDescription(): String? {
        return description
    }

    fun getAvailability(): String? {
        return availability
    }

    fun getDeepLink(): String? {
        return deepLink
    }

    fun getPrice(): Double {
        return price
    }

    fun getLabel(): String? {
        return label
    }

    companion object {

        /**
         * Fixed serial version keeps Java-serialized instances readable after field changes;
         * altering it breaks deserializing stored or passed instances.
         */
        private val serialVersionUID = 1480730278975475440L
        /**
         * Compared against getType() to spot the out-of-stock banner variant.
         */
        const val TYPE_BF_OUT_OF_STOCK = "bf_out_of_stock"
    }
}
