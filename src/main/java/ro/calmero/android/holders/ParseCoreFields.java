/*
 * Reads and writes push-related fields on the current Parse installation: GDPR status values,
 * customer and user ids, an authenticated flag, notification opt-out flags, a device UUID and a
 * system push status. Each method fetches the installation again through
 * ParseInstallation.getCurrentInstallation() instead of caching it. Some setters follow their put
 * with saveInBackground: the GDPR ones, setDeviceUUID, and setKeyUserAuthenticated when its flag
 * changes. The other setters only change the local object, so their values go out with the next
 * save any caller makes.
 */
package ro.calmero.android.holders;

import android.content.Context;

import com.parse.ParseInstallation;

import java.util.Locale;

import ro.calmero.android.dao.Dao;
import ro.calmero.android.utils.LogUtils;
import ro.calmero.android.utils.Utils;

public class ParseCoreFields {

    private static final String TAG = "ParseCoreFields";

    private static final String KEY_NOTIFICATIONS = "notificationsDisabled";
    private static final String KEY_CUSTOMER_ID = "customerId";
    private static final String KEY_USER_ID = "userId";
    private static final String KEY_CUSTOMER_GDPR = "customerGDPR";
    private static final String KEY_INSTALLATION_GDPR = "installationGDPR";
    private static final String KEY_NOTIFICATIONS_TYPE1 = "notificationsOfType1Disabled";
    private static final String KEY_NOTIFICATIONS_TYPE2 = "notificationsOfType2Disabled";
    private static final String KEY_NOTIFICATIONS_TYPE_CUSTOM_FORMAT = "notificationsOfType%dDisabled";
    private static final String KEY_USER_AUTHENTICATED = "userAuthenticated";
    private static final String KEY_DEVICE_UUID = "LTUUID";
    private static final String KEY_SYSTEM_PUSH_STATUS = "systemNotifications";


    public static void setKeyCustomerGDPR(final int ageStatusGDPR) {
        ParseInstallation.getCurrentInstallation().put(KEY_CUSTOMER_GDPR, ageStatusGDPR);
        saveInBackground();
    }

    /**
     * Returns 0 when the key is absent; the cast expects the Integer that setKeyCustomerGDPR puts.
     */
    public static int getKeyCustomerGDPR() {
        final Object value = ParseInstallation.getCurrentInstallation().get(KEY_CUSTOMER_GDPR);
        return value != null ? (int) value : 0;
    }

    public static int getKeyInstallationGDPR() {
        final Object value = ParseInstallation.getCurrentInstallation().get(KEY_INSTALLATION_GDPR);
        return value != null ? (int) value : 0;
    }

    public static void setKeyInstallationGDPR(final int ageStatusGDPR) {
        ParseInstallation.getCurrentInstallation().put(KEY_INSTALLATION_GDPR, ageStatusGDPR);
        saveInBackground();
    }

    public static int getKeyCustomerId() {
        return ParseInstallation.getCurrentInstallation().getInt(KEY_CUSTOMER_ID);
    }

    public static long getKeyUserId() {
        return ParseInstallation.getCurrentInstallation().getLong(KEY_USER_ID);
    }

    /**
     * Only updates the local installation; no save is started here.
     */
    public static void setKeyCustomerId(final int customerId) {
        ParseInstallation.getCurrentInstallation().put(KEY_CUSTOMER_ID, customerId);
    }

    public static void setKeyUserId(final long userId) {
        ParseInstallation.getCurrentInstallation().put(KEY_USER_ID, userId);
    }

    /**
     * Derives the long id from the token string with Utils.getUserIdFromTokens, then stores it
     * like the long overload.
     */
    public static void setKeyUserId(final String token) {
        setKeyUserId(Utils.getUserIdFromTokens(token));
    }

    public static boolean getKeyUserAuthenticated() {
        return ParseInstallation.getCurrentInstallation().getBoolean(KEY_USER_AUTHENTICATED);
    }

