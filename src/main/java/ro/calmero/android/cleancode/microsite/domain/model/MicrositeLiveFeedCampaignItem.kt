/*
 * Live feed campaign line, valid whenever its title is non-null.
 */
package ro.calmero.android.cleancode.microsite.domain.model

data class MicrositeLiveFeedCampaignItem(
		val title: String? = null,
		val info: String? = null
) {
	val isValid: Boolean
		get() = title != null
}
