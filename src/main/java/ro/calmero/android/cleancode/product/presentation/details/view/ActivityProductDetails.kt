/*
 * Hosts the product details screen. A caller builds the launch intent with getStartIntent, which
 * stores the ProductArgs as extras. init reads those extras back and hands the same arguments to a
 * new FragmentProductDetails placed in the container. onCreate passes the layout to the base
 * class, then fits the content view and scrim to the system bar height.
 */
package ro.calmero.android.cleancode.product.presentation.details.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import dagger.hilt.android.AndroidEntryPoint

import ro.calmero.android.R
import ro.calmero.android.cleancode.edgetoedge.EdgeToEdge

@AndroidEntryPoint
class ActivityProductDetails : Hilt_ActivityProductDetails() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState, R.layout.activity_product_details)
    applyInsets()
  }

  override fun init() {
    super.init()
    val productArgs = ProductArgs.fromBundle(intent.extras)
    val detailsFragment = FragmentProductDetails()
    detailsFragment.arguments = productArgs.toBundle()
    // commitNow applies the replace synchronously, so the fragment is already attached when init
    // returns.
    supportFragmentManager
      .beginTransaction()
      .replace(R.id.flContainer, detailsFragment)
      .commitNow()
  }

  private fun applyInsets() {
    val contentView = findViewById<View>(R.id.flContent)
    val scrimView = findViewById<View>(R.id.scrimView)
    EdgeToEdge.fitChildToSystemBarHeight(contentView, scrimView)
  }

  companion object {

    @JvmStatic
    fun getStartIntent(ctx: Context, args: ProductArgs): Intent {
      val intent = Intent(ctx, ActivityProductDetails::class.java)
      // The args travel as a Bundle so init can rebuild them with ProductArgs.fromBundle.
      intent.putExtras(args.toBundle())
      return intent
    }
  }
}
