package ro.calmero.android.cleancode._common.viewcomponent

/**
 * Similar to bindable method
 * but you can control multiple
 * UI changes by affecting
 * multiple views inside Activities
 */
interface ViewComponent<in T> {
  /**
   * Callers are expected to call show() separately; update does not change visibility.
   */
  fun update(data: T)

  fun show()

  fun hide()
}
