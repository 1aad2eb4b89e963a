package ro.calmero.android.holders.product.characteristic;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Class that contains information about a product in comparison mode
 */
public class CompareProduct implements Serializable {
    private static final long serialVersionUID = -4553979447885386898L;

    /**
     * The product id sent by the server; a missing field leaves it at 0.
     */
    @SerializedName("id")
    private int id;

    /**
     * Null when the server sends no "value".
     */
    @SerializedName("value")
    private CompareValue value;

    /**
     * Get product id
     *
     * @return int
     */
    public int getId() {
        return id;
    }

    /**
     * Set product id
     * @param id Product id
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * Get value to compare
     *
     * @return CompareValue
     */
    public CompareValue getValue() {
        return value;
    }

    /**
     * Set value to compare
     *
     * @param value Compare value
     */
    public void setValue(CompareValue value) {
        this.value = value;
    }
}
