/*
 * Hosts the ATC recommendations listing fragment. getStartIntent copies the caller's bundle into
 * the intent extras. Those extras then reach FragmentATCRecListing unchanged as its arguments.
 * onCreate inflates the container layout and applies a bottom system-bar inset margin to it.
 */
package ro.calmero.android.cleancode.recommendations_v2.presentation.atc_listing

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import kotlin.jvm.JvmStatic

import ro.calmero.android.R
import ro.calmero.android.cleancode._common._base.NavigatingEmagActivity
import ro.calmero.android.cleancode.edgetoedge.EdgeToEdge
import ro.calmero.android.cleancode.recommendations_v2.presentation.atc_listing.listing.FragmentATCRecListing

class ActivityATCRec : NavigatingEmagActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState, R.layout.activity_atc_rec)
        applyInsets()
    }

    override fun init() {
        super.init()
        // The extras can be null if the activity starts without them, and then the fragment gets
        // null arguments.
        val args = intent.extras

        // replace drops any fragment already in flContainer. commitNow attaches the new one
        // synchronously, before init returns.
        supportFragmentManager.beginTransaction()
            .replace(R.id.flContainer, FragmentATCRecListing().apply {
                arguments = args
            })
            .commitNow()
    }

    private fun applyInsets() {
        EdgeToEdge.applySystemBarBottomInsetsMargin(findViewById<View>(R.id.flContainer))
    }

    companion object {
        @JvmStatic
        fun getStartIntent(ctx: Context, args: Bundle): Intent =
            Intent(ctx, ActivityATCRec::class.java).apply {
                putExtras(args)
            }
    }
}
