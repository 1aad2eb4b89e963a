/*
 * Declares a callback for an activity re-entering, given a result code and optional data.
 */
package ro.calmero.android.cleancode._common._base.listener

import android.content.Intent

interface OnActivityReenterListener {
    fun onActivityReenter(resultCode: Int, data: Intent?)
}
