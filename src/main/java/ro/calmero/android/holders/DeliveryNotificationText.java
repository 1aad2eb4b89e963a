/*
 * Holds three pieces of a delivery notice read from JSON: prefix text, suffix text and a numeric
 * price, with getters only.
 */
package ro.calmero.android.holders;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DeliveryNotificationText implements Serializable {
    /**
     * These constants feed the SerializedName annotations. Changing one changes the JSON key
     * expected.
     */
    private static final String PREFIX = "prefix";
    private static final String PRICE = "price";
    private static final String SUFFIX = "suffix";
    private static final long serialVersionUID = -4012722136858689370L;

    @SerializedName(value = PREFIX)
    private String mPrefix;

    @SerializedName(value = SUFFIX)
    private String mSuffix;

    /**
     * Read from "price". If the key is missing it stays 0.0.
     */
    @SerializedName(value = PRICE)
    private double mTaxPrice;

    public String getPrefix() {
        return mPrefix;
    }

    public String getSuffix() {
        return mSuffix;
    }

    public double getTaxPrice() {
        return mTaxPrice;
    }
}
