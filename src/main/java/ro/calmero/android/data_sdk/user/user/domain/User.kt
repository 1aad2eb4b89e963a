/*
 * Models a user profile as a serializable data class whose every field has a default, so an empty
 * placeholder can be built without arguments. The extension property tells such a placeholder
 * apart from a loaded user by checking the id against the default of -1. Nested account details
 * are optional and default to null.
 */
package ro.calmero.android.data_sdk.user.user.domain

import java.io.Serializable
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
 * A user counts as valid only when its id differs from the -1 default; for example, User() gives
 * false and User(id = 5) gives true.
 */
val User.isValid
    get() = id != -1L

/**
 * Because it implements Serializable, any non-null nested object must also be serializable, or
 * serializing the user fails at runtime; labels defaults to an empty list rather than null.
 */
data class User(

    val email: String = "",
    val id: Long = -1,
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
    val mfaOptinExtraData: MFARecommendEntity? = null,
    val translations: MFALabels? = null,
    val orderHistory: OrderHistory? = null,
    val labels: List<String> = listOf()
) : Serializable
