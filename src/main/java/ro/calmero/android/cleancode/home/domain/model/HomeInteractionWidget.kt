/*
 * Describes a dismissible home-screen call-to-action card with an icon, text, a button label and a
 * sort position. Params carries the login, notification and description-override state.
 */
package ro.calmero.android.cleancode.home.domain.model

import java.io.Serializable

import ro.calmero.android.cleancode.home.data.model.DisplayableHomeItem
import ro.calmero.android.cleancode.home.data.model.TrackableItem

/**
 * sortValue overrides the DisplayableHomeItem member and defaults to 0f. type defaults to Login,
 * the only enum constant.
 */
data class HomeInteractionWidget(
    val iconResId: Int,
    val description: String = "",
    val buttonText: String = "",
    val isCancelable: Boolean = true,
    val type: HomeInteractionWidgetType = HomeInteractionWidgetType.Login,
    override val sortValue: Float = 0f
) : TrackableItem(), DisplayableHomeItem {

    data class Params(
        val isLoggedIn: Boolean,
        val areNotificationsEnabled: Boolean,
        val overrideDescription: String? = null
    ) : Serializable
}
