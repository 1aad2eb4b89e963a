/*
 * Reads whether an email address is unique from the response's "data" object.
 */
package ro.calmero.android.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VerifyEmailResponse extends BaseResponseEmag {

    @Expose
    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {

        @Expose
        @SerializedName("is_unique_email")
        private boolean isUniqueEmail;

        public boolean isUniqueEmail() {
            return isUniqueEmail;
        }
    }
}
