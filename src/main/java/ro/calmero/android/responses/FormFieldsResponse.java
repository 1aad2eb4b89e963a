/*
 * Holds a server-supplied list of form field descriptors together with a timestamp that callers
 * record through its setter. The public string constants are the field keys used by company and
 * address forms. Many keys appear twice: once as a flat name such as "street" and once in a
 * bracketed form such as "address[street]" that nests the value under a parent key. Gson fills the
 * data list from the "data" key by field name, and nothing in this class reads the timestamp or
 * the constants itself.
 */
package ro.calmero.android.responses;

import java.io.Serializable;
import java.util.List;

import ro.calmero.android.holders.Field;

public class FormFieldsResponse extends BaseResponseEmag implements
        Serializable {

    private static final long serialVersionUID = -4461398799860133837L;

    /**
     * Flat company keys; a value sent under one of these sits at the top level of the submitted
     * form.
     */
    public static final String COMPANY_FIELD_NAME = "name";
    public static final String COMPANY_FIELD_STREET = "street";
    public static final String COMPANY_FIELD_LOCALITY = "locality";
    public static final String COMPANY_FIELD_ZIP_CODE = "zip_code";
    /**
     * Bracketed keys name nested parameters: "address[locality][id]" puts id under locality under
     * address, so the bracket text must match the server's expected nesting exactly.
     */
    public static final String COMPANY_FIELD_ADDRESS_STREET = "address[street]";
    public static final String COMPANY_FIELD_ADDRESS_LOCALITY_ID = "address[locality][id]";
    public static final String COMPANY_FIELD_ADDRESS_REGION_ID = "address[region][id]";
    public static final String COMPANY_FIELD_ADDRESS_ZIP_CODE = "address[zip_code]";
    public static final String COMPANY_FIELD_REGISTRATION_NUMBER = "registration_number";
    public static final String COMPANY_FIELD_REGISTRATION_NUMBER_INTL = "registration_number_intl";
    public static final String COMPANY_FIELD_REGISTRATION_NUMBER_TAX = "group_tax[number]";
    public static final String COMPANY_FIELD_TAX_APPLICABILITY = "group_tax[applicability]";
    public static final String COMPANY_FIELD_FISCAL_CODE = "fiscal_code";
    public static final String COMPANY_FIELD_VAT_CODE = "vat_code";
    public static final String COMPANY_FIELD_BANK_NAME = "bank_name";
    /**
     * The trailing underscore marks the bracketed twin of the flat key above: "bank_name" versus
     * "bank[name]", and likewise for the bank account.
     */
    public static final String COMPANY_FIELD_BANK_NAME_ = "bank[name]";
    public static final String COMPANY_FIELD_BANK_ACCOUNT = "bank_account";
    public static final String COMPANY_FIELD_BANK_ACCOUNT_ = "bank[account]";
    public static final String COMPANY_FIELD_FLB = "flb";
    public static final String COMPANY_FIELD_QUARTER = "quarter";
    public static final String COMPANY_FIELD_FLOOR = "floor";
    public static final String COMPANY_FIELD_ADDRESS_QUARTER = "address[quarter]";
    public static final String COMPANY_FIELD_ADDRESS_FLOOR = "address[floor]";

    // Fields used to add / update addresses
    public static final String ADDRESS_FIELD_IS_DEFAULT = "is_default";
    /**
     * Address keys share some strings with the company keys ("street", "zip_code", "floor",
     * "quarter"), so a change to one group's value does not carry over to the other.
     */
    public static final String ADDRESS_FIELD_CONTACT_NAME = "contact_person_name";
    public static final String ADDRESS_FIELD_CONTACT_PHONE = "contact_person_phone";
    /**
     * Unlike the flat company locality key, the address form sends the locality as a nested id.
     */
    public static final String ADDRESS_FIELD_LOCALITY = "locality[id]";
    public static final String ADDRESS_FIELD_ZIP_CODE = "zip_code";
    public static final String ADDRESS_FIELD_STREET = "street";
    public static final String ADDRESS_FIELD_FLOOR = "floor";
    public static final String ADDRESS_FIELD_QUARTER = "quarter";

    private List<Field> data;
    /**
     * Set by the caller after a fetch. It stays 0 until setData's caller records a time, since no
     * JSON key here is expected to supply it.
     */
    private long timeWhenRetrievedFromServer;

    public List<Field> getData() {
        return data;
    }

    public void setData(List<Field> data) {
        this.data = data;
    }

    public long getTimeWhenRetrievedFromServer() {
        return timeWhenRetrievedFromServer;
    }

    public void setTimeWhenRetrievedFromServer(
            long timeWhenRetrievedFromServer) {
        this.timeWhenRetrievedFromServer = timeWhenRetrievedFromServer;
    }

}
