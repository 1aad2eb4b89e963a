package ro.calmero.android.holders;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The id and name of the category whose children a listing shows.
 */
public class Info implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;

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
}
