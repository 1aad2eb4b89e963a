/*
 * Hosts the multi-factor authentication screens. Callers build an Args value, getStartIntent
 * flattens it into intent extras, and init reads it back. init uses the flow type to choose the
 * first navigation destination, then hands the same arguments to the graph. Args.toBundle and
 * Args.fromBundle must stay symmetrical because every field travels through a Bundle. SocialArgs
 * entries are merged into that same Bundle rather than nested.
 */
package ro.calmero.android.cleancode.login.presentation.view.mfa

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.navigation.findNavController

import kotlin.jvm.JvmStatic

import ro.calmero.android.R
import ro.calmero.android.cleancode._common._base.NavigatingEmagActivity
import ro.calmero.android.cleancode.login.data.model.MFALabels
import ro.calmero.android.cleancode.login.domain.model.LoginType
import ro.calmero.android.cleancode.login.domain.model.MFAData
import ro.calmero.android.cleancode.login.domain.model.MFAFlow
import ro.calmero.android.cleancode.login.domain.model.MFARecommend
import ro.calmero.android.cleancode.login.presentation.view.SocialArgs

class ActivityMFA : NavigatingEmagActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // init looks up navHostFragment by id, so this layout must provide it.
        super.onCreate(savedInstanceState, R.layout.activity_mfa)
    }

    override fun init() {
        super.init()

        // A null extras bundle gives default Args with MFAFlow.default and a regular login type.
        val args = Args.fromBundle(intent.extras)
        findNavController(R.id.navHostFragment).apply {
            val startGraph = navInflater.inflate(R.navigation.nav_graph_login_mfa)
            // Several flows share the opt-in screen. This when is used as an expression with no
            // else branch, so a new MFAFlow value will not compile until it is mapped here.
            val startDestination = when (args.mfaFlow) {
                MFAFlow.Recommend -> R.id.destinationMFARecommend
                MFAFlow.RegisterPhoneValidation -> R.id.destinationMFAOptIn
                MFAFlow.PhoneValidation -> R.id.destinationMFAOptIn
                MFAFlow.OptIn -> R.id.destinationMFAOptIn
                MFAFlow.Challenge -> R.id.destinationMFAChooser
                MFAFlow.PushValidation -> R.id.destinationMFAPushValidation
                MFAFlow.PhoneValidationExternalLogin -> R.id.destinationMFAOptIn
            }

            // The start destination must be set on the inflated graph before setGraph, which opens
            // that destination with the given arguments.
            startGraph.setStartDestination(startDestination)

            setGraph(startGraph, args.toBundle())
        }
    }

    /**
     * Holds everything the MFA screens need, carried as one flat Bundle. Every field has a
     * default, so callers set only what their flow uses.
     */
    data class Args(
        val data: MFAData? = null,
        val loginType: LoginType = LoginType.Regular,
        val name: String? = null,
        val email: String? = null,
        val password: String? = null,
        val socialArgs: SocialArgs? = null,
        val shouldRedirectToMyAccount: Boolean = false,
        val mfaFlow: MFAFlow = MFAFlow.default,
        val phoneNumber: String? = null,
        val labels: MFALabels? = null,
        val mfaRecommend: MFARecommend? = null,
        val refParam: String? = null,
        val externalAppId: String? = null
    ) {

        /**
         * Starts a flow with only a flow type, login type and recommendation. All other fields
         * take primary-constructor defaults, including shouldRedirectToMyAccount as false.
         */
        constructor(
            mfaFlow: MFAFlow,
            loginType: LoginType = LoginType.Regular,
            mfaRecommend: MFARecommend? = null
        ) : this(
            null,
            loginType,
            null,
            null,
            null,
            null,
            false,
            mfaFlow,
            null,
            null,
            mfaRecommend,
            null,
            null
        )

        /**
         * Adds refParam to the constructor above. A three-argument call resolves to that
         * constructor, because Kotlin prefers the candidate that leaves fewer defaults unfilled.
         */
        constructor(
            mfaFlow: MFAFlow,
            loginType: LoginType = LoginType.Regular,
            mfaRecommend: MFARecommend? = null,
            refParam: String? = null
        ) : this(
            null,
            loginType,
            null,
            null,
            null,
            null,
            false,
            mfaFlow,
            null,
            null,
            mfaRecommend,
            refParam,
            null
        )

        fun toBundle() = Bundle().apply {
            putSerializable(keyData, data)
            putSerializable(keyLoginType, loginType)
            putString(keyName, name)
            putString(keyEmail, email)
            putString(keyPassword, password)
            // SocialArgs writes keyEmail and keyShouldRedirectToMyAccount too. Its email therefore
            // replaces the one written above. The redirect flag is written again on the next line,
            // so this class's value wins.
            socialArgs?.toBundle()?.let {
                putAll(it)
            }
            putBoolean(keyShouldRedirectToMyAccount, shouldRedirectToMyAccount)
            putSerializable(keyFlow, mfaFlow)
            putString(keyPhoneNumber, phoneNumber)
            putSerializable(keyLabels, labels)
            putSerializable(keyRecommend, mfaRecommend)
            putString(keyRefParam, refParam)
            putString(keyExternalAppId, externalAppId)
        }

        companion object {

            private const val keyData = "keyData"
            private const val keyLoginType = "keyLoginType"
            private const val keyName = "keyName"
            private const val keyEmail = "keyEmail"
            private const val keyPassword = "keyPassword"
            private const val keyShouldRedirectToMyAccount = "keyShouldRedirectToMyAccount"
            private const val keyPhoneNumber = "keyPhoneNumber"
            private const val keyFlow = "keyFlow"
            private const val keyLabels = "keyLabels"
            private const val keyRecommend = "keyRecommend"
            private const val keyRefParam = "ketRefParam"
            private const val keyExternalAppId = "keyExternalAppId"

            /**
             * loginType and mfaFlow use hard casts, so a non-null bundle lacking either key
             * throws. Labels and recommend use safe casts and become null. socialArgs is never
             * null here; without social keys it has an empty provider and token.
             */
            fun fromBundle(bundle: Bundle?): Args =
                bundle?.run {
                    Args(
                        getSerializable(keyData) as MFAData?,
                        getSerializable(keyLoginType) as LoginType,
                        getString(keyName),
                        getString(keyEmail),
                        getString(keyPassword),
                        SocialArgs.fromBundle(bundle),
                        getBoolean(keyShouldRedirectToMyAccount, false),
                        getSerializable(keyFlow) as MFAFlow,
                        getString(keyPhoneNumber),
                        getSerializable(keyLabels) as? MFALabels,
                        getSerializable(keyRecommend) as? MFARecommend,
                        getString(keyRefParam),
                        getString(keyExternalAppId)
                    )
                } ?: Args(MFAFlow.default, LoginType.Regular, null)
        }
    }

    companion object {

        const val abortErrorCode = 412
        const val flowErrorCode = 409

        /**
         * JvmStatic lets Java callers invoke this as ActivityMFA.getStartIntent.
         */
        @JvmStatic
        fun getStartIntent(ctx: Context, args: Args) =
            Intent(ctx, ActivityMFA::class.java).apply {
                putExtras(args.toBundle())
            }
    }
}
