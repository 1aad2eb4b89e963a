/*
 * Stores delivery location pieces on the device through a Dao, with one save and one read method
 * per piece, and builds the combined offline location from those reads. A locality without a name
 * is treated as absent, while the other pieces are returned exactly as the Dao gives them.
 * Clearing works by saving null for each piece.
 */
package ro.calmero.android.cleancode.delivery.location.data.source.local;

import ro.calmero.android.cleancode.delivery.location.data.source.DeliveryLocationDataSource;
import ro.calmero.android.cleancode.delivery_v2._location.data.model.Locality;
import ro.calmero.android.cleancode.delivery_v2._location.data.model.PostalCode;
import ro.calmero.android.cleancode.delivery_v2._location.data.model.Region;
import ro.calmero.android.dao.Dao;
import ro.calmero.android.holders.OfflineDeliveryLocation;
import ro.calmero.android.holders.PickupPoint;

public class DeliveryLocationLocalDataSource implements DeliveryLocationDataSource {

    private static DeliveryLocationLocalDataSource INSTANCE = null;

    /**
     * Static and assigned by the private constructor, which getInstance runs only once, so every
     * method uses the Dao passed on the first getInstance call.
     */
    private static Dao sDaoInstance = null;

    private DeliveryLocationLocalDataSource(Dao dao) {
        sDaoInstance = dao;
    }

    public static DeliveryLocationLocalDataSource getInstance(Dao dao) {
        if (INSTANCE == null) {
            INSTANCE = new DeliveryLocationLocalDataSource(dao);
        }
        return INSTANCE;
    }

    @Override
    public void saveLocalityOffline(Locality locality) {
        sDaoInstance.saveLocality(locality);
    }

    @Override
    public void saveRegionOffline(Region region) {
        sDaoInstance.saveRegion(region);
    }

    @Override
    public void savePostalCodeOffline(PostalCode postalCode) {
        sDaoInstance.savePostalCode(postalCode);
    }

    @Override
    public void savePickupPointOffline(PickupPoint pickupPoint) {
        sDaoInstance.savePickupPoint(pickupPoint);
    }

    @Override
    public Locality retrieveOfflineLocality() {
        Locality locality = sDaoInstance.readLocality();
        // A stored locality object with a null name counts as no locality, so callers get null in
        // both cases.
        if (isLocalityValid(locality)) {
            return locality;
        }
        return null;
    }

    private boolean isLocalityValid(Locality locality) {
        return locality != null && locality.getName() != null;
    }

    @Override
    public Region retrieveOfflineRegion() {
        return sDaoInstance.readRegion();
    }

    @Override
    public PostalCode retrieveOfflinePostalCode() {
        return sDaoInstance.readPostalCode();
    }

    @Override
    public PickupPoint retrieveOfflinePickupPoint() {
        return sDaoInstance.readPickupPoint();
    }

    @Override
    public OfflineDeliveryLocation retrieveOfflineLocation() {
        // Each of the four reads goes to the Dao separately; the locality here has already passed
        // through the name check above.
        return new OfflineDeliveryLocation(retrieveOfflineLocality(),
                retrieveOfflineRegion(),
                retrieveOfflinePostalCode(),
                retrieveOfflinePickupPoint());
    }

    @Override
    public void clearLocalData() {
        // Resetting depends on the Dao accepting null as the value to store for each piece.
        sDaoInstance.saveLocality(null);
        sDaoInstance.saveRegion(null);
        sDaoInstance.savePickupPoint(null);
        sDaoInstance.savePostalCode(null);
    }
}
