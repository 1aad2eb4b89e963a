/*
 * Holds a Serializable bundle of region, locality and postal code, built through create and
 * changeable through setters. It is marked deprecated.
 */
package ro.calmero.android.holders;

import java.io.Serializable;

import ro.calmero.android.cleancode.delivery_v2._location.data.model.Locality;
import ro.calmero.android.cleancode.delivery_v2._location.data.model.PostalCode;
import ro.calmero.android.cleancode.delivery_v2._location.data.model.Region;

@Deprecated
public class LocationContainer implements Serializable {

    /**
     * A fixed serialVersionUID keeps previously serialized containers readable after compatible
     * changes to the class.
     */
    private static final long serialVersionUID = 4048140882197127509L;

    private Locality mLocality;

    private Region mRegion;

    private PostalCode mPostalCode;

    /**
     * A private constructor makes create the only way to build an instance from outside.
     */
    private LocationContainer() {

    }

    public static LocationContainer create(final Region region, final Locality locality, final PostalCode postalCode) {
        LocationContainer container = new LocationContainer();
        container.mRegion = region;
        container.mLocality = locality;
        // The postal code goes through its setter while the other two fields are assigned
        // directly; both have the same effect. None of the three arguments is checked, so any may
        // be null.
        container.setPostalCode(postalCode);
        return container;
    }

    public Locality getLocality() {
        return mLocality;
    }

    public Region getRegion() {
        return mRegion;
    }

    public void setRegion(Region mRegion) {
        this.mRegion = mRegion;
    }

    public void setLocality(Locality mLocality) {
        this.mLocality = mLocality;
    }

    public PostalCode getPostalCode() {
        return mPostalCode;
    }

    public void setPostalCode(PostalCode mPostalCode) {
        this.mPostalCode = mPostalCode;
    }
}
