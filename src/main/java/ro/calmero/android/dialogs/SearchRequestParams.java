/*
 * Mutable carrier for the inputs of a search request: filter, rupture and sort maps plus query,
 * label, promotion, stock and ref strings. Nothing has a default, so every field is null until its
 * setter runs. The setters keep the references they are given, so later changes the caller makes
 * to a map show through the getters.
 */
package ro.calmero.android.dialogs;

import java.util.Map;

public class SearchRequestParams {

    /**
     * Filter and rupture maps allow any value type per key. Sort values are limited to strings.
     */
    private Map<String, Object> mFilterValues;
    private Map<String, Object> mRuptureValues;
    private Map<String, String> mSortValues;
    private String mQueryValue;
    private String mLabelValue;
    private String mPromotionId;
    private String mStockValue;
    private String mRef;

    public Map<String, Object> getFilterValues() {
        return mFilterValues;
    }

    public void setFilterValues(Map<String, Object> filterValues) {
        this.mFilterValues = filterValues;
    }

    public Map<String, Object> getRuptureValues() {
        return mRuptureValues;
    }

    public void setRuptureValues(Map<String, Object> ruptureValues) {
        this.mRuptureValues = ruptureValues;
    }

    public Map<String, String> getSortValues() {
        return mSortValues;
    }

    public void setSortValues(Map<String, String> sortValues) {
        this.mSortValues = sortValues;
    }

    public String getQueryValue() {
        return mQueryValue;
    }

    public void setQueryValue(String queryValue) {
        this.mQueryValue = queryValue;
    }

    public String getLabelValue() {
        return mLabelValue;
    }

    public void setLabelValue(String labelValue) {
        this.mLabelValue = labelValue;
    }

    public String getPromotionId() {
        return mPromotionId;
    }

    public void setPromotionId(String promotionId) {
        this.mPromotionId = promotionId;
    }

    public String getStockValue() {
        return mStockValue;
    }

    public void setStockValue(String stockValues) {
        this.mStockValue = stockValues;
    }

    public String getRef() {
        return mRef;
    }

    public void setRef(String ref) {
        this.mRef = ref;
    }
}
