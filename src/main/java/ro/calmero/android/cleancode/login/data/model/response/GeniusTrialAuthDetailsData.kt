/*
 * Carries trial screen content read from JSON: items, resources, button and toggle titles, and
 * toggle flags.
 */
package ro.calmero.android.cleancode.login.data.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Java serialization of this object also needs its item and resource types to be Serializable,
 * which they are; every field defaults to null.
 */
data class GeniusTrialAuthDetailsData(
    @SerializedName("items") val items: List<GeniusTrialAuthDetailsItem>? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("resources") val resources: GeniusTrialAuthResources? = null,
    @SerializedName("continue_button_title") val continueButtonTitle: String? = null,
    @SerializedName("toggle_title") val toggleButtonTitle: String? = null,
    @SerializedName("abort_button_title") val abortButtonTitle: String? = null,
    @SerializedName("is_toggle_checked") val isToggleButtonChecked: Boolean? = null,
    @SerializedName("display_toggle") val displayToggle: Boolean? = null,
) : Serializable
