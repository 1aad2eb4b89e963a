/*
 * Returns a Firebase Dynamic Links builder already set up with a domain prefix, default Android
 * parameters, iOS parameters and Google Analytics UTM values from the constants below. The caller
 * still has to set the target link and build or shorten it.
 */
package ro.calmero.android.deeplinks

import android.content.Context

import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks

fun getEmagDynamicLinkBuilder(context: Context): DynamicLink.Builder {
    return FirebaseDynamicLinks.getInstance().createDynamicLink()
        .setDomainUriPrefix("https://links.example")
        .setAndroidParameters(DynamicLink.AndroidParameters.Builder().build())
        .setIosParameters(DynamicLink.IosParameters.Builder("YOUR_IOS_BUNDLE_ID")
            .setAppStoreId("YOUR_APP_STORE_ID").setCustomScheme("emag-dyn").build())
        .setGoogleAnalyticsParameters(
            DynamicLink.GoogleAnalyticsParameters.Builder()
                .setSource(UTM_SOURCE)
                .setMedium(UTM_MEDIUM)
                .setCampaign(UTM_CAMPAIGN)
                .build()
        )
}

/**
 * These three constants become the source, medium and campaign of the analytics parameters on
 * every builder returned above.
 */
const val UTM_SOURCE = "mobile_dynamic_share"
const val UTM_MEDIUM = "android"
const val UTM_CAMPAIGN = "share_product"
