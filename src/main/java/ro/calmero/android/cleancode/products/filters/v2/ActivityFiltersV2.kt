/*
 * Hosts the filters navigation graph. Arguments arrive as extras on the start intent and are
 * parsed once into FiltersArgs. They choose the graph's start destination and are handed on to it.
 * init wires the toolbar to the nav controller, and a destination listener then retitles the
 * toolbar or swaps its icon for the details, more-categories and rupture-listing screens.
 */
package ro.calmero.android.cleancode.products.filters.v2

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI

import kotlin.jvm.JvmStatic

import ro.calmero.android.R
import ro.calmero.android.cleancode._common._base.NavigatingEmagActivity
import ro.calmero.android.cleancode.products.filters.v2.filter_details.FilterDetailArgs

class ActivityFiltersV2 : NavigatingEmagActivity() {
    /**
     * Parsed lazily on first access; missing extras still yield defaults, because fromBundle
     * accepts a null bundle.
     */
    val args: FiltersArgs by lazy {
        FiltersArgs.fromBundle(intent?.extras)
    }

    companion object {
        const val FILTER_RESPONSE_EXTRA_KEY = "filter_response"

        @JvmStatic
        fun getStartIntent(ctx: Context, args: FiltersArgs): Intent {
            return Intent(ctx, ActivityFiltersV2::class.java).apply {
                putExtras(args.toBundle())
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState, R.layout.activity_filters_v2)
    }

    override fun init() {
        super.init()

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        // An empty builder means no destination is treated as top-level by the toolbar wiring.
        val appBarConfiguration = AppBarConfiguration.Builder().build()
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.navHostFragment)
        val navController = navHostFragment?.findNavController()
        // If the nav host fragment or its controller is absent, init returns here with no graph
        // set and no toolbar wiring.
        val navGraph =
            navController?.navInflater?.inflate(R.navigation.nav_graph_filters) ?: return
        // Standalone mode opens the rupture listing directly; otherwise the flow starts at the
        // filters listing.
        navGraph.setStartDestination(
            if (args.moreCategoriesStandalone) {
                R.id.ruptureListingFragment
            } else {
                R.id.filtersListing
            }
        )
        // Passing args.toBundle() gives the start destination the same keys the activity was
        // started with.
        navController.setGraph(navGraph, args.toBundle())
        NavigationUI.setupWithNavController(toolbar, navController, appBarConfiguration)
        // Destinations not matched below keep the toolbar as NavigationUI set it.
        navController.addOnDestinationChangedListener { _, destination, arguments ->

            when (destination.id) {
                R.id.filterDetailsFragment -> {
                    val filter = FilterDetailArgs.fromBundle(arguments).filterModel
                    // A null filter model gives an empty title.
                    updateToolbarAndBottomNavigation(filter?.name.orEmpty())
                }
                R.id.moreCategoriesFragment -> {
                    findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.ic_close_black_24dp)
                }
                R.id.ruptureListingFragment -> {
                    updateToolbarAndBottomNavigation(getString(R.string.filter))
                }
            }
        }
    }

    private fun updateToolbarAndBottomNavigation(title: String) {
        findViewById<Toolbar>(R.id.toolbar).apply {
            setTitle(title)
        }
    }
}
