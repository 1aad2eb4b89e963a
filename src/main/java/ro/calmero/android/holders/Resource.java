package ro.calmero.android.holders;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

/**
 * What a product entry points at: a product (type "products", id = part number key) or a family
 * (type "families", with the selected characteristics in its options).
 */
public class Resource implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("id")
    private String id;
    @SerializedName("type")
    private String type;
    @SerializedName("options")
    private Options options;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Options getOptions() {
        return options;
    }

    public void setOptions(Options options) {
        this.options = options;
    }

    /**
     * The family characteristics chosen, by characteristic id.
     */
    public static class Options implements Serializable {
        private static final long serialVersionUID = 1L;

        @SerializedName("characteristics")
        private Map<String, String> characteristics;

        public Map<String, String> getCharacteristics() {
            return characteristics;
        }

        public void setCharacteristics(Map<String, String> characteristics) {
            this.characteristics = characteristics;
        }
    }
}
