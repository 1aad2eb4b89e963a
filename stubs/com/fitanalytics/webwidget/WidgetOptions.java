// Stand-in for com.fitanalytics.webwidget.WidgetOptions of the FitAnalytics web widget SDK (not
// served here): the widget's options, kept as set.
package com.fitanalytics.webwidget;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WidgetOptions {

    public static final String UNITS_METRIC = "metric";

    private final Map<String, Object> options = new HashMap<>();

    private WidgetOptions set(String key, Object value) {
        options.put(key, value);
        return this;
    }

    public WidgetOptions setUserId(String userId) {
        return set("userId", userId);
    }

    public WidgetOptions setLanguage(String language) {
        return set("language", language);
    }

    public WidgetOptions setShopCountry(String shopCountry) {
        return set("shopCountry", shopCountry);
    }

    public WidgetOptions setMetric(String metric) {
        return set("metric", metric);
    }

    public WidgetOptions setCartEnabled(Boolean state) {
        return set("cart", state);
    }

    public WidgetOptions setRecommendEnabled(Boolean state) {
        return set("recommend", state);
    }

    public WidgetOptions setManufacturedSizes(List<ManufacturedSize> sizes) {
        return set("manufacturedSizes", sizes);
    }
}
