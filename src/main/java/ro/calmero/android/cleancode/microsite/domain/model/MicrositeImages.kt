/*
 * Domain model that holds a microsite's image strings: three required and two optional. It can be
 * written to a Parcel and built from the data-layer entity. createFrom turns a null entity or null
 * field into an empty string, so every instance has non-null required fields.
 */
package ro.calmero.android.cleancode.microsite.domain.model

import android.os.Parcel
import android.os.Parcelable
import ro.calmero.android.cleancode.microsite.data.model.MicrositeImagesEntity

data class MicrositeImages(
		val banner: String,
		val outOfStock: String,
		val logo: String,
		val campaignLogo: String?,
		val wowDealsBadge: String?
) : Parcelable {
	override fun describeContents(): Int = 0

	/**
	 * The order here must match createFromParcel; the optional fields may be written as null.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(banner)
		dest.writeString(outOfStock)
		dest.writeString(logo)
		dest.writeString(campaignLogo)
		dest.writeString(wowDealsBadge)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<MicrositeImages> = object : Parcelable.Creator<MicrositeImages> {
			// The !! reads work because the three required fields are non-null types, so they are
			// always written as strings.
			override fun createFromParcel(parcel: Parcel): MicrositeImages =
					MicrositeImages(
							banner = parcel.readString()!!,
							outOfStock = parcel.readString()!!,
							logo = parcel.readString()!!,
							campaignLogo = parcel.readString(),
							wowDealsBadge = parcel.readString()
					)

			override fun newArray(size: Int): Array<MicrositeImages?> = arrayOfNulls(size)
		}

		/**
		 * Example: a null entity gives empty banner, outOfStock and logo, and null campaignLogo
		 * and wowDealsBadge.
		 */
		fun createFrom(micrositeImagesEntity: MicrositeImagesEntity?) =
				MicrositeImages(
						banner = micrositeImagesEntity?.banner ?: "",
						outOfStock = micrositeImagesEntity?.outOfStock ?: "",
						logo = micrositeImagesEntity?.logo ?: "",
						campaignLogo = micrositeImagesEntity?.campaignLogo,
						wowDealsBadge = micrositeImagesEntity?.wowDealsBadge
				)
	}
}
