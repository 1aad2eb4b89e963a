/*
 * Holds a delivery time estimate split into three strings, prefix, interval and suffix, each read
 * from the key of the same name through the private constants.
 */
package ro.calmero.android.responses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Unlike the reply classes, it does not extend BaseResponseEmag; it only implements Serializable,
 * and each of its three parts has a setter.
 */
public class DeliveryETAInterval implements Serializable {
    private static final long serialVersionUID = 1892307665135483917L;
    private static final String PREFIX = "prefix";
    private static final String INTERVAL = "interval";
    private static final String SUFFIX = "suffix";

    @SerializedName(PREFIX)
    private String mPrefix;

    @SerializedName(INTERVAL)
    private String mInterval;

    @SerializedName(SUFFIX)
    private String mSuffix;

    public String getPrefix() {
        return mPrefix;
    }

    public void setPrefix(String prefix) {
        mPrefix = prefix;
    }

    public String getInterval() {
        return mInterval;
    }

    public void setInterval(String interval) {
        mInterval = interval;
    }

    public String getSuffix() {
        return mSuffix;
    }

    public void setSuffix(String suffix) {
        mSuffix = suffix;
    }
}
