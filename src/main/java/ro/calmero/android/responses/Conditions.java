/*
 * Pairs a FilterConditions block from filters with an optional rupture_category_id; that boxed
 * Integer stays null when its key is missing, unlike an int would.
 */
package ro.calmero.android.responses;

import com.google.gson.annotations.SerializedName;

public class Conditions {

    @SerializedName("filters")
    private FilterConditions filterConditions;

    @SerializedName("rupture_category_id")
    private Integer ruptureCategoryId;

    public FilterConditions getFilterConditions() { return filterConditions; }

    public Integer getRuptureCategoryId() { return ruptureCategoryId; }
}
