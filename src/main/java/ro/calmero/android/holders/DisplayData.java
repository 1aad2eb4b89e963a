/*
 * Display settings for a listing, mapped by Gson: sort options, a rupture category and an
 * end-of-listing image. Any of these is null when its key is absent.
 */
package ro.calmero.android.holders;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import ro.calmero.android.responses.RuptureCategory;

public class DisplayData {

    @SerializedName(value = "sort_options")
    private ArrayList<SortOption> sortOptions;

    @SerializedName(value = "rupture_category")
    private RuptureCategory ruptureCategory;

    @SerializedName(value = "end_of_listing_image")
    private ImageGallery endOfListingImage;

    public ArrayList<SortOption> getSortOptions() {
        return sortOptions;
    }

    public void setSortOptions(ArrayList<SortOption> sortOptions) {
        this.sortOptions = sortOptions;
    }

    public RuptureCategory getRuptureCategory() {
        return ruptureCategory;
    }

    public void setRuptureCategory(RuptureCategory ruptureCategory) {
        this.ruptureCategory = ruptureCategory;
    }

    public ImageGallery getEndOfListingImage() {
        return endOfListingImage;
    }

    public void setEndOfListingImage(ImageGallery endOfListingImage) {
        this.endOfListingImage = endOfListingImage;
    }
}
