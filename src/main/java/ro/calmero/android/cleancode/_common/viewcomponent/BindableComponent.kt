package ro.calmero.android.cleancode._common.viewcomponent

/**
 * Useful on UI widgets (CustomView, ViewGroup)
 */
interface BindableComponent<in T: Any?> {
  /**
   * Set bind properties to each underlying view
   * or child view
   */
  fun bind(data: T)
}
