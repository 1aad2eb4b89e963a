package ro.calmero.android.utils;

import android.graphics.PixelFormat;

import androidx.annotation.Nullable;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import kotlin.Pair;

import ro.calmero.android.cleancode._common.utils.UtilsKt;
import ro.calmero.android.cleancode.delivery.estimation.domain.model.ScheduledDeliveryEtaInterval;
import ro.calmero.android.holders.Address;
import ro.calmero.android.holders.Payment;
import ro.calmero.android.holders.PickupPoint;
import ro.calmero.android.holders.User;
import ro.calmero.android.utils.objects.CheckoutBundle;
import ro.calmero.android.views.checkout.delivery.FragmentDeliveryDetails.FragmentType;

@Deprecated
public class CheckoutUtils {

    public static String createBrowserParams() {
        Map<String, Object> map = new HashMap<>();

        Pair<Integer, Integer> dimensions = UtilsKt.getScreenWidthAndHeight();
        PixelFormat pixelFormat = new PixelFormat();
        // Color depth is looked up for RGBA_8888 as a fixed format, not read from the display.
        PixelFormat.getPixelFormatInfo(PixelFormat.RGBA_8888, pixelFormat);

        // Keys are uppercase browser fields sent as one JSON object; values that are null are
        // dropped.
        Utils.addNonNullKeyValueToMap(map, "BROWSER_JAVA_ENABLED", true);
        Utils.addNonNullKeyValueToMap(map, "BROWSER_LANGUAGE", Locale.getDefault().toLanguageTag()); // for example: "en-US"
        Utils.addNonNullKeyValueToMap(map, "BROWSER_COLOR_DEPTH", pixelFormat.bitsPerPixel);
        Utils.addNonNullKeyValueToMap(map, "BROWSER_SCREEN_WIDTH", dimensions.getFirst());
        Utils.addNonNullKeyValueToMap(map, "BROWSER_SCREEN_HEIGHT", dimensions.getSecond());
        Utils.addNonNullKeyValueToMap(map, "BROWSER_TIMEZONE", -DateUtilsKt.getTimezoneOffset()); // UTC minus local time, for example: "-180"

        return new Gson().toJson(map);
    }

    /**
     * @return true for the delivery tabs that hold the courier section
     */
    public static boolean containsCourierTabFragmentType(FragmentType fragmentType) {
        return fragmentType == FragmentType.COURIER
                || fragmentType == FragmentType.COURIER_AND_SHOWROOM
                || fragmentType == FragmentType.COURIER_AND_ELECTRONIC
                || fragmentType == FragmentType.COURIER_AND_SHOWROOM_AND_ELECTRONIC;
    }

    /**
     * @return true for the delivery tabs where a pickup point, not a courier option, is chosen
     */
    public static boolean isShowroomTabFragmentType(FragmentType fragmentType) {
        return fragmentType == FragmentType.SHOWROOM || fragmentType == FragmentType.SHOWROOM_AND_ELECTRONIC;
    }

    /**
     * @return the delivery_tab value of the tab: "courier" for the tabs holding the courier
     * section, "pickup" for the pickup point tabs, null for the electronic only tab
     */
    @Nullable
    public static String getDeliveryTabParamValueFrom(FragmentType fragmentType) {
        if (containsCourierTabFragmentType(fragmentType)) {
            return "courier";
        }
        if (isShowroomTabFragmentType(fragmentType)) {
            return "pickup";
        }
        return null;
    }

