/*
 * Drives a bottom navigation bar in which each tab owns a NavHostFragment with its own graph.
 * setupWithNavController must run first: it stores the fragment manager, creates or finds each
 * host under a tag built from its list index, maps the graph id to that tag, and attaches only the
 * selected tab's host. Selecting an item runs the added listeners, then swaps which host is
 * attached. Reselecting pops that graph back to its start, and navigateSafelyTo moves to the tab
 * whose graph holds a destination. The LiveData returned by setup follows the shown host's
 * NavController.
 */
package ro.calmero.android.cleancode.navigation.util

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.util.SparseArray
import android.view.MenuItem
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Bottom navigation whose tabs each hold a navigation graph of their own, in a NavHostFragment
 * that keeps its back stack while another tab is shown. A menu item's id is the id of its graph.
 */
class MultiGraphBottomNavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BottomNavigationView(context, attrs) {

    private val itemSelectedListeners = mutableListOf<(MenuItem) -> Boolean>()
    private val itemReselectedListeners = mutableListOf<(MenuItem) -> Unit>()

    /**
     * Filled by setup and keyed by the graph id read from each host; that id must equal a menu
     * item id for its tab to switch.
     */
    private val graphIdToTag = SparseArray<String>()
    private var fragmentManager: FragmentManager? = null
    private var selectedNavController: MutableLiveData<NavController>? = null
    private var selectedTag: String? = null

    init {
        // The listeners' Boolean results are ignored; only switchToTab decides whether the item
        // becomes selected.
        setOnItemSelectedListener { item ->
            itemSelectedListeners.forEach { it(item) }
            switchToTab(item.itemId)
        }
        setOnItemReselectedListener { item ->
            itemReselectedListeners.forEach { it(item) }
            // Reselecting a tab takes it back to the start of its graph.
            val tag = graphIdToTag[item.itemId] ?: return@setOnItemReselectedListener
            // Hosts are looked up by tag in the stored manager, so before setup, or once the host
            // is gone, reselecting does nothing beyond the listeners.
            val navHost = fragmentManager?.findFragmentByTag(tag) as? NavHostFragment ?: return@setOnItemReselectedListener
            val controller = navHost.navController
            // Passing false keeps the start destination itself on the stack.
            controller.popBackStack(controller.graph.startDestinationId, false)
        }
    }

    fun addOnNavigationItemSelectedListener(listener: (MenuItem) -> Boolean) {
        itemSelectedListeners.add(listener)
    }

    fun addOnNavigationItemReselectedListener(listener: (MenuItem) -> Unit) {
        itemReselectedListeners.add(listener)
    }

    /**
     * Creates (or finds again, after a configuration change) one NavHostFragment per graph in
     * [containerId], each start destination given [startDestinationArgs], and shows the one of the selected tab. The returned LiveData holds the
     * NavController of the tab shown.
     */
    fun setupWithNavController(
        navGraphIds: List<Int>,
        fragmentManager: FragmentManager,
        containerId: Int,
        onDestinationChangedListener: NavController.OnDestinationChangedListener,
        startDestinationArgs: Bundle? = null
    ): LiveData<NavController> {
        this.fragmentManager = fragmentManager
        val navController = MutableLiveData<NavController>()
        selectedNavController = navController

        navGraphIds.forEachIndexed { index, navGraphId ->
            val tag = "bottomNavigation#$index"
            val navHost = fragmentManager.findFragmentByTag(tag) as? NavHostFragment
                ?: NavHostFragment.create(navGraphId, startDestinationArgs).also {
                    // Committed at once so the new host is in the manager before its controller is
                    // read and before the next lookup by tag.
                    fragmentManager.beginTransaction()
                        .add(containerId, it, tag)
                        .commitNow()
                }
            val graphId = navHost.navController.graph.id
            graphIdToTag.put(graphId, tag)
            navHost.navController.addOnDestinationChangedListener(onDestinationChangedListener)

            val transaction = fragmentManager.beginTransaction()
            // The selected item id has to match a graph id. If none does, every host ends up
            // detached and the returned LiveData stays empty.
            if (selectedItemId == graphId) {
                selectedTag = tag
                navController.value = navHost.navController
                transaction.attach(navHost).setPrimaryNavigationFragment(navHost)
            } else {
                transaction.detach(navHost)
            }
            transaction.commitNow()
        }
        return navController
    }

    /**
     * Navigates to [destinationId] in the graph that holds it, switching to that graph's tab first.
     */
    fun navigateSafelyTo(destinationId: Int, args: Bundle?, navOptions: NavOptions?) {
        val manager = fragmentManager ?: return
        // SparseArray iterates by ascending key, so if several graphs hold the destination, the
        // one with the lowest graph id wins.
        for (i in 0 until graphIdToTag.size()) {
            val navHost = manager.findFragmentByTag(graphIdToTag.valueAt(i)) as? NavHostFragment ?: continue
            if (navHost.navController.graph.findNode(destinationId) != null) {
                // Setting selectedItemId goes through the item listeners, which switch to this
                // host's tab before navigate runs.
                selectedItemId = graphIdToTag.keyAt(i)
                navHost.navController.navigate(destinationId, args, navOptions)
                return
            }
        }
    }

    private fun switchToTab(graphId: Int): Boolean {
        // Before setup, any selection is accepted as is. While the manager's state is saved, the
        // switch is refused, because the transaction below could not commit then.
        val manager = fragmentManager ?: return true
        if (manager.isStateSaved) return false
        val newTag = graphIdToTag[graphId] ?: return false
        // An unknown graph or the tab already shown returns false and leaves the selection
        // unchanged.
        if (newTag == selectedTag) return false
        val selected = manager.findFragmentByTag(newTag) as? NavHostFragment ?: return false
        val transaction = manager.beginTransaction()
        // Every other host is detached, so at most one host stays attached, and it becomes the
        // primary navigation fragment.
        for (i in 0 until graphIdToTag.size()) {
            val tag = graphIdToTag.valueAt(i)
            if (tag != newTag) {
                manager.findFragmentByTag(tag)?.let { transaction.detach(it) }
            }
        }
        transaction.attach(selected)
            .setPrimaryNavigationFragment(selected)
            .setReorderingAllowed(true)
            .commitNow()
        selectedTag = newTag
        // Observers of the LiveData get the new controller only after the commit has attached its
        // host.
        selectedNavController?.value = selected.navController
        return true
    }
}
