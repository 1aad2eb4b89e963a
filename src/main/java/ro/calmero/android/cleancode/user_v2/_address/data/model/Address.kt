/*
 * Holds one saved address as Gson maps it from JSON, with each constructor field bound to the key
 * named in its annotation. Being Serializable, an instance can be passed whole between Android
 * components, and it can stand wherever a DeliveryItem or DisplayableAddressItem is expected.
 */
package ro.calmero.android.cleancode.user_v2._address.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import ro.calmero.android.cleancode.checkout_new.domain.model.DeliveryItem
import ro.calmero.android.cleancode.delivery_v2._location.data.model.Locality
import ro.calmero.android.cleancode.delivery_v2._location.data.model.Region
import ro.calmero.android.utils.objects.DisplayableAddressItem

/**
 * Only isSelected is mutable and lacks an annotation, so Gson binds it by its own name. Because it
 * sits in the constructor, two copies that differ only in selection are not equal.
 */
data class Address(@SerializedName("id")
                   val id: Int,
                   @SerializedName("street")
                   val street: String? = null,
                   @SerializedName("floor")
                   val floor: String? = null,
                   @SerializedName("quarter")
                   val quarter: String? = null,
                   @SerializedName("zip_code")
                   val zipCode: String? = null,
                   @SerializedName("contact_person_name")
                   val contactPersonName: String? = null,
                   @SerializedName("contact_person_phone")
                   val contactPersonPhone: String? = null,
                   @SerializedName("locality")
                   val locality: Locality? = null,
                   @SerializedName("region")
                   val region: Region? = null,
                   @SerializedName("is_default")
                   val isDefault: Boolean = false,
                   @SerializedName("location")
                   val location: AddressLocation? = null,
                   var isSelected: Boolean = false) : Serializable, DeliveryItem, DisplayableAddressItem
