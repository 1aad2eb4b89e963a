/*
 * Gson model for a set of filter conditions: stock, promotion and department lists plus query,
 * label and page type strings, all read under the annotated keys.
 */
package ro.calmero.android.responses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import javax.annotation.Nullable;

public class FilterConditions implements Serializable {

    private static final long serialVersionUID = 2033151011391370368L;

    @SerializedName("stock")
    private List<String> stock;

    @SerializedName("query")
    private String query;

    @SerializedName("label")
    private String label;

    @SerializedName("promotion")
    private List<String> promotion;

    @SerializedName("page_type")
    private String pageType;

    /**
     * Only department is marked Nullable, yet every field here is null when its key is absent.
     */
    @SerializedName("department")
    @Nullable
    private List<String> department;

    public List<String> getStock() {
        return stock;
    }

    public String getQuery() {
        return query;
    }

    public String getLabel() {
        return label;
    }

    public List<String> getPromotion() {
        return promotion;
    }

    public String getPageType() {
        return pageType;
    }

    @Nullable
    public List<String> getDepartment() { return department; }

    /**
     * Sets stock to null, so later getStock calls return null rather than an empty list.
     */
    public void clearStock() { stock = null; }
}
