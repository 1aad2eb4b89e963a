/*
 * Declares an empty class with no properties or behavior.
 */
package ro.calmero.android.cleancode.home.data.model

class HomeBannerRegular
