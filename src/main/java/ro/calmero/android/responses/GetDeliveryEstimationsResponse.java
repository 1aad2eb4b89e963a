/*
 * Gson maps the JSON "data" object of this response into the nested serializable holder, which
 * exposes one delivery estimate, tax and cost flags, an error flag and a message. Fields have only
 * getters, so their values come only from deserialization; an absent key leaves an object null or
 * a boolean false.
 */
package ro.calmero.android.responses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import ro.calmero.android.holders.DeliveryEstimate;

@Deprecated
public class GetDeliveryEstimationsResponse extends BaseResponseEmag {

    private static final long serialVersionUID = 7860162014454008727L;

    @SerializedName("data")
    private DeliveryEstimatesData deliveryEstimatesData;

    public DeliveryEstimatesData getDeliveryEstimatesData() {
        return deliveryEstimatesData;
    }

    public static class DeliveryEstimatesData implements Serializable {

        private static final long serialVersionUID = 8938486306002237224L;

        /**
         * The key is the plural "estimates", but it maps to a single DeliveryEstimate object
         * rather than a list.
         */
        @SerializedName("estimates")
        private DeliveryEstimate deliveryEstimate;

        @SerializedName("has_tax")
        private boolean hasTax;

        @SerializedName("has_cost")
        private boolean hasCost;

        @SerializedName("is_error")
        private boolean isError;

        @SerializedName("message")
        private String message;

        public boolean isError() {
            return isError;
        }

        public String getMessage() {
            return message;
        }

        public DeliveryEstimate getDeliveryEstimates() {
            return deliveryEstimate;
        }

        public boolean getHasTax() {
            return hasTax;
        }

        public boolean isHasCost() {
            return hasCost;
        }
    }
}
