/*
 * Holds one recommended-product tracking record with every field non-null; the private constructor
 * leaves create as the only way to build one.
 */
package ro.calmero.android.cleancode.tracking.domain.model

data class AdProductRec private constructor(
	val trackingAlias: String,
	val recPosition: Int,
	val recId: String,
	val recProvider: String,
	val recIdentifier: String,
	val offerId: Int,
	val aid: String,
	val headerReferer: String,
	val currentScreenId: String
) : TrackableAction() {

	companion object {
		/**
		 * Null numbers become -1 and null strings become empty, except recIdentifier, which
		 * becomes "-1"; e.g. a null recPosition gives -1.
		 */
		fun create(
			trackingAlias: String?,
			recPosition: Int?,
			recId: String?,
			recProvider: String?,
			recIdentifier: String?,
			offerId: Int?,
			aid: String?,
			headerReferer: String?,
			currentScreenId: String?
		) = AdProductRec(
			trackingAlias = trackingAlias ?: "",
			recPosition = recPosition ?: -1,
			recId = recId ?: "",
			recProvider = recProvider ?: "",
			recIdentifier = recIdentifier ?: "-1",
			offerId = offerId ?: -1,
			aid = aid ?: "",
			headerReferer = headerReferer ?: "",
			currentScreenId = currentScreenId ?: ""
		)
	}
}
