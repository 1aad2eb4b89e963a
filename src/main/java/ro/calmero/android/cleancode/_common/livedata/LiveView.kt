/*
 * Connects LiveData to a view: each observed value is passed to the abstract bind(data), while the
 * owner's lifecycle controls when observation is active.
 */
package ro.calmero.android.cleancode._common.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

interface LiveView<T>{

    fun bind(data: LiveData<T>, owner: LifecycleOwner){
        data.observe(owner, Observer {
            bind(it)
        })
    }

    fun bind(data: T)

}
