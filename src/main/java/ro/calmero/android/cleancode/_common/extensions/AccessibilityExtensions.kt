/*
 * Marks a view or group as a single accessibility node carrying the given description; the group
 * version also sets each direct child to not important, so screen readers announce only the
 * parent.
 */
package ro.calmero.android.cleancode._common.extensions

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children

fun ViewGroup.mergeAccessibilityContent(contentDescription: String) {
    importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
    this.contentDescription = contentDescription

    children.forEach(View::clearAccessibilityContent)
}

fun View.mergeAccessibilityContent(contentDescription: String) {
    importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
    this.contentDescription = contentDescription
}

fun View.clearAccessibilityContent() {
    importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
}
