package ro.calmero.android.cleancode.checkout_new.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.findNavController
import dagger.hilt.android.AndroidEntryPoint
import ro.calmero.android.R

/**
 * This activity searches for "navHostFragment" and sets the checkout graph on it,
 * using the intent extras as start arguments
 */
@AndroidEntryPoint
class ActivityCheckout : Hilt_ActivityCheckout() {

  companion object {
    /**
     * The args bundle becomes the intent extras, which onCreate hands to the checkout graph as its
     * start arguments.
     */
    fun getStartIntent(ctx: Context, args: Bundle) = Intent(ctx, ActivityCheckout::class.java).apply { putExtras(args) }
  }

  /**
   * Lazy so the lookup runs after the layout holding navHostFragment is set in onCreate.
   */
  private val navController: NavController by lazy { findNavController(R.id.navHostFragment) }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState, R.layout.activity_checkout)
    // Extras may be null here; a start destination reading them through CheckoutArgs.fromBundle
    // would then throw.
    navController.setGraph(R.navigation.nav_graph_checkout, intent.extras)
  }

  /**
   * Propagates the activity result to all child fragments of the primary navigation fragment
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Only direct children of the primary navigation fragment receive the result; nested fragments
    // deeper down are not reached.
    supportFragmentManager.primaryNavigationFragment?.childFragmentManager
      ?.fragments?.forEach { it.onActivityResult(requestCode, resultCode, data) }
  }

}
