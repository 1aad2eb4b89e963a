/*
 * Describes a pickup point that Gson parses from JSON and that is offered as a DeliveryItem, with
 * coordinates, region, locality, schedule and a busy flag. Its identity rests on id alone, so two
 * points with the same id but different names count as equal. The companion holds fixed string
 * values named for the type and group fields.
 */
package ro.calmero.android.holders

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import ro.calmero.android.cleancode.checkout_new.domain.model.DeliveryItem
import ro.calmero.android.cleancode.delivery_v2._location.data.model.Locality
import ro.calmero.android.cleancode.delivery_v2._location.data.model.Region

data class PickupPoint(

    @SerializedName("id")
    val id: String? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("coordinates")
    val coordinates: LocationCoordinates? = null,

    @SerializedName("address")
    val address: String? = null,

    @SerializedName("region")
    val region: Region? = null,

    @SerializedName("locality")
    val locality: Locality? = null,

    @SerializedName("schedule")
    val schedule: Schedule? = null,

    @SerializedName("type")
    val type: String? = null,

    @SerializedName("group")
    val group: String? = null,

    @SerializedName("code")
    val code: String? = null,

    @SerializedName("common_key")
    val commonKey: String? = null,

    @SerializedName("is_active")
    val _isActive: Int? = null,

    @SerializedName("high_demand")
    var isBusy: Boolean = false,

): Serializable, DeliveryItem {

    /**
     * A missing is_active counts as active, and only an explicit 0 marks the point inactive: null
     * or 2 give true, while 0 gives false.
     */
    fun isActive() = _isActive == null || _isActive != 0

    /**
     * Equality and hashCode both use only id, so they stay consistent with each other. All points
     * with a null id are equal to one another and hash to 0.
     */
    override fun equals(other: Any?): Boolean = other is PickupPoint && other.id == this.id
    override fun hashCode(): Int = id?.hashCode() ?: 0

    companion object {

        /**
         * Pinned serialVersionUID, so Java serialization of a point does not depend on a computed
         * default.
         */
        private const val serialVersionUID = -5595162709365876883L
        const val TYPE_SHOWROOM = "deliveryPointShowroom"
        const val TYPE_COURIER_OFFICE = "courierDeliveryOffice"
        const val GROUP_SAME_DAY_LOCKER = "sameday-office-courier"
        const val GROUP_POST_OFFICE = "priori-post-office"
        const val GROUP_INPOST = "inpost"
        const val GROUP_FANBOX = "fanbox-courier"
        const val GROUP_SPEEDY_OFFICE = "speedy-office"
        const val GROUP_BULGARIAN_POST_OFFICE = "bulgarian-post-office"
        const val GROUP_ECONT_OFFICE = "econt-office"
        const val GROUP_SPRINTER_OFFICE = "sprinter-office"
        const val GROUP_RAPIDO_OFFICE = "rapido-office"
        const val GROUP_MAGYAR_POSTA_OFFICE = "magyar-posta-office"
        const val GROUP_PERSONAL = "personal"

    }
}
