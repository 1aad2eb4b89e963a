/*
 * Shows a list of rupture items handed in through the start intent and returns the one the user
 * taps. getStartIntent puts the list under RUPTURE_ITEMS, and initRV, run from init, reads it
 * back, gives it to the adapter and titles the toolbar. Tapping an item runs onRuptureSelectedFn,
 * which sets RESULT_OK with that item under SELECTED_RUPTURE and finishes the activity.
 */
package ro.calmero.android.cleancode.products.filters.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView

import ro.calmero.android.R
import ro.calmero.android.cleancode._common._base.NavigatingEmagActivity
import ro.calmero.android.cleancode.products.filters.presentation.model.RuptureItemModel
import ro.calmero.android.cleancode.products.filters.presentation.view.adapter.AdapterDepartment
import ro.calmero.android.cleancode.products.filters.utils.getSelectedRuptureName

class ActivityDepartmentSelect : NavigatingEmagActivity() {
  /**
   * Assigned in initRV, which must run before anything reads the adapter.
   */
  private lateinit var adapter: AdapterDepartment

  /** Return a selected [RuptureItemModel] via the [SELECTED_RUPTURE] key */
  private val onRuptureSelectedFn: (ruptureItem: RuptureItemModel) -> Unit = { ruptureItem ->
    Intent().apply { putExtra(SELECTED_RUPTURE, ruptureItem) }
        .also { setResult(Activity.RESULT_OK, it) }
    finish()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState, R.layout.activity_department_select)
  }

  override fun init() {
    super.init()

    initRV()
  }

  private fun initRV() {
    val ruptureItems = intent.getParcelableArrayListExtra<RuptureItemModel>(RUPTURE_ITEMS)

    adapter = AdapterDepartment(onRuptureSelectedFn)

    // When the extra is missing, the adapter keeps its own default items and the toolbar title is
    // left as it was.
    ruptureItems?.let {
      val items = it.toMutableList()
      adapter.ruptureItems = items

      findViewById<Toolbar?>(R.id.toolbar)?.apply {
        // Falls back to the departments string whenever getSelectedRuptureName returns null for
        // the list.
        title = items.getSelectedRuptureName() ?: getString(R.string.departments)
      }
    }

    // The adapter is attached even when no items arrived, so the click callback is still wired.
    findViewById<RecyclerView?>(R.id.rvDepartments)?.adapter = adapter
  }

  companion object {
    const val RUPTURE_ITEMS = "RUPTURE_ITEMS"
    const val SELECTED_RUPTURE = "SELECTED_RUPTURE"

    @JvmStatic
    fun getStartIntent(ctx: Context, items: ArrayList<RuptureItemModel>): Intent =
        Intent(ctx, ActivityDepartmentSelect::class.java).apply {
          putParcelableArrayListExtra(RUPTURE_ITEMS, items)
        }
  }
}
