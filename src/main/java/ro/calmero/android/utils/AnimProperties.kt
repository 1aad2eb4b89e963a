package ro.calmero.android.utils

import android.util.Property
import android.view.View

/**
 * The four layout bounds of a view as animatable properties, so a view can be animated from its
 * old bounds to its new ones.
 */
@JvmField
val VIEW_LEFT: Property<View, Int> = object : Property<View, Int>(Int::class.javaObjectType, "left") {
    override fun get(view: View): Int = view.left
    override fun set(view: View, value: Int) {
        view.left = value
    }
}

@JvmField
val VIEW_TOP: Property<View, Int> = object : Property<View, Int>(Int::class.javaObjectType, "top") {
    override fun get(view: View): Int = view.top
    override fun set(view: View, value: Int) {
        view.top = value
    }
}

@JvmField
val VIEW_RIGHT: Property<View, Int> = object : Property<View, Int>(Int::class.javaObjectType, "right") {
    override fun get(view: View): Int = view.right
    override fun set(view: View, value: Int) {
        view.right = value
    }
}

@JvmField
val VIEW_BOTTOM: Property<View, Int> = object : Property<View, Int>(Int::class.javaObjectType, "bottom") {
    override fun get(view: View): Int = view.bottom
    override fun set(view: View, value: Int) {
        view.bottom = value
    }
}
