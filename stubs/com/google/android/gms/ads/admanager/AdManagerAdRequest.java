// Stand-in for com.google.android.gms.ads.admanager.AdManagerAdRequest of the Mobile Ads SDK (not
// served here): the targeting of an ad request.
package com.google.android.gms.ads.admanager;

import android.os.Bundle;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdManagerAdRequest {

    private final Map<String, Object> customTargeting;

    private AdManagerAdRequest(Map<String, Object> customTargeting) {
        this.customTargeting = customTargeting;
    }

    public static class Builder {

        private final Map<String, Object> customTargeting = new HashMap<>();
        private final Map<Class<?>, Bundle> networkExtras = new HashMap<>();

        public Builder addCustomTargeting(String key, String value) {
            customTargeting.put(key, value);
            return this;
        }

        public Builder addCustomTargeting(String key, List<String> values) {
            customTargeting.put(key, values);
            return this;
        }

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
            this.networkExtras.put(adapterClass, networkExtras);
            return this;
        }

        public AdManagerAdRequest build() {
            // Only the custom targeting reaches the built request; the network extras stay in the
            // builder, while the SDK's request carries them.
            return new AdManagerAdRequest(new HashMap<>(customTargeting));
        }
    }
}
