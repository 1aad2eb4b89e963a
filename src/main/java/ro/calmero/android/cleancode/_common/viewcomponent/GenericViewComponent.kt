package ro.calmero.android.cleancode._common.viewcomponent

import android.view.View

/**
 * Components that holds UI logic shared by multiple Activities
 * D - data type
 * T - target view type
 * hideVisibility - visibility applied to the target view when hidden
 */
abstract class GenericViewComponent<D: Any?,
    T: View>(private val hideVisibility: Int = View.GONE) : ViewComponent<D> {

  /**
   * Unset until instantiate() runs; show, hide, update and isVisible throw
   * UninitializedPropertyAccessException before that.
   */
  protected lateinit var componentView: T

  open fun instantiate(view: T) {
    componentView = view
  }

  override fun show() {
    componentView.visibility = View.VISIBLE
  }

  override fun hide() {
    componentView.visibility = hideVisibility
  }

  /**
   * A view hidden with INVISIBLE still counts as not visible here.
   */
  fun isVisible() = componentView.visibility == View.VISIBLE
}
