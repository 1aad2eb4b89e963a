/*
 * Passes every save, read and clear call straight through to one wrapped data source chosen at
 * construction, adding no logic of its own. Callers normally reach it through getInstance, which
 * keeps one shared repository for the process. The public constructor also allows separate
 * instances, for example with a different local source.
 */
package ro.calmero.android.cleancode.delivery.location.data.source;

import ro.calmero.android.cleancode.delivery.location.data.source.local.DeliveryLocationLocalDataSource;
import ro.calmero.android.cleancode.delivery_v2._location.data.model.Locality;
import ro.calmero.android.cleancode.delivery_v2._location.data.model.PostalCode;
import ro.calmero.android.cleancode.delivery_v2._location.data.model.Region;
import ro.calmero.android.holders.OfflineDeliveryLocation;
import ro.calmero.android.holders.PickupPoint;

public class DeliveryLocationRepository implements DeliveryLocationDataSource {

    /**
     * Set lazily by the first getInstance call and never reset here, so it lives as long as the
     * class stays loaded.
     */
    private static DeliveryLocationRepository INSTANCE = null;

    /**
     * Typed as the interface, though the constructor only accepts the local implementation; every
     * override below delegates to it.
     */
    private final DeliveryLocationDataSource mDeliveryEstimateDataSource;

    public DeliveryLocationRepository(DeliveryLocationLocalDataSource deliveryEstimateDataSource) {
        mDeliveryEstimateDataSource = deliveryEstimateDataSource;
    }

    /**
     * Not synchronized. The source passed on the first call is kept and sources passed on later
     * calls are ignored, so a second call with a different source still returns the first
     * repository.
     */
    public static DeliveryLocationRepository getInstance(DeliveryLocationLocalDataSource deliveryEstimateLocalDataSource) {
        if (INSTANCE == null) {
            INSTANCE = new DeliveryLocationRepository(deliveryEstimateLocalDataSource);
        }
        return INSTANCE;
    }

    @Override
    public void saveLocalityOffline(Locality locality) {
        mDeliveryEstimateDataSource.saveLocalityOffline(locality);
    }

    @Override
    public void saveRegionOffline(Region region) {
        mDeliveryEstimateDataSource.saveRegionOffline(region);
    }

    @Override
    public void savePostalCodeOffline(PostalCode postalCode) {
        mDeliveryEstimateDataSource.savePostalCodeOffline(postalCode);
    }

    @Override
    public void savePickupPointOffline(PickupPoint pickupPoint) {
        mDeliveryEstimateDataSource.savePickupPointOffline(pickupPoint);
    }

    @Override
    public Locality retrieveOfflineLocality() {
        return mDeliveryEstimateDataSource.retrieveOfflineLocality();
    }

    @Override
    public Region retrieveOfflineRegion() {
        return mDeliveryEstimateDataSource.retrieveOfflineRegion();
    }

    @Override
    public PostalCode retrieveOfflinePostalCode() {
        return mDeliveryEstimateDataSource.retrieveOfflinePostalCode();
    }

    @Override
    public PickupPoint retrieveOfflinePickupPoint() {
        return mDeliveryEstimateDataSource.retrieveOfflinePickupPoint();
    }

    @Override
    public OfflineDeliveryLocation retrieveOfflineLocation() {
        return mDeliveryEstimateDataSource.retrieveOfflineLocation();
    }

    @Override
    public void clearLocalData() {
        mDeliveryEstimateDataSource.clearLocalData();
    }
}