    public static boolean getKeyNotifications() {
        return ParseInstallation.getCurrentInstallation().getBoolean(KEY_NOTIFICATIONS);
    }

    public static boolean getKeyNotificationsType1() {
        return ParseInstallation.getCurrentInstallation().getBoolean(KEY_NOTIFICATIONS_TYPE1);
    }

    public static boolean getKeyNotificationsType2() {
        return ParseInstallation.getCurrentInstallation().getBoolean(KEY_NOTIFICATIONS_TYPE2);
    }

    /**
     * Writes the customer id from the user and the user id from the stored token, then computes
     * the flag with Utils.isValidLoggedInUser. It saves only when the flag is missing or differs.
     * When the flag already matches it returns early, and the two id writes stay local until a
     * later save.
     */
    public static void setKeyUserAuthenticated(final Context context, User user) {
        saveCustomerId(user);
        saveUserId(context);
        final boolean isAuthenticated = Utils.isValidLoggedInUser(user);
        // containsKey comes first so a missing key is always written and saved, whatever
        // getBoolean gives for it.
        if (ParseInstallation.getCurrentInstallation().containsKey(KEY_USER_AUTHENTICATED) && isAuthenticated == ParseInstallation.getCurrentInstallation().getBoolean(KEY_USER_AUTHENTICATED)) {
            return;
        }
        ParseInstallation.getCurrentInstallation().put(KEY_USER_AUTHENTICATED, isAuthenticated);
        saveInBackground();
    }

    public static void setKeyNotifications(boolean masterSwitch) {
        ParseInstallation.getCurrentInstallation().put(KEY_NOTIFICATIONS, masterSwitch);
    }

    public static void setKeyNotificationsType1(boolean notifType1) {
        ParseInstallation.getCurrentInstallation().put(KEY_NOTIFICATIONS_TYPE1, notifType1);
    }

    public static void setKeyNotificationsType2(boolean notifType2) {
        ParseInstallation.getCurrentInstallation().put(KEY_NOTIFICATIONS_TYPE2, notifType2);
    }

    /**
     * Builds the per-type key, logs the inputs and the key at debug level, and puts the flag
     * without saving.
     */
    public static void setKeyNotificationsCustomType(int id, boolean notifCustomType) {
        LogUtils.LOGD(TAG, "setKeyNotificationsCustomType() called with: id = [" + id + "], notifCustomType = [" + notifCustomType + "]");
        String notificationKey = createCustomNotificationKey(id);
        LogUtils.LOGD(TAG, "notificationKey = [" + notificationKey + "]");
        ParseInstallation.getCurrentInstallation().put(notificationKey, notifCustomType);
    }

    public static void setDeviceUUID(String uuid) {
        ParseInstallation.getCurrentInstallation().put(KEY_DEVICE_UUID, uuid);
        saveInBackground();
    }

    public static void setPushStatus(Boolean status) {
        ParseInstallation.getCurrentInstallation().put(KEY_SYSTEM_PUSH_STATUS, status);
    }

    public static void saveInBackground() {
        ParseInstallation.getCurrentInstallation().saveInBackground();
    }

    /**
     * Example: id 3 gives "notificationsOfType3Disabled", formatted with the device's default
     * locale.
     */
    private static String createCustomNotificationKey(int id) {
        return String.format(Locale.getDefault(), KEY_NOTIFICATIONS_TYPE_CUSTOM_FORMAT, id);
    }

    /**
     * A null user stores 0; otherwise the long id is cast to int, which keeps only its low 32
     * bits.
     */
    private static void saveCustomerId(final User user) {
        ParseCoreFields.setKeyCustomerId(user != null ? (int) user.getId() : 0);
    }

    /**
     * Reads the token from the Dao for this context and passes it to the String overload of
     * setKeyUserId.
     */
    private static void saveUserId(final Context context) {
        ParseCoreFields.setKeyUserId(Dao.get(context).readToken());
    }
}
