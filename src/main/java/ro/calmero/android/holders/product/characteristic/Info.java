/*
 * Gson-filled, serializable holder of extra details for a characteristic, read from a "texts"
 * object.
 */
package ro.calmero.android.holders.product.characteristic;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Class that contains additional information about a characteristic
 */
public class Info implements Serializable {
    private static final long serialVersionUID = -6438449934259204966L;

    @SerializedName("texts")
    private Texts texts;

    /**
     * Get texts
     *
     * @return Texts
     */
    public Texts getTexts() {
        return texts;
    }

    /**
     * Maps the "label" key of that object; the label stays null when the key is absent.
     */
    public static class Texts implements Serializable {
        private static final long serialVersionUID = 4918483733449547615L;

        @SerializedName("label")
        private String label;

        public String getLabel() {
            return label;
        }
    }
}
