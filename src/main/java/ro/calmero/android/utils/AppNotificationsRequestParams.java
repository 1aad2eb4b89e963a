/*
 * Carries the inputs of an app notifications request, mixing page, search, promotion, stock,
 * filter and rupture data. Instances come only from the nested Builder, whose setters each store
 * one value and return the builder for chaining. build passes the builder's current values into
 * final fields of a new object. Any value never set stays null.
 */
package ro.calmero.android.utils;

import java.util.List;

import ro.calmero.android.holders.Filter;
import ro.calmero.android.holders.RuptureItem;

public class AppNotificationsRequestParams {

    private final String mPageType;
    private final String mPartNumberKey;
    private final String mQuery;
    private final String mLabel;
    private final String mPromotionId;
    private final String mStock;
    private final List<Filter> mFilters;
    private final RuptureItem mRuptureCategory;
    private final List<RuptureItem> mRuptureItems;

    /**
     * Private so that the Builder is the only way in; each argument is stored as given, with no
     * checks, so null is accepted for every field.
     */
    private AppNotificationsRequestParams(String pageType,
                                          String partNumberKey,
                                          String query,
                                          String label,
                                          String promotionId,
                                          String stock,
                                          List<Filter> filters,
                                          RuptureItem ruptureCategory,
                                          List<RuptureItem> ruptureItems) {
        mPageType = pageType;
        mPartNumberKey = partNumberKey;
        mQuery = query;
        mLabel = label;
        mPromotionId = promotionId;
        mStock = stock;
        // The lists are kept by reference, not copied, so changing a list after build also changes
        // what getFilters and getRuptureItems return.
        mFilters = filters;
        mRuptureCategory = ruptureCategory;
        mRuptureItems = ruptureItems;
    }

    public String getPageType() {
        return mPageType;
    }

    public String getPartNumberKey() {
        return mPartNumberKey;
    }

    public String getQuery() {
        return mQuery;
    }

    public String getLabel() {
        return mLabel;
    }

    public String getPromotionId() {
        return mPromotionId;
    }

    public String getStock() {
        return mStock;
    }

    public List<Filter> getFilters() {
        return mFilters;
    }

    public RuptureItem getRuptureCategory() {
        return mRuptureCategory;
    }

    public List<RuptureItem> getRuptureItems() {
        return mRuptureItems;
    }

    /**
     * Calling a setter twice keeps the last value, and one builder can be built more than once,
     * each build taking the values held at that moment.
     */
    public static class Builder {

        private String mPageType;
        private String mPartNumberKey;
        private String mQuery;
        private String mLabel;
        private String mPromotionId;
        private String mStock;
        private List<Filter> mFilters;
        private RuptureItem mRuptureCategory;
        private List<RuptureItem> mRuptureItems;

        public Builder setPageType(String pageType) {
            mPageType = pageType;
            return this;
        }

        public Builder setPartNumberKey(String partNumberKey) {
            mPartNumberKey = partNumberKey;
            return this;
        }

        public Builder setQuery(String query) {
            mQuery = query;
            return this;
        }

        public Builder setLabel(String label) {
            mLabel = label;
            return this;
        }

        public Builder setPromotionId(String promotionId) {
            mPromotionId = promotionId;
            return this;
        }

        public Builder setStock(String stock) {
            mStock = stock;
            return this;
        }

        public Builder setFilters(List<Filter> filters) {
            mFilters = filters;
            return this;
        }

        public Builder setRuptureCategory(RuptureItem ruptureCategory) {
            mRuptureCategory = ruptureCategory;
            return this;
        }

        public Builder setRuptureItems(List<RuptureItem> ruptureItems) {
            mRuptureItems = ruptureItems;
            return this;
        }

        /**
         * Arguments must follow the constructor's parameter order; six of them are Strings, so
         * swapping two String arguments here would still compile yet mix up values.
         */
        public AppNotificationsRequestParams build() {
            return new AppNotificationsRequestParams(
                    mPageType,
                    mPartNumberKey,
                    mQuery,
                    mLabel,
                    mPromotionId,
                    mStock,
                    mFilters,
                    mRuptureCategory,
                    mRuptureItems
            );
        }

    }

}
