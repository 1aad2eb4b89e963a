/*
 * Shows the account settings screen: a list of settings rows fed by the view model's live items,
 * whose clicks open other activities, link or unlink Facebook and Google sign-in, or navigate to
 * account deletion. The adapter is built from three delegators, each wired to one callback lambda.
 * The view model gets an error handler that shows generic notification errors as an alert dialog
 * and passes critical ones to the host activity. User details are reloaded on every resume and
 * after a cancelled, failed or declined social action, so the provider rows are rebuilt from the
 * model's data. Activity results reach both login helpers through onActivityResult.
 */
package ro.calmero.android.cleancode.account_settings

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController

import com.facebook.AccessToken
import com.facebook.FacebookException

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import ro.calmero.android.R
import ro.calmero.android.activities.ChangePasswordActivity
import ro.calmero.android.cleancode._common._base.NavigatingEmagFragment
import ro.calmero.android.cleancode._common.error.DefaultErrorHandler
import ro.calmero.android.cleancode._common.error.dialog.showAlertDialog
import ro.calmero.android.cleancode._common.livedata.LiveAdapter
import ro.calmero.android.cleancode._common.utils.CheckNotificationsCallback
import ro.calmero.android.cleancode._common.utils.NetworkErrorsCallback
import ro.calmero.android.cleancode._common.view.showNewDialog
import ro.calmero.android.cleancode.account_settings.adapter.AccountSettingsItemDecorator
import ro.calmero.android.cleancode.account_settings.adapter.DeleteAccountItemVH
import ro.calmero.android.cleancode.account_settings.adapter.SocialSettingsUserVH
import ro.calmero.android.cleancode.account_settings.adapter.UserSettingsAdapterDiffUtils
import ro.calmero.android.cleancode.account_settings.adapter.UserSettingsItemVH
import ro.calmero.android.cleancode.account_settings.domain.DisplayableUserSettingsItem
import ro.calmero.android.cleancode.account_settings.domain.SettingsItemType
import ro.calmero.android.cleancode.account_settings.domain.UserSettingItem
import ro.calmero.android.cleancode.login.domain.model.LoginType
import ro.calmero.android.cleancode.login.domain.model.MFAFlow
import ro.calmero.android.cleancode.login.presentation.view.mfa.ActivityMFA
import ro.calmero.android.cleancode.user._consent.cookies.CookiesConsentActivity
import ro.calmero.android.databinding.FragmentAccountSettingsBinding
import ro.calmero.android.holders.Notifications
import ro.calmero.android.holders.User
import ro.calmero.android.responses.BaseResponseEmag
import ro.calmero.android.utils.FacebookLogin
import ro.calmero.android.utils.GooglePlusLoginManager
import ro.calmero.android.utils.objects.tracking.TrackingManager

class FragmentAccountSettings : NavigatingEmagFragment() {

    private var _binding: FragmentAccountSettingsBinding? = null
    /**
     * Throws between onDestroyView and the next onCreateView, because _binding is null then; use
     * it only while the view exists.
     */
    private val binding: FragmentAccountSettingsBinding
        get() = _binding!!
    /**
     * Created in onViewCreated and released in onDestroy; while it is null, link attempts and
     * result forwarding are silently skipped.
     */
    private var facebookLogin: FacebookLogin? = null

    override fun toolbarTitle(): String {
        return getString(R.string.label_settings)
    }

    override fun displayOptionsMenu(): Boolean {
        return true
    }

    /**
     * Inflates no menu, so the home button handled below is the only item this fragment reacts to.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {}

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Home finishes the whole host activity instead of popping the navigation stack.
                runWithActivity { baseActivity -> baseActivity.finish() }
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Reloading on each resume picks up changes made in activities started from this screen,
        // such as the cookie consent or multi-factor screens.
        model.loadUserDetails()
    }

    private fun linkAccountToFacebook() {
        facebookLogin?.login()
    }

    private fun linkAccountToGoogle() {
        // Ends any existing Google session before every new link attempt.
        GooglePlusLoginManager.instance.signOut()
        runWithActivity { baseActivity ->
            GooglePlusLoginManager.instance.login(
                baseActivity,
                object : GooglePlusLoginManager.GoogleSignInCallback {
                    override fun onError() {
                        // Reloading redraws the Google row from the model's user details after a
                        // failed sign-in.
                        model.loadUserDetails()
                    }

                    override fun isDone(
                        userID: String?,
                        accessToken: String?,
                        currentUserData: User?,
                        email: String?
                    ) {
                        // A null token ends the flow with no link call and no reload.
                        if (accessToken != null) {
                            model.linkToSocialProvider(accessToken, "google")
                        }
                    }
                }
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentAccountSettingsBinding.inflate(inflater, container, false)

        return super.onCreateView(binding)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive until the fragment
        // itself is destroyed.
        _binding = null
    }

    private fun setupRV() {
        binding.rvSettings.apply {
            adapter = settingsAdapter
            addItemDecoration(AccountSettingsItemDecorator())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initFacebook()
        setupRV()

        // Observation is scoped to the view's lifecycle owner, not the fragment's, so each
        // recreated view binds afresh.
        settingsAdapter.bind(model.settingsItems, viewLifecycleOwner)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is handed to both login helpers, whatever its request code.
        facebookLogin?.onActivityResult(requestCode, resultCode, data)
        GooglePlusLoginManager.instance.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        if (facebookLogin != null)
            facebookLogin!!.onDestroy()
        super.onDestroy()
    }

    private fun initFacebook() {
        facebookLogin = FacebookLogin(activity)
        facebookLogin!!.setLoginIsDone(object : FacebookLogin.FacebookLoginIsDone {
            override fun onSuccess(userID: String?, accessToken: AccessToken?) {
                // Only a non-null token string starts linking; a success without one changes
                // nothing.
                accessToken?.token?.let { token ->
                    model.linkToSocialProvider(
                        token,
                        "facebook"
                    )
                }
            }

            override fun onCancel() {
                model.loadUserDetails()
            }

            override fun onError(error: FacebookException?) {
                model.loadUserDetails()
            }
        })
    }

    /**
     * Registered as a property initializer, before the fragment is created, as the Activity Result
     * API requires; any result, including a cancel, forces a reload of user details.
     */
    private val validatePhoneNumberResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { _ ->
            model.loadUserDetails(forceUpdate = true)
        }

