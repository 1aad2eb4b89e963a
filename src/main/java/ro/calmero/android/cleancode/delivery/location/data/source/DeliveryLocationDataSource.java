/*
 * Contract for storing and reading back the pieces of a chosen delivery location: locality,
 * region, postal code and pickup point. Each piece is saved and retrieved on its own, and there is
 * also a combined read and a reset.
 */
package ro.calmero.android.cleancode.delivery.location.data.source;

import ro.calmero.android.cleancode.delivery_v2._location.data.model.Locality;
import ro.calmero.android.cleancode.delivery_v2._location.data.model.PostalCode;
import ro.calmero.android.cleancode.delivery_v2._location.data.model.Region;
import ro.calmero.android.holders.OfflineDeliveryLocation;
import ro.calmero.android.holders.PickupPoint;

public interface DeliveryLocationDataSource {

    void saveLocalityOffline(Locality locality);

    void saveRegionOffline(Region region);

    void savePostalCodeOffline(PostalCode postalCode);

    void savePickupPointOffline(PickupPoint pickupPoint);

    Locality retrieveOfflineLocality();

    Region retrieveOfflineRegion();

    PostalCode retrieveOfflinePostalCode();

    PickupPoint retrieveOfflinePickupPoint();

    /**
     * Returns the four pieces bundled in one holder, so callers need not make four separate reads.
     */
    OfflineDeliveryLocation retrieveOfflineLocation();

    void clearLocalData();
}
