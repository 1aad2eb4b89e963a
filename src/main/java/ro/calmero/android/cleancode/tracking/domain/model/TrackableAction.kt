/*
 * recordImpression and performClick each run an optional callback passed at construction, and do
 * nothing when it is null.
 */
package ro.calmero.android.cleancode.tracking.domain.model

abstract class TrackableAction(
	private val fnRecordImpression: (() -> Unit)? = null,
	private val fnPerformClick: (() -> Unit)? = null
) {

	fun recordImpression() {
		fnRecordImpression?.invoke()
	}

	fun performClick() {
		fnPerformClick?.invoke()
	}
}
