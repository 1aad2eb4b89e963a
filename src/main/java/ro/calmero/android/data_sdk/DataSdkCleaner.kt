/*
 * Declares a cleanup hook whose scope defaults to GlobalScope when none is passed.
 */
package ro.calmero.android.data_sdk

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope

interface DataSdkCleaner {
    fun cleanup(scope: CoroutineScope = GlobalScope)
}
