package ro.calmero.android.utils;

import android.graphics.PixelFormat;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import kotlin.Pair;

import ro.calmero.android.cleancode._common.utils.UtilsKt;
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
        Utils.addNonNullKeyValueToMap(map, "BROWSER_TIMEZONE", DateUtilsKt.getTimezoneOffset()); // for example: "-180"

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

}
