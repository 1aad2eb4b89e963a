/*
 * Names the screen areas where a visual search can start, each carrying its header map from
 * VisualSearchTracker. The constants are Parcelable by writing only their name, and Creator
 * rebuilds them by looking that name up again.
 */
package ro.calmero.android.utils.objects.tracking.interfaces

import android.os.Parcel
import android.os.Parcelable

enum class VisualSearchZone(val params: Map<String, String>) : Parcelable {
    SEARCH_BAR(VisualSearchTracker.searchBarCameraParams),
    SEARCH_RESULT(VisualSearchTracker.searchResultCameraParams),
    KEYBOARD_CAMERA(VisualSearchTracker.keyboardCameraParams),
    KEYBOARD_GALLERY(VisualSearchTracker.keyboardGalleryParams),
    OPEN_GALLERY_CAMERA_SCREEN(VisualSearchTracker.openGalleryCameraScreenParams),
    THANK_YOU_PAGE(VisualSearchTracker.thankYouPageParams);

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<VisualSearchZone> = Creator()
    }

    class Creator : Parcelable.Creator<VisualSearchZone> {

        /**
         * Reads back the name written by writeToParcel. A null string fails at !!, and a name
         * matching no constant makes valueOf throw.
         */
        override fun createFromParcel(source: Parcel) = valueOf(source.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<VisualSearchZone>(size)

    }
}
