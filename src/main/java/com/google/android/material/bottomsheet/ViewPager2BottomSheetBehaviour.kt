/*
 * Bottom sheet behavior that lets callers change which child view counts as the sheet's nested
 * scrolling child, for example when a ViewPager2 switches pages. It sits in the Material
 * bottomsheet package so that it can reach the inherited members nestedScrollingChildRef, viewRef
 * and findScrollingChild.
 */
package com.google.android.material.bottomsheet

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import java.lang.ref.WeakReference

class ViewPager2BottomSheetBehaviour @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null
) : BottomSheetBehavior<View>(ctx, attrs) {

    companion object {
        /**
         * Gets this behavior from a view. It throws if the view is not a direct CoordinatorLayout
         * child or if its behavior is not this subclass.
         */
        fun <V : View> from(view: V): ViewPager2BottomSheetBehaviour {
            val params = view.layoutParams

            if (params !is CoordinatorLayout.LayoutParams) {
                throw IllegalArgumentException("The view is not a child of CoordinatorLayout");
            } else {
                val behavior = params.behavior
                if (behavior !is ViewPager2BottomSheetBehaviour) {
                    throw IllegalArgumentException("The view is not associated with ViewPagerBottomSheetBehavior")
                } else {
                    return behavior
                }
            }
        }
    }

    fun updateScrollingChild(view: View) {
        // Points the weak reference straight at the given view, with no search.
        nestedScrollingChildRef = WeakReference(view)
    }

    /**
     * Looks the scrolling child up again under the sheet, e.g. after the ViewPager2 page changed.
     */
    fun updateScrollingChild() {
        // Does nothing while viewRef or its referent is null.
        viewRef?.get()?.let { nestedScrollingChildRef = WeakReference(findScrollingChild(it)) }
    }
}
