/*
 * Shows and updates a component for non-null content, otherwise hides it.
 */
package ro.calmero.android.cleancode._common.viewcomponent

fun <T: Any?> ViewComponent<T>.showAndUpdateOrHide(content: T?) {
  if (content != null) {
    show()
    update(content)
  } else {
    hide()
  }
}
