/*
 * Carries the product-details screen's arguments across a Bundle. toBundle writes each property
 * under a fixed string key, and fromBundle reads the same keys back into a new instance. The two
 * methods must use identical keys: a key renamed in only one of them makes fromBundle treat that
 * value as absent. product and destinationType are required, so fromBundle throws when either is
 * missing or null. Every other property falls back to its constructor default when its key is
 * absent.
 */
package ro.calmero.android.cleancode.product.presentation.details.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import java.lang.IllegalArgumentException
import java.lang.UnsupportedOperationException
import kotlin.Boolean
import kotlin.String
import kotlin.Suppress
import kotlin.jvm.JvmStatic
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.RedirectReview
import ro.calmero.android.cleancode.product.presentation.details.util.ProductDetailsDestinationType
import ro.calmero.android.holders.Offer
import ro.calmero.android.holders.Product
import ro.calmero.android.utils.objects.tracking.trackingData.ProductTrackingQueryParams
import ro.calmero.android.utils.objects.tracking.trackingData.TrackingData

/**
 * Navigation arguments of FragmentProductDetails, in the form of the safe-args output. The keys
 * are those that ProductArgs.toBundle writes.
 */
public data class FragmentProductDetailsArgs(
  public val product: Product,
  public val destinationType: ProductDetailsDestinationType,
  public val overrideOffer: Offer? = null,
  public val headerReferer: String? = null,
  public val trackingParams: ProductTrackingQueryParams? = null,
  public val openEcreditView: Boolean = false,
  public val trackingData: TrackingData? = null,
  public val redirectReview: RedirectReview? = null,
) : NavArgs {
  /**
   * Each object property is stored with putSerializable, so its value must be Serializable at
   * runtime. A non-null value that is not Serializable makes its cast throw ClassCastException,
   * while a null passes the nullable casts.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putSerializable("keyProduct", this.product as Serializable)
    result.putSerializable("keyDestinationType", this.destinationType as Serializable)
    // Nullable properties are written even when null, so their keys are present. fromBundle then
    // reads back null, which equals the default anyway.
    result.putSerializable("keyOverrideOffer", this.overrideOffer as Serializable?)
    result.putString("keyHeaderReferer", this.headerReferer)
    result.putSerializable("keyTrackingParams", this.trackingParams as Serializable?)
    // Always written as a primitive, so a bundle from toBundle never hits the false fallback in
    // fromBundle.
    result.putBoolean("keyOpenEcreditView", this.openEcreditView)
    result.putSerializable("keyTrackingData", this.trackingData as Serializable?)
    result.putSerializable("keyRedirectReview", this.redirectReview as Serializable?)
    return result
  }

  public companion object {
    @JvmStatic
    @Suppress("DEPRECATION")
    public fun fromBundle(bundle: Bundle): FragmentProductDetailsArgs {
      // Setting the class loader lets the bundle resolve this app's own classes when it unpacks
      // the stored objects.
      bundle.setClassLoader(FragmentProductDetailsArgs::class.java.classLoader)
      val __product : Product?
      if (bundle.containsKey("keyProduct")) {
        // The check tests the declared class, not the stored value, so it has the same outcome on
        // every call. A stored value of another type still fails at the cast with
        // ClassCastException.
        if (Parcelable::class.java.isAssignableFrom(Product::class.java) ||
            Serializable::class.java.isAssignableFrom(Product::class.java)) {
          __product = bundle.get("keyProduct") as Product?
        } else {
          throw UnsupportedOperationException(Product::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected just like a missing key, because
        // product is non-null.
        if (__product == null) {
          throw IllegalArgumentException("Argument \"keyProduct\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"keyProduct\" is missing and does not have an android:defaultValue")
      }
      // Follows the same rules as product: it is required and must be non-null.
      val __destinationType : ProductDetailsDestinationType?
      if (bundle.containsKey("keyDestinationType")) {
        if (Parcelable::class.java.isAssignableFrom(ProductDetailsDestinationType::class.java) ||
            Serializable::class.java.isAssignableFrom(ProductDetailsDestinationType::class.java)) {
          __destinationType = bundle.get("keyDestinationType") as ProductDetailsDestinationType?
        } else {
          throw UnsupportedOperationException(ProductDetailsDestinationType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__destinationType == null) {
          throw IllegalArgumentException("Argument \"keyDestinationType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"keyDestinationType\" is missing and does not have an android:defaultValue")
      }
      // For the optional arguments, an absent key gives null, and a key holding null also gives
      // null.
      val __overrideOffer : Offer? = if (bundle.containsKey("keyOverrideOffer"))
          bundle.get("keyOverrideOffer") as Offer? else null
      val __headerReferer : String? = if (bundle.containsKey("keyHeaderReferer"))
          bundle.getString("keyHeaderReferer") else null
      val __trackingParams : ProductTrackingQueryParams? = if (bundle.containsKey("keyTrackingParams"))
          bundle.get("keyTrackingParams") as ProductTrackingQueryParams? else null
      // An absent key gives false, matching the constructor default.
      val __openEcreditView : Boolean = if (bundle.containsKey("keyOpenEcreditView"))
          bundle.getBoolean("keyOpenEcreditView") else false
      val __trackingData : TrackingData? = if (bundle.containsKey("keyTrackingData"))
          bundle.get("keyTrackingData") as TrackingData? else null
      val __redirectReview : RedirectReview? = if (bundle.containsKey("keyRedirectReview"))
          bundle.get("keyRedirectReview") as RedirectReview? else null
      // Arguments are passed by position, so their order must follow the constructor's parameter
      // order.
      return FragmentProductDetailsArgs(__product, __destinationType, __overrideOffer,
          __headerReferer, __trackingParams, __openEcreditView, __trackingData, __redirectReview)
    }
  }
}
