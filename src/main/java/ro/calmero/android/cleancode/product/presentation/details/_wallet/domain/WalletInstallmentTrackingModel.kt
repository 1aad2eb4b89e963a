/*
 * Carries wallet installment tracking data as a Serializable value, with Gson mapping each field
 * from its snake_case JSON key.
 */
package ro.calmero.android.cleancode.product.presentation.details._wallet.domain

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field is nullable and defaults to null, so a key missing from the JSON stays null.
 */
data class WalletInstallmentTrackingModel(
    @SerializedName("installments_displayed")
    val installmentsDisplayed: InstallmentsDisplayed? = null,
    @SerializedName("has_saved_card")
    val hasSavedCard: Boolean? = null,
    @SerializedName("budget_limit")
    val budgetLimit: Int? = null
) : Serializable
