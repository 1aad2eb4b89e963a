/*
 * Holds a user record as a Kotlin data class whose every property has a default, so an instance
 * can be built with no arguments. The isValid extension then tells such a default-built record
 * apart from one carrying a real id by checking only that id.
 */
package ro.calmero.android.data_sdk.user.user.local.data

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
 * With no arguments, id is -1, strings are empty, flags are false, nested holder objects and
 * servicesWidgetNotifications are null, and labels is an empty list, so callers must handle both
 * empty strings and nulls.
 */
data class UserLocalEntity(
    val id: Long = -1,
    val email: String = "",
    val gdprAgeStatus: Int = 0,
    val payByClick: Boolean = false,
    val isPhoneVerified: Boolean = false,
    val hasCanceledCards: Boolean = false,
    val showPhoneValidation: Boolean = false,
    val fbId: String = "",
    val name: String = "",
    val avatar: String = "",
    val phone: String = "",
    val mfaPhone: String = "",
    val landline: String = "",
    val gender: String = "",
    val birthday: String = "",
    val nickname: String = "",
    val educationLevel: String = "",
    val createdOnDate: String = "",
    val checksumHash: String = "",
    val sapId: String = "",


    val coBrand: CoBrand? = null,
    val favoritePickupPoint: PickupPoint? = null,
    val subscription: Subscription? = null,
    val genius: GeniusFlags? = null,
    val emagPay: EmagPay? = null,
    val servicesWidgetNotifications: List<ServicesWidgetNotification>? = null,
    val serviceForms: ServiceForm? = null,
    val options: UserOptions? = null,
    val mfaOptinExtraData: MFARecommendEntity ? = null,
    val translations: MFALabels ?= null,
    val orderHistory: OrderHistory? = null,

    val labels: List<String> = emptyList(),

    )

/**
 * Only id is compared with the -1 default, so UserLocalEntity() gives false while
 * UserLocalEntity(id = 0) gives true even with an empty email.
 */
fun UserLocalEntity.isValid(): Boolean {
    return id != -1L
}
