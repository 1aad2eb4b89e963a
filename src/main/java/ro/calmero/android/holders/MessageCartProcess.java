/*
 * Holds the texts the server sends for an order's outcome: one block for success, one for
 * cancellation and one for a payment still pending. All three use the nested Success type, and any
 * of them is null when its key is missing from the JSON.
 */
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

    /**
     * This field has the same shape as success; the type name does not mean the outcome was a
     * success.
     */
    @SerializedName("cancel")
    private Success cancel;

    @SerializedName("pending_payment")
    private Success pendingPayment;

    public Success getSuccess() {
        return success;
    }

    public Success getCancel() {
        return cancel;
    }

    public Success getPendingPayment() {
        return pendingPayment;
    }

    /**
     * The title and body of the confirmation.
     */
    public static class Success implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * Read from the "title" key despite the field name.
         */
        @SerializedName("title")
        private String realTitle;
        @SerializedName("body")
        private String body;
        /**
         * An HTML form of the body text. Both forms are kept, and nothing here chooses between
         * them.
         */
        @SerializedName("body_html")
        private String bodyHtml;

        public String getRealTitle() {
            return realTitle;
        }

        public String getBody() {
            return body;
        }

        public String getBodyHtml() {
            return bodyHtml;
        }
    }
}
