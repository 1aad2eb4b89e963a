/*
 * Holds one category as Gson reads it from JSON, with every field tied to an explicit key so
 * renaming a field leaves the wire format unchanged. When a key is absent, id stays 0 and the
 * other fields stay null. SubCategory extends this class and adds its own keys, so the fields here
 * are shared by both types.
 */
package ro.calmero.android.holders;

import com.google.gson.annotations.SerializedName;

import ro.calmero.android.cleancode.product.data.model.Configurator;

import java.io.Serializable;

/**
 * A product category as the listing, compare and cart answers send it.
 */
public class Category implements Serializable {
    /**
     * Kept fixed so serialized copies survive compatible changes; SubCategory declares its own
     * value alongside it.
     */
    private static final long serialVersionUID = 1L;

    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("type")
    private String type;
    @SerializedName("ref")
    private String ref;
    /**
     * Kept as the raw string from the server; nothing here parses or checks it.
     */
    @SerializedName("deeplink")
    private String deeplink;
    @SerializedName("display_type")
    private String displayType;
    @SerializedName("configurator")
    private Configurator configurator;
    /**
     * The JSON key is singular although the field is named images. Only a getter exists, so the
     * gallery is set only through deserialization.
     */
    @SerializedName("image")
    private ImageGallery images;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRef() {
        return ref;
    }

    public void setRef(String ref) {
        this.ref = ref;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    public String getDisplayType() {
        return displayType;
    }

    public void setDisplayType(String displayType) {
        this.displayType = displayType;
    }

    public Configurator getConfigurator() {
        return configurator;
    }

    public void setConfigurator(Configurator configurator) {
        this.configurator = configurator;
    }

    public ImageGallery getImages() {
        return images;
    }
}
