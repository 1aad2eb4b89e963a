/*
 * Gson-mapped, serializable revolving settings: a mutable payment-method grouping flag, false by
 * default, and an optional budget notification.
 */
package ro.calmero.android.holders

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Revolving(@SerializedName("group_payment_methods") var groupPaymentMethods: Boolean = false,
                     @SerializedName("budget_notification") val budgetNotification: BudgetNotification? = null) : Serializable
