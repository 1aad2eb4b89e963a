/*
 * Domain model that groups a microsite's colors, images and status bar flag, can be written to a
 * Parcel, and can be built from the data-layer entity. The parcel layout is the colors fields,
 * then the images fields, then one int, so createFromParcel must read in that same order.
 */
package ro.calmero.android.cleancode.microsite.domain.model

import android.os.Parcel
import android.os.Parcelable
import ro.calmero.android.cleancode.microsite.data.model.MicrositeGraphicsEntity

data class MicrositeGraphics(
		val colors: MicrositeColors,
		val images: MicrositeImages,
		val lightStatusBar: Boolean
) : Parcelable {
	override fun describeContents(): Int = 0

	/**
	 * Nested objects write their fields inline with no wrapper, so their creators below must be
	 * called in exactly this order.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		colors.writeToParcel(dest, flags)
		images.writeToParcel(dest, flags)
		dest.writeInt(if (lightStatusBar) 1 else 0)
	}

	companion object {
		@JvmField val CREATOR = object : Parcelable.Creator<MicrositeGraphics> {
			override fun createFromParcel(parcel: Parcel): MicrositeGraphics =
					MicrositeGraphics(
							colors = MicrositeColors.CREATOR.createFromParcel(parcel),
							images = MicrositeImages.CREATOR.createFromParcel(parcel),
							lightStatusBar = parcel.readInt() != 0
					)

			override fun newArray(size: Int): Array<MicrositeGraphics?> = arrayOfNulls(size)
		}

		/**
		 * Anything other than true in the entity flag gives false.
		 */
		fun createFrom(micrositeGraphicsEntity: MicrositeGraphicsEntity) =
				MicrositeGraphics(
						colors = MicrositeColors.createFrom(micrositeGraphicsEntity.colors),
						images = MicrositeImages.createFrom(micrositeGraphicsEntity.images),
						lightStatusBar = micrositeGraphicsEntity.lightStatusBar == true
				)
	}
}
