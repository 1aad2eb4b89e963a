/*
 * Gson model for the reply to a cart add. DeleteFromCartResponse reuses the static OperationData
 * payload, so a change to that class affects both replies. OperationData carries a success flag,
 * an item count, the cart line id and optional genius, free-delivery and campaign sections.
 */
package ro.calmero.android.responses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import ro.calmero.android.cleancode.cart_new.components.free_delivery_progress.FreeDeliveryInfoEntity;
import ro.calmero.android.cleancode.cart_new.components.genius_slider.GeniusOrderValue;

public class AddToCartResponse extends BaseResponseEmag implements Serializable {
    private static final long serialVersionUID = 4135392743769338743L;

    private OperationData data;

    public OperationData getData() {
        return data;
    }

    public void setData(OperationData data) {
        this.data = data;
    }

    public static class OperationData implements Serializable {
        private static final long serialVersionUID = -5626636373912203860L;

        private boolean success;
        private int count;
        /**
         * A reply without display_progress_bar_voucher leaves this false, and
         * shouldDisplayProgressVoucherHeader returns it unchanged.
         */
        @SerializedName(value = "display_progress_bar_voucher")
        private boolean displayProgressBarVoucher = false;
        @SerializedName(value = "line_id")
        private String lineId;
        @SerializedName("genius_order_value")
        private GeniusOrderValue geniusOrderValue;
        @SuppressWarnings("UnusedDeclaration")
        @SerializedName("shipping_tax_order_value")
        private FreeDeliveryInfoEntity freeDeliveryInfoEntity;
        @SerializedName("cms_campaign_id")
        private String cmsCampaignId;

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        /**
         * Count has no setter; only deserialization fills it, and it stays 0 when the key is
         * absent.
         */
        public int getCount() {
            return count;
        }

        public String getLineId() {
            return lineId;
        }

        public void setLineId(String lineId) {
            this.lineId = lineId;
        }

        public GeniusOrderValue getGeniusOrderValue() {
            return geniusOrderValue;
        }

        /**
         * Returns null when the reply omits shipping_tax_order_value, so callers must check before
         * using it.
         */
        public FreeDeliveryInfoEntity getFreeDeliveryInfoEntity() {
            return freeDeliveryInfoEntity;
        }

        public boolean shouldDisplayProgressVoucherHeader() {
            return displayProgressBarVoucher;
        }

        public String getCmsCampaignId() {
            return cmsCampaignId;
        }
    }
}
