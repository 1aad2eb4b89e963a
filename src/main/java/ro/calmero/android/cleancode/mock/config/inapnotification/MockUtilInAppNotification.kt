/*
 * Lets a real in-app notifications response be swapped for canned data or an empty response,
 * depending on the mock switches. The swap is read fresh from MockConfigItemInAppNotification on
 * each call and applies only when mocking is enabled.
 */
package ro.calmero.android.cleancode.mock.config.inapnotification

import ro.calmero.android.cleancode.inappnotification.data.model.Content
import ro.calmero.android.cleancode.inappnotification.data.model.InAppNotificationEntity
import ro.calmero.android.cleancode.inappnotification.data.model.InAppNotificationsResponse
import ro.calmero.android.cleancode.mock.util.isMockDisabled

/**
 * The data switch is tested first, so when both switches are on, the three fake notifications win
 * over the null response.
 */
fun mockInAppNotificationsResponse(base: InAppNotificationsResponse) : InAppNotificationsResponse {
    if (isMockDisabled()) {
        return base
    }
    val mockConfig = MockConfigItemInAppNotification.get()
    return when {
        mockConfig.mockInAppNotificationData -> InAppNotificationsResponse(InAppNotificationsResponse.InAppNotificationData(mockNotifications(3)))
        // Keeps the response wrapper but with null data, so callers see a successful response
        // carrying no notifications.
        mockConfig.mockInAppNotificationResponseNull -> InAppNotificationsResponse(null)
        else -> base
    }
}

/**
 * Gives ids 0 until count, so a count of 3 yields ids 0, 1 and 2, and a count of 0 yields an empty
 * list.
 */
private fun mockNotifications(count: Int): List<InAppNotificationEntity> =
    ArrayList<InAppNotificationEntity>(count).apply {
            for (i in 0 until count) {
            add(mockNotification(i))
        }
    }

/**
 * The content embeds a bold HTML tag, so the text renderer's HTML handling is visible on screen.
 */
private fun mockNotification(id: Int) = InAppNotificationEntity(
    id = id,
    name = "Test $id",
    content = Content("This is a test notification with id $id. \n\n <b> This text should be bold </b>"),
    refParameter = "Test ref code"
)
