/*
 * Carries the legacy checkout's choices between screens as one Serializable object whose public
 * fields each step reads and writes directly. fromBundle recovers it from activity extras or
 * starts a fresh one. The nested CourierBundle keeps one interval per delivery option plus a
 * marker for the current option. Switching options therefore keeps the earlier intervals, while
 * getCurrentSelectedDeliveryInterval reports only the current one. clearDeliveryOptionsData resets
 * that delivery state without touching the address or the billing choice.
 */
package ro.calmero.android.utils.objects;

import android.os.Bundle;

import java.io.Serializable;

import ro.calmero.android.cleancode.cart.data.model.CartData;
import ro.calmero.android.cleancode.checkout.payment.data.model.PaymentCardEntity;
import ro.calmero.android.cleancode.delivery.estimation.domain.model.ScheduledDeliveryEtaInterval;
import ro.calmero.android.cleancode.delivery_v2.utils.WeekendDelivery;
import ro.calmero.android.holders.Address;
import ro.calmero.android.holders.CompanyDetails;
import ro.calmero.android.holders.Notifications;
import ro.calmero.android.holders.Payment;
import ro.calmero.android.holders.PickupPoint;
import ro.calmero.android.responses.CartDefaultsResponse;
import ro.calmero.android.responses.GetCardInfoResponse;
import ro.calmero.android.responses.PaymentListTokensResponse;
import ro.calmero.android.views.checkout.delivery.FragmentDeliveryDetails;

/**
 * What the legacy checkout screens have chosen so far (cart, delivery, billing, payment), passed
 * from one step to the next.
 */
public class CheckoutBundle implements Serializable {

    /**
     * Default serialization needs every non-transient field's type to be serializable too;
     * otherwise writing this object throws NotSerializableException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Steps read and write these fields with no checks. All of them start null except
     * mCourierBundle, and the boolean isNewCardSelected, which starts false.
     */
    public CartData mCartData;
    public CartDefaultsResponse.CartDefaultsData mCartDefaultsData;
    public Notifications mCartNotifications;
    public FragmentDeliveryDetails.FragmentType mFragmentType;

    /**
     * Created together with the bundle, so it is non-null on a fresh instance unless a step
     * assigns null to it.
     */
    public CourierBundle mCourierBundle = new CourierBundle();
    public PickupPoint mSelectedPickupPoint;

    public Address mSelectedBillingAddress;
    public CompanyDetails mSelectedBillingCompany;

    public Payment mSelectedPayment;
    public PaymentListTokensResponse mPaymentCardsResponse;
    public PaymentCardEntity mSelectedPaymentCard;
    public GetCardInfoResponse.Installment mSelectedPaymentCardInstallment;
    public boolean isNewCardSelected;

    public String mGuestName;
    public String mGuestPhone;
    public String mGuestEmail;

    public String mIsLegalConfirmSelected;

    /**
     * The checkout bundle an activity's extras carry under "arg_checkout_bundle", as the checkout
     * steps pass it on; a new, empty one when they carry none.
     */
    public static CheckoutBundle fromBundle(Bundle extras) {
        // A null extras object, a missing key or a value of another type all give a new empty
        // bundle instead of an exception, since instanceof is false for null.
        Serializable checkoutBundle = extras != null ? extras.getSerializable("arg_checkout_bundle") : null;
        // A subclass instance passes the instanceof check and is returned as it is.
        return checkoutBundle instanceof CheckoutBundle ? (CheckoutBundle) checkoutBundle : new CheckoutBundle();
    }

    /**
     * Courier delivery: the address, whether billing uses it too, and the chosen delivery option
     * (standard, same day, scheduled, flexible or within 6 hours) with its interval.
     */
    public static class CourierBundle implements Serializable {

        private static final long serialVersionUID = 1L;

        /**
         * Kept private, so callers see the option only through the set and is methods. A null
         * value means no option has been chosen yet.
         */
        private enum DeliveryOption { STANDARD, SAME_DAY, SCHEDULED, FLEXIBLE, SIX_HOURS }

        /**
         * Created eagerly like mCourierBundle, and not reset by clearDeliveryOptionsData.
         */
        public WeekendDelivery weekendDeliveryHolder = new WeekendDelivery();

        private Address selectedAddress;
        private boolean useSameAddressForBilling;

        /**
         * Only one option is current at a time. The five interval fields below keep their values
         * when another option is chosen.
         */
        private DeliveryOption selectedOption;
        private ScheduledDeliveryEtaInterval defaultDeliveryInterval;
        private ScheduledDeliveryEtaInterval selectedSameDayDeliveryInterval;
        private ScheduledDeliveryEtaInterval selectedScheduledDeliveryInterval;
        private ScheduledDeliveryEtaInterval selectedFlexibleDeliveryInterval;
        private ScheduledDeliveryEtaInterval selected6hDeliveryEtaInterval;

