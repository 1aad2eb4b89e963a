/*
 * Base view holder whose subclasses bind one typed item, with optional partial-update payloads
 * that default to null.
 */
package ro.calmero.android.cleancode._common.livedata

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class LiveVH<T:Any>(view: View) : RecyclerView.ViewHolder(view){

    abstract fun bind(data: T, payloads: List<Any>? = null)

}
