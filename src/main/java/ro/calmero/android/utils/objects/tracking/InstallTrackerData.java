package ro.calmero.android.utils.objects.tracking;

import android.net.Uri;

import java.util.Map;

public class InstallTrackerData {

    public static final String AUTHORITY = "install";
    private static final String AppsFlyerScheme = "appsflyer";
    private static final String AdWordsScheme = "adwords";

    public static final String MEDIA_SOURCE = "media_source";
    public static final String CAMPAIGN = "campaign";
    public static final String MEDIUM = "af_status";
    public static final String CONTENT = "content";
    private static final String EQUALS = "=";
    private static final String AMPERSAND = "&";

    String utmSource;

    String utmMedium;

    String utmCampaign;

    String utmContent;

    String referrer;

    public InstallTrackerData(Map<String, String> params) {
        updateUtmParams(params);
        Uri.Builder builder = getConfiguredUriBuilder(AppsFlyerScheme);

        for (final String key : params.keySet()) {
            builder.appendQueryParameter(key, params.get(key));
        }
        referrer = builder.build().toString();
    }


    /**
     * The string input is parsed as utm_key=value pairs joined by '&'. encodedQuery puts the
     * string into the URI unchanged, so it must already be encoded.
     */
    public InstallTrackerData(String campaign) {
        updateUtmParams(campaign);
        Uri.Builder builder = getConfiguredUriBuilder(AdWordsScheme);
        builder.encodedQuery(campaign);
        referrer = builder.build().toString();
    }

    private void updateUtmParams(Map<String, String> params) {
        utmSource = params.get(MEDIA_SOURCE);
        utmMedium = params.get(MEDIUM);
        utmCampaign = params.get(CAMPAIGN);
        utmContent = params.get(CONTENT);
    }

    private void updateUtmParams(String campaign) {
        // For "utm_source=g&utm_campaign=x&foo", this gives the parts utm_source=g, utm_campaign=x
        // and foo. Only source and campaign get set; foo is skipped because it has no '='.
        String[] params = campaign.split(AMPERSAND);
        for (final String param : params) {
            // If a value itself contains '=', the split makes more than two parts, and only the
            // text up to the second '=' is kept: "utm_content=a=b" gives a content of "a".
            String[] keyVal = param.split(EQUALS);
            // skip parameters without a value
            if (keyVal.length < 2)
                continue;
            // Unknown keys fall through with no effect. When a key repeats, the last value wins.
            switch (keyVal[0]) {
                case TrackingConstants.UTM_SOURCE:
                    utmSource = keyVal[1];
                    break;
                case TrackingConstants.UTM_MEDIUM:
                    utmMedium = keyVal[1];
                    break;
                case TrackingConstants.UTM_CAMPAIGN:
                    utmCampaign = keyVal[1];
                    break;
                case TrackingConstants.UTM_CONTENT:
                    utmContent = keyVal[1];
                    break;
            }
        }
    }

    private Uri.Builder getConfiguredUriBuilder(final String scheme) {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme(scheme);
        builder.authority(AUTHORITY);
        return builder;
    }

    public String getUtmSource() {
        return utmSource;
    }

    public String getUtmMedium() {
        return utmMedium;
    }

    public String getUtmCampaign() {
        return utmCampaign;
    }

    public String getUtmContent() {
        return utmContent;
    }

    public String getReferrer() {
        return referrer;
    }

}
