/*
 * Holds two optional installment texts, lower and other, mapped for Gson and Java-serializable.
 */
package ro.calmero.android.cleancode.product.presentation.details._wallet.domain

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class InstallmentsDisplayed(
    @SerializedName("lower")
    val lower: String? = null,
    @SerializedName("other")
    val other: String? = null
) : Serializable
