/*
 * Wraps the list of pickup points that Gson reads from the response's "data" key.
 */
package ro.calmero.android.responses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import ro.calmero.android.holders.PickupPoint;

public class PickupPointsResponse extends BaseResponseEmag implements Serializable {

    /**
     * Default generated serial version UID.
     */
    private static final long serialVersionUID = 17044568656178639L;

    private static final String DATA = "data";

    @SerializedName(DATA)
    private List<PickupPoint> mPickupPointList;

    public List<PickupPoint> getPickupPointList() {
        return mPickupPointList;
    }

    /**
     * Accepts only an ArrayList while the getter returns a List, so a caller holding another List
     * type must copy it into an ArrayList first.
     */
    public void setPickupPointList(ArrayList<PickupPoint> pickupPointList) {
        this.mPickupPointList = pickupPointList;
    }

}
