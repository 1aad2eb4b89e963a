/*
 * Gson-mapped texts for a genius-exclusive prompt: a subtitle for genius and for non-genius users,
 * plus a main button and a trial button, each with text and URL; every field may be null.
 */
package ro.calmero.android.holders

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GeniusExclusive(

    @SerializedName("subtitle_genius")
    val labelGenius: String? = null,

    @SerializedName("subtitle_non_genius")
    val labelNonGenius: String? = null,

    @SerializedName("button_text")
    val buttonText: String? = null,

    @SerializedName("button_url")
    val buttonUrl: String? = null,

    @SerializedName("button_trial_text")
    val buttonTrialText: String? = null,

    @SerializedName("button_trial_url")
    val buttonTrialUrl: String? = null

) : Serializable
