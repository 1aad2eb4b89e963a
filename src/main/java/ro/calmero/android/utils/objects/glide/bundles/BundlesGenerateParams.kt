/*
 * Glide model holding two product image URLs and a separator drawable. Data-class equality makes
 * equal params produce equal cache keys.
 */
package ro.calmero.android.utils.objects.glide.bundles

import ro.calmero.android.R

data class BundlesGenerateParams(val firstProductImageUrl: String,
                                 val secondProductImageUrl: String,
                                 val separatorDrawableRes: Int = R.drawable.icon_plus_sign_big_black)
