/*
 * Company record for an account, filled by Gson and by its setters, with bank, address and
 * group-tax details. Most fields use snake_case names, which match their JSON keys directly, while
 * groupTax is mapped from "group_tax". The registration number arrives either as one string or as
 * an array, so it is kept as Object and turned into a list when read.
 */
package ro.calmero.android.holders;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import ro.calmero.android.data_sdk.user.company.domain.CompanyBank;
import ro.calmero.android.utils.objects.DisplayableAddressItem;

public class CompanyDetails implements Serializable, DisplayableAddressItem {
    private static final long serialVersionUID = -8848878116609463856L;
    private int id;
    private String name;
    private List<String> fiscal_code_parts;
    /**
     * Declared Object because Gson puts a JSON array here as an ArrayList and a single JSON string
     * as a String. getRegistration_number handles both shapes.
     */
    private Object registration_number;
    private boolean vat_code;
    private int position_id;
    private int activity_id;
    private String website;
    private String flb;
    private CompanyBank bank;
    private Address address;
    private String registration_number_intl;
    @SerializedName("group_tax")
    private CompanyGroupTax groupTax;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getFiscal_code_parts() {
        return fiscal_code_parts;
    }

    public void setFiscal_code_parts(List<String> fiscal_code_parts) {
        this.fiscal_code_parts = fiscal_code_parts;
    }

    /**
     * An ArrayList is returned as the stored instance, so changes made by the caller alter this
     * object. Any other value is wrapped in a new one-element list: "ABC" becomes ["ABC"], and a
     * null field becomes a list holding one null.
     */
    public List<String> getRegistration_number() {
        if (registration_number instanceof ArrayList<?>)
            return (ArrayList<String>) registration_number;
        ArrayList<String> nr = new ArrayList<String>();
        nr.add((String) registration_number);
        return nr;
    }

    /**
     * Stores the list as given. The getter returns it directly only when it is an ArrayList.
     */
    public void setRegistration_number(List<String> registration_number) {
        this.registration_number = registration_number;
    }

    public boolean isVat_code() {
        return vat_code;
    }

    public void setVat_code(boolean vat_code) {
        this.vat_code = vat_code;
    }

    public int getPosition_id() {
        return position_id;
    }

    public void setPosition_id(int position_id) {
        this.position_id = position_id;
    }

    public int getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(int activity_id) {
        this.activity_id = activity_id;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getFlb() {
        return flb;
    }

    public void setFlb(String flb) {
        this.flb = flb;
    }

    public CompanyBank getBank() {
        return bank;
    }

    public void setBank(CompanyBank bank) {
        this.bank = bank;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public String getRegistration_number_intl() {
        return registration_number_intl;
    }

    public void setRegistration_number_intl(String registration_number_intl) {
        this.registration_number_intl = registration_number_intl;
    }

    public CompanyGroupTax getGroupTax() {
        return groupTax;
    }

    public void setGroupTax(CompanyGroupTax groupTax) {
        this.groupTax = groupTax;
    }
}
