/*
 * Holds one address as a mutable bean that Gson fills from the server's JSON and that can travel
 * as a Serializable. Fields without @SerializedName are matched by their own names, so street,
 * floor, quarter and zip_code read JSON keys spelled exactly like them. Getters and setters do no
 * validation, so every reference field may be null, while id and isDefault fall back to 0 and
 * false when their keys are absent.
 */
package ro.calmero.android.holders;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import ro.calmero.android.cleancode.delivery_v2._location.data.model.Locality;
import ro.calmero.android.cleancode.delivery_v2._location.data.model.Region;
import ro.calmero.android.cleancode.user_v2._address.data.model.AddressLocation;
import ro.calmero.android.utils.objects.DisplayableAddressItem;

/**
 * A delivery or billing address as the legacy screens edit it.
 */
public class Address implements Serializable, DisplayableAddressItem {

    /**
     * Kept fixed so serialized copies still load after compatible edits to the class; removing or
     * retyping a field can still make older serialized forms fail to load.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Stays 0 when the JSON carries no id key.
     */
    private int id;
    private String street;
    private String floor;
    private String quarter;
    private String zip_code;
    @SerializedName("contact_person_name")
    private String contactPersonName;
    @SerializedName("contact_person_phone")
    private String contactPersonPhone;
    private Locality locality;
    private Region region;
    /**
     * The JSON key differs from the field name; callers reach this value through isDefault and
     * setDefault.
     */
    @SerializedName("is_default")
    private boolean isDefault;
    private AddressLocation location;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getQuarter() {
        return quarter;
    }

    public void setQuarter(String quarter) {
        this.quarter = quarter;
    }

    public String getZip_code() {
        return zip_code;
    }

    public void setZip_code(String zip_code) {
        this.zip_code = zip_code;
    }

    public String getContactPersonName() {
        return contactPersonName;
    }

    public void setContactPersonName(String contactPersonName) {
        this.contactPersonName = contactPersonName;
    }

    public String getContactPersonPhone() {
        return contactPersonPhone;
    }

    public void setContactPersonPhone(String contactPersonPhone) {
        this.contactPersonPhone = contactPersonPhone;
    }

    public Locality getLocality() {
        return locality;
    }

    public void setLocality(Locality locality) {
        this.locality = locality;
    }

    public Region getRegion() {
        return region;
    }

    public void setRegion(Region region) {
        this.region = region;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public AddressLocation getLocation() {
        return location;
    }

    public void setLocation(AddressLocation location) {
        this.location = location;
    }
}
