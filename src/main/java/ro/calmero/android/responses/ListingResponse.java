/*
 * Models a product listing response. The outer object wraps a single ListingData, and ListingData
 * gathers the listing's products, paging counters, filters, category and landing sections, menu,
 * ads, pickup points, campaign and label sections, and search logging data. Most fields are bound
 * by Gson to snake_case JSON keys through @SerializedName. Unannotated fields use their own field
 * names as keys, which is why end_of_listing_image keeps underscores in both the field and its
 * accessors. Several counters and sections have getters only, so their values come solely from
 * deserialization.
 */
package ro.calmero.android.responses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import ro.calmero.android.cleancode.dsa.data.DSALabelsEntity;
import ro.calmero.android.cleancode.microsite._labelcampaign.data.LabelCampaignSection;
import ro.calmero.android.cleancode.product.data.model.AdsListingInfo;
import ro.calmero.android.cleancode.products.filters.data.model.response.QuickFilters;
import ro.calmero.android.holders.Autocorrect;
import ro.calmero.android.holders.DisplayData;
import ro.calmero.android.holders.Filter;
import ro.calmero.android.holders.FiltersObject;
import ro.calmero.android.holders.Menu;
import ro.calmero.android.holders.Pagination;
import ro.calmero.android.holders.PickupPoint;
import ro.calmero.android.holders.Product;
import ro.calmero.android.holders.SearchByFiltersFlags;
import ro.calmero.android.holders.SubCategory;
import ro.calmero.android.holders.Url;
import ro.calmero.android.holders.VoucherCampaignFlags;

public class ListingResponse extends BaseResponseEmag implements Serializable {

    /**
     * Default generated serial version UID.
     */
    private static final long serialVersionUID = -4089680816959856519L;

    /**
     * Starts as an empty ListingData, so getData on a freshly constructed response returns a
     * non-null object until setData replaces it.
     */
    private ListingData data = new ListingData();

    public ListingData getData() {
        return data;
    }

    public void setData(ListingData data) {
        this.data = data;
    }

    /**
     * Static nested, so Gson and callers can create it without an enclosing ListingResponse.
     */
    public static class ListingData implements Serializable {

        private static final long serialVersionUID = 5766471722829821714L;

        /**
         * The paging counters below are primitive ints, so any counter missing from the JSON reads
         * as 0 rather than null.
         */
        @SerializedName("offset")
        private int offset;

        @SerializedName("short_title")
        private String shortTitle;

        @SerializedName("total_items")
        private int totalItems;

        @SerializedName("current_page")
        private int currentPage;

        @SerializedName("total_pages")
        private int totalPages;

        @SerializedName("conditions")
        private Conditions conditions;

        @SerializedName("display_data")
        private DisplayData mDisplayData;

        /**
         * The JSON key is "ads", not the field name.
         */
        @SerializedName("ads")
        private AdsListingInfo adsListingInfo;

        @SerializedName("pagination")
        private Pagination mPagination;

        @SerializedName("url")
        private Url mUrl;

        /**
         * Bound to the "showrooms" key although it holds PickupPoint entries.
         */
        @SerializedName("showrooms")
        private List<PickupPoint> pickupPoints;

        @SerializedName("flags")
        private SearchByFiltersFlags flags;

        @SerializedName("quick_filters")
        private QuickFilters quickFilters;

        @SerializedName("image_token")
        private String imageToken;

        @SerializedName("ads_zone")
        private String adsZone;

        @SerializedName("label_campaign")
        private LabelCampaignSection labelCampaignSection;

        /**
         * Read-only from outside; only deserialization fills it.
         */
        @SerializedName("digital_services_act")
        private DSALabelsEntity dsaLabels;

        @SerializedName("voucher_campaign")
        private VoucherCampaignFlags voucherCampaignFlags;

        private SubCategory category;

        private ArrayList<Product> items;

        /**
         * Kept as the wrapper object; getFilters exposes only its item list.
         */
        private FiltersObject filters;

        private SubCategory landing;

        private Menu menu;

        private Autocorrect autocorrect;

        private String end_of_listing_image;

