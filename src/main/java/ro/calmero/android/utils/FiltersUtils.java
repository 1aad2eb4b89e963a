package ro.calmero.android.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ro.calmero.android.holders.Item;

public class FiltersUtils {

    /**
     * Returns null for null input, not an empty list. Callers must tell "no data" apart from
     * "nothing selected".
     */
    public static List<Item> getSelectedItems(final List<Item> data) {
        List<Item> items = null;
        if (data != null) {
            items = new ArrayList<>();
            for (Item i : data) {
                if (i.isSelected()) {
                    items.add(i);
                }
            }
        }
        return items;
    }

    /**
     * Maps an old filter type to the new one.
     */
    public static String mapOldFilterTypesToNew(final String filter) {
        // Any numeric filter name, e.g. "12", is treated as a custom filter. Other names go
        // through the rename table, and unknown names pass through unchanged.
        try {
            Integer.parseInt(filter);
            return "custom_filter";
        } catch (Exception e) {
            Map<String, String> map = new HashMap<>();
            map.put("menu", "department");
            map.put("submenu", "subdepartment");
            map.put("type", "stock");

            String type = map.get(filter);
            return type != null ? type : filter;
        }
    }

    /**
     * Maps an old filter id to the new one, or 0 if it is not numeric.
     */
    public static Integer mapOldFilterIdsToNew(final String oldFilterId) {
        // Any non-numeric or null id yields 0 instead of throwing.
        try {
            return Integer.parseInt(oldFilterId);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Maps an old filter value to the new one for the given filter type.
     */
    public static String mapOldFilterValuesToNew(final String filterType, final String oldFilterValue) {
        // Throws NullPointerException if filterType is null. A rating value becomes an open range
        // up to 5, e.g. "3" becomes "3-5".
        if (filterType.equals("stock")) {
            Map<String, String> map = new HashMap<>();

            map.put("stoc", "stock");
            map.put("promotii", "promotions");
            map.put("noutati", "news");
            map.put("lichidari", "selloffs");
            map.put("resigilate", "resealed");
            map.put("precomanda", "preorder");

            String stock = map.get(oldFilterValue);
            return stock != null ? stock : oldFilterValue;
        } else if (filterType.equals("rating")) {
            return oldFilterValue + "-5";
        }
        return oldFilterValue;
    }

    /**
     * Returns the choice type ("single" or "multiple") for an old filter.
     */
    public static String mapOldFilterChoiceTypeToNew(final String filter) {
        // Only the listed types allow a single choice. Every other type, including custom filters,
        // is multiple choice.
        Set<String> set = new HashSet<>();
        set.add("stock");
        set.add("price");
        set.add("rating");
        set.add("department");
        set.add("subdepartment");
        set.add("category");

        return set.contains(filter) ? "single" : "multiple";
    }
}
