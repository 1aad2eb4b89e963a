/*
 * Hosts the social login navigation graph and picks its start screen from the SocialArgs carried
 * in the launch intent. A null or empty email starts at the check-email screen, and a known email
 * starts at password confirmation. getStartIntent writes the args into the intent extras that init
 * reads back.
 */
package ro.calmero.android.cleancode.login.presentation.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.findNavController
import ro.calmero.android.R
import ro.calmero.android.cleancode._common._base.NavigatingEmagActivity

class ActivitySocialLogin : NavigatingEmagActivity() {

    override fun onCreate(savedInstanceState: Bundle?) =
            super.onCreate(savedInstanceState, R.layout.activity_social_login)

    override fun init() {
        super.init()

        val socialArgs = SocialArgs.fromBundle(intent.extras)

        with(findNavController(R.id.navHostFragment)) {
            val navGraph = navInflater.inflate(R.navigation.nav_graph_social_login)
            navGraph.setStartDestination(
                    if (socialArgs.email.isNullOrEmpty()) {
                        // go check Email screen of social login flow
                        R.id.destinationCheckEmail
                    } else {
                        // email already known, go to confirm password screen
                        R.id.destinationConfirmPassword
                    }
            )

            // The args bundle becomes the start destination's arguments, which lets the first
            // fragment rebuild SocialArgs from them.
            setGraph(navGraph, socialArgs.toBundle())
        }
    }

    companion object {

        fun getStartIntent(ctx: Context, args: SocialArgs) = Intent(ctx, ActivitySocialLogin::class.java).apply {
            putExtras(args.toBundle())
        }

    }
}
