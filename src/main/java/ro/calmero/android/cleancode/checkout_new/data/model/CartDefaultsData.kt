/*
 * Holds the cart's default checkout choices as read from JSON by Gson: the delivery pickup point
 * or address, the billing address or company, the invoice type, the payment method and the eCredit
 * product and installments.
 */
package ro.calmero.android.cleancode.checkout_new.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import ro.calmero.android.cleancode.user_v2._address.data.model.Address
import ro.calmero.android.holders.CompanyDetails
import ro.calmero.android.holders.PickupPoint

/**
 * When a key is absent, the constructor defaults apply: objects, strings and numbers become null,
 * and the two Boolean flags become false.
 */
data class CartDefaultsData(
    @SerializedName("delivery_showroom")
    val deliveryPickupPoint: PickupPoint? = null,
    @SerializedName("delivery_user_address")
    val deliveryAddress: Address? = null,
    @SerializedName("billing_user_address")
    val billingAddress: Address? = null,
    @SerializedName("billing_user_company")
    val billingCompany: CompanyDetails? = null,
    @SerializedName("invoice_type")
    val invoiceType: String? = null,
    @SerializedName("payment_method")
    val paymentMethod: String? = null,
    @SerializedName("is_personal_pickup_default")
    val isPersonalPickupDefault: Boolean = false,
    @SerializedName("is_showroom_last_order")
    val isShowroomLastOrder: Boolean = false,
    @SerializedName("ecredit_product")
    val eCreditProduct: Int? = null,
    @SerializedName("ecredit_installments")
    val eCreditInstallments: Int? = null,
) : Serializable
