/*
 * Generic delegate that renders MockItem placeholders inside a list of any item type T. Each
 * instance serves the single mock type it is given. The same type both decides which items match
 * and picks the layout through MockItemVH.getResIdLayout.
 */
package ro.calmero.android.cleancode.home.presentation.view.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate
import java.lang.reflect.Type
import ro.calmero.android.cleancode.home.data.model.MockItem
import ro.calmero.android.cleancode.home.presentation.view.adapter.viewholder.MockItemVH

/*
    @desc A-D class for MockItemObject
    @param I - type extends T
    @param T - list item type
    @returns Mock UI

 */
class MockItemAdapterDelegate<I : T, T : Any>(private val type: Type) :
    AbsListItemAdapterDelegate<I, T, MockItemVH>() {

    override fun onCreateViewHolder(parent: ViewGroup): MockItemVH {
        return MockItemVH(
            LayoutInflater.from(parent.context).inflate(
                MockItemVH.getResIdLayout(
                    type
                ), parent, false
            )
        )
    }

    override fun isForViewType(item: T, items: MutableList<T>, position: Int): Boolean {
        // Non-MockItem entries give null and never match, which leaves them to other delegates.
        return (item as? MockItem)?.type == type
    }

    override fun onBindViewHolder(item: I, viewHolder: MockItemVH, payloads: MutableList<Any>) {
        // The cast holds because isForViewType accepted only MockItem instances.
        viewHolder.bind(item as MockItem, payloads)
    }
}
