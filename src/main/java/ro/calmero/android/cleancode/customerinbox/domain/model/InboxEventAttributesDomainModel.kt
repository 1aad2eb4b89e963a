package ro.calmero.android.cleancode.customerinbox.domain.model

import ro.calmero.android.data_sdk.notification.inbox.domain.InboxEventAttributes

/**
 * Attributes of an inbox event
 *
 * @property title Optional title of the inbox event
 * @property subtitle Optional subtitle of the inbox event
 * @property image Optional image URL of the inbox event
 * @property deeplink Optional deeplink of the inbox event
 */
data class InboxEventAttributesDomainModel(
    val title: String? = null,
    val titleColor: String? = null,
    val subtitle: String? = null,
    val image: String? = null,
    val actionLabel: String? = null,
    val deeplink: String? = null
) {
    companion object {
        /**
         * Safe on a null receiver: every field becomes null, so a missing attributes object still
         * yields a non-null model.
         */
        fun InboxEventAttributes?.toInboxEventsAttributesDomainModel() = InboxEventAttributesDomainModel(
            title = this?.title,
            titleColor = this?.titleColor,
            subtitle = this?.subtitle,
            image = this?.image,
            actionLabel = this?.actionLabel,
            deeplink = this?.deeplink
        )
    }
}
