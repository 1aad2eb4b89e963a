package ro.calmero.android.responses;

import com.google.gson.annotations.SerializedName;

/**
 * Response carrying a single delivery ETA interval read from the "data" key.
 */
public class GetDeliveryETAResponse extends BaseResponseEmag {

	/**
	 * Default generated serial version UID.
	 */
    private static final long serialVersionUID = -6756099105476273260L;

    private static final String DATA = "data";

    /**
     * Gson maps the JSON "data" object onto this field through the constant.
     */
    @SerializedName(DATA)
    private DeliveryETAInterval mDeliveryETAInterval;

    /**
     * Retrieves delivery ETA interval.
     *
     * @return Delivery ETA interval.
     */
    public DeliveryETAInterval getDeliveryETAInterval() {
        return mDeliveryETAInterval;
    }

    /**
     * Sets delivery ETA interval.
     *
     * @param deliveryETAInterval Delivery ETA interval.
     */
    public void setDeliveryETAInterval(DeliveryETAInterval deliveryETAInterval) {
        mDeliveryETAInterval = deliveryETAInterval;
    }

}
