/*
 * Common envelope that every *Response class here extends, so Gson fills code, status, api
 * version, tokens and notifications from the top level of each reply. It also carries the fields
 * of an error screen (type, message, button label, image, link, animation and colors) and a list
 * of alternative replies of the same shape. The type string is compared, ignoring case, against
 * four fixed values to tell a blackout, server error, upgrade or fallback reply apart.
 */
package ro.calmero.android.responses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import ro.calmero.android.cleancode._common.data.error.NotificationIncentive;
import ro.calmero.android.holders.ErrorAnimation;
import ro.calmero.android.holders.ErrorColors;
import ro.calmero.android.holders.Notifications;

@SuppressWarnings("ALL")
public class BaseResponseEmag implements Serializable {

    private static final long serialVersionUID = -4560560293300924344L;

    private static final String BLACKOUT = "blackout";
    private static final String SERVER_ERROR = "server_error";
    private static final String UPGRADE = "upgrade";
    private static final String FALLBACK = "fallback";

    @SerializedName("code")
    private int mCode;

    @SerializedName("status")
    private String mStatus;

    @SerializedName("api_version")
    private String mApiVersion;

    @SerializedName("tokens")
    private String mTokens;

    @SerializedName("notifications")
    private Notifications mNotifications;

    /**
     * Has no SerializedName, so Gson would use the key mCacheStoredTime. It stays 0 until
     * setInCacheStoredTime writes it, and getCacheStoredTime reads it back.
     */
    private long mCacheStoredTime;

    @SerializedName("type")
    private String mType;

    @SerializedName("message")
    private String mMessage;

    @SerializedName("button_label")
    private String mButtonLabel;

    @SerializedName("image")
    private String mImage;

    @SerializedName("link")
    private String mLink;

    @SerializedName("animation")
    private ErrorAnimation mErrorAnimation;

    @SerializedName("colors")
    private ErrorColors mErrorColors;

    /**
     * Each alternative is parsed as a full BaseResponseEmag with its own type, message and further
     * alternatives; the list is null when the key is absent.
     */
    @SerializedName("alternatives")
    private List<BaseResponseEmag> alternativeResponses;

    @SerializedName("conditions")
    private List<Condition> conditions;

    @SerializedName("notifications_enable_incentive")
    private NotificationIncentive mNotificationIncentive;

    public int getCode() {
        return mCode;
    }

    public void setCode(int mCode) {
        this.mCode = mCode;
    }

    public String getStatus() {
        return mStatus;
    }

    public String getApiVersion() {
        return mApiVersion;
    }

    public String getTokens() {
        return mTokens;
    }

    public Notifications getNotifications() {
        return mNotifications;
    }

    public long getCacheStoredTime() {
        return mCacheStoredTime;
    }

    public void setInCacheStoredTime(long mCacheStoredTime) {
        this.mCacheStoredTime = mCacheStoredTime;
    }

    public String getType() {
        return mType;
    }

    public String getMessage() {
        return mMessage;
    }

    public String getButtonLabel() {
        return mButtonLabel;
    }

    public String getImage() {
        return mImage;
    }

    public String getLink() {
        return mLink;
    }

    public ErrorAnimation getErrorAnimation() {
        return mErrorAnimation;
    }

    public ErrorColors getErrorColors() {
        return mErrorColors;
    }

    /**
     * The call starts from the constant, so a null mType gives false instead of throwing. For
     * example, a type of "Blackout" matches because case is ignored.
     */
    public boolean isBlackoutResponseErrorType() {
        return BLACKOUT.equalsIgnoreCase(mType);
    }

    public boolean isServerErrorResponseErrorType() {
        return SERVER_ERROR.equalsIgnoreCase(mType);
    }

    public boolean isUpgradeResponseErrorType() {
        return UPGRADE.equalsIgnoreCase(mType);
    }

    /**
     * Same null-tolerant, case-insensitive match; at most one of the four checks can be true for a
     * given type.
     */
    public boolean isFallbackResponseErrorType() {
        return FALLBACK.equalsIgnoreCase(mType);
    }

    public List<BaseResponseEmag> getAlternativeResponses() {
        return alternativeResponses;
    }

    public List<Condition> getConditions() {
        return conditions;
    }

    public NotificationIncentive getNotificationIncentive() {
        return mNotificationIncentive;
    }

    public void setNotificationIncentive(NotificationIncentive mNotificationIncentive) {
        this.mNotificationIncentive = mNotificationIncentive;
    }
}
