/*
 * Builds the payment popup model from a JSON string in remote config and uses a SharedPreferences
 * flag to decide whether it may be shown. create reads the flag and the JSON, parses the JSON with
 * Gson, and returns either the parsed model or the never-shown model from getDefault. For
 * single_time mode, the first call sets the flag, so later calls in the same install get the
 * default. The model is Parcelable, and it writes and reads its three strings in the same order.
 */
package ro.calmero.android.cleancode.checkout.payment.data.model

import android.content.SharedPreferences
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

import ro.calmero.android.cleancode.remoteconfig.RemoteConfigAdapter

/**
 * Model representing the payment incentive popup, read from remote config.
 *
 * The [displayMode] decides whether the popup with [title] and [content] is shown
 * always, never or a single time per app install.
 */
data class PaymentIncentive(
        @SerializedName("display_mode") val displayMode: String = displayModeNever,
        @SerializedName("title") val title: String = "",
        @SerializedName("content") val content: String = "") : Parcelable {

    /**
     * This is false only for the never mode, so any other string counts as displayable here.
     * create already swaps unknown modes for the default.
     */
    val shouldDisplay: Boolean
        get() = displayMode != displayModeNever

    /**
     * The write order (mode, title, content) must match the readString order in createFromParcel,
     * or the values end up in the wrong properties.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(displayMode)
        dest.writeString(title)
        dest.writeString(content)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        private const val displayModeNever = "never"
        private const val displayModeAlways = "always"
        private const val displayModeSingle = "single_time"

        private const val keySharedPrefHasBeenDisplayed =
                "keyHasPaymentIncentiveDialogBeenDisplayedThisAppInstall"

        @JvmField
        val CREATOR: Parcelable.Creator<PaymentIncentive> = object : Parcelable.Creator<PaymentIncentive> {
            override fun createFromParcel(source: Parcel): PaymentIncentive {
                return PaymentIncentive(source.readString(), source.readString(), source.readString())
            }

            override fun newArray(size: Int): Array<PaymentIncentive?> {
                return arrayOfNulls(size)
            }
        }

        fun create(
                remoteConfigAdapter: RemoteConfigAdapter,
                sharedPreferences: SharedPreferences
        ): PaymentIncentive {
            // The flag is read before parsing, so a parse failure never touches it.
            val hasBeenDisplayed = sharedPreferences.getBoolean(
                    keySharedPrefHasBeenDisplayed, false)
            val modelJson = remoteConfigAdapter.getString("payment_methods_pop_up")
            return try {
                // Malformed JSON throws JsonSyntaxException. An empty or null string makes Gson
                // return null, so reading displayMode below throws. Both cases land in the catch
                // and return the default.
                val incentive = Gson().fromJson(modelJson, PaymentIncentive::class.java)
                when (incentive.displayMode) {
                    displayModeNever, displayModeAlways -> incentive
                    // For example, on the first run the flag is false, so the parsed model is
                    // returned and the flag is stored as true. Every later call in the same
                    // install then falls back to getDefault.
                    displayModeSingle -> {
                        if (hasBeenDisplayed) {
                            getDefault()
                        } else {
                            // The flag is set when the model is returned, not when the popup is
                            // actually shown, and apply saves it asynchronously.
                            sharedPreferences
                                    .edit()
                                    .putBoolean(keySharedPrefHasBeenDisplayed, true)
                                    .apply()
                            incentive
                        }
                    }
                    else -> getDefault()
                }
            } catch (ex: Exception) {
                getDefault()
            }
        }

        /**
         * This never-mode model with empty texts is the fallback for every failure and for unknown
         * modes, so shouldDisplay is false for it.
         */
        fun getDefault(): PaymentIncentive {
            return PaymentIncentive(
                    displayModeNever,
                    "",
                    "")
        }
    }
}