        public Address getSelectedAddress() {
            return selectedAddress;
        }

        public void setSelectedAddress(Address selectedAddress) {
            this.selectedAddress = selectedAddress;
        }

        public boolean isUseSameAddressForBilling() {
            return useSameAddressForBilling;
        }

        public void setUseSameAddressForBilling(boolean useSameAddressForBilling) {
            this.useSameAddressForBilling = useSameAddressForBilling;
        }

        /**
         * Each setter both selects its option and stores its interval. For example,
         * setSameDayDeliveryOption(a) then setScheduledDeliveryOption(b) keeps a stored, but makes
         * isSameDayDeliverySelected false and the current interval b.
         */
        public void setStandardDeliveryOption(ScheduledDeliveryEtaInterval interval) {
            selectedOption = DeliveryOption.STANDARD;
            defaultDeliveryInterval = interval;
        }

        public void setSameDayDeliveryOption(ScheduledDeliveryEtaInterval interval) {
            selectedOption = DeliveryOption.SAME_DAY;
            selectedSameDayDeliveryInterval = interval;
        }

        public void setScheduledDeliveryOption(ScheduledDeliveryEtaInterval interval) {
            selectedOption = DeliveryOption.SCHEDULED;
            selectedScheduledDeliveryInterval = interval;
        }

        public void setFlexibleDeliveryOption(ScheduledDeliveryEtaInterval interval) {
            selectedOption = DeliveryOption.FLEXIBLE;
            selectedFlexibleDeliveryInterval = interval;
        }

        public void set6hDeliveryOption(ScheduledDeliveryEtaInterval interval) {
            selectedOption = DeliveryOption.SIX_HOURS;
            selected6hDeliveryEtaInterval = interval;
        }

        /**
         * Returns the stored standard interval even after another option was chosen. Use
         * getCurrentSelectedDeliveryInterval for the interval that is in force.
         */
        public ScheduledDeliveryEtaInterval getDefaultDeliveryInterval() {
            return defaultDeliveryInterval;
        }

        public ScheduledDeliveryEtaInterval getSelectedSameDayDeliveryInterval() {
            return selectedSameDayDeliveryInterval;
        }

        public ScheduledDeliveryEtaInterval getSelectedScheduledDeliveryInterval() {
            return selectedScheduledDeliveryInterval;
        }

        public ScheduledDeliveryEtaInterval getSelectedFlexibleDeliveryInterval() {
            return selectedFlexibleDeliveryInterval;
        }

        public ScheduledDeliveryEtaInterval getSelected6hDeliveryEtaInterval() {
            return selected6hDeliveryEtaInterval;
        }

        public boolean isStandardDeliverySelected() {
            return selectedOption == DeliveryOption.STANDARD;
        }

        public boolean isSameDayDeliverySelected() {
            return selectedOption == DeliveryOption.SAME_DAY;
        }

        public boolean isScheduledDeliverySelected() {
            return selectedOption == DeliveryOption.SCHEDULED;
        }

        public boolean isFlexibleDeliverySelected() {
            return selectedOption == DeliveryOption.FLEXIBLE;
        }

        public boolean is6hDeliverySelected() {
            return selectedOption == DeliveryOption.SIX_HOURS;
        }

        /**
         * The interval of the selected option, or null when none is selected.
         */
        public ScheduledDeliveryEtaInterval getCurrentSelectedDeliveryInterval() {
            // Checked first because switching on a null enum throws a NullPointerException.
            if (selectedOption == null) {
                return null;
            }
            switch (selectedOption) {
                case SAME_DAY:
                    return selectedSameDayDeliveryInterval;
                case SCHEDULED:
                    return selectedScheduledDeliveryInterval;
                case FLEXIBLE:
                    return selectedFlexibleDeliveryInterval;
                case SIX_HOURS:
                    return selected6hDeliveryEtaInterval;
                // STANDARD reaches this default branch and gets defaultDeliveryInterval, the field
                // that setStandardDeliveryOption fills.
                default:
                    return defaultDeliveryInterval;
            }
        }

        /**
         * Forgets the chosen option and every interval; the address and billing choice stay.
         */
        public void clearDeliveryOptionsData() {
            // With selectedOption null, every is...Selected check returns false and the current
            // interval is null.
            selectedOption = null;
            defaultDeliveryInterval = null;
            selectedSameDayDeliveryInterval = null;
            selectedScheduledDeliveryInterval = null;
            selectedFlexibleDeliveryInterval = null;
            selected6hDeliveryEtaInterval = null;
        }
    }
}
