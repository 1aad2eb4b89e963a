/*
 * Sets a TextView's text from a CharSequence on update; instantiate must run before any update.
 */
package ro.calmero.android.cleancode._common.viewcomponent

import android.view.View
import android.widget.TextView

/**
 * Basic text component
 */
open class TextViewComponent(hideVisibility: Int = View.GONE) : GenericViewComponent<CharSequence, TextView>(hideVisibility) {
  override fun update(data: CharSequence) {
    componentView.text = data
  }
}
