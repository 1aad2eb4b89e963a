/*
 * Holds one chat action link and writes it to an Android Parcel as a single string that the
 * companion CREATOR reads back.
 */
package ro.calmero.android.data_sdk.user.chat.domain

import android.os.Parcel
import android.os.Parcelable

data class ChatActionsData(
        val viewDetailsUrl: String = ""
) : Parcelable {

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
                writeString(viewDetailsUrl)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<ChatActionsData> {
                override fun createFromParcel(parcel: Parcel): ChatActionsData = with(parcel) {
                        // readString()!! throws if the parcel yields null, which writeToParcel
                        // never writes here because the property is a non-null String.
                        ChatActionsData(
                                viewDetailsUrl = readString()!!
                        )
                }

                override fun newArray(size: Int): Array<ChatActionsData?> = arrayOfNulls(size)
        }
}
