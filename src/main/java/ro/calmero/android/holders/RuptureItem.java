/*
 * Describes one node of a listing's rupture menu, read by Gson from JSON and also exposed through
 * the RuptureMenuItem interface. Nodes nest through items, each child being another RuptureItem,
 * so a whole menu tree arrives as one object graph. Callers may also build a node from a category
 * id, after which the remaining fields keep their defaults until set.
 */
package ro.calmero.android.holders;

import com.google.gson.annotations.SerializedName;

import ro.calmero.android.cleancode.products.filters.presentation.model.RuptureMenuItem;

import java.io.Serializable;
import java.util.List;

/**
 * One entry of a listing's rupture menu (a shop, department, category or filter value), with its
 * children one level down.
 */
public class RuptureItem implements Serializable, RuptureMenuItem {
    private static final long serialVersionUID = 1L;

    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("type")
    private String type;
    @SerializedName("sef_name")
    private String sefName;
    /**
     * Stored as a long, so large result counts fit; it is 0 when the key is absent.
     */
    @SerializedName("count")
    private long count;
    @SerializedName("image")
    private ImageGallery image;
    @SerializedName("selected")
    private boolean selected;
    /**
     * The children one level down. This is null, not an empty list, when the JSON has no items
     * key, because the field has no initializer.
     */
    @SerializedName("items")
    private List<RuptureItem> items;
    /**
     * Only a getter is present, so this flag comes from JSON alone.
     */
    @SerializedName("is_adult_only")
    private boolean adultOnly;

    /**
     * Gson uses this no-argument constructor when building nodes from JSON, so every field starts
     * at its Java default.
     */
    public RuptureItem() {
    }

    /** A category of the rupture menu, by its id (as the listing's callers build one). */
    public RuptureItem(int id) {
        this.id = id;
        // The type is hard-coded, so a node built this way has type "category" while name,
        // sefName, image and items stay null and count stays 0.
        this.type = "category";
    }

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

    public String getSefName() {
        return sefName;
    }

    public void setSefName(String sefName) {
        this.sefName = sefName;
    }

    public long getCount() {
        return count;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public ImageGallery getImage() {
        return image;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isAdultOnly() {
        return adultOnly;
    }

    public List<RuptureItem> getItems() {
        return items;
    }

    public void setItems(List<RuptureItem> items) {
        this.items = items;
    }
}
