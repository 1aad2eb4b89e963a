/*
 * Moderation states of a review as they appear in JSON, plus a flag telling whether a review in
 * that state is shown.
 */
package ro.calmero.android.cleancode.product.presentation.details._review.data.model

import com.google.gson.annotations.SerializedName

enum class ModerationStatus {
    @SerializedName("pending")
    PENDING,
    @SerializedName("pending_new")
    PENDING_NEW,
    @SerializedName("pending_filter")
    PENDING_FILTER,
    @SerializedName("pending_reported")
    PENDING_REPORTED,
    @SerializedName("pending_trusted")
    PENDING_TRUSTED,
    @SerializedName("pending_blocked")
    PENDING_BLOCKED,
    @SerializedName("moderated_accepted")
    MODERATED_ACCEPTED {
        override fun isShown(): Boolean {
            return false
        }
    },
    @SerializedName("moderated_rejected")
    MODERATED_REJECTED,
    /**
     * UNKNOWN has no SerializedName, so it serializes under its own constant name. Gson yields
     * null, not UNKNOWN, for unmatched strings.
     */
    UNKNOWN;

    /**
     * Returns true for every constant except MODERATED_ACCEPTED, whose override returns false.
     */
    open fun isShown(): Boolean = true
}
