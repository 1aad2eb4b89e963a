/*
 * Describes one address form field by name, with flags for whether it is shown and whether it must
 * be filled.
 */
package ro.calmero.android.cleancode.user_v2._address.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import ro.calmero.android.utils.objects.DisplayableAddressItem

/**
 * Both flags read false when their JSON keys are absent.
 */
data class AddressField(@SerializedName("field_name")
                   val fieldName: String,
                   @SerializedName("visible")
                   val visible: Boolean = false,
                   @SerializedName("mandatory")
                   val mandatory: Boolean = false
                   ) : Serializable, DisplayableAddressItem
