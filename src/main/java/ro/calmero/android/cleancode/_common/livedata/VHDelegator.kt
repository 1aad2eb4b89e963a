package ro.calmero.android.cleancode._common.livedata

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Delegate for one kind of RecyclerView item: matchesViewType decides whether an item belongs to
 * it, create builds the holder, and bind forwards the item.
 */
abstract class VHDelegator<T> {

    abstract fun matchesViewType(item: Any): Boolean

    abstract fun create(parent: ViewGroup): RecyclerView.ViewHolder

    /**
     * The holder must be a LiveVH, or the cast throws ClassCastException.
     */
    fun bind(vh: RecyclerView.ViewHolder, item: Any, payloads: List<Any>?){
        (vh as LiveVH<Any>).bind(item, payloads)
    }

    /**
     * Starts as null, and nothing in this class assigns it.
     */
    var viewType: Int? = null


    /**
     * attachToRoot is false because RecyclerView attaches item views itself.
     */
    fun newView(parent: ViewGroup, layout: Int): View {
        val view: View =
            LayoutInflater.from(
                parent.context).
                inflate(layout, parent, false)
        return view
    }

    /**
     * Renamed because on the JVM this extension would otherwise have the same signature as the
     * member newView.
     */
    @JvmName("newViewIn")
    fun ViewGroup.newView(layout: Int): View = newView(this, layout)
}
