/*
 * Reads the response's "data" value as a plain string and exposes it as a deeplink.
 */
package ro.calmero.android.responses;

import com.google.gson.annotations.SerializedName;

public class ParseUriResponse extends BaseResponseEmag {

    @SerializedName("data")
    private String deeplink;

    public String getDeeplink() {
        return deeplink;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }
}
