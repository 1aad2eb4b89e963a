/*
 * Declares tracking calls for login and registration attempts, with method, success and an
 * optional user id.
 */
package ro.calmero.android.utils.objects.tracking.interfaces

import android.content.Context

interface LoginRegisterTracker : Tracker{

    fun trackLogin(ctx: Context, method: String, success: Boolean, userId: String?)
    fun trackRegister(ctx: Context, method: String, success: Boolean, userId: String?)
}
