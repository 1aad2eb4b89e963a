/*
 * Deprecated Gson model for the cart defaults reply. Its data payload holds the preselected
 * invoice type, SMS phone, payment method and rates, saved card token, invoice and billing
 * companies, billing and delivery addresses, pickup points and several same-as and last-order
 * flags. Most key names sit in private constants reused by the SerializedName annotations, so each
 * of those keys is spelled once. Setters let callers override the payment method, card token,
 * region, delivery address, both pickup point fields and the same-as-shipping flag after parsing.
 */
package ro.calmero.android.responses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import ro.calmero.android.holders.Address;
import ro.calmero.android.data_sdk.user.company.domain.Company;
import ro.calmero.android.holders.PickupPoint;

@Deprecated
public class CartDefaultsResponse extends BaseResponseEmag implements Serializable {

    private static final long serialVersionUID = 4927733445075205923L;

    /**
     * This constant feeds the SerializedName of mData, so the payload is read from the data key.
     */
    private static final String DATA = "data";

    @SerializedName(DATA)
    private CartDefaultsData mData;

    public CartDefaultsData getData() {
        return mData;
    }

    /**
     * Holds the preselected checkout choices; every JSON key except pickup_point_id and region_id
     * comes from the constants below.
     */
    public static class CartDefaultsData implements Serializable {

        private static final String INVOICE_TYPE = "invoice_type";
        private static final String USER_PHONE_SEND_SMS = "user_phone_send_sms";
        private static final String BILLING_COMPANY = "billing_user_company";
        private static final String BILLING_ADDRESS = "billing_user_address";
        private static final String DELIVERY_ADDRESS = "delivery_user_address";
        private static final String DELIVERY_PICKUP_POINT = "delivery_showroom";
        private static final String PAYMENT_METHOD = "payment_method";
        private static final String PAYMENT_RATES = "payment_rates";

        private static final String CC_TOKEN_ID = "cc_token_id";

        private static final String IS_PERSONAL_PICKUP_DEFAULT = "is_personal_pickup_default";
        private static final String IS_LAST_DELIVERY_SHOWROOM = "is_showroom_last_order";
        private static final String IS_BILLING_SAME_AS_DELIVERY = "is_billing_same_as_delivery";
        /**
         * A key distinct from is_billing_same_as_delivery. The two flags are parsed independently,
         * and only this one has a setter.
         */
        private static final String IS_SAME_AS_SHIPPING_BILLING = "same_as_shipping_billing";
        private static final String INVOICE_COMPANY = "invoice_company";

        private static final long serialVersionUID = 6956295266089685829L;

        @SerializedName(value = INVOICE_TYPE)
        private String mInvoiceType;

        @SerializedName(value = USER_PHONE_SEND_SMS)
        private String mUserPhoneSendSms;

        @SerializedName(PAYMENT_METHOD)
        private String mPaymentMethod;

        @SerializedName(PAYMENT_RATES)
        private String mPaymentRates;

        @SerializedName(IS_PERSONAL_PICKUP_DEFAULT)
        private boolean mIsPersonalPickupDefault;

        @SerializedName(IS_LAST_DELIVERY_SHOWROOM)
        private boolean mIsLastDeliveryShowroom;

        @SerializedName(IS_BILLING_SAME_AS_DELIVERY)
        private boolean mIsBillingSameAsDelivery;

        @SerializedName(IS_SAME_AS_SHIPPING_BILLING)
        private boolean mIsSameAsShippingBilling;

        /**
         * An int that is 0 when cc_token_id is missing; setCcTokenId can replace it after parsing.
         */
        @SerializedName(CC_TOKEN_ID)
        private int mCcTokenId;

        /**
         * The invoice_company and billing_user_company keys fill two separate Company fields, each
         * with its own getter.
         */
        @SerializedName(INVOICE_COMPANY)
        private Company mInvoiceCompany;

        @SerializedName(BILLING_COMPANY)
        private Company mBillingUserCompany;

        @SerializedName(DELIVERY_ADDRESS)
        private Address mDeliveryUserAddress;

        @SerializedName(BILLING_ADDRESS)
        private Address mBillingUserAddress;

        /**
         * Read from the delivery_showroom key and kept apart from pickup_point_id below.
         */
        @SerializedName(DELIVERY_PICKUP_POINT)
        private PickupPoint mPickupPoint;

        /**
         * Has no SerializedName, so Gson maps it by its own name from pickup_point_id and parses
         * that value as a whole PickupPoint object.
         */
        private PickupPoint pickup_point_id;

        /**
         * Mapped by field name from region_id; it stays 0 when the key is absent, until
         * setRegion_id changes it.
         */
        private int region_id;

        public String getInvoiceType() {
            return mInvoiceType;
        }

        public String getUserPhoneSendSms() {
            return mUserPhoneSendSms;
        }

        public String getPaymentMethod() {
            return mPaymentMethod;
        }

        public void setPaymentMethod(String paymentMethod) {
            mPaymentMethod = paymentMethod;
        }

        public String getPaymentRates() {
            return mPaymentRates;
        }

        public Company getInvoiceCompany() {
            return mInvoiceCompany;
        }

        public PickupPoint getPickupPoint() {
            return mPickupPoint;
        }

        public void setPickupPoint(PickupPoint pickupPoint) {
            mPickupPoint = pickupPoint;
        }

        public int getCcTokenId() {
            return mCcTokenId;
        }

        public void setCcTokenId(int ccTokenId) {
            mCcTokenId = ccTokenId;
        }

        public int getRegion_id() {
            return region_id;
        }

        public void setRegion_id(int region_id) {
            this.region_id = region_id;
        }

        public Company getBillingUserCompany() {
            return mBillingUserCompany;
        }

        public Address getDeliveryUserAddress() {
            return mDeliveryUserAddress;
        }

        public void setDeliveryUserAddress(Address deliveryUserAddress) {
            mDeliveryUserAddress = deliveryUserAddress;
        }

        public Address getBillingUserAddress() {
            return mBillingUserAddress;
        }

        public PickupPoint getPickup_point_id() {
            return pickup_point_id;
        }

        public void setPickup_point_id(PickupPoint pickup_point_id) {
            this.pickup_point_id = pickup_point_id;
        }

        /**
         * The boolean flags below default to false when their keys are absent; of them, only
         * mIsSameAsShippingBilling can be changed after parsing.
         */
        public boolean isPersonalPickupDefault() {
            return mIsPersonalPickupDefault;
        }

        public boolean isLastDeliveryShowroom() {
            return mIsLastDeliveryShowroom;
        }

        public boolean isBillingSameAsDelivery() {
            return mIsBillingSameAsDelivery;
        }

        public boolean isSameAsShippingBilling() {
            return mIsSameAsShippingBilling;
        }

        public void setSameAsShippingBilling(boolean sameAsShippingBilling) {
            mIsSameAsShippingBilling = sameAsShippingBilling;
        }
    }
}
