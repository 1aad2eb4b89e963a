package ro.calmero.android.holders.product.characteristic;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One compared attribute, with a value per product and a flag telling whether those values differ
 */
public class CompareCharacteristic implements Serializable {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("has_difference")
    private boolean hasDifference;

    /**
     * One entry per compared product, in the order the products were requested.
     */
    @SerializedName("products")
    private List<CompareProduct> products;

    public String getName() {
        return name;
    }

    public boolean isHasDifference() {
        return hasDifference;
    }

    public List<CompareProduct> getProducts() {
        return products;
    }
}
