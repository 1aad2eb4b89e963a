/*
 * Models the user-details JSON that Gson reads into UserRemoteEntity, with nested holder types for
 * co-brand, pickup point, subscription, payment and order data. It also adds a check that a parsed
 * entity carries a real id. Every property has a default, so Kotlin also gives the class a no-arg
 * constructor, and keys missing from the response keep those defaults: null, false, 0, -1 or an
 * empty list.
 */
package ro.calmero.android.data_sdk.user.user.remote.data

import com.google.gson.annotations.SerializedName
import ro.calmero.android.cleancode.login.data.model.MFALabels
import ro.calmero.android.cleancode.login.data.model.MFARecommendEntity
import ro.calmero.android.cleancode.user.data.source.GeniusFlags
import ro.calmero.android.cleancode.user.data.source.Subscription
import ro.calmero.android.holders.CoBrand
import ro.calmero.android.holders.EmagPay
import ro.calmero.android.holders.OrderHistory
import ro.calmero.android.holders.PickupPoint
import ro.calmero.android.holders.ServiceForm
import ro.calmero.android.holders.ServicesWidgetNotification
import ro.calmero.android.holders.UserOptions

/**
 * Treats -1 as the marker for no id because it is the id's default. A body with no id key, or with
 * id -1, gives false, while id 0 or 42 gives true.
 */
fun UserRemoteEntity.isValid(): Boolean {
    return id != -1L
}

data class UserRemoteEntity(
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("id")
    val id: Long = -1,
    @SerializedName("fbId")
    val fbId: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("avatar")
    val avatar: String? = null,
    @SerializedName("phone")
    var phone: String? = null,
    @SerializedName("mfa_phone")
    var mfaPhone: String? = null,
    @SerializedName("landline")
    var landline: String? = null,
    @SerializedName("gender")
    val gender: String? = null,
    @SerializedName("birthday")
    val birthday: String? = null,
    @SerializedName("nickname")
    var nickname: String? = null,
    @SerializedName("education_level")
    val educationLevel: String? = null,
    @SerializedName("created_on")
    val createdOnDate: String? = null,
    @SerializedName("pay_by_click")
    val payByClick: Boolean = false,
    @SerializedName("cobrand")
    val coBrand: CoBrand? = null,
    @SerializedName("labels")
    var labels: List<String> = listOf(),
    @SerializedName("gdpr_age_status")
    val gdprAgeStatus: Int = 0,
    @SerializedName("favorite_pickup_point")
    val favoritePickupPoint: PickupPoint? = null,
    @SerializedName("subscription")
    val subscription: Subscription? = null,
    @SerializedName("genius")
    val genius: GeniusFlags? = null,
    @SerializedName("emag_pay")
    val emagPay: EmagPay? = null,
    @SerializedName("services_widgets")
    val servicesWidgetNotifications: List<ServicesWidgetNotification>? = null,
    @SerializedName("service_forms")
    val serviceForms: ServiceForm? = null,
    @SerializedName("checksum_hash")
    val checksumHash: String? = null,
    @SerializedName("sap_id")
    val sapId: String? = null,
    @SerializedName("is_phone_verified")
    val isPhoneVerified: Boolean = false,
    @SerializedName("options")
    val options: UserOptions? = null,
    @SerializedName("has_canceled_cards")
    val hasCanceledCards: Boolean = false,
    @SerializedName("extra_data")
    val mfaOptinExtraData: MFARecommendEntity? = null,
    @SerializedName("show_phone_validation")
    val showPhoneValidation: Boolean? = null,
    @SerializedName("translations")
    val translations: MFALabels? = null,
    @SerializedName("order_history")
    val orderHistory: OrderHistory? = null,
)
