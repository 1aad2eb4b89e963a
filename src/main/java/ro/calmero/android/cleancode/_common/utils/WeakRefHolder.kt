/*
 * A property delegate that holds its value weakly. Reads return null once the referent is
 * collected, and each assignment replaces the reference.
 */
package ro.calmero.android.cleancode._common.utils

import java.lang.ref.WeakReference
import kotlin.reflect.KProperty

class WeakRefHolder<T>(private var _value: WeakReference<T>) {
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T? {
        return _value.get()
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        _value = WeakReference(value)
    }
}
