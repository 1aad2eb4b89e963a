/*
 * Stores a chosen delivery location: locality, region, postal code and pickup point. All four are
 * set once in the constructor, exactly as passed, and there are no setters.
 */
package ro.calmero.android.holders;

import ro.calmero.android.cleancode.delivery_v2._location.data.model.Locality;
import ro.calmero.android.cleancode.delivery_v2._location.data.model.PostalCode;
import ro.calmero.android.cleancode.delivery_v2._location.data.model.Region;

public class OfflineDeliveryLocation {

    private Locality mLocality;
    private Region mRegion;
    private PostalCode mPostalCode;
    private PickupPoint mPickupPoint;

    /**
     * No checks are made, so any argument may be null and its getter then returns null.
     */
    public OfflineDeliveryLocation(Locality locality, Region region, PostalCode postalCode, PickupPoint pickupPoint) {
        this.mLocality = locality;
        this.mRegion = region;
        this.mPostalCode = postalCode;
        this.mPickupPoint = pickupPoint;
    }

    public Locality getLocality() {
        return mLocality;
    }

    public Region getRegion() {
        return mRegion;
    }

    public PostalCode getPostalCode() {
        return mPostalCode;
    }

    public PickupPoint getPickupPoint() {
        return mPickupPoint;
    }
}
