/*
 * Supplies a fragment base that wires up an optional toolbar and a search menu action during view
 * setup. Subclasses change behaviour by overriding the open hooks for title, navigation, menu
 * display and menu inflation. Selecting the search item routes to the search destination through
 * the bottom navigator, with the source value passed along as arguments.
 */
package ro.calmero.android.cleancode._common._base

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.setNavigatingToolbar
import ro.calmero.android.cleancode.navigation.util.BottomDestination
import ro.calmero.android.cleancode.navigation.util.BottomNavigator
import ro.calmero.android.cleancode.search.presentation.view.SearchArgs

abstract class NavigatingEmagFragment: EmagFragment() {
    override fun setupView(view: View) {
        super.setupView(view)
        setupToolbar(view)
        // The default for displayOptionsMenu is false, so neither menu callback below runs unless
        // a subclass opts in.
        setHasOptionsMenu(displayOptionsMenu())
    }

    protected open fun toolbarTitle(): String = ""

    protected open fun setupToolbar(view: View) {
        // A layout without an R.id.toolbar view skips toolbar setup entirely.
        view.findViewById<Toolbar>(R.id.toolbar)?.run {
            runWithActivity { activity ->
                title = toolbarTitle()
                // The second argument comes from hasNavigation(), which defaults to true.
                activity.setNavigatingToolbar(this, hasNavigation())
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // If a subclass returns false here, the superclass menu handling runs instead, so the
        // search item is never added.
        if (inflateOptionMenu()) {
            inflater.inflate(R.menu.menu_bottomnav_fragment, menu)
        } else {
            super.onCreateOptionsMenu(menu, inflater)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning true marks the click as handled, so the superclass never sees the search item.
        if (item.itemId == R.id.ivSearch) {
            openSearchActivity()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The same source value fills both SearchArgs fields. It stays null when the menu item
     * triggers the search.
     */
    protected fun openSearchActivity(source: String? = null) {
        runWithContext { ctx ->
            findBottomNavigator().navigateUsing(
                ctx, BottomDestination.Search, SearchArgs(source, source).toBundle()
            )
        }
    }

    protected open fun displayOptionsMenu(): Boolean = false

    protected open fun hasNavigation(): Boolean = true

    protected open fun inflateOptionMenu(): Boolean = true
}
