/*
 * Builds, once per process, the strings that describe this app and device: a version value, a user
 * agent and a JSON fingerprint. Root and emulator checks are re-evaluated on every call. The
 * singleton is created on the first call to instance() through the nested holder class, which the
 * JVM initializes exactly once. Both that creation and the fingerprint read the application
 * context from AndroidContext, so that context must be set before first use.
 */
package ro.calmero.android.holders;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.provider.Settings;
import android.view.Display;
import android.view.WindowManager;

import com.google.firebase.crashlytics.internal.common.CommonUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import ro.calmero.android.R;
import ro.calmero.android.singletons.AndroidContext;

public class DeviceInformation {

    private final String appVersionValue; //ANDROID-Version.Build
    private final String userAgentValue;
    private final String deviceFingerprintJsonString;

    public static DeviceInformation instance() {
        return Singleton.INSTANCE;
    }

    /**
     * The user agent uses the version name and the current screen size. Since all values are
     * computed here, the screen size is fixed at first access.
     */
    private DeviceInformation(boolean isTabletDevice) {
        String versionName = "4.40.0";
        appVersionValue = "ANDROID-" + versionName;
        userAgentValue = createUserAgent(isTabletDevice, versionName);
        deviceFingerprintJsonString = generateDeviceFingerprintJsonString();
    }

    /**
     * Produces "<token>/<version> (<model>; Android <release>; <phone|tablet>; <WxH>)". For
     * example, the model part reads "(ModelX; Android 13; tablet; 1600x2560)".
     */
    private String createUserAgent(boolean isTabletDevice, String versionName) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("eMag/").append(versionName).append(" (").append(Build.MODEL);
        stringBuilder.append("; Android ").append(Build.VERSION.RELEASE);
        stringBuilder.append("; ").append(isTabletDevice ? "tablet" : "phone");
        stringBuilder.append("; ").append(getScreenResolutionValue()).append(")");
        return stringBuilder.toString();
    }

    public String getAppVersionValue() {
        return appVersionValue;
    }

    public String getUserAgentValue() {
        return userAgentValue;
    }


    /**
     * getRealSize gives the full display size in pixels. Width and height follow the orientation
     * at the time of the call.
     */
    private String getScreenResolutionValue() {
        WindowManager wm = (WindowManager) ((AndroidContext.instance().get()).getSystemService(Context.WINDOW_SERVICE));
        Display display = wm.getDefaultDisplay();
        Point displayResolution = new Point();
        display.getRealSize(displayResolution);
        return displayResolution.x + "x" + displayResolution.y;
    }

    public boolean isDeviceRooted() {
        return CommonUtils.isRooted();
    }

    /**
     * True if any one of many build-property markers of known emulators matches. Most checks are
     * case-sensitive. The ones that call toLowerCase ignore case.
     */
    public boolean isEmulatorDevice() {
        return Build.MANUFACTURER.contains("Genymotion")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.toLowerCase().contains("droid4x")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.HARDWARE.contains("goldfish")
                || Build.HARDWARE.contains("vbox86")
                || Build.HARDWARE.toLowerCase().contains("nox")
                || (Build.FINGERPRINT.startsWith("generic"))
                || Build.PRODUCT.contains("sdk")
                || Build.PRODUCT.contains("google_sdk")
                || Build.PRODUCT.contains("sdk_x86")
                || Build.PRODUCT.contains("vbox86p")
                || Build.PRODUCT.toLowerCase().contains("nox")
                || Build.BOARD.toLowerCase().contains("nox")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"));
    }

    /**
     * Serializes a two-entry map of ANDROID_ID and model. HashMap gives no fixed key order in the
     * JSON text.
     */
    private String generateDeviceFingerprintJsonString() {
        final String android_id = Settings.Secure.getString(AndroidContext.instance().get().getContentResolver(), Settings.Secure.ANDROID_ID);
        Map<String, String> deviceInformation = new HashMap<>();
        deviceInformation.put("device_id", android_id);
        deviceInformation.put("model", Build.MODEL);
        return new Gson().toJson(deviceInformation);
    }


    public String getDeviceFingerprintJsonString() {
        return deviceFingerprintJsonString;
    }

    /**
     * The fingerprint JSON goes in as is. The result looks like xdf={...}&xdr=false&xds=false.
     */
    public String getDeviceQueryParams() {
        return "xdf=" + deviceFingerprintJsonString + "&xdr=" + isDeviceRooted() + "&xds=" + isEmulatorDevice();
    }

    /**
     * Holder class: INSTANCE is created only when instance() first touches it. It reads the tablet
     * flag from resources.
     */
    private static class Singleton {
        private static final DeviceInformation INSTANCE =
                new DeviceInformation(AndroidContext.instance().get().getResources().getBoolean(R.bool.isTablet));
    }
}
