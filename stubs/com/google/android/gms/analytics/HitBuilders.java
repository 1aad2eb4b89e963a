// Stand-in for com.google.android.gms.analytics.HitBuilders of Google Analytics v4 (not served
// here): builds a hit's parameter map with GA's parameter names; ecommerce parts are kept as
// objects only.
package com.google.android.gms.analytics;

import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;
import com.google.android.gms.analytics.ecommerce.Promotion;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HitBuilders {

    protected static class HitBuilder<T extends HitBuilder<T>> {

        private final Map<String, String> params = new HashMap<>();
        final List<Product> products = new ArrayList<>();
        final List<Promotion> promotions = new ArrayList<>();
        final Map<String, List<Product>> impressions = new HashMap<>();
        ProductAction productAction;

        @SuppressWarnings("unchecked")
        private T self() {
            return (T) this;
        }

        public final T set(String paramName, String paramValue) {
            if (paramName != null) {
                params.put(paramName, paramValue);
            }
            return self();
        }

        public T setCustomDimension(int index, String dimension) {
            return set("&cd" + index, dimension);
        }

        public T setCustomMetric(int index, float metric) {
            return set("&cm" + index, Float.toString(metric));
        }

        public T setCampaignParamsFromUrl(String utmParams) {
            return set("&cc", utmParams);
        }

        public T setPromotionAction(String action) {
            return set("&promoa", action);
        }

        public T addProduct(Product product) {
            products.add(product);
            return self();
        }

        public T addPromotion(Promotion promotion) {
            promotions.add(promotion);
            return self();
        }

        public T addImpression(Product product, String impressionList) {
            List<Product> list = impressions.get(impressionList);
            if (list == null) {
                list = new ArrayList<>();
                impressions.put(impressionList, list);
            }
            list.add(product);
            return self();
        }

        public T setProductAction(ProductAction action) {
            productAction = action;
            return self();
        }

        /**
         * The map holds only the plain parameters; products, promotions, impressions and the
         * product action are left out, while GA's builders encode them into the map.
         */
        public Map<String, String> build() {
            return new HashMap<>(params);
        }
    }

    public static class EventBuilder extends HitBuilder<EventBuilder> {

        public EventBuilder() {
            set("&t", "event");
        }

        public EventBuilder setCategory(String category) {
            return set("&ec", category);
        }

        public EventBuilder setAction(String action) {
            return set("&ea", action);
        }

        public EventBuilder setLabel(String label) {
            return set("&el", label);
        }

        public EventBuilder setValue(long value) {
            return set("&ev", Long.toString(value));
        }
    }

    public static class ScreenViewBuilder extends HitBuilder<ScreenViewBuilder> {

        public ScreenViewBuilder() {
            set("&t", "screenview");
        }
    }
}
