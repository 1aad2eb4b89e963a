/*
 * Gson request body for adding one product to the cart, with its options under snake_case keys.
 */
package ro.calmero.android.cleancode.cart.data.model

import com.google.gson.annotations.SerializedName

/**
 * serviceIds is an IntArray, so the generated equals and hashCode compare it by reference rather
 * than by contents; productId defaults to -1.
 */
data class AddToCartRequestBody(
    @SerializedName("product_id")
    val productId: Int = -1,

    @SerializedName("promo_pack")
    val promoPack: String?,

    @SerializedName("services")
    val serviceIds: IntArray?,

    @SerializedName("is_buyback_checked")
    val buybackIsChecked: Boolean?,

    @SerializedName("resealed")
    val resealed: String?,
    @SerializedName("save_for_later")

    val saveForLater: Boolean?,

    @SerializedName("wallet_method")
    val walletMethod: String?,

    @SerializedName("ecredit_product")
    val eCreditProduct: Int?,

    @SerializedName("ecredit_installments")
    val eCreditInstallments: Int?,

    @SerializedName("label_sef_name")
    val labelSefName: String? = null,
)