        private String deeplink;

        /**
         * Holds the search ID, phrase and key read from the listing's "logger" object.
         */
        private Logger logger;

        public SubCategory getCategory() {
            return category;
        }

        public void setCategory(SubCategory category) {
            this.category = category;
        }

        public ArrayList<Product> getItems() {
            return items;
        }

        public void setItems(ArrayList<Product> items) {
            this.items = items;
        }

        /**
         * Unwraps the filters object to its items and returns null when the response had no
         * filters, so callers must handle null here as well as an empty list.
         */
        public ArrayList<Filter> getFilters() {
            return filters != null ? filters.getItems() : null;
        }

        public DisplayData getDisplayData() {
            return mDisplayData;
        }

        public void setDisplayData(DisplayData displayData) {
            this.mDisplayData = displayData;
        }

        public SubCategory getLanding() {
            return landing;
        }

        public void setLanding(SubCategory landing) {
            this.landing = landing;
        }

        public Menu getMenu() {
            return menu;
        }

        public void setMenu(Menu menu) {
            this.menu = menu;
        }

        public Autocorrect getAutocorrect() {
            return autocorrect;
        }

        public void setAutocorrect(Autocorrect autocorrect) {
            this.autocorrect = autocorrect;
        }

        public String getEnd_of_listing_image() {
            return end_of_listing_image;
        }

        public void setEnd_of_listing_image(String end_of_listing_image) {
            this.end_of_listing_image = end_of_listing_image;
        }

        public String getDeeplink() {
            return deeplink;
        }

        public void setDeeplink(String deeplink) {
            this.deeplink = deeplink;
        }

        /**
         * The four paging counters have no setters, so only a deserialized response supplies them.
         */
        public int getTotalItems() {
            return totalItems;
        }

        public int getOffset() {
            return offset;
        }

        public int getCurrentPage() {
            return currentPage;
        }

        public int getTotalPages() {
            return totalPages;
        }

        public Conditions getConditions() {
            return conditions;
        }

        public void setConditions(Conditions conditions) {
            this.conditions = conditions;
        }

        public String getShortTitle() {
            return shortTitle;
        }

        public String getAdsZone() {
            return adsZone;
        }

        public void setAdsZone(String adsZone) {
            this.adsZone = adsZone;
        }

        public LabelCampaignSection getLabelCampaignSection() {
            return labelCampaignSection;
        }

        public void setLabelCampaignSection(LabelCampaignSection labelCampaignSection) {
            this.labelCampaignSection = labelCampaignSection;
        }

        public DSALabelsEntity getDsaLabels() {
            return dsaLabels;
        }

        public AdsListingInfo getAdsListingInfo() {
            return adsListingInfo;
        }

        public void setAdsListingInfo(AdsListingInfo adsListingInfo) {
            this.adsListingInfo = adsListingInfo;
        }

        public Pagination getPagination() {
            return mPagination;
        }

        public void setPagination(Pagination pagination) {
            mPagination = pagination;
        }

        public void setLogger(Logger logger) {
            this.logger = logger;
        }

        /**
         * Retrieves the logger data.
         *
         * @return Logger data.
         */
        public Logger getLogger() {
            return logger;
        }

        public Url getUrl() {
            return mUrl;
        }

        public List<PickupPoint> getPickupPoints() {
            return pickupPoints;
        }

        public SearchByFiltersFlags getFlags() {
            return flags;
        }

        public QuickFilters getQuickFilters() {
            return quickFilters;
        }

        public String getImageToken() {
            return imageToken;
        }

        public void setImageToken(String imageToken) {
            this.imageToken = imageToken;
        }

        public VoucherCampaignFlags getVoucherCampaignFlags() {
            return voucherCampaignFlags;
        }

        public void setVoucherCampaignFlags(VoucherCampaignFlags voucherCampaignFlags) {
            this.voucherCampaignFlags = voucherCampaignFlags;
        }

        /**
         * A non-static inner class: creating one needs an enclosing ListingData instance, as in
         * listingData.new Value().
         */
        public class Value implements Serializable {
            private String value;

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }

    }

}
