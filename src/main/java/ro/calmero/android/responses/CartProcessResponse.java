/*
 * Gson model for the cart process reply. Its static data payload holds the order, a message,
 * payload and order detail strings, a payment retry time, a feedback flag, a status and online
 * payment details for in-app and outside-app use. It also has optional sections for thank-you
 * upsells, a genius discount, a verified phone and a visual search banner. Fields without
 * SerializedName are read under their own snake_case names, the rest under the annotated keys.
 */
package ro.calmero.android.responses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import ro.calmero.android.cleancode.cart.data.model.response.GeniusDiscountThankYou;
import ro.calmero.android.cleancode.cart.data.model.response.GeniusThankYouUpsell;
import ro.calmero.android.cleancode.cart.data.model.response.VisualSearchThankYou;
import ro.calmero.android.cleancode.cart.data.model.response.WalletThankYou;
import ro.calmero.android.holders.MessageCartProcess;
import ro.calmero.android.holders.Order;
import ro.calmero.android.holders.VerifiedPhone;

public class CartProcessResponse extends BaseResponseEmag implements Serializable {
    private static final long serialVersionUID = -53437403661663531L;

    private CartProcessData data;

    public CartProcessData getData() {
        return data;
    }

    public void setData(CartProcessData data) {
        this.data = data;
    }

    public static class CartProcessData implements Serializable {
        private static final long serialVersionUID = -6447444634784226188L;

        private Order order;
        private MessageCartProcess message;
        private String payload;
        /**
         * Fields such as order_detail, payment_retry_time and is_feedback_visible need no
         * annotation, because their names already equal the JSON keys.
         */
        private String order_detail;
        /**
         * A long that is 0 when payment_retry_time is absent, so a missing value looks the same as
         * an explicit zero.
         */
        private long payment_retry_time;
        private boolean is_feedback_visible;
        /**
         * This status is read inside data and is separate from the top-level status in
         * BaseResponseEmag; setStatus can overwrite the parsed value.
         */
        @SerializedName("status")
        private String status;
        /**
         * Paired with onlinePaymentDetailsOutsideApp below; each comes from its own key and has
         * its own getter.
         */
        private String online_payment_details;

        @SerializedName("online_payment_details_outside_app")
        private String onlinePaymentDetailsOutsideApp;

        /**
         * The nested sections below are null whenever their key is missing, so each of their
         * getters may return null.
         */
        @SerializedName("genius_thank_you_upsell")
        private GeniusThankYouUpsell geniusThankYouUpsell;

        @SerializedName("genius")
        private GeniusDiscountThankYou geniusDiscountThankYou;

        @SerializedName("verified_phone")
        private VerifiedPhone verifiedPhone;

        @SerializedName("visual_search")
        private VisualSearchThankYou visualSearchBannerData;

        @SerializedName("wallet_thank_you_upsell")
        private WalletThankYou walletThankYou;

        public String getonline_payment_details() {
            return online_payment_details;
        }

        public void setOnline_payment_details(String online_payment_details) {
            this.online_payment_details = online_payment_details;
        }

        public Order getOrder() {
            return order;
        }

        public void setOrder(Order order) {
            this.order = order;
        }

        public MessageCartProcess getMessage() {
            return message;
        }

        public void setMessage(MessageCartProcess message) {
            this.message = message;
        }

        public String getPayload() {
            return payload;
        }

        public void setPayload(String payload) {
            this.payload = payload;
        }

        public String getOrder_detail() {
            return order_detail;
        }

        public void setOrder_detail(String order_detail) {
            this.order_detail = order_detail;
        }

        public long getPayment_retry_time() {
            return payment_retry_time;
        }

        public void setPayment_retry_time(long payment_retry_time) {
            this.payment_retry_time = payment_retry_time;
        }

        /**
         * Named after the field rather than in the isX style; it returns false when the key is
         * absent.
         */
        public boolean is_feedback_visible() {
            return is_feedback_visible;
        }

        public void setIs_feedback_visible(boolean is_feedback_visible) {
            this.is_feedback_visible = is_feedback_visible;
        }

        public GeniusThankYouUpsell getGeniusThankYouUpsell() {
            return geniusThankYouUpsell;
        }

        public GeniusDiscountThankYou getGeniusDiscountThankYou() {
            return geniusDiscountThankYou;
        }

        public VerifiedPhone getVerifiedPhone() {
            return verifiedPhone;
        }

        public String getOnlinePaymentDetailsOutsideApp() {
            return onlinePaymentDetailsOutsideApp;
        }

        public WalletThankYou getWalletThankYou() {
            return walletThankYou;
        }

        public VisualSearchThankYou getVisualSearchBannerData() {
            return visualSearchBannerData;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(final String status) {
            this.status = status;
        }
    }

}
