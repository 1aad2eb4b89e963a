package ro.calmero.android.holders.product.characteristic;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Value shown for one product under one characteristic in comparison mode
 */
public class CompareValue implements Serializable {

    @SerializedName("id")
    private int id;

    /**
     * Null when the server sends no "value".
     */
    @SerializedName("value")
    private String value;

    /**
     * Get value text
     *
     * @return String
     */
    public String getValue() {
        return value;
    }
}
