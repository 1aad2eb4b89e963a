/*
 * Groups the types for the user's saved searches. The outer class holds no data of its own and
 * only nests UserSearchItem, which Gson fills from JSON and which offers getters only. Filter and
 * SortOption resolve without imports, so they live in this same package.
 */
package ro.calmero.android.holders;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The user's saved searches.
 */
public class UserSearchData implements Serializable {

    /**
     * One saved search: the query, or the category, with the filters and sort it was saved with.
     */
    public static class UserSearchItem implements Serializable {

        /**
         * Nothing here enforces whether q or a category is set. Absent keys leave q null and
         * category_id 0.
         */
        @SerializedName("q")
        private String q;

        @SerializedName("category_id")
        private int category_id;

        @SerializedName("category_name")
        private String category_name;

        @SerializedName("label")
        private String label;

        /**
         * Declared as ArrayList, so Gson builds an ArrayList for it; the field stays null when the
         * filters key is absent.
         */
        @SerializedName("filters")
        private ArrayList<Filter> filters;

        @SerializedName("sort")
        private SortOption sort;

        public String getQ() {
            return q;
        }

        public int getCategory_id() {
            return category_id;
        }

        public String getCategory_name() {
            return category_name;
        }

        public String getLabel() {
            return label;
        }

        public ArrayList<Filter> getFilters() {
            return filters;
        }

        public SortOption getSort() {
            return sort;
        }
    }
}