    /**
     * The legacy checkout request fields (user, delivery, billing, payment) from what the bundle
     * holds so far. Without a user, the guest's details are sent; the step and the click id only
     * when given. Null values are left out.
     */
    public static Map<String, Object> createCheckoutRequestParamsUsing(CheckoutBundle checkoutBundle, @Nullable User user,
                                                                       @Nullable Integer step, @Nullable String emagClickId) {
        Map<String, Object> params = new HashMap<>();
        Utils.addNonNullKeyValueToMap(params, "step", step);
        Utils.addNonNullKeyValueToMap(params, "emag_click_id", emagClickId);

        if (user != null) {
            Utils.addNonNullKeyValueToMap(params, "user_gender", user.getGender());
            Utils.addNonNullKeyValueToMap(params, "user_name", user.getName());
            Utils.addNonNullKeyValueToMap(params, "user_phone", user.getPhone());
        } else {
            Utils.addNonNullKeyValueToMap(params, "user_name", checkoutBundle.mGuestName);
            Utils.addNonNullKeyValueToMap(params, "user_phone", checkoutBundle.mGuestPhone);
            Utils.addNonNullKeyValueToMap(params, "email", checkoutBundle.mGuestEmail);
        }
        params.put("user_phone_send_sms", true);

        // Delivery: the tab clears the selection it does not use, so at most one of the two is set.
        PickupPoint pickupPoint = checkoutBundle.mSelectedPickupPoint;
        if (pickupPoint != null) {
            Utils.addNonNullKeyValueToMap(params, "delivery_showroom_name", pickupPoint.getName());
            Utils.addNonNullKeyValueToMap(params, "delivery_showroom_locality", pickupPoint.getLocality() != null ? pickupPoint.getLocality().getName_() : null);
            Utils.addNonNullKeyValueToMap(params, "pickup_point_id", pickupPoint.getId());
            if (pickupPoint.getRegion() != null && pickupPoint.getRegion().getId() > 0) {
                params.put("region_id", pickupPoint.getRegion().getId());
            }
        }
        CheckoutBundle.CourierBundle courierBundle = checkoutBundle.mCourierBundle;
        Address deliveryAddress = courierBundle != null ? courierBundle.getSelectedAddress() : null;
        if (deliveryAddress != null) {
            if (deliveryAddress.getId() > 0) {
                params.put("delivery_user_adress_id", deliveryAddress.getId());
            }
            Utils.addNonNullKeyValueToMap(params, "delivery_postcode", deliveryAddress.getZip_code());
            String deliveryType = "default";
            if (courierBundle.isSameDayDeliverySelected()) {
                deliveryType = "same_day";
            } else if (courierBundle.isScheduledDeliverySelected()) {
                deliveryType = "scheduled_delivery";
            } else if (courierBundle.isFlexibleDeliverySelected()) {
                deliveryType = "flexible_schedule";
            } else if (courierBundle.is6hDeliverySelected()) {
                deliveryType = "6h";
            }
            params.put("delivery_type", deliveryType);
            ScheduledDeliveryEtaInterval interval = courierBundle.getCurrentSelectedDeliveryInterval();
            if (interval != null) {
                params.put("delivery_interval", interval.getKey());
            }
            params.putAll(courierBundle.weekendDeliveryHolder.getSapiValuesAsParamsWithFallbackOnMapi());
        }

        // Billing: a company is invoiced as "pj", a person as "pf"; checkouts that bill the
        // delivery address skip the billing screen, so that address is used then.
        Address billingAddress = checkoutBundle.mSelectedBillingAddress;
        if (billingAddress == null && courierBundle != null && courierBundle.isUseSameAddressForBilling()) {
            billingAddress = deliveryAddress;
        }
        if (checkoutBundle.mSelectedBillingCompany != null) {
            params.put("invoice_type", "pj");
            params.put("invoice_company_id", checkoutBundle.mSelectedBillingCompany.getId());
        } else if (billingAddress != null) {
            params.put("invoice_type", "pf");
            params.put("invoice_user_address_id", billingAddress.getId());
        }

        Payment payment = checkoutBundle.mSelectedPayment;
        if (payment != null) {
            Utils.addNonNullKeyValueToMap(params, "payment_method", payment.getPayment_method());
            Utils.addNonNullKeyValueToMap(params, "payment_rate_financing_id", payment.getPayment_rate_financing_id());
            Utils.addNonNullKeyValueToMap(params, "payment_rate_data_period", payment.getPayment_rate_data_period());
            Utils.addNonNullKeyValueToMap(params, "cc_token_id", payment.getPayment_cc_token_id());
            if (payment.getPaymentInfoExtraFieldsMap() != null) {
                params.putAll(payment.getPaymentInfoExtraFieldsMap());
            }
        }
        // The entry with id -1 is the new card placeholder and sends no token.
        if (!checkoutBundle.isNewCardSelected && checkoutBundle.mSelectedPaymentCard != null
                && checkoutBundle.mSelectedPaymentCard.getId() != -1) {
            params.put("cc_token_id", String.valueOf(checkoutBundle.mSelectedPaymentCard.getId()));
            if (checkoutBundle.mSelectedPaymentCardInstallment != null) {
                params.put("installments", checkoutBundle.mSelectedPaymentCardInstallment.getCount());
            }
        }
        Utils.addNonNullKeyValueToMap(params, "agree_terms", checkoutBundle.mIsLegalConfirmSelected);

        return params;
    }

}
