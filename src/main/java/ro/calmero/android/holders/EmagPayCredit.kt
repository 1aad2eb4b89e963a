/*
 * Carries one available amount for each bnpl, slice_it and revolving option and term, mapped by
 * Gson from the JSON keys shown.
 */
package ro.calmero.android.holders

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field is a nullable Float that defaults to null, so an option missing from the response
 * stays null and can be told apart from an amount of 0.
 */
data class EmagPayCredit(
    @SerializedName("bnpl2_available") val bnpl2Available: Float? = null,
    @SerializedName("slice_it_available") val sliceItAvailable: Float? = null,
    @SerializedName("slice_it_12_available") val sliceIt12Available: Float? = null,
    @SerializedName("slice_it_24_available") val sliceIt24Available: Float? = null,
    @SerializedName("slice_it_36_available") val sliceIt36Available: Float? = null,
    @SerializedName("slice_it_6_available") val sliceIt6Available: Float? = null,
    @SerializedName("revolving_bnpl_available") val revolvingBnplAvailable: Float? = null,
    @SerializedName("revolving_slice_it_4_available") val revolvingSliceIt4Available: Float? = null,
    @SerializedName("revolving_slice_it_6_available") val revolvingSliceIt6Available: Float? = null,
    @SerializedName("revolving_slice_it_12_available") val revolvingSliceIt12Available: Float? = null,
) : Serializable