    /**
     * Built on first use, once the fragment is attached, so the cast reads the host activity; it
     * tolerates a host that does not implement the callback.
     */
    private val errorHandler by lazy { DefaultErrorHandler(
        checkNotificationsDelegate = object : CheckNotificationsCallback {
            override fun checkForNotifications(notifications: Notifications) {
                notifications.apply {
                    // Only the first error whose type is "generic" is shown; the rest are ignored.
                    error?.firstOrNull { it.type == "generic" }?.apply {
                        showAlertDialog(message)
                    }
                }
            }

            override fun checkForCriticalNotifications(baseResponseEmag: BaseResponseEmag) {
                runWithActivity { baseActivity ->
                    baseActivity.checkForCriticalNotifications(baseResponseEmag)
                }
            }
        },
        networkErrorsDelegate = activity as? NetworkErrorsCallback
    ) }

    /** ADAPTER **/

    private val onActionClick: (UserSettingItem) -> Unit = actionClick@{ item: UserSettingItem ->
        item.itemType.trackingKey?.let {
            // Tracking is sent before the type is dispatched, so it also fires for types that
            // reach the throwing branch.
            TrackingManager.trackAccountItemInteraction(it)
        }
        // Only these four types are handled here; any other type throws IllegalStateException on
        // click.
        when (item.itemType) {
            SettingsItemType.TRACKING_PREFERENCES -> {
                startActivity(CookiesConsentActivity.getStartIntent(requireContext()))
            }
            SettingsItemType.CHANGE_PASSWORD -> {
                ChangePasswordActivity.launch(requireContext())
            }
            SettingsItemType.ACTIVATE_PHONE -> {
                val args = ActivityMFA.Args(MFAFlow.PhoneValidation, LoginType.PhoneValidation, null)
                // Launched through the result launcher so returning forces a reload, while
                // MULTI_FACTOR below uses plain startActivity and relies on onResume.
                validatePhoneNumberResult.launch(
                    ActivityMFA.getStartIntent(
                        requireContext(),
                        args
                    )
                )
            }
            SettingsItemType.MULTI_FACTOR -> {
                val args = ActivityMFA.Args(MFAFlow.OptIn, LoginType.OptIn, null)
                startActivity(
                    ActivityMFA.getStartIntent(requireContext(), args)
                )
            }
            else -> error("Unknown type")
        }
    }

    /**
     * didChange true means the user asked to link and starts sign-in; false asks for unlink
     * confirmation. Any provider name other than "google" is sent to Facebook sign-in.
     */
    private val onProviderChangeStatus: (Boolean, String) -> Unit = { didChange, providerName ->
        if (didChange) {
            if (providerName == "google") {
                linkAccountToGoogle()
            } else {
                linkAccountToFacebook()
            }
        } else {
            runWithContext {ctx ->
                val message = getString(R.string.unlink_confirmation_message)
                // The template is filled with the provider name and an empty string as its second
                // argument.
                val fullMessage = String.format(message, providerName, "")
                // Yes unlinks the provider; No reloads the details so the row is rebuilt from the
                // model's data.
                showNewDialog(
                    ctx = ctx,
                    message = fullMessage,
                    positive = getString(R.string.yes),
                    negative = getString(R.string.no),
                    onClick = {
                        model.unlinkToSocialProvider(providerName)
                    },
                    onNegativeClick = {
                        model.loadUserDetails()
                    }
                )
            }
        }
    }

    private val onDeleteAccount: () -> Unit = {
        findNavController().navigate(
            R.id.action_account_settings_to_delete_account
        )
    }

    /**
     * Property initializers run in declaration order, so the three lambdas above must stay
     * declared before this adapter, or the delegators would capture null.
     */
    private val settingsAdapter: LiveAdapter<DisplayableUserSettingsItem> = LiveAdapter<DisplayableUserSettingsItem>(
        UserSettingsAdapterDiffUtils.diffCallback
    ).withDelegator(UserSettingsItemVH.Delegator(onActionClick))
        .withDelegator(SocialSettingsUserVH.Delegator(onProviderChangeStatus))
        .withDelegator(DeleteAccountItemVH.Delegator(onDeleteAccount))

    /** MODEL **/
    internal val model: AccountSettingsVM by viewModel {
        // The lazy errorHandler is built on the first model access, after attachment, so the
        // activity cast inside it sees the host.
        parametersOf(
            errorHandler
        )
    }

    companion object {
        val layout: Int = R.layout.fragment_account_settings

        fun newInstance(): FragmentAccountSettings = FragmentAccountSettings()
    }
}
