/*
 * Holds the payment part of an order: a type code, its matching method string, installment
 * strings, a card token id, a confirmation flag and a map of extra fields. setPaymentType and
 * setPayment_method keep the int type and the method string in step. Each one sets the other from
 * a fixed one-to-one table of seven pairs. The copy constructor goes through those setters, so
 * copying runs that mapping again.
 */
package ro.calmero.android.holders;

import android.util.Log;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Map;

/**
 * Class used for storing POST/JSON attributes related with the payment of an order
 *
 * @deprecated This should NOT be used anymore.
 */
@Deprecated
public class Payment implements Serializable {

    private static final long serialVersionUID = 4005595266442936804L;
    private static final String LOG_TAG = "Payment";

    public static final String METHOD_ONLINE = "card";
    public static final String METHOD_OFFLINE = "numerar";
    public static final String METHOD_E_CREDIT = "ecredit";
    public static final String METHOD_INTERNET_BANKING = "itransfer";
    public static final String METHOD_ORDIN_PLATA = "op";
    public static final String METHOD_MASTERPASS = "masterpass";
    public static final String METHOD_BNPL = "bnpl";

    /**
     * Codes 1 to 7; setPaymentType and setPayment_method pair each one with one METHOD_ string
     * above.
     */
    public static final int PAYMENT_TYPE_OFFLINE = 1;
    public static final int PAYMENT_TYPE_ONLINE = 2;
    public static final int PAYMENT_TYPE_ECREDIT = 3;
    public static final int PAYMENT_TYPE_INTERNET_BANKING = 4;
    public static final int PAYMENT_TYPE_PAYMENT_ORDER = 5;
    public static final int PAYMENT_TYPE_MASTERPASS = 6;
    public static final int PAYMENT_TYPE_BNPL = 7;

    /**
     * Both annotations have SOURCE retention and an empty body, so they only mark intended values
     * for readers; nothing is checked at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PaymentType {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface PaymentMethod {
    }

    /**
     * The setter stores the given map reference itself, so a copy made by the copy constructor
     * shares this map with its source.
     */
    private Map<String, String> paymentInfoExtraFieldsMap;

    public Map<String, String> getPaymentInfoExtraFieldsMap() {
        return paymentInfoExtraFieldsMap;
    }

    public void setPaymentInfoExtraFieldsMap(Map<String, String> paymentInfoExtraFieldsMap) {
        this.paymentInfoExtraFieldsMap = paymentInfoExtraFieldsMap;
    }

    @PaymentType
    private int paymentType;

    private String payment_rate_data_period;
    private String payment_rate_financing_id;
    private String payment_method;
    private String payment_cc_token_id;
    private boolean payment_rate_job_confirm;

    public Payment() {
    }

    /**
     * Order matters here. setPaymentType first fills payment_method from the type, then
     * setPayment_method overwrites it with the source's string and derives the type from it again.
     * Example: a source with type 2 and method "card" ends with the same pair. A source whose
     * method is null keeps the method chosen by setPaymentType, because setPayment_method ignores
     * null.
     */
    public Payment(Payment otherPayment) {
        setPaymentType(otherPayment.getPaymentType());
        setPayment_rate_data_period(otherPayment.getPayment_rate_data_period());
        setPayment_rate_job_confirm(otherPayment.isPayment_rate_job_confirm());
        setPayment_rate_financing_id(otherPayment.getPayment_rate_financing_id());
        setPayment_method(otherPayment.getPayment_method());
        setPaymentInfoExtraFieldsMap(otherPayment.getPaymentInfoExtraFieldsMap());
    }

    @PaymentType
    public int getPaymentType() {
        return paymentType;
    }

    /**
     * Stores the type first, then picks the method. An unknown code is still stored but only
     * logged, and payment_method stays unchanged. Example: 3 sets "ecredit" and 5 sets "op".
     */
    public void setPaymentType(@PaymentType int paymentType) {
        this.paymentType = paymentType;
        switch (paymentType) {
            case PAYMENT_TYPE_OFFLINE:
                payment_method = METHOD_OFFLINE;
                break;
            case PAYMENT_TYPE_ONLINE:
                payment_method = METHOD_ONLINE;
                break;
            case PAYMENT_TYPE_ECREDIT:
                payment_method = METHOD_E_CREDIT;
                break;
            case PAYMENT_TYPE_INTERNET_BANKING:
                payment_method = METHOD_INTERNET_BANKING;
                break;
            case PAYMENT_TYPE_PAYMENT_ORDER:
                payment_method = METHOD_ORDIN_PLATA;
                break;
            case PAYMENT_TYPE_MASTERPASS:
                payment_method = METHOD_MASTERPASS;
                break;
            case PAYMENT_TYPE_BNPL:
                payment_method = METHOD_BNPL;
                break;
            default:
                Log.e(LOG_TAG, "Unknown PaymentType: " + paymentType);
        }
    }

    public String getPayment_method() {
        return payment_method;
    }

    /**
     * Null is ignored and both fields stay as they were. Any other string is stored and compared
     * against each METHOD_ constant below. The constants are distinct, so at most one matches, and
     * an unknown string keeps the previous paymentType. Example: "masterpass" sets type 6.
     */
    public void setPayment_method(@PaymentMethod String payment_method) {
        if (payment_method == null) {
            return;
        }

        this.payment_method = payment_method;
        if (this.payment_method.equals(METHOD_BNPL)) {
            paymentType = PAYMENT_TYPE_BNPL;
        }

        if (this.payment_method.equals(METHOD_OFFLINE)) {
            paymentType = PAYMENT_TYPE_OFFLINE;
        }
        if (this.payment_method.equals(METHOD_ONLINE)) {
            paymentType = PAYMENT_TYPE_ONLINE;
        }
        if (this.payment_method.equals(METHOD_ORDIN_PLATA)) {
            paymentType = PAYMENT_TYPE_PAYMENT_ORDER;
        }
        if (this.payment_method.equals(METHOD_INTERNET_BANKING)) {
            paymentType = PAYMENT_TYPE_INTERNET_BANKING;
        }
        if (this.payment_method.equals(METHOD_E_CREDIT)) {
            paymentType = PAYMENT_TYPE_ECREDIT;
        }
        if (this.payment_method.equals(METHOD_MASTERPASS)) {
            paymentType = PAYMENT_TYPE_MASTERPASS;
        }
    }

    public String getPayment_rate_financing_id() {
        return payment_rate_financing_id;
    }

    public void setPayment_rate_financing_id(String payment_rate_financing_id) {
        this.payment_rate_financing_id = payment_rate_financing_id;
    }

    public String getPayment_rate_data_period() {
        return payment_rate_data_period;
    }

    public void setPayment_rate_data_period(String payment_rate_data_period) {
        this.payment_rate_data_period = payment_rate_data_period;
    }

    public String getPayment_cc_token_id() {
        return payment_cc_token_id;
    }

    public void setPayment_cc_token_id(String payment_cc_token_id) {
        this.payment_cc_token_id = payment_cc_token_id;
    }

    public boolean isPayment_rate_job_confirm() {
        return payment_rate_job_confirm;
    }

    public void setPayment_rate_job_confirm(boolean payment_rate_job_confirm) {
        this.payment_rate_job_confirm = payment_rate_job_confirm;
    }
}
