/*
 * Gson model of a live feed block: a header with end date, deeplink, title and button text, plus a
 * list of feed items. Each item carries a numeric type, HTML content, timestamps and an optional
 * link, image and price. isValid filters items by their type and content. Equality and hashing are
 * written by hand so that prices are matched only by their current value.
 */
package ro.calmero.android.cleancode.microsite.data.model

import com.google.gson.annotations.SerializedName

import ro.calmero.android.holders.Price

data class MicrositeLiveFeedData(
    @SerializedName("end_date")
    val endDate: Long = 0,

    @SerializedName("deeplink")
    val deeplink: String? = null,

    @SerializedName("main_text")
    val title: String? = null,

    @SerializedName("see_all_text")
    val buttonText: String? = null,

    @SerializedName("feeds")
    val feed: List<MicrositeFeedItem>? = null
) {
    /**
     * One feed entry; type has no default, so every construction in code must pass it explicitly.
     */
    data class MicrositeFeedItem(
        @SerializedName("id")
        val id: Int? = null,

        @SerializedName("type")
        val type: Int,

        @SerializedName("content")
        val htmlContent: String? = null,

        @SerializedName("time")
        val time: Long = 0,

        @SerializedName("toast_time")
        val toastTime: Long = 0,

        @SerializedName("end_toast_time")
        val endToastTime: Long = 0,

        @SerializedName("url")
        val url: String? = null,

        @SerializedName("deeplink")
        val deeplink: String? = null,

        @SerializedName("image")
        val imageUrl: String? = null,

        @SerializedName("price")
        val price: Price? = null
    ) {
        companion object {
            /**
             * Codes for type; in the shown code only typeInvalid is checked, inside isValid.
             */
            const val typeInvalid = -1
            const val typeInfo = 1
            const val typeProduct = 2

            /**
             * Shared placeholder item: its type is typeInvalid and its htmlContent is null, so
             * isValid is false for it on both counts.
             */
            val invalid = MicrositeFeedItem(type = typeInvalid)
        }

        /**
         * Both conditions must hold: type 2 with null content is invalid, while an unlisted type
         * such as 5 with content counts as valid.
         */
        val isValid: Boolean
            get() = type != typeInvalid && htmlContent != null

        // Prices are compared only by their current value
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as MicrositeFeedItem

            if (id != other.id) return false
            if (type != other.type) return false
            if (htmlContent != other.htmlContent) return false
            if (time != other.time) return false
            if (toastTime != other.toastTime) return false
            if (endToastTime != other.endToastTime) return false
            if (url != other.url) return false
            if (deeplink != other.deeplink) return false
            if (imageUrl != other.imageUrl) return false
            if (price?.current != other.price?.current) return false

            return true
        }

        /**
         * Mirrors equals field by field and hashes price only through current, so items that
         * compare equal always share a hash; null fields add 0.
         */
        override fun hashCode(): Int {
            var result = id?.hashCode() ?: 0
            result = 31 * result + type.hashCode()
            result = 31 * result + (htmlContent?.hashCode() ?: 0)
            result = 31 * result + time.hashCode()
            result = 31 * result + toastTime.hashCode()
            result = 31 * result + endToastTime.hashCode()
            result = 31 * result + (url?.hashCode() ?: 0)
            result = 31 * result + (deeplink?.hashCode() ?: 0)
            result = 31 * result + (imageUrl?.hashCode() ?: 0)
            result = 31 * result + (price?.current?.hashCode() ?: 0)
            return result
        }
    }
}
