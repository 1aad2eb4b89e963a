/*
 * Holds the label texts for the multi-factor authentication screens, read from JSON by Gson
 * through the serialized names and passed around as Serializable. Each field is nullable and
 * defaults to null, so a label missing from the payload stays null. The companion factories build
 * this label set from per-method translations or from the opt-in recommendation, filling only the
 * fields each source supplies.
 */
package ro.calmero.android.cleancode.login.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import ro.calmero.android.cleancode.login.domain.model.MFARecommend

data class MFALabels(
    @SerializedName("title") val title: String? = null,
    @SerializedName("subtitle") val subtitle: String? = null,
    @SerializedName("phone_input_label") val phoneInputHint: String? = null,
    @SerializedName("send_sms") val sendSms: String? = null,
    @SerializedName("title_secured") val titleSecured: String? = null,
    @SerializedName("current_phone") val currentPhone: String? = null,
    @SerializedName("modify") val modify: String? = null,
    @SerializedName("deactivate") val deactivate: String? = null,
    @SerializedName("validate") val validate: String? = null,
    @SerializedName("not_received") val notReceived: String? = null,
    @SerializedName("generate_new_wait") val generateNewCode: String? = null,
    @SerializedName("continue") val continueShopping: String? = null,
    @SerializedName("success") val success: String? = null,
    @SerializedName("not_now") val notNow: String? = null
) : Serializable {

    companion object {
        /**
         * Copies method translations into screen labels under new names, e.g. description becomes
         * phoneInputHint, activate becomes validate and tryAgain becomes notReceived; image and
         * the expired fields are not carried over.
         */
        fun fromMFAMethodLabels(mfaMethodLabels: MFAMethodLabels): MFALabels {
            return MFALabels(
                title = mfaMethodLabels.title,
                subtitle = mfaMethodLabels.subtitle,
                phoneInputHint = mfaMethodLabels.description,
                modify = mfaMethodLabels.modify,
                validate = mfaMethodLabels.activate,
                notReceived = mfaMethodLabels.tryAgain,
                generateNewCode = mfaMethodLabels.timerText
            )
        }

        /**
         * activateText fills both sendSms and validate, so those two labels carry the same text;
         * every other label stays null.
         */
        fun fromMFAOptinTranslations(from: MFARecommend): MFALabels {
            return MFALabels(
                title = from.title,
                subtitle = from.subtitle,
                sendSms = from.activateText,
                validate = from.activateText,
                notNow = from.notNow
            )
        }
    }

}
