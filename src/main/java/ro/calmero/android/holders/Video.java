/*
 * Gson-bound video entry holding the mp4 and thumbnail strings from those keys; it has only
 * getters, so its values come from deserialization.
 */
package ro.calmero.android.holders;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Video implements Serializable {
    private static final long serialVersionUID = 6777887909515917849L;

    @SerializedName("mp4")
    private String mp4;

    @SerializedName("thumbnail")
    private String mThumbnail;

    public String getMp4() {
        return mp4;
    }

    public String getThumbnail() {
        return mThumbnail;
    }
}
