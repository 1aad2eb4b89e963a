/*
 * Subscribes an adapter to update events and turns each event into notifyItemRangeChanged with its
 * payload, waiting first for any running item animations to end. The top-level function only
 * reorders arguments so callers can pass the adapter explicitly.
 */
@file:JvmName("ListingUpdateEventKt")

package ro.calmero.android.cleancode.product.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.cleancode._common.vm.Event
import ro.calmero.android.cleancode._common.vm.EventObserver

@JvmName("bindAdapterPayloadEvents")
fun RecyclerView.Adapter<*>.bindPayloadEvents(
    data: LiveData<Event<ListingUpdateEvent>>,
    owner: LifecycleOwner,
    recyclerView: RecyclerView
) {
    data.observe(owner, EventObserver {
        // notify only once the running item animations have finished
        recyclerView.itemAnimator?.let { itemAnimator ->
            itemAnimator.isRunning {
                recyclerView.post {
                    notifyItemRangeChanged(it.startPos, it.count, it.payload)
                }
            }
        } ?: notifyItemRangeChanged(it.startPos, it.count, it.payload)
    })
}

/**
 * Form of [bindPayloadEvents] taking the adapter as its first argument.
 */
fun bindPayloadEvents(
    adapter: RecyclerView.Adapter<*>,
    updateRangeFlow: LiveData<Event<ListingUpdateEvent>>,
    viewLifecycleOwner: LifecycleOwner,
    rvContent: RecyclerView
) = adapter.bindPayloadEvents(updateRangeFlow, viewLifecycleOwner, rvContent)
