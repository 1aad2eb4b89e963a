package ro.calmero.android.utils;

import ro.calmero.android.holders.CompanyDetails;
import ro.calmero.android.holders.CompanyGroupTax;

public class CompanyUtils {

    private static final String SERVER_NO_OPTION_SELECTION_VALUE = "-";
    private static final String USER_NO_OPTION_SELECTION_VALUE = "-";

    private CompanyUtils() {
    }

    /**
     * Check if given <em>fiscalCodeAttribute</em> is considered as server empty
     * fiscal code attribute.<br>
     * If <em>fiscalCodeAttribute</em> is <b>null</b> or is
     * {@value #SERVER_NO_OPTION_SELECTION_VALUE} then <em>fiscalCodeAttribute</em>
     * is considered server empty.
     *
     * @param fiscalCodeAttribute fiscal code attribute to be checked.
     * @return <b>true</b> if given fiscal code attribute is empty by server terms,
     * <b>false</b> otherwise.
     */
    public static boolean isEmptyServerFiscalCodeAttribute(final String fiscalCodeAttribute) {
        // Only null or "-" count as empty here; an empty string does not.
        return (fiscalCodeAttribute == null) || SERVER_NO_OPTION_SELECTION_VALUE.equalsIgnoreCase(fiscalCodeAttribute);
    }

    /**
     * Check if given <em>fiscalCodeAttribute</em> is considered as user
     * empty fiscal code attribute<br>
     * If <em>fiscalCodeAttribute</em> is <b>null</b>, is an empty
     * string or is {@value #USER_NO_OPTION_SELECTION_VALUE} then
     * <em>fiscalCodeAttribute</em> is considered user empty.
     *
     * @param fiscalCodeAttribute fiscal code attribute to be checked.
     * @return <b>true</b> if given fiscal code attribute is empty by user terms,
     * <b>false</b> otherwise.
     */
    public static boolean isEmptyUserFiscalCodeAttribute(final String fiscalCodeAttribute) {
        if (fiscalCodeAttribute == null) {
            return true;
        }

        // Surrounding whitespace is ignored, so "  - " counts as empty too.
        final String trimmedFiscalCodeAttribute = fiscalCodeAttribute.trim();

        return (trimmedFiscalCodeAttribute.length() == 0) || USER_NO_OPTION_SELECTION_VALUE.equalsIgnoreCase(trimmedFiscalCodeAttribute);
    }

    /**
     * Convert user fiscal code attribute value from server fiscal code
     * attribute value.<br>
     * If <em>fiscalCodeAttribute</em> is considered to be empty server
     * fiscal code attribute value (see
     * {@link #isEmptyServerFiscalCodeAttribute(String)}) then
     * {@value #SERVER_NO_OPTION_SELECTION_VALUE} is returned.
     *
     * @param fiscalCodeAttribute fiscal code attribute to be converted.
     * @return user fiscal code attribute value equivalent for the
     * provided server fiscal code attribute.
     */
    public static String convertServerFiscalCodeAttributeToUserValue(final String fiscalCodeAttribute) {
        // Null is mapped to "-", so the user-facing value is never null.
        return isEmptyServerFiscalCodeAttribute(fiscalCodeAttribute) ? SERVER_NO_OPTION_SELECTION_VALUE : fiscalCodeAttribute;
    }

    /**
     * Convert server fiscal code attribute value from user fiscal code
     * attribute value.<br>
     * If <em>fiscalCodeAttribute</em> is considered to be empty user
     * fiscal code attribute value (see
     * {@link #isEmptyUserFiscalCodeAttribute(String)}) then
     * {@value #SERVER_NO_OPTION_SELECTION_VALUE} is returned.
     *
     * @param fiscalCodeAttribute fiscal code attribute to be converted.
     * @return server fiscal code attribute value equivalent for the provided user
     * fiscal code attribute.
     */
    public static String convertUserFiscalCodeAttributeToServerValue(final String fiscalCodeAttribute) {
        // Blank user input is sent to the server as "-", and other values are passed on untrimmed.
        return isEmptyUserFiscalCodeAttribute(fiscalCodeAttribute) ? SERVER_NO_OPTION_SELECTION_VALUE
                : fiscalCodeAttribute;
    }

    public static String getCompanyTaxNumber(final CompanyDetails companyDetails) {
        // companyDetails must not be null; a missing group tax gives null.
        final CompanyGroupTax companyGroupTax = companyDetails.getGroupTax();
        return companyGroupTax != null ? companyGroupTax.getNumber() : null;
    }

    public static Boolean getCompanyTaxApplicability(final CompanyDetails companyDetails) {
        final CompanyGroupTax companyGroupTax = companyDetails.getGroupTax();
        return companyGroupTax != null ? companyGroupTax.getApplicability() : null;
    }

}
