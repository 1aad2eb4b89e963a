package ro.calmero.android.holders.product.characteristic;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A named group of compared characteristics; the list is null when absent from the JSON
 */
public class CharacteristicsObject implements Serializable {

    @SerializedName("name")
    private String name;

    @SerializedName("characteristics")
    private List<CompareCharacteristic> characteristics;

    public List<CompareCharacteristic> getCharacteristics() {
        return characteristics;
    }
}
