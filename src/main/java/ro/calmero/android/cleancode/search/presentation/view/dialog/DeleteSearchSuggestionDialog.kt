/*
 * Asks the user to confirm deleting a search suggestion. Cancel only dismisses; Delete runs
 * onDeleteClickFn and then dismisses. The caller sets onDeleteClickFn and calls show, which adds
 * the dialog under a fixed tag.
 */
package ro.calmero.android.cleancode.search.presentation.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import ro.calmero.android.R

class DeleteSearchSuggestionDialog : DialogFragment() {
  var onDeleteClickFn: (() -> Unit)? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    // The style is set before super.onCreate, while the dialog has not been built yet.
    setStyle(STYLE_NO_TITLE, R.style.Theme_eMAG_Dialog_LargeScreen)
    super.onCreate(savedInstanceState)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.dialog_delete_search_suggestion, container, false)
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    handleListeners()
  }

  private fun handleListeners() {
    view?.findViewById<TextView>(R.id.tvSuggestionCancel)
      ?.setOnClickListener { dismiss() }
    view?.findViewById<TextView>(R.id.tvSuggestionDelete)
      ?.setOnClickListener {
        // A null callback is skipped, and the dialog still closes.
        onDeleteClickFn?.invoke()
        dismiss()
      }
  }

  fun show(supportFragmentManager: FragmentManager) {
    supportFragmentManager.beginTransaction()
      .add(this, "DeleteSearchSuggestionDialog")
      .commitAllowingStateLoss()
  }
}
