package ro.calmero.android.holders;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The message shown after an order is placed.
 */
public class MessageCartProcess implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("success")
    private Success success;

    public Success getSuccess() {
        return success;
    }

    /**
     * The title and body of the confirmation.
     */
    public static class Success implements Serializable {
        private static final long serialVersionUID = 1L;

        @SerializedName("title")
        private String realTitle;
        @SerializedName("body")
        private String body;

        public String getRealTitle() {
            return realTitle;
        }

        public String getBody() {
            return body;
        }
    }
}
