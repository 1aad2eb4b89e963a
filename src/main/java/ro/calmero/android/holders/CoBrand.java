/*
 * Holds one URL, read from the JSON key "view", with only a getter, so it is filled by Gson.
 */
package ro.calmero.android.holders;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CoBrand implements Serializable {
    private static final long serialVersionUID = -3392872572199196316L;

    @SerializedName("view")
    private String viewUrl;

    public String getViewUrl() {
        return viewUrl;
    }
}
