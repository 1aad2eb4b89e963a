/*
 * Opens the feedback screen: getStartIntent builds the explicit intent, and onCreate hands the
 * feedback layout id to the base activity's onCreate overload.
 */
package ro.calmero.android.cleancode.feedback.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle

import ro.calmero.android.R
import ro.calmero.android.cleancode._common._base.NavigatingEmagActivity

class ActivityFeedback : NavigatingEmagActivity() {

    companion object {
        fun getStartIntent(ctx: Context) = Intent(ctx, ActivityFeedback::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState, R.layout.activity_feedback_app)
    }
}
